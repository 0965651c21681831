/*
 * Lists a farmer's farms that are awaiting approval, approved or rejected, fetched once in
 * onCreate with the Aadhar number stored in SharedPrefs. Each row of the status response is mapped
 * into a FarmDetailModel and placed in one of three buckets by status. The buckets are then joined
 * in a fixed order into farmList, which is handed to the RecyclerView adapter. A progress dialog
 * covers the request and is dismissed whether the request succeeds or fails.
 */
package in.gov.nordario.apedaapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.adapter.ViewStatusFarmListAdapter;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.FarmDetailModel;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Request.bindFarmerRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmStatus.bindFarmerFarmStatusData;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmStatus.bindFarmerFarmStatusResponse;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewStatusActivity extends AppCompatActivity {

    Context mContext;
    TextView tvNoRecord;
    SharedPrefs shareprefs;
    RecyclerView recyclerFarmList;
    ViewStatusFarmListAdapter mAdapter;
    /**
     * The final, ordered list shown by the adapter; it is filled once for each successful
     * response.
     */
    ArrayList<FarmDetailModel> farmList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_status);

        mContext = this;
        shareprefs = new SharedPrefs(this);
        tvNoRecord = findViewById(R.id.tv_no_record);

        // toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.view_status));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // get id's of all xml
        recyclerFarmList = findViewById(R.id.view_status_farm_list_recycler);

        // Recycler View
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerFarmList.setLayoutManager(mLayoutManager);

        // The single network call for this screen; until it answers, the list has no adapter.
        reloadFarmerListWithStatus();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow finishes this activity and returns to the previous screen.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    // Reload Farmer Farm Details
    private void reloadFarmerListWithStatus() {
        /* *******************loading message*********************** */
        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);

        bindFarmerRequest bindFarmerRequest = new bindFarmerRequest();
        bindFarmerRequest.setAadharNumber(shareprefs.getAadharNo());

        Call<bindFarmerFarmStatusResponse> call = api.getFarmerFarmStatus(bindFarmerRequest);
        call.enqueue(new Callback<bindFarmerFarmStatusResponse>() {
            @Override
            public void onResponse(Call<bindFarmerFarmStatusResponse> call, Response<bindFarmerFarmStatusResponse> response) {
                // A non-200 code or a null body leaves the list empty and only dismisses the
                // dialog, and the no-record text keeps its layout visibility.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // The three buckets group rows by status, whatever order the server
                        // returns them in.
                        ArrayList<FarmDetailModel> approvedFarmList = new ArrayList<>();
                        ArrayList<FarmDetailModel> forApprovalFarmList = new ArrayList<>();
                        ArrayList<FarmDetailModel> rejectFarmList = new ArrayList<>();
                        // Directly show RecyclerView
                        for (int i =0; i < response.body().getBindFarmerFarmStatusDataList().size(); i++){
                            FarmDetailModel farmDetailModel = new FarmDetailModel();
                            bindFarmerFarmStatusData bindFarmerFarmStatusData = response.body().getBindFarmerFarmStatusDataList().get(i);
                            // Every row is mapped before its status is checked, unlike the submit
                            // screen, which filters first.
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

                            // Matching ignores letter case; any other status, such as "Not
                            // Applied", fits no bucket and is dropped.
                            if (farmDetailModel.getStatus().equalsIgnoreCase("FOR APPROVAL")){
                                forApprovalFarmList.add(farmDetailModel);
                            }else if(farmDetailModel.getStatus().equalsIgnoreCase("REJECTED")){
                                rejectFarmList.add(farmDetailModel);
                            }else if (farmDetailModel.getStatus().equalsIgnoreCase("APPROVED")){
                                approvedFarmList.add(farmDetailModel);
                            }
                        }

                        // The order is for-approval first, then approved, then rejected, and the
                        // server's order is kept within each group; for example, Approved A, For
                        // Approval B, Rejected C, For Approval D become B, D, A, C.
                        farmList.addAll(forApprovalFarmList);
                        farmList.addAll(approvedFarmList);
                        farmList.addAll(rejectFarmList);
                        // With no rows in the three statuses, no adapter is set and the no-record
                        // text is shown.
                        if (!farmList.isEmpty()){
                            tvNoRecord.setVisibility(View.INVISIBLE);
                            mAdapter = new ViewStatusFarmListAdapter(mContext,farmList);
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
                // A failed call logs the throwable's message and shows a generic retry toast
                // before the dialog is closed.
                Toast.makeText(ViewStatusActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }
}
