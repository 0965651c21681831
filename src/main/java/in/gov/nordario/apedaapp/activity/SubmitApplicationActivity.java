/*
 * Shows a farmer's registration details and the farms still marked "Not Applied", and lets the
 * user send those farms forward in one request. onCreate starts two independent Retrofit calls,
 * both keyed on the Aadhar number from SharedPrefs. The first fills the header text views and
 * stores farmerId. The second fills farmList and the RecyclerView. The Apply button joins the IDs
 * of the "Not Applied" farms in farmList into one string, and UpdateFarmStatus posts it with
 * farmerId, opening ViewStatusActivity when the server answers "Success". Each call shows its own
 * progress dialog, which is dismissed in both its response and failure callbacks.
 */
package in.gov.nordario.apedaapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.adapter.SubmitFarmListAdapter;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.FarmDetailModel;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Request.bindFarmerRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Response.bindFarmerData;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Response.bindFarmerResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmStatus.bindFarmerFarmStatusData;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmStatus.bindFarmerFarmStatusResponse;
import in.gov.nordario.apedaapp.model.Farmer.UpdateFarmStatus.Request.updateFarmStatusRequest;
import in.gov.nordario.apedaapp.model.Farmer.UpdateFarmStatus.Response.updateFarmStatusData;
import in.gov.nordario.apedaapp.model.Farmer.UpdateFarmStatus.Response.updateFarmStatusResponse;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State lives in package-private fields shared by onCreate, the Apply click listener and the three
 * Retrofit callbacks.
 */
public class SubmitApplicationActivity extends AppCompatActivity {

    Context mContext;
    NetworkChecker networkChecker;
    SharedPrefs shareprefs;
    TextView tvFarmerName,tvDOR,tvAddress,tvLandMark,tvState,tvDistrict,tvMandal,tvVillage,tvNoRecord;
    /**
     * These are set from the reloadFarmerDetails response; only farmerId is read again later, when
     * UpdateFarmStatus builds its request, and status holds the response's error field.
     */
    String farmerId,farmerName,dateOfRegistration,address,landMark,state,district,mandal,village,status;
    /**
     * Comma-joined IDs of farms whose status is "Not Applied", rebuilt on each Apply click; null
     * means no such farm was found.
     */
    String farmForward;
    RecyclerView recyclerFarmList;
    SubmitFarmListAdapter mAdapter;
    /**
     * Holds only farms with status "Not Applied", because reloadFarmerListWithStatus filters on
     * that before adding; the adapter is built over this same list.
     */
    ArrayList<FarmDetailModel> farmList = new ArrayList<>();
    Button btnApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_application);

        mContext = this;
        shareprefs = new SharedPrefs(this);
        networkChecker = new NetworkChecker(mContext);

        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.submit_application));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // get id's of all xml
        tvNoRecord = findViewById(R.id.tv_no_record);
        tvFarmerName= findViewById(R.id.farmer_name);
        tvDOR= findViewById(R.id.tv_dor);
        tvAddress= findViewById(R.id.tv_address);
        tvLandMark= findViewById(R.id.tv_landmark);
        tvState= findViewById(R.id.tv_state);
        tvDistrict= findViewById(R.id.tv_district);
        tvMandal= findViewById(R.id.tv_mandal);
        tvVillage= findViewById(R.id.tv_village);
        recyclerFarmList = findViewById(R.id.submit_farm_list_recycler);
        // Recycler View
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        // A vertical, non-reversed linear list, so farms appear top to bottom in the order they
        // were added.
        recyclerFarmList.setLayoutManager(mLayoutManager);

        // The two requests run in parallel and may finish in either order; neither reads the
        // other's result, but the Apply button needs farmerId from the first one.
        reloadFarmerDetails();
        reloadFarmerListWithStatus();

        btnApply = findViewById(R.id.btn_apply);
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // collect the farm ids again on every click
                farmForward = null;
                // The first matching farm starts the string and each later match is added after a
                // comma, so farms 3, 7 and 9 give "3,7,9" with no leading or trailing comma.
                if(farmList!= null){
                    for (int i=0; i<farmList.size(); i++){
                        if (farmList.get(i).getStatus().equalsIgnoreCase("Not Applied")){
                            if(farmForward==null){
                                farmForward = farmList.get(i).getFarmID();
                            }else {
                                farmForward = farmForward +","+farmList.get(i).getFarmID();
                            }
                        }

                    }
                }
                // Network state is checked only once there is something to send; with no matching
                // farm the no-farm message shows even when offline.
                if(farmForward!=null){
                    if(networkChecker.isConnectingNetwork()){
                        UpdateFarmStatus();
                    }else {
                        Toast.makeText(mContext, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(mContext, getResources().getString(R.string.not_any_farm_for_approval), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow (android.R.id.home) finishes this activity and returns to the
        // previous screen.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // reload farmer details
    private void reloadFarmerDetails() {
        // The dialog is a local variable captured by both callbacks, so each request dismisses
        // only its own dialog.
        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.please_wait) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);

        bindFarmerRequest bindFarmerRequest = new bindFarmerRequest();
        // The Aadhar number saved in SharedPrefs is the only key sent; this lookup needs no farmer
        // ID.
        bindFarmerRequest.setAadharNumber(shareprefs.getAadharNo());
        Call<bindFarmerResponse> call = api.getFarmerDetails(bindFarmerRequest);
        call.enqueue(new Callback<bindFarmerResponse>() {
            @Override
            public void onResponse(Call<bindFarmerResponse> call, Response<bindFarmerResponse> response) {
                // A non-200 code or a null body skips every UI update and only dismisses the
                // dialog, leaving the header views unchanged.
                if (response.code() == 200){
                    if (response.body() != null){
                        // Only the first record in the returned list is used.
                        bindFarmerData bindFarmerData = response.body().getBindFarmerDataList().get(0);
                        farmerId = bindFarmerData.getAutoSystemID().toString();
                        farmerName = bindFarmerData.getFarmerName().toString();
                        dateOfRegistration = bindFarmerData.getCreatedOn().toString();
                        address = bindFarmerData.getFarmerAddress().toString();
                        landMark = bindFarmerData.getFarmerAddress1().toString();
                        state = bindFarmerData.getStateName().toString();
                        district = bindFarmerData.getDistrictName().toString();
                        mandal = bindFarmerData.getTalukName().toString();
                        village = bindFarmerData.getVillagename().toString();
                        // The server reports its outcome in the error field; the views are filled
                        // only when it reads "SUCCESS" in any letter case, while farmerId and the
                        // other fields are stored in every case.
                        status = bindFarmerData.getError().toString();

                        if (status != null){
                            if (status.equalsIgnoreCase("SUCCESS")){
                                tvFarmerName.setText(farmerName);
                                tvAddress.setText(address);
                                tvDOR.setText(dateOfRegistration);
                                tvLandMark.setText(landMark);
                                tvState.setText(state);
                                tvDistrict.setText(district);
                                tvMandal.setText(mandal);
                                tvVillage.setText(village);
                            }
                        }
                    }
                }
                // Placed after the status checks so the dialog closes on every path through
                // onResponse.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<bindFarmerResponse> call, Throwable t) {
                Log.d("Error", "is "+t.getMessage());
                // A failed call logs the throwable's message and shows a generic retry toast.
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    // Reload Farmer Farm Details
    private void reloadFarmerListWithStatus() {
        /* *******************loading message*********************** */

        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);

        // The same request type and key as the details call, sent to the farm-status endpoint
        // instead.
        bindFarmerRequest bindFarmerRequest = new bindFarmerRequest();
        bindFarmerRequest.setAadharNumber(shareprefs.getAadharNo());

        Call<bindFarmerFarmStatusResponse> call = api.getFarmerFarmStatus(bindFarmerRequest);
        call.enqueue(new Callback<bindFarmerFarmStatusResponse>() {
            @Override
            public void onResponse(Call<bindFarmerFarmStatusResponse> call, Response<bindFarmerFarmStatusResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null){
                        // Directly show RecyclerView
                        for (int i =0; i < response.body().getBindFarmerFarmStatusDataList().size(); i++){
                            FarmDetailModel farmDetailModel = new FarmDetailModel();
                            bindFarmerFarmStatusData bindFarmerFarmStatusData = response.body().getBindFarmerFarmStatusDataList().get(i);
                            // Farms with any other status are skipped, so this screen lists only
                            // farms that can still be sent forward.
                            if (bindFarmerFarmStatusData.getFarmStatus().equalsIgnoreCase("Not Applied")){
                                // AutoSystemID becomes the farm ID string that the Apply handler
                                // later joins into farmForward.
                                farmDetailModel.setFarmID(bindFarmerFarmStatusData.getAutoSystemID().toString());
                                farmDetailModel.setProductID(bindFarmerFarmStatusData.getProductID());
                                farmDetailModel.setState(bindFarmerFarmStatusData.getStateName());
                                farmDetailModel.setDistrict(bindFarmerFarmStatusData.getDistrictName());
                                farmDetailModel.setMandal(bindFarmerFarmStatusData.getTalukmandalName());
                                farmDetailModel.setVillage(bindFarmerFarmStatusData.getVillageName());
                                farmDetailModel.setLandMark(bindFarmerFarmStatusData.getLandMark());
                                farmDetailModel.setFarmArea(bindFarmerFarmStatusData.getPlotAreaHa().toString());
                                farmDetailModel.setGATNo(bindFarmerFarmStatusData.getSurveyGATno());
                                farmDetailModel.setProductName(bindFarmerFarmStatusData.getProductName());
                                farmDetailModel.setStatus(bindFarmerFarmStatusData.getFarmStatus());
                                farmList.add(farmDetailModel);
                            }
                        }
                        // When nothing matched, no adapter is set and the no-record text is shown
                        // instead of a list.
                        if (!farmList.isEmpty()){
                            tvNoRecord.setVisibility(View.INVISIBLE);
                            mAdapter = new SubmitFarmListAdapter(mContext,farmList);
                            recyclerFarmList.setAdapter(mAdapter);
                        }else {
                            tvNoRecord.setVisibility(View.VISIBLE);
                        }

                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<bindFarmerFarmStatusResponse> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(SubmitApplicationActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    // Update Farm Status
    private void UpdateFarmStatus() {
        /* *******************loading message*********************** */

        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);


        // The request carries the Aadhar number, the farmerId from the details call and the joined
        // farm list; for example, farms 12 and 15 are sent as "12,15".
        updateFarmStatusRequest updateFarmStatusRequest = new updateFarmStatusRequest();
        updateFarmStatusRequest.setAadharNumber(shareprefs.getAadharNo());
        updateFarmStatusRequest.setFarmerID(farmerId);
        updateFarmStatusRequest.setFarmNo(farmForward);

        Call<updateFarmStatusResponse> call = api.updateFarmStatus(updateFarmStatusRequest);
        call.enqueue(new Callback<updateFarmStatusResponse>() {
            @Override
            public void onResponse(Call<updateFarmStatusResponse> call, Response<updateFarmStatusResponse> response) {
                if (response.code() == 200){
                    if (response.body() != null){
                        // Only the first result entry is checked, and any result other than
                        // "Success" (case-insensitive) shows the service-error toast.
                        updateFarmStatusData updateFarmStatusData = response.body().getUpdateFarmStatusDataList().get(0);
                        String result = updateFarmStatusData.getResult();
                        if (result.equalsIgnoreCase("Success")){
                            Toast.makeText(mContext, getResources().getString(R.string.farm_fwded_for_approval), Toast.LENGTH_SHORT).show();
                            // ViewStatusActivity is started on top of this screen without
                            // finishing it, so pressing back returns here.
                            startActivity(new Intent(mContext, ViewStatusActivity.class));
                        }else {
                            Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Dismissed after the checks, so the dialog closes whether the update succeeded,
                // failed on the server or returned no body.
                pdia.dismiss();
            }
            @Override
            public void onFailure(Call<updateFarmStatusResponse> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(SubmitApplicationActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }
}
