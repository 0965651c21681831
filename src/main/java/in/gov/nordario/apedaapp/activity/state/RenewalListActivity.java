/*
 * Lists the farms due for renewal for the product passed in the intent and lets the user search
 * them by registration number or farmer name. GetRenewalList posts the product code with the state
 * agency id and login id from SharedPrefs. It parses each row of the response's "Table" array into
 * a RenewListModel, appends it to farmList, binds an adapter and toggles a "no record" label. A
 * row that fails to parse is skipped while the rest load. The search watcher filters the same
 * farmList on every keystroke and binds a new adapter over the matches.
 */
package in.gov.nordario.apedaapp.activity.state;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.adapter.RenewListAdapter;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.RenewListModel;
import in.gov.nordario.apedaapp.model.State.GetFarmForRenewal.farmRenewalRequest;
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

public class RenewalListActivity extends AppCompatActivity {
    RecyclerView recyclerRenewList;
    Context mContext;
    String selProductCode;
    SharedPrefs shareprefs;
    /**
     * Shown when the server reports no data or every row is skipped, and hidden when rows load.
     * Network and read failures leave it as the layout set it.
     */
    TextView tvNoRecord;
    /**
     * Created with the activity and shared between the fetch callback, which appends to it, and
     * the search watcher, which only reads it.
     */
    ArrayList<RenewListModel> farmList = new ArrayList<>();
    /**
     * Replaced both by the fetch and by each search keystroke, so it always refers to the adapter
     * currently bound.
     */
    RenewListAdapter mAdapter;
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal_list);
        mContext = this;
        shareprefs = new SharedPrefs(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Looked up before the fetch starts, so the callback can toggle the label.
        tvNoRecord = findViewById(R.id.tv_no_record);
        etSearch = findViewById(R.id.et_search);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.farmer_list_for_renewal));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // Stays null when the intent has no extras, and null is then sent in the request and
            // passed to the adapters.
            selProductCode = bundle.getString("PRODUCT_ID");
        }

        recyclerRenewList = findViewById(R.id.mis_list_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerRenewList.setLayoutManager(layoutManager);
        // The call is queued and returns at once; rows arrive in the callback.
        GetRenewalList();

        addTextListener();
    }

    private void GetRenewalList(String query) {
        RenewListModel model;
        for (int i = 0; i < 10; i++) {
            model = new RenewListModel();
            model.setDateOfApplication("19/06/2022");
            model.setFarmerName("TESTING Farmer");
            model.setFarmRegNo("MH1101002711");
            model.setLocation("Sample Road, Sample Town-000000");
            farmList.add(model);
        }

        tvNoRecord.setVisibility(View.INVISIBLE);
        mAdapter = new RenewListAdapter(mContext, farmList, selProductCode);
        recyclerRenewList.setAdapter(mAdapter);
    }

    /**
     * Posts the product, agency and login values and fills farmList from the reply. Each outcome,
     * including failure, dismisses the progress dialog.
     */
    private void GetRenewalList() {

        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API service = APIClient.getClient().create(API.class);
        farmRenewalRequest obj = new farmRenewalRequest();
        obj.setProductID(selProductCode);
        // Unlike the application screens, this request is keyed by the state agency id and login
        // id, not by state and district codes.
        obj.setStateGovId(shareprefs.getStateAgencyId());
        obj.setLoginId(shareprefs.getLoginId());

        Call<ResponseBody> myCall = service.getFarmForRenewal(obj);
        myCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only status 200 is parsed. Any other status just dismisses the dialog.
                if (response.code() == 200) {
                    try {
                        String result = response.body().string();
                        // The plain text DATANOTFOUND, compared ignoring case, means no farms. It
                        // shows both a toast and the label.
                        if (result.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(RenewalListActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                            tvNoRecord.setVisibility(View.VISIBLE);
                        } else {
                            JSONObject jsonRootObject = new JSONObject(result);
                            // A missing "Table" key throws and lands in the outer catch, which
                            // shows the service error.
                            JSONArray jsonArray = jsonRootObject.getJSONArray("Table");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                RenewListModel model = new RenewListModel();
                                // The per-row try means one bad row does not stop the loop.
                                try {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    model.setFarmRegNo(jsonObject.get("FarmRegNo").toString());
                                    model.setFarmerName(jsonObject.get("FarmerName").toString());
                                    model.setLocation(jsonObject.get("FarmerAddress").toString());
                                    // "DateofFarmerReg" fills the date-of-application field.
                                    model.setDateOfApplication(jsonObject.get("DateofFarmerReg").toString());
                                    // Added only after all four fields are read, so a row with a
                                    // missing key is never added half-filled.
                                    farmList.add(model);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Binds the adapter only when at least one row survived; otherwise
                            // only the label shows.
                            if (!farmList.isEmpty()) {
                                tvNoRecord.setVisibility(View.INVISIBLE);
                                mAdapter = new RenewListAdapter(mContext, farmList, selProductCode);
                                recyclerRenewList.setAdapter(mAdapter);
                            } else {
                                tvNoRecord.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (IOException e) {
                        // A failed body read is printed only: no toast, and the label is left
                        // unchanged.
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(RenewalListActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }

                // Runs after the try/catch, so non-200 replies and caught exceptions also close
                // the dialog.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Shows the service error. The "no record" label is not changed here.
                Toast.makeText(RenewalListActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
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

    /**
     * Re-filters farmList on every text change. It needs etSearch assigned first, as onCreate
     * does.
     */
    public void addTextListener() {

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Lower-cases the query with the default locale so the match ignores case.
                query = query.toString().toLowerCase();

                final ArrayList<RenewListModel> filteredList = new ArrayList<>();

                // Scans every entry. An empty query matches all of them, since contains("") is
                // true, so clearing the box restores the full list.
                for (int i = 0; i < farmList.size(); i++) {

                    final String text = farmList.get(i).getFarmRegNo().toLowerCase();
                    final String name = farmList.get(i).getFarmerName().toLowerCase();
                    // Substring match on either field. The query "ab" matches a registration
                    // number such as "XAB12".
                    if (name.contains(query) || text.contains(query)) {

                        filteredList.add(farmList.get(i));
                    }
                }

                recyclerRenewList.setLayoutManager(new LinearLayoutManager(mContext));
                // A new adapter over the filtered copy is bound each time, and farmList itself is
                // left unchanged.
                mAdapter = new RenewListAdapter(mContext, filteredList, selProductCode);
                recyclerRenewList.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();  // data set changed
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

}
