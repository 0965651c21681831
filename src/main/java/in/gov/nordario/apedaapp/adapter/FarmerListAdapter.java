/*
 * Shows one row per FarmerDetailModel in a RecyclerView, with the farmer's name, registration date
 * and farm count, and gives each row two buttons that open state-level screens for that farmer.
 * Both buttons first ask the shared NetworkChecker for a connection and show a toast instead of
 * navigating when there is none. The product id and name given to the constructor go into every
 * Intent, so all rows share one product context.
 */
package in.gov.nordario.apedaapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.state.StateAddFarmActivity;
import in.gov.nordario.apedaapp.activity.state.StateViewFarmerDetailActivity;
import in.gov.nordario.apedaapp.model.FarmerDetailModel;
import in.gov.nordario.apedaapp.util.NetworkChecker;

import java.util.ArrayList;

public class FarmerListAdapter extends RecyclerView.Adapter<FarmerListAdapter.MyViewHolder>{

    /**
     * Kept by reference, not copied, so the caller's changes to this list show up after the caller
     * notifies the adapter.
     */
    private final ArrayList<FarmerDetailModel> farmerList;
    /**
     * Holds only the row bound most recently, because each bind overwrites it; the click handlers
     * look the farmer up by position instead of reading this field.
     */
    FarmerDetailModel farmerRecord;
    Context context;
    NetworkChecker networkChecker;
    /**
     * Product context from the constructor, added as extras to every activity this adapter starts.
     */
    String productId;
    String productName;
    /**
     * Looks up the row's views once when the row is inflated, so each later bind only sets text
     * and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView tvFarmerName;
        public TextView tvRegDate;
        public TextView tvTotalFarm;
        Button btn_detail;
        Button btnAddFarm;

        public MyViewHolder(View view) {
            super(view);
            tvFarmerName = view.findViewById(R.id.tv_farmer_name);
            tvRegDate = view.findViewById(R.id.tv_reg_date);
            tvTotalFarm = view.findViewById(R.id.tv_farm_reg);
            btn_detail = view.findViewById(R.id.btn_detail);
            btnAddFarm = view.findViewById(R.id.btn_add_farm);
        }
    }

    /**
     * One NetworkChecker serves all rows; the same context is also used to start activities and
     * show toasts.
     */
    public FarmerListAdapter(Context context, ArrayList<FarmerDetailModel> farmerList, String productId, String productName) {
        this.farmerList = farmerList;
        this.context = context;
        this.productId = productId;
        this.productName = productName;
        networkChecker = new NetworkChecker(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row layout's params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_farmer_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        farmerRecord = farmerList.get(position);
        holder.tvFarmerName.setText(farmerRecord.getName());
        holder.tvRegDate.setText(farmerRecord.getDoReg());
        holder.tvTotalFarm.setText(farmerRecord.getTotalFarm());

        // Listeners are replaced on every bind because holders are reused across rows; each click
        // uses the position captured at this bind.
        holder.btn_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (networkChecker.isConnectingNetwork()) {
                    Intent intent = new Intent(context, StateViewFarmerDetailActivity.class);
                    intent.putExtra("PRODUCT_ID", productId);
                    intent.putExtra("PRODUCT_NAME", productName);
                    // The id is read from the list at the captured position, not from
                    // farmerRecord, which may hold another row by the time of the click.
                    intent.putExtra("FARMER_ID", farmerList.get(position).getId());
                    context.startActivity(intent);

                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.btnAddFarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkChecker.isConnectingNetwork()) {
                    // Opens the add-farm screen for this farmer with FLAG set to "new", alongside
                    // the farmer and product extras.
                    Intent intent = new Intent(context, StateAddFarmActivity.class);
                    intent.putExtra("FARMER_ID", farmerList.get(position).getId());
                    intent.putExtra("PRODUCT_ID", productId);
                    intent.putExtra("PRODUCT_Name", productName);
                    intent.putExtra("FLAG", "new");
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size; an empty list shows no rows.
        return farmerList.size();
    }
}
