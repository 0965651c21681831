/*
 * Shows one card per farm due for renewal, with its registration number, farmer, location and
 * application date, plus a Process button. Process opens FarmRenewalActivity with the product code
 * chosen earlier and that row's farm registration number, which that screen uses to load the farm.
 */
package in.gov.nordario.apedaapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.state.FarmRenewalActivity;
import in.gov.nordario.apedaapp.model.RenewListModel;
import in.gov.nordario.apedaapp.util.NetworkChecker;

import java.util.ArrayList;

public class RenewListAdapter extends RecyclerView.Adapter<RenewListAdapter.MyViewHolder> {

    /**
     * Held by reference as passed in; getItemCount and the click handler read it live.
     */
    private final ArrayList<RenewListModel> farmList;
    /**
     * Reassigned on each bind; the click handler reads farmList by position instead.
     */
    RenewListModel farmRecord;
    Context context;
    NetworkChecker networkChecker;
    /**
     * Same product code for every row, forwarded as PRODUCT_ID.
     */
    String selProductCode;

    public RenewListAdapter(Context cxt, ArrayList<RenewListModel> applist, String code) {
        this.farmList = applist;
        this.context = cxt;
        this.selProductCode = code;
        this.networkChecker = new NetworkChecker(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_renewal_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        farmRecord = farmList.get(position);

        holder.tvFarmReg.setText(farmRecord.getFarmRegNo());
        holder.tvFarmerName.setText(farmRecord.getFarmerName());
        holder.tvLocation.setText(farmRecord.getLocation());
        holder.tvDateOfApplication.setText(farmRecord.getDateOfApplication());

        // Rebinding replaces the listener, so a recycled holder opens the farm it currently shows.
        holder.btnProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(context, FarmRenewalActivity.class);
                in.putExtra("PRODUCT_ID",selProductCode);
                // The registration number is the only farm identifier passed; FarmRenewalActivity
                // reads it under the "Farm_Reg" key.
                in.putExtra("Farm_Reg",farmList.get(position).getFarmRegNo());
                context.startActivity(in);

            }
        });
    }

    @Override
    public int getItemCount() {
        return farmList.size();
    }


    /**
     * Finds each row view once per holder, so binding only sets text and the listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button btnProcess;
        public TextView tvFarmReg, tvFarmerName, tvLocation,tvDateOfApplication;

        public MyViewHolder(View view) {
            super(view);
            tvFarmReg = view.findViewById(R.id.tv_reg_no);
            tvFarmerName = view.findViewById(R.id.tv_farmer_name);
            tvLocation = view.findViewById(R.id.tv_location);
            tvDateOfApplication = view.findViewById(R.id.tv_application_date);
            btnProcess = view.findViewById(R.id.btnProcess);

        }
    }
}
