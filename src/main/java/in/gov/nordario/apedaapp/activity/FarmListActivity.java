/*
 * Shows a farmer's profile and farm list, both fetched from the service with the number returned
 * by SharedPrefs.getAadharNo(), and lets the user open AddFarmActivity. onCreate binds the views
 * and requests the profile once. onResume requests the farm list, so that request runs right after
 * onCreate and again on every return to the screen, including from AddFarmActivity. On first start
 * the two requests are in flight together, each behind its own progress dialog that its callbacks
 * dismiss. The profile callback fills the state field, which btnClickFarmList reads to decide
 * whether adding a farm is allowed.
 */
package in.gov.nordario.apedaapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.adapter.FarmListAdapter;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.FarmDetailModel;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Request.bindFarmerRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Response.bindFarmerData;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Response.bindFarmerResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarm.bindFarmerFarmData;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarm.bindFarmerFarmResponse;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FarmListActivity extends AppCompatActivity {
    Context mContext;
    SharedPrefs shareprefs;
    TextView tvFarmerName, tvDOR, tvAddress, tvLandMark, tvState, tvDistrict, tvMandal, tvVillage;
    RecyclerView recyclerFarmList;
    FarmListAdapter mAdapter;
    /**
     * Created once and reused: each successful reload clears it and refills it in response order,
     * and each new adapter is built over this same list.
     */
    ArrayList<FarmDetailModel> farmList = new ArrayList<>();
    /**
     * Copied from the first profile record whenever the profile request returns 200 with a body,
     * before its status is checked, so state can be set even when the views are left blank.
     */
    String farmerName, dateOfRegistration, address, landMark, state, district, mandal, village, status;
    NetworkChecker networkChecker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_list);
        mContext = this;
        shareprefs = new SharedPrefs(this);
        networkChecker = new NetworkChecker(mContext);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Action bar
        getSupportActionBar().setTitle(getResources().getString(R.string.farm_list));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvFarmerName= findViewById(R.id.farmer_name);
        tvDOR = findViewById(R.id.tv_dor);
        tvAddress = findViewById(R.id.tv_address);
        tvLandMark = findViewById(R.id.tv_landmark);
        tvState = findViewById(R.id.tv_state);
        tvDistrict = findViewById(R.id.tv_district);
        tvMandal = findViewById(R.id.tv_mandal);
        tvVillage = findViewById(R.id.tv_village);
        recyclerFarmList = findViewById(R.id.farm_list_recycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerFarmList.setLayoutManager(mLayoutManager);
        // The profile is requested only here, once per creation of the activity; the farm list is
        // left to onResume.
        FarmerDetailsMain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reloadFarmList();
    }

    /**
     * Click handler for the add-farm control; without a connection it only shows a toast and
     * checks nothing else.
     */
    public void btnClickFarmList(View view){
        if(networkChecker.isConnectingNetwork()){
            // state is filled by the profile request. No state yet (the request has not answered
            // or failed) or the literal text "null" from the service is treated as a profile with
            // no state, and adding a farm is refused until it has one.
            if(state == null || state.equalsIgnoreCase("null")){
                showAlert(getResources().getString(R.string.please_update_farmer_profile_first));
            }
            else{
                startActivity(new Intent(mContext, AddFarmActivity.class));
            }
        }
        else{
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts a bindFarmerRequest carrying the stored number and reads element 0 of the returned
     * list. Any code other than 200, or a null body, only closes the dialog and leaves the fields
     * and views as they were.
     */
    private void FarmerDetailsMain() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        // Touches outside do not close it, but Dialog's default cancelable setting still lets the
        // back key close it before the response arrives.
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        bindFarmerRequest bfr = new bindFarmerRequest();
        bfr.setAadharNumber(shareprefs.getAadharNo());
        Call<bindFarmerResponse> call = api.getFarmerDetails(bfr);
        call.enqueue(new Callback<bindFarmerResponse>() {
                         @Override
                         public void onResponse(Call<bindFarmerResponse> call, Response<bindFarmerResponse> response) {
                         if (response.code() == 200) {
                         if (response.body() != null) {
                             bindFarmerData data = response.body().getBindFarmerDataList().get(0);
                             farmerName = data.getFarmerName();
                             dateOfRegistration = data.getCreatedOn();
                             address = data.getFarmerAddress();
                             landMark = data.getFarmerAddress1();
                             state = data.getStateName();
                             district = data.getDistrictName();
                             mandal = data.getTalukName();
                             village = data.getVillagename();
                             // The record's Error field carries the outcome: the views are filled
                             // only when it equals SUCCESS in any letter case, and a null status
                             // leaves them unchanged.
                             status = data.getError();
                             if(status != null){
                                if(status.equalsIgnoreCase("SUCCESS")){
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
                         // Dismissed for every HTTP code, since the dialog was shown before the
                         // call.
                         pdia.dismiss();
                         }

                         @Override
                         public void onFailure(Call<bindFarmerResponse> call, Throwable t) {
                         Log.d("Error: ", "is: " + t.getMessage());
                         Toast.makeText(FarmListActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                         pdia.dismiss();
                         }
                        }
        );
    }

    /**
     * Fetches the farm list as a raw body instead of a typed response because the service may
     * answer with the plain text DATANOTFOUND rather than JSON. On that marker a toast is shown
     * and farmList and the adapter are left as they were, so rows from an earlier reload stay on
     * screen. Otherwise the JSON is parsed with Gson and each record is mapped into a
     * FarmDetailModel.
     */
    private void reloadFarmList() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        //Creating an object of our api interface
        API api = APIClient.getClient().create(API.class);
        bindFarmerRequest bfr = new bindFarmerRequest();
        bfr.setAadharNumber(shareprefs.getAadharNo());
        Call<ResponseBody> call = api.getFarmerFarmDetails(bfr);
        call.enqueue(new Callback<ResponseBody>() {
                         @Override
                         public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                         if (response.code() == 200) {
                         String sr = null;
                         try {
                         // The body can be read only once, so it is kept in sr for both the marker
                         // test and the JSON parse.
                         sr = response.body().string();
                         if(sr.equalsIgnoreCase("DATANOTFOUND")){
                             Toast.makeText(FarmListActivity.this, getResources().getString(R.string.no_active_farms), Toast.LENGTH_SHORT).show();
                         }
                         else {
                         bindFarmerFarmResponse resp = new Gson().fromJson(sr, bindFarmerFarmResponse.class);
                         // Cleared before refilling so repeated resumes do not append the same
                         // farms again.
                         farmList.clear();
                         for(int nCount = 0; nCount < resp.getBindFarmerFarmDataList().size(); nCount++){
                             FarmDetailModel farmModel = new FarmDetailModel();
                             bindFarmerFarmData data = resp.getBindFarmerFarmDataList().get(nCount);
                                // The system ID and plot area are converted with toString, so the
                                // model holds them as text.
                                farmModel.setFarmID(data.getAutoSystemID().toString());
                                farmModel.setProductID(data.getProductID());
                                farmModel.setState(data.getStateName());
                                farmModel.setDistrict(data.getDistrictName());
                                farmModel.setMandal(data.getTalukmandalName());
                                farmModel.setVillage(data.getVillageName());
                                farmModel.setLandMark(data.getLandMark());
                                farmModel.setFarmArea(data.getPlotAreaHa().toString());
                                farmModel.setGATNo(data.getSurveyGATno());
                                farmModel.setProductName(data.getProductName());
                             farmList.add(farmModel);
                         }
                         // A fresh adapter is set only when at least one farm was mapped; an empty
                         // parse leaves the current adapter in place.
                         if(!farmList.isEmpty()){
                         mAdapter = new FarmListAdapter(
                            mContext,
                            farmList);
                         recyclerFarmList.setAdapter(mAdapter);
                         }
                         }
                         } catch (IOException e) {
                         // A read failure is printed and told. The dialog still closes below.
                         e.printStackTrace();
                         Toast.makeText(FarmListActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                         }

                         }
                         // Closes the dialog for every HTTP code and also after the read-failure
                         // branch.
                         pdia.dismiss();
                         }

                         @Override
                         public void onFailure(Call<ResponseBody> call, Throwable t) {
                         // Network or conversion failures land here; only the message is logged
                         // and the user sees a generic toast.
                         Log.d("Error: ", "is: " + t.getMessage());
                         Toast.makeText(FarmListActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                         pdia.dismiss();
                         }
                         }
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and simply finishes
            // the activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows a message that cannot be dismissed by the back key or an outside touch; the single OK
     * button is the only way to close it.
     */
    private void showAlert(String submitResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(submitResponse)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        removeDialog(0);
                    }
                });

        builder.create().show();
    }
}
