/*
 * Loads the farmer applications for the product passed in the intent, limited to the state and
 * district codes kept in SharedPrefs, and shows them in a list the user can search. onCreate reads
 * the product code, sets up the RecyclerView, starts the asynchronous fetch and then attaches the
 * search watcher. The fetch callback parses each row of the response's "Table1" array into a
 * RegisterApplicationModel and appends it to applicationList, then binds an adapter if any rows
 * arrived. The search watcher reads that same list on every keystroke and binds a new adapter over
 * the matches, so typing before the response arrives filters an empty list.
 */
package in.gov.nordario.apedaapp.activity.state;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.adapter.RegisterApplicationAdapter;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.RegisterApplicationModel;
import in.gov.nordario.apedaapp.model.State.BindFarmerFarmForSGAWiseDetails.FarmerFarmSGAWiseRequest;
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

public class RegisterApplicationActivity extends AppCompatActivity {
    Context mContext;
    SharedPrefs shareprefs;
    RecyclerView recyclerApplicationList;
    /**
     * Taken from the "PRODUCT_ID" extra. It stays null when the intent has no extras, and it is
     * then sent as null in the request and handed as null to every adapter.
     */
    String selProductCode;
    /**
     * Full, unfiltered result set. Only the fetch callback adds to it; the search watcher reads it
     * and never changes it, so clearing the search brings every row back.
     */
    ArrayList<RegisterApplicationModel> applicationList;
    /**
     * Holds only the latest search adapter; the adapter bound after the fetch is a local and is
     * not kept here.
     */
    RegisterApplicationAdapter mAdapter;
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_application);
        mContext = this;
        shareprefs = new SharedPrefs(this);
        applicationList = new ArrayList<>();
        etSearch = findViewById(R.id.et_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setTitle(getResources().getString(R.string.registration_application));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            selProductCode = bundle.getString("PRODUCT_ID");
        }

        recyclerApplicationList = findViewById(R.id.application_list_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerApplicationList.setLayoutManager(layoutManager);
        // Returns at once because the call is queued; rows appear later, when the callback binds
        // an adapter.
        GetApplicationList();

        addTextListener();
    }

    /**
     * Posts the product, state and district codes and fills applicationList from the reply. Each
     * outcome, including failure, dismisses the progress dialog.
     */
    private void GetApplicationList() {

        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        // Only touches outside the dialog are blocked, so it stays up until a callback dismisses
        // it.
        pdia.setCanceledOnTouchOutside(false);

        API service = APIClient.getClient().create(API.class);
        FarmerFarmSGAWiseRequest obj = new FarmerFarmSGAWiseRequest();
        obj.setProductID(selProductCode);
        obj.setStateCode(shareprefs.getSGStateCode());
        obj.setDistrictCode(shareprefs.getSGDistrictCode());
        Call<ResponseBody> myCall = service.getFarmerFarmSGAWiseDetails(obj);
        myCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Only status 200 is parsed. Any other status skips straight to the dismiss and
                // shows no message.
                if (response.code() == 200) {
                    try {
                        // The body is read once, in full, as a string, then checked for the
                        // sentinel and parsed as JSON.
                        String result = response.body().string();
                        // The server answers with the plain text DATANOTFOUND, compared ignoring
                        // case, instead of JSON when nothing matches. It is checked before parsing
                        // because that text is not a JSON object.
                        if (result.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(RegisterApplicationActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {
                            JSONObject jsonRootObject = new JSONObject(result);
                            // getJSONArray throws if "Table1" is absent. That ends in the
                            // JSONException handler below, which shows a service error.
                            JSONArray jsonArray = jsonRootObject.getJSONArray("Table1");
                            // get throws JSONException when a key is missing. If row 3 lacked
                            // "FarmerName", rows 0 to 2 would stay in applicationList, the error
                            // toast would show and no adapter would be bound.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                RegisterApplicationModel applicationModel = new RegisterApplicationModel();
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // FarmerID is stored as the application id, which is one of the
                                // two fields the search matches. A JSON null becomes the text
                                // "null".
                                applicationModel.setApplicationId(jsonObject.get("FarmerID").toString());
                                applicationModel.setFarmerName(jsonObject.get("FarmerName").toString());
                                // "Villagename" fills both location and village.
                                applicationModel.setLocation(jsonObject.get("Villagename").toString());
                                applicationModel.setTotalFarm(jsonObject.get("farmcount").toString());
                                applicationModel.setDateOfApplication(jsonObject.get("ApplicationDate").toString());
                                applicationModel.setAadhar(jsonObject.get("AadharNumber").toString());
                                applicationModel.setState(jsonObject.get("StateName").toString());
                                applicationModel.setDistrict(jsonObject.get("DistrictName").toString());
                                applicationModel.setMandal(jsonObject.get("TalukName").toString());
                                applicationModel.setVillage(jsonObject.get("Villagename").toString());

                                // Appends to the shared list. This method runs once, from
                                // onCreate, so the list starts empty.
                                applicationList.add(applicationModel);
                            }
                            // An empty "Table1" array binds no adapter and shows no message, so
                            // the list stays blank.
                            if (!applicationList.isEmpty()) {
                                RegisterApplicationAdapter adapter = new RegisterApplicationAdapter(mContext, applicationList, selProductCode);
                                recyclerApplicationList.setAdapter(adapter);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();

                    } catch (JSONException e) {
                        Log.d("Error occured ", "-> " + e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }

                // Placed after the try/catch so it runs for non-200 replies and after either
                // caught exception.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called when the request cannot complete, for example with no network. It shows
                // the generic service error.
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });


    }

    /**
     * The toolbar's up arrow closes the screen and returns true to mark the click as handled.
     * Other items go to the superclass.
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
     * Re-filters applicationList on every text change. It must run after etSearch is assigned in
     * onCreate.
     */
    public void addTextListener() {

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence query, int start, int before, int count) {

                // Lower-cases the query so the match ignores case. toLowerCase uses the device's
                // default locale.
                query = query.toString().toLowerCase();

                final ArrayList<RegisterApplicationModel> filteredList = new ArrayList<>();

                // Linear scan of the full list. An empty query matches every entry because
                // contains("") is true.
                for (int i = 0; i < applicationList.size(); i++) {

                    final String text = applicationList.get(i).getApplicationId().toLowerCase();
                    final String name = applicationList.get(i).getFarmerName().toLowerCase();
                    // Substring match on either field. The query "ram" matches a farmer named
                    // "Shriram" or an id containing "ram".
                    if (name.contains(query) || text.contains(query)) {

                        filteredList.add(applicationList.get(i));
                    }
                }

                recyclerApplicationList.setLayoutManager(new LinearLayoutManager(mContext));
                // Each keystroke builds a new adapter over the filtered copy instead of changing
                // the previous one.
                mAdapter = new RegisterApplicationAdapter(mContext, filteredList, selProductCode);
                recyclerApplicationList.setAdapter(mAdapter);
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
