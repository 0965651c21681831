/*
 * Lists sample records in a RecyclerView, showing the sample id, date, farm registration number,
 * farmer name, quantity, who drew it and where, and gives each row a location button. The button
 * builds a Google Maps query from the sample's latitude and longitude and opens it in the Maps
 * app. When no latitude was recorded, it shows a toast instead.
 */
package in.gov.nordario.apedaapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.model.MISListModel;
import in.gov.nordario.apedaapp.util.NetworkChecker;

import java.util.ArrayList;

public class MISAdapter extends RecyclerView.Adapter<MISAdapter.MyViewHolder> {

    /**
     * Kept by reference; both binds and clicks index into it by adapter position.
     */
    private final ArrayList<MISListModel> sampleList;
    /**
     * Overwritten on each bind, so it only reflects the last bound row.
     */
    MISListModel sampleRecord;
    Context context;
    NetworkChecker networkChecker;

    /**
     * Finds the row's seven text views and the location button once for each inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSampleID;
        public TextView tvDateOfSample;
        public TextView tvRegNo;
        public TextView tvFarmerName;
        public TextView tvSampleQuantity;
        public TextView tvSampleDrawnBy;
        public TextView tvSampleLocation;
        Button btnLocation;

        public MyViewHolder(View view) {
            super(view);
            tvSampleID = view.findViewById(R.id.tv_sample_id);
            tvDateOfSample = view.findViewById(R.id.tv_sample_date);
            tvRegNo = view.findViewById(R.id.tv_reg_no);
            tvFarmerName = view.findViewById(R.id.tv_farmer_name);
            tvSampleQuantity = view.findViewById(R.id.tv_sample_quantity);
            tvSampleDrawnBy = view.findViewById(R.id.tv_drawn_by);
            tvSampleLocation = view.findViewById(R.id.tv_sample_location);
            btnLocation = view.findViewById(R.id.btn_location);
        }
    }

    /**
     * Stores the caller's list and context; the context is later used to start the map intent and
     * show toasts.
     */
    public MISAdapter(Context context, ArrayList<MISListModel> sampleList) {
        this.sampleList = sampleList;
        this.context = context;
        networkChecker = new NetworkChecker(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_list_mis, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        sampleRecord = sampleList.get(position);
        holder.tvSampleID.setText(sampleRecord.getSampleId());
        holder.tvDateOfSample.setText(sampleRecord.getSampleDate());
        holder.tvRegNo.setText(sampleRecord.getFarmRegNo());
        holder.tvFarmerName.setText(sampleRecord.getFarmerName());
        holder.tvSampleQuantity.setText(sampleRecord.getSampleQuantity());
        holder.tvSampleDrawnBy.setText(sampleRecord.getDrawnBy());
        holder.tvSampleLocation.setText(sampleRecord.getSampleLocation());


        // The listener is set again on every bind because holders are recycled; it reads the
        // record at the position captured here.
        holder.btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null latitude is treated as a location that was never captured, so the toast
                // is shown and no map opens.
                if (sampleList.get(position).getLatitude() != null) {

                    // The coordinates are joined as they are; for example, latitude 28.6 and
                    // longitude 77.2 give q=28.6,77.2 followed by the fixed suffix.
                    String uri = "http://maps.google.com/maps?q=" + sampleList.get(position).getLatitude() + "," + sampleList.get(position).getLongitude() + "()&iwloc=A&hl=es";
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                    // setPackage limits the intent to the Google Maps app, so the link is not
                    // offered to other apps that handle it.
                    intent.setPackage("com.google.android.apps.maps");
                    context.startActivity(intent);
                }else {
                    Toast.makeText(context, context.getResources().getString(R.string.location_of_sample_not_cap), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size; an empty list shows no rows.
        return sampleList.size();
    }
}
