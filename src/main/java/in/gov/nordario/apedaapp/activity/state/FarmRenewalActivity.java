/*
 * Shows one farm's farmer and farm details for renewal and lets the user renew the farm, capture a
 * GPS point for it, or open it for editing. onCreate reads the product id and farm registration
 * number from the launching intent, binds the views and starts the details fetch. That fetch's
 * reply fills the views and also the fields (farmer id, inspection report number and dates,
 * product name, coordinates) that the renew request and the edit intent read later. Button taps
 * arrive through farmRenewalClick, which dispatches to the renew call, the permission check and
 * location dialog, or the edit screen. Each of the three network calls is queued through Retrofit
 * and shows a progress dialog until its callback finishes. Each reply body is either the literal
 * DATANOTFOUND or JSON whose Table array carries an Error status in its first row.
 */
package in.gov.nordario.apedaapp.activity.state;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.State.AddFarmCoordinateRenewal.FarmCordintRenewalRequest;
import in.gov.nordario.apedaapp.model.State.GetFarmForRenewal.farmRenewalRequest;
import in.gov.nordario.apedaapp.model.State.RenewFarm.renewFarmRequest;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.GPSTracker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Server values live in plain fields that start as null, so a renew or edit tap before the details
 * reply arrives sends nulls for the farmer id, inspection data and product name.
 */
public class FarmRenewalActivity extends AppCompatActivity {

    Context mContext;
    Button btnGPS;
    /**
     * Request code that tags the fine-location permission request made from the GPS button.
     */
    private static final int REQUEST_CODE_LOCATION = 2;
    TextView tvFarmerName, tvDOR, tvAddress, tvState, tvDistrict, tvMandal, tvVillage, tvFarmRegNo, tvFarmState, tvFarmDistrict, tvFarmTaluk, tvFarmVillage, tvFarmArea;
    /**
     * selProductCode and farmRegNo come from the intent extras PRODUCT_ID and Farm_Reg and stay
     * null when there are no extras. lat and lng hold the fetched RightLatitude and RightLongitude
     * strings until a GPS capture replaces them with the device position.
     */
    String selProductCode, farmRegNo, deviceId,lat,lng;
    /**
     * Set true once a coordinate is known, either from the details reply or after a successful
     * submit.
     */
    boolean captureStatus = false;
    SharedPrefs shareprefs;
    /**
     * Copies of values from the first Table row of the details reply, kept so later requests can
     * reuse them. Each one is the JSON value's toString, so a JSON null arrives as the text null.
     */
    String farmerName,farmerRegDate,address,state,district,taluk,village,returnFarmRegNo,farmState,farmdistrict,farmTaluk,farmVillage,farmArea,inspectionReportNo,fInspectionDate,inspectionDate,farmerId,productName;
    /**
     * Reads the extras before starting the fetch, because the fetch request is built from
     * selProductCode and farmRegNo.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_renewal);
        mContext = this;
        shareprefs = new SharedPrefs(FarmRenewalActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar, so these calls
        // must come after it.
        getSupportActionBar().setTitle(getResources().getString(R.string.renew_farm));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow this enables is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selProductCode = bundle.getString("PRODUCT_ID");
            farmRegNo = bundle.getString("Farm_Reg");
        }
        tvFarmerName = findViewById(R.id.tv_farmer_name);
        tvDOR= findViewById(R.id.tv_registration_date);
        tvAddress= findViewById(R.id.tv_address);
        tvState= findViewById(R.id.tv_state);
        tvDistrict= findViewById(R.id.tv_district);
        tvMandal= findViewById(R.id.tv_mandal);
        tvVillage= findViewById(R.id.tv_village);
        tvFarmRegNo= findViewById(R.id.tv_reg_no);
        tvFarmState= findViewById(R.id.tv_farm_state);
        tvFarmDistrict= findViewById(R.id.tv_farm_district);
        tvFarmTaluk= findViewById(R.id.tv_farm_taluk);
        tvFarmVillage= findViewById(R.id.tv_farm_village);
        tvFarmArea= findViewById(R.id.tv_farm_area);
        btnGPS=findViewById(R.id.btn_gps);
        // Runs last, after every view it later writes into has been bound.
        GetRenewalDetails();

    }

    /**
     * Dispatches a button tap by view id; any other id falls through and does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    public void farmRenewalClick(View v) {
        switch (v.getId()) {
            case R.id.btn_renew:
                // The screen closes once the renewal succeeds (see RenewFarm).
                RenewFarm();
                break;
            case R.id.btn_gps:
                // Captures and sends the point once location permission is granted.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION);
                } else {
                    getCurrentLocation(farmRegNo);
                }
                break;
            case R.id.btn_edit:
                // Opens this farm in StateAddFarmActivity's edit mode.
                Intent intent = new Intent(mContext, StateAddFarmActivity.class);
                intent.putExtra("FLAG", "edit");
                intent.putExtra("FARM_ID", farmRegNo);
                // farmerId and productName are only set once the details reply has been parsed;
                // before that they go out as null.
                intent.putExtra("FARMER_ID", farmerId);
                intent.putExtra("PRODUCT_ID", selProductCode);
                intent.putExtra("PRODUCT_Name", productName);
                startActivity(intent);
                break;
        }
    }

    /**
     * Confirms with the user before reading the position, so the point is taken when OK is
     * pressed, not when the dialog opens. When GPSTracker reports that it cannot get a location, a
     * different dialog offers the system location settings instead, and nothing is submitted.
     */
    private void getCurrentLocation(String farmId) {
        // Final so the OK listener can still read it after this method returns.
        final GPSTracker gps = new GPSTracker(mContext);
        if (gps.canGetLocation()) {  //if gps is enabled
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder.setTitle(getResources().getString(R.string.capture_gps_co));
            alertDialogBuilder
                    .setMessage(getResources().getString(R.string.please_ensure_u_r_standing_in_middle)+"\n"+getResources().getString(R.string.do_you_want_to_continue))
                    .setPositiveButton(getResources().getString(R.string.btn_ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Written to the shared lat and lng fields, replacing any
                                    // coordinates from the details reply; SubmitGPSDetail reads
                                    // them from there.
                                    lat = String.valueOf(gps.getLatitude());
                                    lng = String.valueOf(gps.getLongitude());
                                    SubmitGPSDetail(farmId);
                                }
                            });
            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.btn_Cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show(); //finally show generated message
        } else {
            //if gps is not enabled
            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(mContext);
            alertDialog.setTitle(getResources().getString(R.string.gps_settings));
            // Setting Dialog Message
            alertDialog.setMessage(getResources().getString(R.string.gps_disabled_wanna_go_to_settings));
            // On pressing Settings button
            alertDialog.setPositiveButton(getResources().getString(R.string.settings),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the system location source settings screen.
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }
                    });
            // On pressing cancel button
            alertDialog.setNegativeButton(getResources().getString(R.string.btn_Cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show(); // Showing Alert Message
        }
    }

    /**
     * Posts the captured point for the farm together with the product id and state agency id. If
     * Error equals the success string resource, ignoring case, it marks the capture done and
     * relabels the GPS button to view the location. Any other Error value shows a service-error
     * toast.
     */
    private void SubmitGPSDetail(String farmID) {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        // Taps outside no longer dismiss it, but back still can, because setCancelable keeps its
        // default.
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        FarmCordintRenewalRequest request = new FarmCordintRenewalRequest();
        request.setFarmRegNo(farmID);
        request.setProductId(selProductCode);
        // One point fills all four corner pairs (right, left, top and bottom). For example, a
        // capture of lat 28.6 and lng 77.0 sends those same two values for every corner.
        request.setRightLatitude(lat);
        request.setRightLongitude(lng);
        request.setLeftLatitude(lat);
        request.setLeftLongitude(lng);
        request.setTopLatitude(lat);
        request.setTopLongitude(lng);
        request.setBottomLatitude(lat);
        request.setBottomLongitude(lng);
        request.setDeviceId(deviceId);
        request.setStateGovId(shareprefs.getStateAgencyId());
        Call<ResponseBody> call = api.addFarmCoordinatesRenewal(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-200 reply skips parsing and only dismisses the dialog, with no message to
                // the user.
                if (response.code() == 200) {
                    try {
                        String sResponse;
                        // string() consumes the OkHttp body, so it can be read only once.
                        sResponse = response.body().string();
                        // The server sends this bare text, not JSON, when nothing matches, so it
                        // is checked before any parsing.
                        if (sResponse.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(FarmRenewalActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {
                            JSONObject responseObject = new JSONObject(sResponse);
                            JSONArray msgArray = responseObject.getJSONArray("Table");
                            JSONObject jobj = msgArray.getJSONObject(0);
                            // Only the first row is read. An empty Table array or a missing Error
                            // key throws JSONException, which is only printed, so no toast
                            // appears.
                            String tempErr = msgArray.getJSONObject(0).get("Error").toString();
                            if (tempErr != null) {
                                if (tempErr.equalsIgnoreCase(getResources().getString(R.string.success))) {
                                    Toast.makeText(mContext, getResources().getString(R.string.gps_coordinates_submitted_successfully), Toast.LENGTH_SHORT).show();
                                    captureStatus = true;
                                    btnGPS.setText(getResources().getString(R.string.btn_view_location));
                                } else {
                                    Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs for every reply that reaches here, whether it is 200 or not and whether or
                // not parsing threw one of the caught exceptions.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when the call could not complete, such as on a network error.
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    private void GetRenewalDetails(String farmID) {
        tvFarmerName.setText("TESTING");
        tvDOR.setText("20/05/2021");
        tvAddress.setText("TESTING, Dwarka Mor");
        tvState.setText("Delhi");
        tvDistrict.setText("NEW DELHI");
        tvMandal.setText("-");
        tvVillage.setText("-");
        tvFarmRegNo.setText("MH1101002711");
        tvFarmState.setText("DELHI");
        tvFarmDistrict.setText("NEW DELHI");
        tvFarmTaluk.setText("-");
        tvFarmVillage.setText("-");
        tvFarmArea.setText("-");
    }

    /**
     * Fetches farmer and farm details by product id, state agency id, login id and the farm
     * registration number. The results fill the views and also the fields that RenewFarm and the
     * edit button send later.
     */
    private void GetRenewalDetails() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        farmRenewalRequest request = new farmRenewalRequest();
        // These come straight from the intent extras, so missing extras are sent as nulls.
        request.setProductID(selProductCode);
        request.setStateGovId(shareprefs.getStateAgencyId());
        request.setLoginId(shareprefs.getLoginId());
        request.setFarmRegNo(farmRegNo);
        Call<ResponseBody> call = api.getFarmerAndFarmDeatils(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String sResponse;
                        sResponse = response.body().string();
                        if (sResponse.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(FarmRenewalActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {
                            JSONArray jsonArray = new JSONObject(sResponse).getJSONArray("Table");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            // Every key is read before the Error check. A row missing any one of
                            // them throws JSONException and shows the retrieval-failed toast even
                            // when Error is SUCCESS. The fields are also stored when Error is
                            // something else, so a later renew still sends them.
                            String tempErr = jobj.get("Error").toString();
                            farmerName = jobj.get("FarmerName").toString();
                            farmerRegDate = jobj.get("DateofFarmerReg").toString();
                            address = jobj.get("FarmerAddress").toString();
                            state = jobj.get("State_NAME").toString();
                            district = jobj.get("District_Name").toString();
                            taluk = jobj.get("talukmandalname").toString();
                            village = jobj.get("Villagename").toString();
                            returnFarmRegNo = jobj.get("FarmRegNo").toString();
                            farmState = jobj.get("FarmState").toString();
                            farmdistrict = jobj.get("FarmDistrict").toString();
                            farmTaluk = jobj.get("FarmTaluk").toString();
                            farmVillage = jobj.get("FarmVillage").toString();
                            farmArea = jobj.get("Area_Per_Plot").toString();
                            inspectionReportNo = jobj.get("InspectionReportNo").toString();
                            fInspectionDate = jobj.get("DateofInspaction1").toString();
                            inspectionDate = jobj.get("DateofInspaction").toString();
                            farmerId = jobj.get("FarmerID").toString();
                            productName = jobj.get("ProductName").toString();
                            // Only the right-corner pair is kept; the submit path writes the same
                            // point to all four corners.
                            lat = jobj.get("RightLatitude").toString();
                            lng = jobj.get("RightLongitude").toString();

                            // Compares against the literal SUCCESS, ignoring case, whereas
                            // SubmitGPSDetail compares against a string resource.
                            if (tempErr.equalsIgnoreCase("SUCCESS")) {
                                tvFarmerName.setText(farmerName);
                                tvDOR.setText(farmerRegDate);
                                tvAddress.setText(address);
                                tvState.setText(state);
                                tvDistrict.setText(district);
                                tvMandal.setText(taluk);
                                tvVillage.setText(village);
                                tvFarmRegNo.setText(returnFarmRegNo);
                                tvFarmState.setText(farmState);
                                tvFarmDistrict.setText(farmdistrict);
                                tvFarmTaluk.setText(farmTaluk);
                                tvFarmVillage.setText(farmVillage);
                                tvFarmArea.setText(farmArea);
                                // A stored point that is JSON null arrives as the text null. Any
                                // other value means a point already exists, so the button switches
                                // to viewing it and no new capture is needed.
                                if(!lat.equalsIgnoreCase("null")){
                                    btnGPS.setText(getResources().getString(R.string.btn_view_location));
                                    captureStatus=true;
                                }
                            } else {
                                Toast.makeText(mContext, getResources().getString(R.string.retrieving_farm_data_failed), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Only JSON errors reach the user here; an IOException while reading the
                        // body is just printed.
                        Toast.makeText(mContext, getResources().getString(R.string.retrieving_farm_data_failed), Toast.LENGTH_SHORT).show();
                    }
                }
                // Dismissed after any reply, including a non-200 one, which shows no message.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(FarmRenewalActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Sends the renewal using the farm id from the intent, plus the farmer id, inspection report
     * number and both inspection dates kept from the details reply. On SUCCESS it shows a toast
     * and closes the activity. Any other Error value shows a dialog that cannot be cancelled, with
     * the app_detail_incomplete message.
     */
    private void RenewFarm() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        renewFarmRequest request = new renewFarmRequest();
        request.setStateGovAgencyId(shareprefs.getStateAgencyId());
        // Uses the registration number from the intent, not the FarmRegNo the server returned.
        request.setFarmRegNo(farmRegNo);
        request.setProductID(selProductCode);
        request.setFarmerId(farmerId);
        request.setInpectionReportNo(inspectionReportNo);
        request.setFirstInspDate(fInspectionDate);
        request.setInspDate(inspectionDate);
        Call<ResponseBody> call = api.renewFarm(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String sResponse;
                        sResponse = response.body().string();
                        if (sResponse.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(FarmRenewalActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {
                            JSONArray jsonArray = new JSONObject(sResponse).getJSONArray("Table");
                            JSONObject jobj = jsonArray.getJSONObject(0);
                            String tempErr = jobj.get("Error").toString();

                            if (tempErr.equalsIgnoreCase("SUCCESS")) {
                                Toast.makeText(mContext,getResources().getString(R.string.farm_renewed_successfully),Toast.LENGTH_SHORT).show();
                                // finish only schedules the close, so the progress dialog
                                // dismissal below still runs in this callback.
                                finish();
                            } else {
                                showAlert(getResources().getString(R.string.app_detail_incomplete));
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Reached on every reply; a non-200 status shows nothing to the user.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(FarmRenewalActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }


    /**
     * Builds a dialog that back and outside taps cannot cancel, so the user must press OK, and an
     * AlertDialog button press closes it.
     */
    private void showAlert(String submitResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(submitResponse)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        removeDialog(0);
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and finishes this screen; every other
     * item is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
