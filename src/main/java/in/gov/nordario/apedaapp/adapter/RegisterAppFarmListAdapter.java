/*
 * Shows one card per farm of a farmer for a chosen product, and lets the reviewer edit the farm,
 * raise an approve or reject dialog, and capture or view the farm's GPS point. Each click handler
 * reads its farm from farmList by the row position rather than from the per-bind farmRecord field.
 * The GPS button either runs a capture flow (permission check, location availability check,
 * confirmation dialog) or opens a map at the stored point. Capture fills the shared latitude and
 * longitude fields, then calls SubmitGPSDetail. On success, SubmitGPSDetail writes the point into
 * the list item and rebinds that row, so its button switches from capturing to viewing.
 */
package in.gov.nordario.apedaapp.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.state.StateAddFarmActivity;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.FarmDetailModel;
import in.gov.nordario.apedaapp.model.State.UpdateCoordinateDetails.UpdateCoordinateDetailsRequest;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.GPSTracker;
import in.gov.nordario.apedaapp.util.GenerateCertificateDialog;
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

public class RegisterAppFarmListAdapter extends RecyclerView.Adapter<RegisterAppFarmListAdapter.MyViewHolder> {
    /**
     * Held by reference as passed in; SubmitGPSDetail writes coordinates into its items, so the
     * caller's list sees those changes too.
     */
    private final ArrayList<FarmDetailModel> farmList;
    /**
     * Reassigned on every bind to the row being bound, so it only reflects the last bound row; the
     * click handlers below re-read farmList instead.
     */
    FarmDetailModel farmRecord;
    Context context;
    /**
     * Values shared by every row, given by the creating screen and forwarded unchanged into
     * intents, dialogs and the coordinate request.
     */
    String selProductCode,aadhar,farmerId;
    /**
     * The device's Android ID, read once in the constructor and sent with each coordinate update.
     */
    String deviceId;
    SharedPrefs shareprefs;
    NetworkChecker networkChecker;
    /**
     * Request code 2 identifies the location-permission request in the activity's permission
     * result callback; this adapter does not resume a capture when that result arrives.
     */
    private static final int REQUEST_CODE_LOCATION = 2;
    /**
     * Written by the capture dialog's OK handler just before SubmitGPSDetail reads them; one pair
     * for the whole adapter, so it holds only the latest capture.
     */
    String latitude,longitude;



    public RegisterAppFarmListAdapter(Context cxt, ArrayList<FarmDetailModel> applist, String code, String fId, String aadhar) {
        this.farmList = applist;
        this.selProductCode = code;
        this.farmerId = fId;
        this.aadhar = aadhar;
        this.context = cxt;
        this.shareprefs = new SharedPrefs(context);
        this.networkChecker = new NetworkChecker(context);
        this.deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    @Override
    public RegisterAppFarmListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // still used for layout parameters.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_register_app_detail, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RegisterAppFarmListAdapter.MyViewHolder holder, final int position) {
        farmRecord = farmList.get(position);
        holder.GAT.setText(farmRecord.getGATNo());
        holder.state.setText(farmRecord.getState());
        holder.district.setText(farmRecord.getDistrict());
        holder.mandal.setText(farmRecord.getMandal());
        holder.village.setText(farmRecord.getVillage());
        holder.landMark.setText(farmRecord.getLandMark());
        holder.area.setText(farmRecord.getFarmArea());
        holder.product.setText(farmRecord.getProductName());

        // The literal text "null" in latitude means no point has been captured for this farm.
        // getLatitude() must not return Java null, or this call throws. The label follows the
        // row, as a recycled holder may have shown another farm.
        if(!farmList.get(position).getLatitude().equalsIgnoreCase("null")){
            holder.btn_gps.setText(context.getResources().getString(R.string.btn_view_location));
        } else {
            holder.btn_gps.setText(context.getResources().getString(R.string.capture_gps));
        }

        // Opens the farm form in edit mode; the extra keys and the "edit_registration" flag form
        // the contract StateAddFarmActivity reads.
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(context, StateAddFarmActivity.class);
                in.putExtra("FLAG", "edit_registration");
                in.putExtra("AADHAR",aadhar);
                in.putExtra("PRODUCT_ID",selProductCode);
                in.putExtra("PRODUCT_Name",farmList.get(position).getProductName());
                in.putExtra("FARMER_ID",farmerId);
                in.putExtra("FARM_ID",farmList.get(position).getFarmID());
                context.startActivity(in);
            }
        });

        // Reject and certificate open the same dialog and differ only in the status text,
        // "REJECTED" or "APPROVED", passed to it.
        holder.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast throws ClassCastException unless the adapter was built with an
                // AppCompatActivity as its context.
                FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                String status = "REJECTED";
                DialogFragment certificateDialog=
                        GenerateCertificateDialog.newInstance(farmList.get(position).getFarmID(), farmerId, selProductCode, status);
                certificateDialog.show(fm, "fragment_registration");
            }
        });

        holder.btnCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
                String status = "APPROVED";
                DialogFragment certificateDialog=
                        GenerateCertificateDialog.newInstance(farmList.get(position).getFarmID(), farmerId, selProductCode, status);
                certificateDialog.show(fm, "fragment_registration");
            }
        });

        holder.btn_gps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same "null" text test as the label: no stored point means capture, a stored
                // point means view.
                if(farmList.get(position).getLatitude().equalsIgnoreCase("null")){

                    // Without fine-location permission the click only asks for it and ends; once
                    // it is granted, the user must tap the button again to capture.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
                    } else {

                        // Copied to a final local so the dialog's OK handler, which runs later,
                        // can send the right farm.
                        final String farmId = farmList.get(position).getFarmID();
                        final GPSTracker gps = new GPSTracker(context);

                        // check if GPS enabled
                        if (gps.canGetLocation()) {

                            // The coordinates are read from gps only when OK is pressed, not when
                            // the dialog opens, after the user is asked to stand in the middle of
                            // the farm.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(context.getResources().getString(R.string.capture_gps_co));
                            builder.setMessage(context.getResources().getString(R.string.please_ensure_u_r_standing_in_middle)
                                    + "\n" +context.getResources().getString(R.string.do_you_want_to_continue));
                            builder.setPositiveButton(context.getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {


                                    // Stored in the adapter fields rather than passed as
                                    // arguments; SubmitGPSDetail reads them at once on the next
                                    // line.
                                    latitude = String.valueOf(gps.getLatitude());
                                    longitude = String.valueOf(gps.getLongitude());

                                    SubmitGPSDetail(farmId, position);

                                }
                            });

                            builder.setNegativeButton(context.getResources().getString(R.string.btn_Cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();


                        } else {
                            // can't get location
                            // GPS or Network is not enabled
                            // Ask user to enable GPS/network in settings
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                            // Shown when gps reports no location is available; it offers the
                            // system location settings, and after returning the user must tap the
                            // button again.
                            builder.setTitle(context.getResources().getString(R.string.gps_settings));
                            builder.setMessage(context.getResources().getString(R.string.gps_disabled_wanna_go_to_settings));
                            builder.setPositiveButton(context.getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    context.startActivity(intent);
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

                }else{

                    // Builds a map query from the stored point; for example, latitude 18.52 and
                    // longitude 73.85 give q=18.52,73.85 followed by the fixed parameters.
                    String uriBegin = "http://maps.google.com/maps?q="+farmList.get(position).getLatitude()+","+farmList.get(position).getLongitude()+"()"+"&iwloc=A&hl=es";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriBegin));
                    // Pinning the intent to this package means startActivity throws
                    // ActivityNotFoundException when that app is not installed.
                    intent.setPackage("com.google.android.apps.maps");
                    context.startActivity(intent);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the live list, so callers that change farmList must notify the adapter.
        return farmList.size();
    }

    /**
     * Looks up each row view once per holder, so binding only sets text and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView GAT,state,district,mandal,village,landMark,area,product;
        Button btnEdit,btnReject,btnCertificate,btn_gps;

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

            btnEdit = view.findViewById(R.id.btn_view_edit);
            btnReject = view.findViewById(R.id.btn_reject);
            btnCertificate = view.findViewById(R.id.btn_certificate);
            btn_gps = view.findViewById(R.id.btn_gps);

        }
    }


    /**
     * Sends the captured point for farmId to the coordinate-update service and reports the result
     * in a toast. It uses the adapter's latitude, longitude, aadhar and deviceId fields. Only once
     * the server has stored the point is the row at position updated and relabelled.
     */
    private void SubmitGPSDetail(String farmId, final int position){

        // The progress dialog is dismissed at the end of onResponse, after any caught exception,
        // and in onFailure.
        final ProgressDialog pdia = new ProgressDialog(context);
        pdia.setMessage(context.getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API apiService = APIClient.getClient().create(API.class);

        UpdateCoordinateDetailsRequest updateCoordinateDetailsRequest = new UpdateCoordinateDetailsRequest();

        // All four corners get the same captured point: the request has room for a rectangle, but
        // this flow supplies a single position.
        updateCoordinateDetailsRequest.setAadharNumber(aadhar);
        updateCoordinateDetailsRequest.setFarmID(farmId);
        updateCoordinateDetailsRequest.setRightLatitude(latitude);
        updateCoordinateDetailsRequest.setRightLongitude(longitude);
        updateCoordinateDetailsRequest.setLeftLatitude(latitude);
        updateCoordinateDetailsRequest.setLeftLongitude(longitude);
        updateCoordinateDetailsRequest.setTopLatitude(latitude);
        updateCoordinateDetailsRequest.setTopLongitude(longitude);
        updateCoordinateDetailsRequest.setBottomLatitude(latitude);
        updateCoordinateDetailsRequest.setBottomLongitude(longitude);
        updateCoordinateDetailsRequest.setDeviceId(deviceId);
        Call<ResponseBody> call = apiService.updateCoordinateDetails(updateCoordinateDetailsRequest);

        // enqueue runs the call off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the toasts and notifyItemChanged below run there.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only an exact 200 is parsed; any other status, including other 2xx codes, shows
                // the service-error toast.
                if (response.code() == 200) {
                    try {
                        String item = response.body().string();
                        // The plain-text body "DATANOTFOUND" marks a missing record and is checked
                        // before JSON parsing, as it is not JSON.
                        if (item.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(context, context.getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {
                            JSONObject jsonRootObject = new JSONObject(item);
                            // Expected shape is {"Table":[{"Error":...}]}. Only the first row is
                            // read, and its "Error" field holds "Success" when the update worked.
                            // A missing key or an empty array throws JSONException.
                            JSONArray jsonArray = jsonRootObject.getJSONArray("Table");
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String resultStr = jsonObject.get("Error").toString();
                            if (resultStr != null) {
                                if (resultStr.equalsIgnoreCase("Success")) {
                                    Toast.makeText(context, "GPS Coordinates submitted successfully", Toast.LENGTH_SHORT).show();
                                    // The list item gets exactly the values that were sent. After
                                    // notifyItemChanged rebinds only this row, its latitude is no
                                    // longer "null", so the button label switches to view
                                    // location.
                                    farmList.get(position).setLatitude(updateCoordinateDetailsRequest.getRightLatitude());
                                    farmList.get(position).setLongitude(updateCoordinateDetailsRequest.getRightLongitude());
                                    notifyItemChanged(position);
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    } catch (IOException e) {
                        // A failure reading the body is only printed; no toast is shown, but the
                        // progress dialog is still dismissed below.
                        e.printStackTrace();
                    } catch (JSONException e) {
                        Log.d("Error occured ", "-> " + e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers requests that never got a response, such as connection failures; the user
                // sees the same service-error toast as for a bad status.
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(context, context.getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });

    }
}
