/*
 * Shows the farmers registered for one product under the logged-in state agency. onCreate takes
 * the product id and name from the launching intent, sets up the toolbar and a vertical list, then
 * starts getRegisterFarmerList. That request sends the stored state agency id and the product id.
 * A plain-text reply of DATANOTFOUND means no records; any other reply is parsed by Gson, each row
 * is copied into a FarmerDetailModel in farmerList, and the list goes to a FarmerListAdapter
 * together with the product code and name. A progress dialog stays up until either callback runs.
 */
package in.gov.nordario.apedaapp.activity.state;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.adapter.FarmerListAdapter;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.FarmerDetailModel;
import in.gov.nordario.apedaapp.model.State.BindFarmerDataForEdit.FarmerDataRequest;
import in.gov.nordario.apedaapp.model.State.GetRegisteredFarmers.registeredFarmerData;
import in.gov.nordario.apedaapp.model.State.GetRegisteredFarmers.registeredFarmerResponse;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FarmerListActivity extends AppCompatActivity {

    RecyclerView recyclerFarmerList;
    /**
     * Rows are only appended here, never cleared. The fetch is started only from onCreate, so each
     * screen instance fills it once.
     */
    ArrayList<FarmerDetailModel> farmerList = new ArrayList<>();
    Context mContext;
    SharedPrefs shareprefs;
    FarmerListAdapter mAdapter;
    NetworkChecker networkChecker;
    /**
     * Both stay null when the intent carries no extras, and the request is then built with a null
     * product id.
     */
    String selProductCode,selProductName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_list);
        mContext = this;

        shareprefs = new SharedPrefs(this);
        networkChecker = new NetworkChecker(mContext);
        //Setting up custom toolbar having back arrow
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.farmer_list));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle receiveData = getIntent().getExtras();
        if (receiveData != null) {
            selProductCode = receiveData.getString("PRODUCT_ID");
            selProductName = receiveData.getString("PRODUCT_NAME");

        }
        recyclerFarmerList = findViewById(R.id.farmer_list_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerFarmerList.setLayoutManager(layoutManager);
        // The layout manager is set before the fetch starts, so the adapter attached later in the
        // callback can lay out rows at once.
        getRegisterFarmerList();

    }

    /**
     * Runs asynchronously. The dialog is shown first, and each exit path of the callback dismisses
     * it.
     */
    private void getRegisterFarmerList() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        // Only taps outside the dialog are blocked. The back key can still close it while the
        // request runs.
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);

        FarmerDataRequest farmerDataRequest = new FarmerDataRequest();
        farmerDataRequest.setStateGovId(shareprefs.getStateAgencyId());
        farmerDataRequest.setProductID(selProductCode);
        api.getRegisteredFarmers(farmerDataRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only HTTP 200 is handled. Any other code just reaches the dismiss below without
                // a message.
                if (response.code() == 200) {
                    try {
                        String temp = response.body().string();
                        // The empty-result marker is plain text, not JSON, so it is checked before
                        // Gson parsing. The check ignores case, so datanotfound matches too.
                        if (temp.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(FarmerListActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {
                            registeredFarmerResponse farmerResponse = new Gson().fromJson(temp, registeredFarmerResponse.class);
                            if (farmerResponse != null) {
                                for (int i = 0; i < farmerResponse.getRegisteredFarmerDataList().size(); i++) {
                                    FarmerDetailModel listModel = new FarmerDetailModel();
                                    registeredFarmerData data = farmerResponse.getRegisteredFarmerDataList().get(i);

                                    // Numeric fields are turned into strings for display. A farmer
                                    // id of 42 becomes "42", and getTotalFarms() of 3 becomes "3"
                                    // through the "" concatenation.
                                    listModel.setId(String.valueOf(data.getFarmerID()));
                                    listModel.setName(data.getFarmerName());
                                    listModel.setAddress(data.getFarmerAddress());
                                    listModel.setDoReg(data.getDateofRegistration());
                                    listModel.setTotalFarm(""+ data.getTotalFarms());
                                    farmerList.add(listModel);
                                }
                            } else {
                                Toast.makeText(FarmerListActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                            }

                            // An adapter is created only when at least one row was added. With no
                            // rows, the recycler keeps no adapter and shows nothing.
                            if (!farmerList.isEmpty()) {
                                mAdapter = new FarmerListAdapter(mContext, farmerList, selProductCode,selProductName);
                                recyclerFarmerList.setAdapter(mAdapter);
                            }
                        }

                    } catch (IOException e) {
                        // IOException here comes from reading the response body stream.
                        e.printStackTrace();
                        Toast.makeText(FarmerListActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }

                }

                // Runs after every branch above, including the non-200 case, so the dialog is
                // always closed on a response.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures land here instead of in onResponse.
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar back arrow ends this screen and returns to the previous one.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
