/*
 * Shows one card per registration application, with its ID, farmer, location, farm count and date,
 * plus a Process button. Process sends the row's details and the product code chosen earlier to
 * RegisterApplicationDetailActivity. The activity starts only if the network check passes at click
 * time; otherwise a toast reports that no internet is available.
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
import in.gov.nordario.apedaapp.activity.state.RegisterApplicationDetailActivity;
import in.gov.nordario.apedaapp.model.RegisterApplicationModel;
import in.gov.nordario.apedaapp.util.NetworkChecker;

import java.util.ArrayList;

public class RegisterApplicationAdapter extends RecyclerView.Adapter<RegisterApplicationAdapter.MyViewHolder> {

    /**
     * Held by reference as passed in; rows always reflect its current contents, so the caller must
     * notify the adapter after changing it.
     */
    private final ArrayList<RegisterApplicationModel> applicationList;
    /**
     * Reassigned on each bind to the row being bound; the click handler re-reads applicationList
     * by position instead.
     */
    RegisterApplicationModel applicationRecord;
    Context context;
    NetworkChecker networkChecker;
    /**
     * One product code for all rows, sent with every detail request.
     */
    String selProductCode;

    public RegisterApplicationAdapter(Context cxt, ArrayList<RegisterApplicationModel> applist, String code) {
        this.applicationList = applist;
        this.context = cxt;
        this.selProductCode = code;
        this.networkChecker = new NetworkChecker(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_register_application, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        applicationRecord = applicationList.get(position);

        // The localized label is prefixed here, so the model holds the bare ID, e.g. "Application
        // ID: 1234" for ID 1234.
        holder.tvAppId.setText(context.getResources().getString(R.string.application_ID)+ ": "+ applicationRecord.getApplicationId());
        holder.tvFarmerName.setText(applicationRecord.getFarmerName());
        holder.tvLocation.setText(applicationRecord.getLocation());
        holder.tvTotalFarm.setText(applicationRecord.getTotalFarm());
        holder.tvDateOfApplication.setText(applicationRecord.getDateOfApplication());

        // The listener is replaced on every bind, so a recycled holder always opens the row it now
        // shows.
        holder.btnProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(context, RegisterApplicationDetailActivity.class);
                in.putExtra("Farmer_Name",applicationList.get(position).getFarmerName());
                in.putExtra("Application_Date",applicationList.get(position).getDateOfApplication());
                in.putExtra("aadhar",applicationList.get(position).getAadhar());
                in.putExtra("product_id",selProductCode);
                // The application ID is sent under the farmer_id key, which is what the detail
                // screen receives as the farmer's identifier.
                in.putExtra("farmer_id",applicationList.get(position).getApplicationId());
                in.putExtra("STATE",applicationList.get(position).getState());
                in.putExtra("DISTRICT",applicationList.get(position).getDistrict());
                in.putExtra("MANDAL",applicationList.get(position).getMandal());
                in.putExtra("VILLAGE",applicationList.get(position).getVillage());
                // Connectivity is checked when the button is pressed rather than when the row is
                // bound, so the result matches the moment of the tap.
                if(networkChecker.isConnectingNetwork())
                    context.startActivity(in);
                else
                    Toast.makeText(context, context.getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public int getItemCount() {
        return applicationList.size();
    }


    /**
     * Finds the row views once per holder so that binding only sets text and the click listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button btnProcess;
        public TextView tvAppId, tvFarmerName, tvLocation, tvTotalFarm,tvDateOfApplication;

        public MyViewHolder(View view) {
            super(view);
            tvAppId = view.findViewById(R.id.tv_app_id);
            tvFarmerName = view.findViewById(R.id.tv_farmer_name);
            tvLocation = view.findViewById(R.id.tv_location);
            tvTotalFarm = view.findViewById(R.id.tv_total_farm);
            tvDateOfApplication = view.findViewById(R.id.tv_application_date);
            btnProcess = view.findViewById(R.id.btnProcess);

        }
    }
}
