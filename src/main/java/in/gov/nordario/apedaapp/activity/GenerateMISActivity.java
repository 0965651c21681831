/*
 * Lets a lab user choose a product and a date range and shows the matching sampling MIS report
 * rows in a list. onCreate starts loading the products, whose callback fills two parallel lists
 * and the spinner; picking an item stores its product ID in selProductCode. Both date labels open
 * the same date picker, and flagDateClick, set before it is shown, tells the listener which label
 * to fill. The search button copies the label texts into fromDate and toDate and posts them with
 * the product ID and the lab ID and user name from SharedPrefs. The response replaces the list
 * adapter and toggles the no-record label.
 */
package in.gov.nordario.apedaapp.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.adapter.MISAdapter;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.LAB.GetProducts.getProductsData;
import in.gov.nordario.apedaapp.model.LAB.GetProducts.getProductsResponse;
import in.gov.nordario.apedaapp.model.LAB.GetSamplingMISReport.samplingMISReportData;
import in.gov.nordario.apedaapp.model.LAB.GetSamplingMISReport.samplingMISReportRequest;
import in.gov.nordario.apedaapp.model.LAB.GetSamplingMISReport.samplingMISReportResponse;
import in.gov.nordario.apedaapp.model.MISListModel;
import in.gov.nordario.apedaapp.model.UserModel;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenerateMISActivity extends AppCompatActivity {
    Context mContext;
    RecyclerView recyclerMisList;
    Spinner spinnerProduct;
    /**
     * Parallel lists filled in the same order: productList[i] is the name of productModelList[i],
     * so a spinner position indexes both. They are only appended to, once per creation of the
     * activity.
     */
    ArrayList<UserModel> productModelList = new ArrayList<>();
    ArrayList<String> productList = new ArrayList<>();
    /**
     * selProductCode is written by the spinner listener and flagDateClick by a date-label click;
     * fromDate and toDate are copied from the labels only when search is pressed.
     */
    String selProductCode, fromDate, toDate, labId, flagDateClick;
    TextView tvFromDate, tvToDate, tvNoRecord;
    NetworkChecker networkChecker;
    SharedPrefs shareprefs;

    /**
     * Replaced by a new list on each 200 search response, so every adapter set below holds its own
     * list.
     */
    ArrayList<MISListModel> sampleList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_mis);
        shareprefs = new SharedPrefs(this);
        mContext = this;
        networkChecker = new NetworkChecker(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Action bar
        getSupportActionBar().setTitle(getResources().getString(R.string.mis_List));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        spinnerProduct = findViewById(R.id.spinner_product);
        // Started before the remaining views are looked up; its callback touches only the spinner,
        // found just above, and the two product lists.
        getLabProducts();
        tvNoRecord = findViewById(R.id.tv_no_record);
        tvFromDate = findViewById(R.id.tv_date_from);
        tvToDate = findViewById(R.id.tv_date_to);
        recyclerMisList = findViewById(R.id.mis_list_recycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerMisList.setLayoutManager(mLayoutManager);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            labId = bundle.getString("labId");
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void btnClickGenerateMis(View view){
        // Dispatches on the clicked view's ID: the two date labels open the picker and the search
        // button runs the report.
        switch (view.getId()) {
            case R.id.lbl_date_from:
                flagDateClick = "from";
                // showDialog is the activity's managed-dialog call: onCreateDialog builds the
                // picker for id 0 the first time and the same picker is reused on later calls, so
                // it reopens on the last date picked.
                showDialog(0);
                break;
            case R.id.lbl_date_to:
                flagDateClick = "to";
                showDialog(0);
                break;
            case R.id.btn_search:
                // Once a date has been picked, the labels hold the dd/MM/yyyy text written by the
                // date listener; the strings are sent as they are.
                fromDate = tvFromDate.getText().toString();
                toDate = tvToDate.getText().toString();
                // Connectivity is checked only here; the product load in onCreate runs without
                // this check.
                if(networkChecker.isConnectingNetwork()){
                    GetMISReport();
                }
                else{
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void getLabProducts() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        // Creating an object of our api interface
        API api = APIClient.getClient().create(API.class);
        Call<getProductsResponse> call = api.getProducts();
        call.enqueue(new Callback<getProductsResponse>() {
                         @Override
                         public void onResponse(Call<getProductsResponse> call, Response<getProductsResponse> response) {
                             // A non-200 code or null body adds nothing, so the spinner is never
                             // given an adapter and selProductCode stays null.
                             if (response.code() == 200) {
                                 if (response.body() != null) {
                                     for (int nCount = 0; nCount < response.body().getTable().size(); nCount++) {
                                         UserModel productModel = new UserModel();
                                         getProductsData model = response.body().getTable().get(nCount);
                                        productModel.setId(model.getProductID());
                                        productModel.setName(model.getProductName());
                                        productModelList.add(productModel);
                                        productList.add(model.getProductName());
                                     }
                                     if (!productList.isEmpty()) {
                                         // Once the adapter is set the spinner reports its initial
                                         // selection, position 0, so selProductCode gets the first
                                         // product's ID without a tap.
                                         initProductSpinner();
                                     }
                                 }
                             }
                             pdia.dismiss();
                         }

                         @Override
                         public void onFailure(Call<getProductsResponse> call, Throwable t) {
                             Toast.makeText(GenerateMISActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                             pdia.dismiss();
                         }
                     }
        );
    }
    private void initProductSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, productList);
        spinnerProduct.setAdapter(adapter);
        spinnerProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // position indexes productModelList because that list was filled in step with the
                // names shown in the spinner.
                selProductCode = productModelList.get(position).getId();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * Builds the request from the stored lab ID and user name plus selProductCode and the date
     * strings. The response is read as a raw body because the service may answer with the plain
     * text DATANOTFOUND instead of JSON.
     */
    private void GetMISReport(){
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        samplingMISReportRequest sr = new samplingMISReportRequest();
        sr.setLabId(shareprefs.getLabId());
        sr.setProductId(selProductCode);
        sr.setFromDate(fromDate);
        sr.setToDate(toDate);
        sr.setLoginName(shareprefs.getLabUserName());

        Call<ResponseBody> call = api.getSampleMisReport(sr);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    sampleList = new ArrayList<>();
                    String result = null;
                    try {
                        // The body can be read only once, so it is kept in result for both the
                        // marker test and the JSON parse.
                        result = response.body().string();
                        // On this marker the empty list replaces the previous adapter and the
                        // no-record label is made visible.
                        if(result.equalsIgnoreCase("DATANOTFOUND")){
                            Toast.makeText(GenerateMISActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                            tvNoRecord.setVisibility(View.VISIBLE);
                            recyclerMisList.setAdapter(new MISAdapter(mContext, sampleList));
                        }
                        else{
                        samplingMISReportResponse sResp = new Gson().fromJson(result, samplingMISReportResponse.class);
                        // Gson returns null for an empty body, which leaves sampleList empty and
                        // shows the no-record label below.
                        if(sResp != null){
                            for(int nCount = 0; nCount < sResp.getSamplingMISReportDataList().size(); nCount++){
                                MISListModel model = new MISListModel();
                                samplingMISReportData data = sResp.getSamplingMISReportDataList().get(nCount);
                                model.setSampleId(data.getSlipNo());
                                model.setSampleDate(data.getDateOfSampling());
                                model.setFarmRegNo(data.getRegConsId());
                                model.setFarmerName(data.getName());
                                model.setSampleQuantity(data.getSampleWtInKg());
                                model.setDrawnBy(data.getSampleDrawBy());
                                // Location is shown as the two coordinates joined by a comma and a
                                // space, and the coordinates are also stored separately.
                                model.setSampleLocation(data.getLatitude()+", "+data.getLongitude());
                                model.setLatitude(data.getLatitude());
                                model.setLongitude(data.getLongitude());
                                sampleList.add(model);
                            }
                        }
                        // The label is hidden again whenever a later search returns rows, so it
                        // reflects only the latest result.
                        if(sampleList.isEmpty()){
                            tvNoRecord.setVisibility(View.VISIBLE);
                        }
                        else{
                            tvNoRecord.setVisibility(View.GONE);
                        }
                        MISAdapter mAdapter = new MISAdapter(
                                mContext,
                                sampleList);
                        recyclerMisList.setAdapter(mAdapter);
                    }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(GenerateMISActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                        // On a read failure the empty list replaces the adapter, so rows from an
                        // earlier search are cleared.
                        recyclerMisList.setAdapter(new MISAdapter(mContext, sampleList));
                    }

                }
                // For a non-200 code nothing above runs, so the previous rows and label state stay
                // as they were.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(GenerateMISActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        }
        );
    }
    /**
     * Runs when a date is confirmed in the picker and writes into the label chosen by
     * flagDateClick.
     */
    private final DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {
        // When dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            String selectedDate = "";
            Calendar c = Calendar.getInstance(Locale.getDefault());
            // c keeps the time of day from its creation and only its date changes, while present
            // is taken just after. Picking today therefore gives a c a moment earlier, so
            // compareTo is negative and the date is accepted; picking tomorrow gives a positive
            // value and is refused.
            c.set(selectedYear, selectedMonth, selectedDay);
            Calendar present = Calendar.getInstance(Locale.getDefault());
            if (c.compareTo(present) <= 0) {
                // Day and month are zero-padded to two digits: day 5 with month index 2 gives 05
                // and 03. The month from the picker is zero-based, hence the +1.
                String selDate = String.valueOf(selectedDay).length() == 1 ? "0" + selectedDay : "" + selectedDay;
                String selMonth = String.valueOf(selectedMonth + 1).length() == 1 ? "0" + (selectedMonth + 1) : "" + (selectedMonth + 1);
                selectedDate = selDate + "/" + selMonth + "/" + selectedYear;
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.selected_date_not_greater_than_present), Toast.LENGTH_SHORT).show();
            }
            // For a refused future date selectedDate was never given a date, so the chosen label
            // is set to blank.
            if(flagDateClick.equalsIgnoreCase("to")){
                tvToDate.setText(selectedDate);
            }
            else if(flagDateClick.equalsIgnoreCase("from")){
                tvFromDate.setText(selectedDate);
            }
        }
    };
    @Override
    protected Dialog onCreateDialog(int id) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // create a new DatePickerDialog with values you want to show
        return new DatePickerDialog(mContext, datePickerListener, year, month, day);
    }
}
