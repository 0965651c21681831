/*
 * Shows a dialog in which a reviewer types advice for a farmer and submits a decision on a farm,
 * sent as an approve-farm request through Retrofit. newInstance stores the farm, farmer and
 * product IDs and the status flag in the fragment arguments, and SubmitDecision reads them back,
 * adds the state agency ID from SharedPrefs and the typed advice, and posts the request. The
 * length of the "Table" array in the reply decides which message is shown, after which the host
 * activity may be restarted and the dialog closes. onViewCreated must run before any click,
 * because it creates the SharedPrefs that the request reads.
 */
package in.gov.nordario.apedaapp.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.State.ApproveFarm.ApproveFarmRequest;
import in.gov.nordario.apedaapp.network.APIClient;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenerateCertificateDialog extends DialogFragment {

    Button btnSubmit;
    EditText etAdvise;
    /**
     * Holds the advice text; the click handler overwrites it right before each submit, so the
     * value read when the view is created is never sent.
     */
    String advise;
    SharedPrefs shareprefs;

    /**
     * The argument keys written here, including the capitalised "ProductId", must match the keys
     * SubmitDecision reads, or those fields fall back to an empty string.
     */
    public static GenerateCertificateDialog newInstance(String farmId,String farmerId,String productId,String flag) {
        GenerateCertificateDialog frag = new GenerateCertificateDialog();
        Bundle args = new Bundle();
        args.putString("farmId", farmId);
        args.putString("farmerId", farmerId);
        args.putString("ProductId", productId);
        args.putString("flag", flag);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_generate_certificate, container);

        getDialog().setTitle(getResources().getString(R.string.sub_order_detail));

        etAdvise = rootView.findViewById(R.id.et_advise);
        btnSubmit = rootView.findViewById(R.id.btn_submit);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created here rather than in the constructor because getActivity() needs the fragment to
        // be attached; SubmitDecision depends on it being set.
        shareprefs = new SharedPrefs(getActivity());

        advise = etAdvise.getText().toString();


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Take the advice as typed at the moment of submitting
                advise = etAdvise.getText().toString();
                SubmitDecision();
            }
        });
    }

    @Override
    public void onResume() {
        // Store access variables for window and blank point
        Window window = getDialog().getWindow();
        Point size = new Point();
        // Store dimensions of the screen in `size`
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        // Set the width of the dialog to the full screen width
        window.setLayout(size.x, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Call super onResume after sizing
        super.onResume();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    private void SubmitDecision() {
        // The progress dialog cannot be closed by tapping outside it; only the network callbacks
        // dismiss it.
        final ProgressDialog pdia = new ProgressDialog(getActivity());
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);

        ApproveFarmRequest approveFarmRequest = new ApproveFarmRequest();
        approveFarmRequest.setAutoSystemIDFarm(getArguments().getString("farmId",""));
        approveFarmRequest.setAutoSystemIDFarmer(getArguments().getString("farmerId",""));
        // Taken from the shared preference file, so it is null if no state agency ID was ever
        // saved.
        approveFarmRequest.setStateGovId(shareprefs.getStateAgencyId());
        approveFarmRequest.setProductId(getArguments().getString("ProductId",""));
        approveFarmRequest.setAdviseToFarmer(advise);
        approveFarmRequest.setStatus(getArguments().getString("flag",""));
        Log.d("TESSSSTTTIINNG ","is : "+new Gson().toJson(approveFarmRequest));

        api.ApproveFarm(approveFarmRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The user may have closed the dialog before the reply came.
                if (!isAdded()) {
                    return;
                }
                if(response.code()==200){
                    try {
                        // Reads the whole body into one string; a read error lands in the
                        // IOException branch below.
                        String responseString = response.body().string();
                        // The "no data" reply is plain text, not JSON, so it is checked first;
                        // parsing it would throw JSONException and show the service-error message
                        // instead.
                        if (responseString.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {
                            JSONObject json = new JSONObject(responseString);
                            JSONArray table = json.getJSONArray("Table");
                            Log.d("TESSSSTTTIINNG2 ","is : "+table.length() +" "+new Gson().toJson(json));
                            // Only the row count decides the outcome, for example two rows in
                            // "Table" give SUCCESS, while one row or an empty array give REJECTED,
                            // so the REJECTED branch below is taken whenever this is not SUCCESS.
                            String status = table.length() > 1 ? "SUCCESS" : "REJECTED";

                            if(status.equalsIgnoreCase("SUCCESS")){
                                Log.e("FLAG",getArguments().getString("flag",""));
                                // A successful reply with any flag other than "APPROVED" shows no
                                // message and does not restart the activity, though the dialog
                                // still closes below.
                                if(getArguments().getString("flag","").equalsIgnoreCase("APPROVED")) {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.certi_issued_take_print), Toast.LENGTH_SHORT).show();
                                    refresh();
                                }
                            }else if(status.equalsIgnoreCase("REJECTED")){
                                Toast.makeText(getActivity(), getResources().getString(R.string.certi_rejected), Toast.LENGTH_SHORT).show();
                                refresh();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        Log.d("Error occured ", "-> " + e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(getActivity(), getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                }
                // Reached for every HTTP response to an open dialog, including non-200 codes and
                // parse errors, so the dialog always closes here.
                pdia.dismiss();
                dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error","is "+t.getMessage());
                // Unlike onResponse, a failure closes only the progress dialog, so this dialog
                // stays open with its typed advice and Submit can be pressed again.
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Finishes the host activity and starts it again with the same intent it was launched with, so
     * it runs its setup again with the same extras; dismiss() is still called on this dialog after
     * this returns.
     */
    private void refresh() {
        getActivity().finish();
        startActivity(getActivity().getIntent());
    }
}
