/*
 * Shows one farmer's application details, passed in as intent extras, and lists that farmer's
 * farms for a product. onCreate copies nine extras into fields, writes six of them to TextViews
 * and then calls UpdateFarmDetail. That method posts the product code, the state and district
 * codes from SharedPrefs and the aadhar value, parses each row of the response's "Table" array
 * into a FarmDetailModel and binds an adapter. The adapter receives the product code, farmer id
 * and aadhar along with the rows. No search is offered on this screen.
 */
package in.gov.nordario.apedaapp.activity.state;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.adapter.RegisterAppFarmListAdapter;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.FarmDetailModel;
import in.gov.nordario.apedaapp.model.State.BindFarmerFarmByProductId.FarmerFarmProductRequest;
import in.gov.nordario.apedaapp.network.APIClient;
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

public class RegisterApplicationDetailActivity extends AppCompatActivity {

    TextView tvFarmerName, tvDOA, tvState, tvDistrict, tvMandal, tvVillage;
    /**
     * Set only from intent extras. Any missing extra leaves its field null, and TextView shows a
     * null text as empty.
     */
    String farmerId, farmerName, dateOfApplication, stateName, districtName, mandalName, villageName, selProductCode;
    /**
     * Never displayed. It is sent in the request and passed to the farm adapter.
     */
    String aadhar;
    Context mContext;
    SharedPrefs shareprefs;
    RecyclerView recyclerFarmList;
    /**
     * Filled only by the fetch callback and then handed to the adapter.
     */
    ArrayList<FarmDetailModel> farmList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_application_detail);
        mContext = this;
        shareprefs = new SharedPrefs(this);
        farmList = new ArrayList<>();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setTitle(getResources().getString(R.string.register_application));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // Bundle keys are case-sensitive and mixed in style here ("farmer_id", "Farmer_Name",
            // "STATE"), so the sender must use exactly these keys or the field stays null.
            farmerId = bundle.getString("farmer_id");
            farmerName = bundle.getString("Farmer_Name");
            dateOfApplication = bundle.getString("Application_Date");
            aadhar = bundle.getString("aadhar");
            selProductCode = bundle.getString("product_id");
            stateName = bundle.getString("STATE");
            districtName = bundle.getString("DISTRICT");
            mandalName = bundle.getString("MANDAL");
            villageName = bundle.getString("VILLAGE");
        }


        tvFarmerName = findViewById(R.id.tv_farmer_name);
        tvDOA = findViewById(R.id.tv_application_date);
        tvState = findViewById(R.id.tv_state);
        tvDistrict = findViewById(R.id.tv_district);
        tvMandal = findViewById(R.id.tv_mandal);
        tvVillage = findViewById(R.id.tv_village);

        // Only display values are written to views. farmerId, aadhar and selProductCode stay in
        // fields for the request and the adapter.
        tvFarmerName.setText(farmerName);
        tvDOA.setText(dateOfApplication);
        tvState.setText(stateName);
        tvDistrict.setText(districtName);
        tvMandal.setText(mandalName);
        tvVillage.setText(villageName);

        recyclerFarmList = findViewById(R.id.farm_list_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerFarmList.setLayoutManager(layoutManager);
        // Runs after the header views are filled and the layout manager is set, so the list fills
        // in once the reply arrives.
        UpdateFarmDetail();

    }

    /**
     * Posts product, state, district and aadhar, then fills farmList from the reply. Each outcome,
     * including failure, dismisses the progress dialog.
     */
    private void UpdateFarmDetail() {

        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API service = APIClient.getClient().create(API.class);
        FarmerFarmProductRequest obj = new FarmerFarmProductRequest();
        obj.setProductID(selProductCode);
        obj.setStateCode(shareprefs.getSGStateCode());
        obj.setDistrictCode(shareprefs.getSGDistrictCode());
        // aadhar is the only farmer-specific value in the request; farmerId is not sent.
        obj.setAadharNumber(aadhar);
        Call<ResponseBody> myCall = service.BindFarmerFarmByProductId(obj);
        myCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Only status 200 is parsed. Any other status just dismisses the dialog without a
                // message.
                if (response.code() == 200) {
                    try {
                        String result = response.body().string();
                        // The plain text DATANOTFOUND, compared ignoring case, replaces JSON when
                        // there are no farms, so it is checked before parsing.
                        if (result.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(RegisterApplicationDetailActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {
                            JSONObject jsonRootObject = new JSONObject(result);
                            // This reply uses the key "Table". If it is absent, getJSONArray
                            // throws and the catch shows the service error.
                            JSONArray jsonArray = jsonRootObject.getJSONArray("Table");
                            // Each row needs all eleven keys. One missing key throws, so later
                            // rows are skipped and no adapter is bound, although the rows parsed
                            // so far stay in farmList.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                FarmDetailModel farmModel = new FarmDetailModel();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // "AutoSystemID" becomes the farm id that identifies each row.
                                farmModel.setFarmID(jsonObject.get("AutoSystemID").toString());
                                farmModel.setState(jsonObject.get("State_Name").toString());
                                farmModel.setDistrict(jsonObject.get("District_Name").toString());
                                farmModel.setMandal(jsonObject.get("talukmandalName").toString());
                                farmModel.setVillage(jsonObject.get("VillageName").toString());
                                // The area and coordinates are copied as text exactly as received.
                                // Nothing here parses or checks them as numbers.
                                farmModel.setFarmArea(jsonObject.get("PlotArea_Ha").toString());
                                farmModel.setLandMark(jsonObject.get("LandMark").toString());
                                farmModel.setProductName(jsonObject.get("ProductName").toString());
                                farmModel.setGATNo(jsonObject.get("Survey_GATno").toString());
                                farmModel.setLatitude(jsonObject.get("RightLatitude").toString());
                                farmModel.setLongitude(jsonObject.get("RightLongitude").toString());

                                farmList.add(farmModel);
                            }
                            // An empty array binds no adapter and shows no message.
                            if (!farmList.isEmpty()) {
                                RegisterAppFarmListAdapter mAdapter = new RegisterAppFarmListAdapter(mContext, farmList, selProductCode, farmerId, aadhar);
                                recyclerFarmList.setAdapter(mAdapter);
                            }
                        }
                    } catch (IOException e) {
                        // A failed body read is only printed; the dialog is still dismissed
                        // afterwards.
                        e.printStackTrace();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }

                // Runs after the whole try/catch, so both the non-200 case and the caught
                // exceptions reach it.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or call failure. It shows the generic service error and closes the
                // dialog.
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });

    }

    /**
     * The up arrow finishes the activity and returns true. Other menu items go to the superclass.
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
