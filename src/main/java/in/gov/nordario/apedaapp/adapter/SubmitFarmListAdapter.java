/*
 * Shows a list of farm records as rows of text. Each row is inflated from the submit-farm layout,
 * and its views are looked up once in the holder. Each bind then copies one record's fields into
 * those views. The row count and the contents come straight from the list passed in.
 */
package in.gov.nordario.apedaapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.model.FarmDetailModel;
import in.gov.nordario.apedaapp.util.NetworkChecker;

import java.util.ArrayList;

public class SubmitFarmListAdapter extends RecyclerView.Adapter<SubmitFarmListAdapter.MyViewHolder>
{
    /**
     * Kept by reference, not copied, so the caller's changes to this list show up only after the
     * adapter is told to refresh; getItemCount and onBindViewHolder both read it.
     */
    private final ArrayList<FarmDetailModel> farmList;
    /**
     * Overwritten on every bind, so it holds whichever record was bound last, not the record for
     * any particular row.
     */
    FarmDetailModel farmRecord;
    NetworkChecker networkChecker;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView GAT;
        public TextView state;
        public TextView district;
        public TextView mandal;
        public TextView village;
        public TextView landMark;
        public TextView area;
        public TextView product;
        Button btnDelete, btn_detail, btnAddMore;

        /**
         * Looks up each child view once per inflated row, so rebinding a recycled row only sets
         * text.
         */
        public MyViewHolder(View view) {
            super(view);
            GAT = view.findViewById(R.id.gat_no);
            state = view.findViewById(R.id.state);
            district = view.findViewById(R.id.district);
            mandal = view.findViewById(R.id.mandal);
            village = view.findViewById(R.id.village);
            landMark = view.findViewById(R.id.land_mark);
            area = view.findViewById(R.id.area);
            product = view.findViewById(R.id.product);
            btnDelete = view.findViewById(R.id.btn_delete);
            btn_detail = view.findViewById(R.id.btn_detail);
            btnAddMore = view.findViewById(R.id.btn_add_product);
        }
    }

    public SubmitFarmListAdapter(Context context, ArrayList<FarmDetailModel> farmList) {
        this.farmList = farmList;
        this.context = context;
        networkChecker = new NetworkChecker(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the row unattached while still using the parent's layout parameters;
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_submit_farm,parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        farmRecord = farmList.get(position);
        holder.GAT.setText(farmRecord.getGATNo());
        holder.state.setText(farmRecord.getState());
        holder.district.setText(farmRecord.getDistrict());
        holder.mandal.setText(farmRecord.getMandal());
        holder.village.setText(farmRecord.getVillage());
        holder.landMark.setText(farmRecord.getLandMark());
        holder.area.setText(farmRecord.getFarmArea());
        holder.product.setText(farmRecord.getProductName());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return farmList.size();
    }

}
