/*
 * Shows a farmer record and that farmer's farms for one product, as seen by the signed-in state
 * agency. onCreate reads the farmer and product ids from the extras, then issues two separate
 * requests, each through load. load runs the progress dialog and handles "DATANOTFOUND" and errors
 * for both. getFarmerDetail parses its body with Gson into the detail text views; getFarmList
 * walks the "Table" JSON array into FarmDetailModel rows for StateFarmListAdapter.
 */
package in.gov.nordario.apedaapp.activity.state;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.adapter.StateFarmListAdapter;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.FarmDetailModel;
import in.gov.nordario.apedaapp.model.State.BindFarmDataBasedOnFarmerId.FarmDataBasedFarmerIdRequest;
import in.gov.nordario.apedaapp.model.State.BindFarmerDataForEdit.FarmerData;
import in.gov.nordario.apedaapp.model.State.BindFarmerDataForEdit.FarmerDataRequest;
import in.gov.nordario.apedaapp.model.State.BindFarmerDataForEdit.FarmerDataResponse;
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

/**
 * Shows one farmer's details and the farmer's farms for one product. It reads the extras
 * "PRODUCT_ID" and "FARMER_ID".
 */
public class StateViewFarmerDetailActivity extends AppCompatActivity {

    Context mContext;
    SharedPrefs shareprefs;
    TextView tvFarmerName, tvDOR, tvAddress, tvMobile, tvState, tvDistrict, tvMandal, tvVillage;
    RecyclerView recyclerFarmList;
    /**
     * getFarmList only appends to this list and never clears it, so each call adds its rows after
     * any rows already there.
     */
    ArrayList<FarmDetailModel> farmList = new ArrayList<>();
    String selProductCode, farmerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_view_farmer_detail);
        mContext = this;
        shareprefs = new SharedPrefs(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_farmer_detail));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        // Without extras, both ids stay null and are passed to the requests as null.
        if (bundle != null) {
            selProductCode = bundle.getString("PRODUCT_ID");
            farmerId = bundle.getString("FARMER_ID");
        }

        tvFarmerName = findViewById(R.id.tv_farmer_name);
        tvDOR = findViewById(R.id.tv_registration_date);
        tvAddress = findViewById(R.id.tv_address);
        tvMobile = findViewById(R.id.tv_mobile);
        tvState = findViewById(R.id.tv_state);
        tvDistrict = findViewById(R.id.tv_district);
        tvMandal = findViewById(R.id.tv_mandal);
        tvVillage = findViewById(R.id.tv_village);
        recyclerFarmList = findViewById(R.id.farm_list_recycler);
        recyclerFarmList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        // The two requests run at the same time, each with its own progress dialog, and either can
        // finish first.
        getFarmerDetail();
        getFarmList();
    }

    private void getFarmerDetail() {
        FarmerDataRequest request = new FarmerDataRequest();
        request.setFarmerId(farmerId);
        // Both requests carry the agency id from SharedPrefs along with the farmer and product
        // ids.
        request.setStateGovId(shareprefs.getStateAgencyId());
        request.setProductID(selProductCode);
        load(APIClient.getClient().create(API.class).getFarmerDataForEdit(request), R.string.no_matching_record_found, result -> {
            // Only the first row of the parsed list is shown.
            FarmerData data = new Gson().fromJson(result, FarmerDataResponse.class).getFarmerDataList().get(0);
            tvFarmerName.setText(data.getFarmername());
            tvDOR.setText(data.getDateofregistration());
            tvAddress.setText(data.getFarmeraddress());
            tvMobile.setText(data.getMobileNo());
            tvState.setText(data.getStateNAME());
            tvDistrict.setText(data.getDistrictName());
            tvMandal.setText(data.getTalukmandalname());
            tvVillage.setText(data.getVillagename());
        });
    }

    /**
     * Loads the farmer's farms for the product. A JSON null is kept as the text "null", which is
     * how StateFarmListAdapter recognises a farm without a captured location.
     */
    private void getFarmList() {
        FarmDataBasedFarmerIdRequest request = new FarmDataBasedFarmerIdRequest();
        request.setFarmerId(farmerId);
        request.setStateGovId(shareprefs.getStateAgencyId());
        request.setProductID(selProductCode);
        load(APIClient.getClient().create(API.class).BindFarmDataBasedOnFarmerId(request), R.string.no_active_farms, result -> {
            // A body without a "Table" array, or a row missing any of the keys below, throws
            // JSONException, which load catches and logs. Rows added before the throw stay in
            // farmList, but the adapter is never set.
            JSONArray jsonArray = new JSONObject(result).getJSONArray("Table");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                FarmDetailModel farmModel = new FarmDetailModel();
                // FarmRegNo becomes the farm id; every value is turned into text with toString.
                farmModel.setFarmID(jsonObject.get("FarmRegNo").toString());
                // The product id comes from the extras, not from the row.
                farmModel.setProductID(selProductCode);
                farmModel.setProductName(jsonObject.get("ProductName").toString());
                farmModel.setState(jsonObject.get("FarmState").toString());
                farmModel.setDistrict(jsonObject.get("FarmDistrict").toString());
                farmModel.setMandal(jsonObject.get("FarmTaluk").toString());
                farmModel.setVillage(jsonObject.get("FarmVillage").toString());
                farmModel.setLandMark(jsonObject.get("LandMark").toString());
                farmModel.setFarmArea(jsonObject.get("Area_Per_Plot").toString());
                farmModel.setGATNo(jsonObject.get("survey_no").toString());
                // The farm's location is taken from the RightLatitude and RightLongitude keys.
                farmModel.setLatitude(jsonObject.get("RightLatitude").toString());
                farmModel.setLongitude(jsonObject.get("RightLongitude").toString());
                farmList.add(farmModel);
            }
            // With no rows, no adapter is set and the list stays blank.
            if (!farmList.isEmpty()) {
                recyclerFarmList.setAdapter(new StateFarmListAdapter(mContext, farmList));
            }
        });
    }

    /**
     * Lets a body handler throw JSONException, so that load can catch and log it in one place.
     */
    private interface Found {
        void found(String result) throws JSONException;
    }

    /**
     * Shows the loading dialog until the answer comes. A plain "DATANOTFOUND" body is toasted with
     * the notFound text, any other 200 body goes to found; a failure is logged and toasted.
     */
    private void load(Call<ResponseBody> request, final int notFound, final Found found) {
        // The body arrives as raw text, so each caller does its own parsing in its Found handler.
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-200 answer shows nothing and only closes the dialog.
                if (response.code() == 200) {
                    try {
                        // ResponseBody.string() reads the whole body at once; an IOException while
                        // reading is only printed.
                        String result = response.body().string();
                        // The comparison ignores letter case, so "DataNotFound" also counts as no
                        // data.
                        if (result.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(mContext, getResources().getString(notFound), Toast.LENGTH_SHORT).show();
                        } else {
                            found.found(result);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        Log.d("Error occured ", "-> " + e.getMessage());
                        e.printStackTrace();
                    }
                }
                // The dialog is closed after the try, so it also closes when parsing threw
                // JSONException or reading threw IOException.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
