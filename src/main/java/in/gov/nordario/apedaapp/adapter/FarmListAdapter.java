/*
 * Binds the farmer's farm rows to cards and handles each card's three buttons. Add Product opens
 * AddProductActivity with the farm's product, GAT number and farm number. Detail and Delete first
 * check the network, then send the Aadhaar number from SharedPrefs with the row's farm number.
 * Detail shows the first product row in a FarmDetailDialog; Delete removes the row from the shared
 * list once the server reports success and rebinds the list.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.AddProductActivity;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.FarmDetailModel;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmProduct.FarmerFarmProductData;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmProduct.FarmerFarmProductResponse;
import in.gov.nordario.apedaapp.model.Farmer.UpdateFarmStatus.Request.updateFarmStatusRequest;
import in.gov.nordario.apedaapp.model.Farmer.UpdateFarmStatus.Response.updateFarmStatusResponse;
import in.gov.nordario.apedaapp.model.Farmer.insertProductDetails.insertProductRequest;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.FarmDetailDialog;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the signed-in farmer's farms. Each row can add a product to the farm, show the farm's
 * product detail, or delete the farm.
 */
public class FarmListAdapter extends RecyclerView.Adapter<FarmListAdapter.MyViewHolder> {

    /**
     * The caller's own list object is kept, so a deleted row also disappears from the caller's
     * list.
     */
    private final ArrayList<FarmDetailModel> farmList;
    /**
     * Overwritten on every bind and used only inside onBindViewHolder; the click handlers read
     * farmList by position instead.
     */
    FarmDetailModel farmRecord;
    Context context;
    NetworkChecker networkChecker;
    SharedPrefs shareprefs;

    /**
     * Looks up each card's text views and buttons once, so a bind only sets text and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView GAT, state, district, mandal, village, landMark, area, product;
        Button btnAddProduct, btnDetail, btnDelete;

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
            btnAddProduct = view.findViewById(R.id.btn_add_product);
            btnDetail = view.findViewById(R.id.btn_detail);
            btnDelete = view.findViewById(R.id.btn_delete);
        }
    }

    /**
     * SharedPrefs and NetworkChecker are built once here and serve all rows.
     */
    public FarmListAdapter(Context context, ArrayList<FarmDetailModel> farmList) {
        this.farmList = farmList;
        this.context = context;
        shareprefs = new SharedPrefs(context);
        networkChecker = new NetworkChecker(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_farm_list, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The three listeners capture this bind's position and look the row up in farmList when
     * clicked, so they act on whichever row sits at that index then.
     */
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

        // Same extras AddFarmActivity gives the product screen after saving a farm.
        holder.btnAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddProductActivity.class);
                intent.putExtra("productName", farmList.get(position).getProductName());
                intent.putExtra("productId", farmList.get(position).getProductID());
                intent.putExtra("GAT", farmList.get(position).getGATNo());
                intent.putExtra("FarmNo", farmList.get(position).getFarmID());
                context.startActivity(intent);
            }
        });
        // Detail and Delete check the network on each click, not at bind time.
        holder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, only a toast is shown and no request starts.
                if (networkChecker.isConnectingNetwork()) {
                    getFarmProducts(position);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkChecker.isConnectingNetwork()) {
                    deleteFarm(position);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return farmList.size();
    }

    /**
     * Loads the products of the row's farm and shows the first one in FarmDetailDialog when its
     * Error is SUCCESS.
     */
    private void getFarmProducts(final int position) {
        final ProgressDialog pdia = new ProgressDialog(context);
        pdia.setMessage(context.getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        insertProductRequest request = new insertProductRequest();
        // The farm is identified by the Aadhaar number from SharedPrefs together with the row's
        // farm number.
        request.setAadharNumber(shareprefs.getAadharNo());
        request.setFarmNo(farmList.get(position).getFarmID());
        api.getFarmerFarmProducts(request).enqueue(new Callback<FarmerFarmProductResponse>() {
            @Override
            public void onResponse(Call<FarmerFarmProductResponse> call, Response<FarmerFarmProductResponse> response) {
                // A non-200 answer or an empty body shows nothing and only closes the dialog.
                if (response.code() == 200 && response.body() != null) {
                    // Only the first row is read. Its Error text "SUCCESS", in any letter case,
                    // opens the dialog; any other value toasts that no product is added on the
                    // farm.
                    FarmerFarmProductData data = response.body().getFarmerFarmProductDataList().get(0);
                    if (data.getError().equalsIgnoreCase("SUCCESS")) {
                        // The adapter's context must be an AppCompatActivity, because its fragment
                        // manager hosts the dialog; any other Context makes this cast throw
                        // ClassCastException.
                        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                        // Crop area and likely production are passed as text through
                        // String.valueOf; the other fields are passed as returned.
                        FarmDetailDialog dialog = FarmDetailDialog.newInstance(data.getProductName(), data.getVarietyName(),
                                String.valueOf(data.getCropArea()), data.getSeason(), data.getHarvestType(),
                                String.valueOf(data.getLikelyProductionKg()), data.getDateofPlantation());
                        dialog.show(fm, "fragment_farm_detail");
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.product_is_not_added_on_farm), Toast.LENGTH_SHORT).show();
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<FarmerFarmProductResponse> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Deletes the row's farm; on a "Success" result the row leaves the list.
     */
    private void deleteFarm(final int position) {
        final ProgressDialog pdia = new ProgressDialog(context);
        pdia.setMessage(context.getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        updateFarmStatusRequest request = new updateFarmStatusRequest();
        request.setAadharNumber(shareprefs.getAadharNo());
        request.setFarmNo(farmList.get(position).getFarmID());
        // Delete goes out with the same Aadhaar and farm number pair as the product lookup.
        api.deleteFarm(request).enqueue(new Callback<updateFarmStatusResponse>() {
            @Override
            public void onResponse(Call<updateFarmStatusResponse> call, Response<updateFarmStatusResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    // Delete reads the first row's Result field, not the Error field that the
                    // other calls read.
                    String result = response.body().getUpdateFarmStatusDataList().get(0).getResult();
                    // Any other Result text leaves the row in place and toasts that the delete
                    // failed.
                    if (result.equalsIgnoreCase("Success")) {
                        Toast.makeText(context, context.getResources().getString(R.string.farm_deleted), Toast.LENGTH_SHORT).show();
                        // Rebinding every row gives the later rows their shifted positions.
                        farmList.remove(position);
                        notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.farm_failed_to_del), Toast.LENGTH_SHORT).show();
                    }
                }
                // The dialog closes after any 200 or non-200 answer; onFailure closes it on its
                // own.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<updateFarmStatusResponse> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }
}
