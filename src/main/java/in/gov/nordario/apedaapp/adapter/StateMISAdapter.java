/*
 * Lists MIS farm records as cards showing registration number, farmer name, address, date of
 * registration and location, with two buttons per card. The product button fetches the farm's
 * product, using the one product code passed to the constructor for every row, and shows it in
 * FarmDetailDialog. The location button opens MapsActivity or, when latitude is the text "null",
 * only shows a toast. Rows are only read, never changed, and the context must be an
 * AppCompatActivity for the dialog.
 */
package in.gov.nordario.apedaapp.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.MapsActivity;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.State.GetFarmProduct.GetFarmProductRequest;
import in.gov.nordario.apedaapp.model.StateMISModel;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.FarmDetailDialog;
import in.gov.nordario.apedaapp.util.NetworkChecker;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StateMISAdapter extends RecyclerView.Adapter<StateMISAdapter.MyViewHolder> {

    /**
     * Held by reference. Its size is the item count, and the listeners read rows from it at click
     * time.
     */
    private final ArrayList<StateMISModel> farmList;
    Context context;
    StateMISModel farmRecord;
    /**
     * One product code for the whole list, sent as the product id with every farm's lookup.
     */
    String selProductCode;
    NetworkChecker networkChecker;

    /**
     * selProductCode is set here and not reassigned by this class, so every row queries the same
     * product.
     */
    public StateMISAdapter(Context context, ArrayList<StateMISModel> farmList, String selProductCode) {
        this.selProductCode = selProductCode;
        this.farmList = farmList;
        this.context = context;
        networkChecker = new NetworkChecker(context);
    }

    @NonNull
    @Override
    public StateMISAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_state_list_mis, parent, false);
        return new StateMISAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StateMISAdapter.MyViewHolder holder, final int position) {

        // This shared field is overwritten on every bind. The listeners re-read farmList at the
        // captured position.
        farmRecord = farmList.get(position);
        holder.tvFarmRegNo.setText(farmRecord.getFarmRegNo());
        holder.tvFarmerName.setText(farmRecord.getFarmerName());
        holder.tvFarmerAddress.setText(farmRecord.getFarmerAddress());
        holder.tvDOR.setText(farmRecord.getDOR());
        holder.tvFarmLocation.setText(farmRecord.getFarmLocation());

        // The position is captured at bind time and used when the button is tapped.
        holder.btnProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetProductDetailState(position);
            }
        });

        holder.btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The literal text "null" marks a record with no captured point, and such a record
                // gets a toast instead of the map.
                if (!farmList.get(position).getLatitude().equalsIgnoreCase("null")) {
                    // LAT and LNG are passed as the stored strings, unchanged.
                    Intent iViewGpsLoc = new Intent(context, MapsActivity.class);
                    iViewGpsLoc.putExtra("LAT", farmList.get(position).getLatitude());
                    iViewGpsLoc.putExtra("LNG", farmList.get(position).getLongitude());
                    context.startActivity(iViewGpsLoc);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.location_of_sample_not_cap), Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return farmList.size();
    }

    /**
     * Finds each child view once per inflated item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        Button btnProduct, btnLocation;
        public TextView tvFarmRegNo, tvFarmerName, tvFarmerAddress, tvDOR, tvFarmLocation;

        public MyViewHolder(View view) {
            super(view);
            tvFarmRegNo = view.findViewById(R.id.tv_farm_reg);
            tvFarmerName = view.findViewById(R.id.tv_farmer_name);
            tvFarmerAddress = view.findViewById(R.id.tv_farmer_address);
            tvDOR = view.findViewById(R.id.tv_dor);
            tvFarmLocation = view.findViewById(R.id.tv_farm_location);
            btnProduct = view.findViewById(R.id.btn_view_product);
            btnLocation = view.findViewById(R.id.btn_view_location);
        }
    }

    /**
     * Fetches the product on the tapped farm, with selProductCode as product id and the row's
     * registration number as farm number. It shows the result in FarmDetailDialog or a toast. The
     * progress dialog is dismissed at the end of onResponse and in onFailure.
     */
    private void GetProductDetailState(final int position) {
        final ProgressDialog pdia = new ProgressDialog(context);
        pdia.setMessage(context.getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        GetFarmProductRequest getFarmProductRequest = new GetFarmProductRequest();
        getFarmProductRequest.setProductID(selProductCode);
        getFarmProductRequest.setFarmNo(farmList.get(position).getFarmRegNo());
        api.getFarmProduct(getFarmProductRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Other status codes close the progress dialog with no message.
                if (response.code() == 200) {
                    try {
                        String farmdetail = response.body().string();
                        // Sentinel for no record, compared ignoring case and checked before
                        // parsing.
                        if (farmdetail.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(context, context.getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {
                            // Only the first row of "Table" is read. A missing key or an empty
                            // array throws JSONException.
                            JSONObject jsonObject = new JSONObject(farmdetail).getJSONArray("Table").getJSONObject(0);
                            // A missing key throws JSONException, and a JSON null becomes the text
                            // "null".
                            String error = jsonObject.get("Error").toString();
                            String productName = jsonObject.get("ProductNam").toString();
                            String varietyName = jsonObject.get("VarietyName").toString();
                            String cropArea = jsonObject.get("CropArea").toString();
                            String finyear = jsonObject.get("FinancialYear").toString();
                            String harvestType = jsonObject.get("HarwestType").toString();
                            String likelyProd = jsonObject.get("LiklyProduction").toString();
                            String dateofplant = jsonObject.get("DateofPlantation").toString();
                            // An Error flag of "SUCCESS" in any case shows the seven values.
                            // Otherwise the product is reported as not added to the farm.
                            if (error.equalsIgnoreCase("SUCCESS")) {
                                // The cast needs an AppCompatActivity context, and the dialog is
                                // shown under the tag fragment_registration.
                                FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                                FarmDetailDialog farmDetailDialog = FarmDetailDialog.newInstance(productName,
                                        varietyName, cropArea, finyear, harvestType, likelyProd, dateofplant);
                                farmDetailDialog.show(fm, "fragment_registration");
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.product_is_not_added_on_farm), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (IOException e) {
                        // A failed body read is only logged, and the dialog still closes below.
                        e.printStackTrace();
                    } catch (JSONException e) {
                        Log.d("Error occured ", "-> " + e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failure of the call itself: it is logged and shown as the generic service error.
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }
}
