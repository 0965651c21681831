/*
 * Shows seven text values for one crop entry in a dialog that spans the screen width and closes on
 * OK. newInstance stores the values in the fragment's arguments, onCreateView inflates the layout
 * and finds the views, onViewCreated copies the arguments into them, and onResume sizes the
 * window. The values go through the arguments bundle, which Android keeps when it recreates the
 * fragment, so they reappear after a configuration change.
 */
package in.gov.nordario.apedaapp.util;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import in.gov.nordario.apedaapp.R;

public class FarmDetailDialog extends DialogFragment {

    TextView tvcrop;
    TextView tv_variety;
    TextView tvCropArea;
    TextView tvSeason;
    TextView tvHarvestType;
    TextView tvLikelyProduction;
    TextView tvDOP;
    Button btnOK;

    /**
     * Bundle keys here must match those read in initData exactly; a mismatched key shows the NA
     * text instead of the value.
     */
    public static FarmDetailDialog newInstance(String productName,String varietyName ,String areaToBeRegisterd,String seasonName,String harvestType,String likelyProduction,String DOP) {

        FarmDetailDialog frag = new FarmDetailDialog();
        Bundle args = new Bundle();

        args.putString("crop",productName);
        args.putString("variety",varietyName);
        args.putString("area",areaToBeRegisterd);
        args.putString("season",seasonName);
        args.putString("harvestType",harvestType);
        args.putString("production",likelyProduction);
        args.putString("DOP",DOP);

        frag.setArguments(args);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_farm_detail, container);
        getDialog().setTitle("Sub-Order Detail");
        tvcrop = view.findViewById(R.id.tv_crop);
        tv_variety = view.findViewById(R.id.tv_variety);
        tvCropArea = view.findViewById(R.id.tv_area);
        tvSeason = view.findViewById(R.id.tv_season);
        tvHarvestType = view.findViewById(R.id.tv_harvest_type);
        tvLikelyProduction = view.findViewById(R.id.tv_likely_production);
        tvDOP = view.findViewById(R.id.tv_dop);
        btnOK = view.findViewById(R.id.btn_ok);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here because the text views are only bound at the end of onCreateView; calling it
        // earlier would hit null fields.
        initData();
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initData(){
        // Bundle.getString with a default returns NA when a key is absent or its value is null, so
        // a null passed to newInstance shows NA, while an empty string shows as blank.
        String NA=getResources().getString(R.string.NA);
        tvcrop.setText(getArguments().getString("crop", NA));
        tv_variety.setText(getArguments().getString("variety", NA));
        tvCropArea.setText(getArguments().getString("area", NA));
        tvSeason.setText(getArguments().getString("season", NA));
        tvHarvestType.setText(getArguments().getString("harvestType", NA));
        tvLikelyProduction.setText(getArguments().getString("production", NA));
        tvDOP.setText(getArguments().getString("DOP", NA));
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        Point size = new Point();
        // Full screen width, height wraps the content
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // Width is set in pixels to the display width, e.g. 1080 on a screen 1080 pixels wide,
        // while height wraps content; done in onResume because the dialog window exists by then.
        window.setLayout(size.x, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
