/*
 * Shows each farm of a list as a card and wires three buttons per card to network calls and other
 * screens. Binding fills the text views and picks the GPS button label from the row's latitude. A
 * tap then opens the add-product screen, fetches the farm's product and shows it in
 * FarmDetailDialog, or captures a GPS point and posts it. On the capture path the confirm handler
 * writes latitude, longitude and selProductCode into adapter fields, and SubmitGPSDetail reads
 * them, so it must run only after that handler. The context is cast to Activity and to
 * AppCompatActivity, so it has to be an AppCompatActivity.
 */
package in.gov.nordario.apedaapp.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.MapsActivity;
import in.gov.nordario.apedaapp.activity.state.StateAddProductActivity;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.FarmDetailModel;
import in.gov.nordario.apedaapp.model.State.AddFarmCoordinateRenewal.FarmCordintRenewalRequest;
import in.gov.nordario.apedaapp.model.State.GetFarmProduct.GetFarmProductRequest;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.FarmDetailDialog;
import in.gov.nordario.apedaapp.util.GPSTracker;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StateFarmListAdapter extends RecyclerView.Adapter<StateFarmListAdapter.MyViewHolder> {

    /**
     * Held by reference. SubmitGPSDetail writes an accepted point back into its rows, and its size
     * is the item count.
     */
    private final ArrayList<FarmDetailModel> farmList;
    Context context;
    /**
     * Scratch slot overwritten on every bind. The click listeners do not use it; they re-read
     * farmList at their captured position.
     */
    FarmDetailModel farmRecord;
    /**
     * Set from the tapped row just before the capture dialog opens. SubmitGPSDetail reads it as
     * the product id of the posted point.
     */
    String selProductCode;
    /**
     * Request code for the location permission prompt. The prompt's result goes to the hosting
     * Activity and nothing here resumes the capture, so the user has to tap the button again after
     * granting.
     */
    private static final int REQUEST_CODE_LOCATION = 2;
    /**
     * Text form of the last confirmed fix, so a fix at 18.5 becomes "18.5". Both are shared
     * between the confirm handler and SubmitGPSDetail, and a later capture overwrites an earlier
     * one.
     */
    String latitude, longitude;
    NetworkChecker networkChecker;
    SharedPrefs shareprefs;
    /**
     * Settings.Secure.ANDROID_ID, read once in the constructor and sent with every coordinate
     * post.
     */
    String deviceId;

    /**
     * Creates the helpers once per adapter. The context must be an AppCompatActivity, since the
     * GPS and product paths cast it.
     */
    public StateFarmListAdapter(Context context, ArrayList<FarmDetailModel> farmList) {
        this.farmList = farmList;
        this.context = context;
        this.shareprefs = new SharedPrefs(context);
        networkChecker = new NetworkChecker(context);
        deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    @NonNull
    @Override
    public StateFarmListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the item view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_state_farm_list, parent, false);
        return new StateFarmListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StateFarmListAdapter.MyViewHolder holder, final int position) {

        farmRecord = farmList.get(position);
        // The first text view shows the farm id; the GAT number is used only in the add-product
        // extras.
        holder.GAT.setText(farmRecord.getFarmID());
        holder.state.setText(farmRecord.getState());
        holder.district.setText(farmRecord.getDistrict());
        holder.mandal.setText(farmRecord.getMandal());
        holder.village.setText(farmRecord.getVillage());
        holder.landMark.setText(farmRecord.getLandMark());
        holder.area.setText(farmRecord.getFarmArea());
        holder.product.setText(farmRecord.getProductName());
        // The literal text "null" in latitude marks a farm with no captured point and gives the
        // button its capture label, as a recycled holder may carry another's. Any other value
        // switches the button to its view-location label.
        if (!farmRecord.getLatitude().equalsIgnoreCase("null")) {
            holder.btn_gps.setText(context.getResources().getString(R.string.btn_view_location));
        } else {
            holder.btn_gps.setText(context.getResources().getString(R.string.capture_gps));
        }
        // Starts StateAddProductActivity with FLAG "new" and the row's product name, product id,
        // GAT number and farm id as extras. The row is looked up at click time from the captured
        // position.
        holder.btnAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iAddProduct = new Intent(context, StateAddProductActivity.class);
                iAddProduct.putExtra("FLAG", "new");
                iAddProduct.putExtra("productName", farmList.get(position).getProductName());
                iAddProduct.putExtra("productId", farmList.get(position).getProductID());
                iAddProduct.putExtra("GAT", farmList.get(position).getGATNo());
                iAddProduct.putExtra("FarmNo", farmList.get(position).getFarmID());
                context.startActivity(iAddProduct);
            }
        });
        // Uses the same literal "null" test as the label. A row without a point goes through the
        // permission, GPS-on and confirm steps before SubmitGPSDetail, while a row with a point is
        // opened on the map.
        holder.btn_gps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (farmList.get(position).getLatitude().equalsIgnoreCase("null")) {
                    // Without fine location permission the tap only raises the system prompt and
                    // stops, and no capture follows from this tap.
                    if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        // The cast works only when the adapter was built with an Activity context;
                        // any other Context throws ClassCastException here.
                        ActivityCompat.requestPermissions(((Activity) context),
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                REQUEST_CODE_LOCATION);
                    } else {
                        // Stored in the shared field before the dialog, because SubmitGPSDetail
                        // takes the product id from selProductCode rather than from the row.
                        selProductCode = farmList.get(position).getProductID();
                        final String farmId = farmList.get(position).getFarmID();
                        // A new tracker is created per tap, and canGetLocation decides between the
                        // confirm dialog and the settings prompt.
                        final GPSTracker gps = new GPSTracker(context);
                        if (gps.canGetLocation()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(context.getResources().getString(R.string.capture_gps_co));
                            builder.setMessage(context.getResources().getString(R.string.please_ensure_u_r_standing_in_middle) + "\n" + context.getResources().getString(R.string.do_you_want_to_continue));
                            builder.setPositiveButton(context.getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Coordinates are read from the tracker only on OK and kept as
                                    // text in the shared fields that SubmitGPSDetail posts. Cancel
                                    // leaves those fields and the row untouched.
                                    latitude = String.valueOf(gps.getLatitude());
                                    longitude = String.valueOf(gps.getLongitude());
                                    SubmitGPSDetail(farmId, position);
                                }
                            });
                            builder.setNegativeButton(context.getResources().getString(R.string.btn_Cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        } else {
                            // Location is off, so this offers the system location settings screen.
                            // Nothing is captured on this tap, and after enabling location the
                            // user taps again.
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                            builder.setTitle(context.getResources().getString(R.string.gps_settings));
                            builder.setMessage(context.getResources().getString(R.string.gps_disabled_wanna_go_to_settings));
                            builder.setPositiveButton(context.getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    context.startActivity(i);
                                }
                            });
                            builder.setNegativeButton(context.getResources().getString(R.string.btn_Cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        }
                    }
                } else {
                    // The row already has a point, so the stored latitude and longitude strings go
                    // unchanged to MapsActivity under LAT and LNG.
                    Intent iViewGpsLoc = new Intent(context, MapsActivity.class);
                    iViewGpsLoc.putExtra("LAT", farmList.get(position).getLatitude());
                    iViewGpsLoc.putExtra("LNG", farmList.get(position).getLongitude());
                    context.startActivity(iViewGpsLoc);
                }
            }
        });
        holder.btnProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetProductDetailState(position);
            }
        });
    }

    /**
     * Looks up the product recorded on the row's farm, using the row's product id and farm id, and
     * shows it in FarmDetailDialog. A progress dialog covers the call and is dismissed at the end
     * of onResponse and in onFailure.
     */
    private void GetProductDetailState(final int position) {
        final ProgressDialog pdia = new ProgressDialog(context);
        pdia.setMessage(context.getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        GetFarmProductRequest getFarmProductRequest = new GetFarmProductRequest();
        getFarmProductRequest.setProductID(farmList.get(position).getProductID());
        getFarmProductRequest.setFarmNo(farmList.get(position).getFarmID());
        api.getFarmProduct(getFarmProductRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any status other than 200 falls through to the dismiss below with no message to
                // the user.
                if (response.code() == 200) {
                    try {
                        // The body can be read only once. An IOException here is logged only, with
                        // no toast.
                        String farmdetail = response.body().string();
                        // Plain-text sentinel for no record, compared ignoring case and checked
                        // before any JSON parse.
                        if (farmdetail.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(context, context.getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {
                            // Expects an object with a "Table" array and reads only its first row.
                            // A missing key or an empty array throws JSONException, which is
                            // caught below and shown as the generic service error.
                            JSONObject jsonObject = new JSONObject(farmdetail).getJSONArray("Table").getJSONObject(0);
                            // get() throws JSONException when a key is missing, and a JSON null
                            // turns into the text "null" rather than a Java null.
                            String error = jsonObject.get("Error").toString();
                            String productName = jsonObject.get("ProductNam").toString();
                            String varietyName = jsonObject.get("VarietyName").toString();
                            String cropArea = jsonObject.get("CropArea").toString();
                            String finyear = jsonObject.get("FinancialYear").toString();
                            String harvestType = jsonObject.get("HarwestType").toString();
                            String likelyProd = jsonObject.get("LiklyProduction").toString();
                            String dateofplant = jsonObject.get("DateofPlantation").toString();
                            // An Error flag of "SUCCESS" in any case shows the seven values in
                            // FarmDetailDialog. Any other flag means the farm has no product and
                            // gives a toast.
                            if (error.equalsIgnoreCase("SUCCESS")) {
                                // Needs an AppCompatActivity context for the support fragment
                                // manager. The dialog is shown under the tag
                                // fragment_registration.
                                FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                                FarmDetailDialog farmDetailDialog = FarmDetailDialog.newInstance(productName,
                                        varietyName, cropArea, finyear, harvestType, likelyProd, dateofplant);
                                farmDetailDialog.show(fm, "fragment_registration");
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.product_is_not_added_on_farm), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        Log.d("Error occured ", "-> " + e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }
                // Reached after each branch above, including both caught exceptions.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failure: it is logged and reported with the generic
                // service error, and the progress dialog is closed.
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return farmList.size();
    }

    /**
     * Looks up each child view once per inflated item, so binds only set text and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView GAT, state, district, landMark, mandal, village, area, product;
        Button btnProduct, btn_gps, btnAddProduct;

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
            btnProduct = view.findViewById(R.id.btn_product);
            btn_gps = view.findViewById(R.id.btn_gps);
            btnAddProduct = view.findViewById(R.id.btn_add_product);
        }
    }

    /**
     * Posts the captured point for farmNo under selProductCode, with the device id and state
     * agency id. It relies on latitude, longitude and selProductCode having been set by the GPS
     * confirm handler. Only an accepted point is stored on the row at position, so a failed one can
     * be captured again.
     */
    private void SubmitGPSDetail(String farmNo, final int position) {
        // Same progress-dialog pattern as GetProductDetailState: shown before the call and
        // dismissed in both callbacks.
        final ProgressDialog pdia = new ProgressDialog(context);
        pdia.setMessage(context.getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        FarmCordintRenewalRequest farmCordintRenewalRequest = new FarmCordintRenewalRequest();
        // The farm number comes from the argument and the product id from the shared field set
        // before the confirm dialog.
        farmCordintRenewalRequest.setFarmRegNo(farmNo);
        farmCordintRenewalRequest.setProductId(selProductCode);
        // The single captured point is sent for all four corners
        farmCordintRenewalRequest.setRightLatitude(latitude);
        farmCordintRenewalRequest.setRightLongitude(longitude);
        farmCordintRenewalRequest.setLeftLatitude(latitude);
        farmCordintRenewalRequest.setLeftLongitude(longitude);
        farmCordintRenewalRequest.setTopLatitude(latitude);
        farmCordintRenewalRequest.setTopLongitude(longitude);
        farmCordintRenewalRequest.setBottomLatitude(latitude);
        farmCordintRenewalRequest.setBottomLongitude(longitude);
        // The device id from the constructor and the state agency id from shared preferences are
        // both sent with the point.
        farmCordintRenewalRequest.setDeviceId(deviceId);
        farmCordintRenewalRequest.setStateGovId(shareprefs.getStateAgencyId());

        api.addNewRegistredFarmCoordinate(farmCordintRenewalRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // A non-200 status shows nothing and leaves the row without a point, so the button
                // still offers capture.
                if (response.code() == 200) {
                    String farmdetail = null;
                    try {
                        farmdetail = response.body().string();
                        if (farmdetail.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(context, context.getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {

                            // Only the first row of "Table" is read. An empty array throws
                            // JSONException, which is shown as the generic service error.
                            JSONArray jsonArray = new JSONObject(farmdetail).getJSONArray("Table");
                            // Only the Error field of the first row decides the outcome.
                            String error = jsonArray.getJSONObject(0).get("Error").toString();

                            if (error != null) {
                                // "Success" in any case stores the strings on the row and calls
                                // notifyItemChanged, which rebinds it so the button now reads view
                                // location. Any other value shows the generic service error and
                                // leaves the row as it was.
                                if (error.equalsIgnoreCase("Success")) {
                                    farmList.get(position).setLatitude(latitude);
                                    farmList.get(position).setLongitude(longitude);
                                    notifyItemChanged(position);
                                    Toast.makeText(context, context.getResources().getString(R.string.gps_coordinates_submitted_successfully), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        Log.d("Error occured ", "-> " + e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }
                // Closes the progress dialog after each outcome of a received response.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }
}
