/*
 * Shows farm records as rows that lead with each record's status, followed by its location, area
 * and product fields. Rows come from the view-status layout and are filled one record per
 * position. Holders cache each row's views, so a bind only sets text. The count follows the list
 * handed to the constructor.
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

public class ViewStatusFarmListAdapter extends RecyclerView.Adapter<ViewStatusFarmListAdapter.MyViewHolder> {

    /**
     * This is the same list object the caller passed, read on every bind and count, so the
     * caller's edits appear once the adapter is notified.
     */
    private final ArrayList<FarmDetailModel> farmList;
    /**
     * Shared across binds and replaced each time, so it reflects only the most recently bound row.
     */
    FarmDetailModel farmRecord;
    NetworkChecker networkChecker;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView status;
        public TextView GAT;
        public TextView state;
        public TextView district;
        public TextView mandal;
        public TextView village;
        public TextView landMark;
        public TextView area;
        public TextView product;
        Button btnDelete, btn_detail, btnAddMore;

        public MyViewHolder(View view) {
            super(view);
            // The status view is the one field this row has beyond the submit-farm row; if the
            // layout lacked tv_status, this lookup would return null and binding would fail on
            // setText.
            status = view.findViewById(R.id.tv_status);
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

    public ViewStatusFarmListAdapter(Context context, ArrayList<FarmDetailModel> farmList) {
        this.farmList = farmList;
        this.context = context;
        networkChecker = new NetworkChecker(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attachment to RecyclerView while letting the row use the parent's
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_status,parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position indexes farmList directly, so it must lie between 0 and size minus one,
        // which RecyclerView derives from getItemCount.
        farmRecord = farmList.get(position);
        holder.status.setText(farmRecord.getStatus());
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
