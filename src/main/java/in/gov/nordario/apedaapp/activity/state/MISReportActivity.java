/*
 * Lets a state agency user filter a farm report by product, date range and keyword, then lists the
 * matching farms. onCreate starts reloadProduct, which fills two parallel lists and then the
 * product spinner. Choosing a spinner entry sets selProductCode by position. The two date labels
 * open one shared date picker, and flagDateClick records which text view receives the chosen
 * dd/MM/yyyy date. The search button copies both dates and the keyword into fields, and
 * GetMISReport sends them with the agency id and product code. It parses the "Table" rows into
 * StateMISModel items and shows them through a StateMISAdapter.
 */
package in.gov.nordario.apedaapp.activity.state;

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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.adapter.StateMISAdapter;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.Farmer.BindProduct.productData;
import in.gov.nordario.apedaapp.model.Farmer.BindProduct.productResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindVillage.Request.villageRequest;
import in.gov.nordario.apedaapp.model.State.MisReports.MisReportRequest;
import in.gov.nordario.apedaapp.model.StateMISModel;
import in.gov.nordario.apedaapp.model.UserModel;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MISReportActivity extends AppCompatActivity {
    Context mContext;
    SharedPrefs shareprefs;
    /**
     * A new list replaces this one each time a report response is parsed, so older results are not
     * mixed in.
     */
    ArrayList<StateMISModel> farmList;
    TextView tvFromDate, tvToDate,tvNoRecord;
    /**
     * flagDateClick holds "from" or "to". fromDate and toDate hold whatever the date text views
     * showed at search time. selProductCode stays null until the spinner reports a selection.
     */
    String flagDateClick, fromDate = "", toDate = "", labId, keyword = "", selProductCode;
    EditText etKeyword;
    Spinner spinnerProduct;
    /**
     * These two lists run in parallel: entry i of productList is the label for entry i of
     * productModelList. The spinner listener relies on this to map a position back to a product
     * id.
     */
    ArrayList<UserModel> productModelList = new ArrayList<>();
    ArrayList<String> productList = new ArrayList<>();
    RecyclerView recyclerMisList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_misreport);
        mContext = this;
        shareprefs = new SharedPrefs(this);

        //Setting up custom toolbar having back arrow
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.mis_report));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvNoRecord = findViewById(R.id.tv_no_record);
        etKeyword = findViewById(R.id.et_keyword);
        spinnerProduct = findViewById(R.id.spinner_product);
        // The spinner is looked up before this call because the asynchronous callback fills it.
        reloadProduct();
        tvFromDate = findViewById(R.id.tv_date_from);
        tvToDate = findViewById(R.id.tv_date_to);
        recyclerMisList = findViewById(R.id.mis_state_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerMisList.setLayoutManager(layoutManager);
    }

    /**
     * Dispatches on the clicked view's id. The two date labels differ only in the flag they set
     * before opening the picker.
     */
    public void btnClickGenerateMis(View view) {

        switch (view.getId()) {
            case R.id.lbl_date_from:
                flagDateClick = "from";
                // Both labels use dialog id 0. The Activity builds a managed dialog once per id
                // and then reuses it. So the same picker serves both fields and starts on the date
                // of its first creation.
                showDialog(0);
                break;

            case R.id.lbl_date_to:
                flagDateClick = "to";
                showDialog(0);
                break;

            case R.id.btn_search:
                // The dates are read from the text views, not stored by the picker callback. A
                // field that was never set sends its current text as is.
                fromDate = tvFromDate.getText().toString();
                toDate = tvToDate.getText().toString();
                keyword = etKeyword.getText().toString();
                GetMISReport();
                break;
        }
    }

    private void reloadProduct() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);

        // An empty villageRequest is used as the body for the product list request.
        villageRequest mRequest = new villageRequest();
        Call<productResponse> call = api.getProductDetails(mRequest);
        call.enqueue(new Callback<productResponse>() {
            @Override
            public void onResponse(Call<productResponse> call, Response<productResponse> response) {
                if (response.code() == 200) {

                    if (response.body() != null) {
                        // Appends to both parallel lists in the same iteration, which keeps their
                        // indexes aligned.
                        for (int i = 0; i < response.body().getProductDataList().size(); i++) {
                            UserModel listModel = new UserModel();
                            productData data = response.body().getProductDataList().get(i);
                            listModel.setId(data.getProductID());
                            listModel.setName(data.getProductName());
                            productModelList.add(listModel);
                            productList.add(data.getProductName());
                        }
                        // The spinner is set up only when products arrived. Otherwise it stays
                        // empty and selProductCode stays null for searches.
                        if (!productList.isEmpty()) {
                            initProductSpinner();
                        }
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<productResponse> call, Throwable t) {
                Toast.makeText(MISReportActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    private void initProductSpinner() {
        //Defining Product Adapter
        ArrayAdapter<String> dataProductAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, productList);
        spinnerProduct.setAdapter(dataProductAdapter);

        //Defining listener on Product list to get the position value upon selection
        spinnerProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selProductCode = productModelList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sends the current filter fields and replaces the list on success. The progress dialog is
     * dismissed on every response and on failure.
     */
    private void GetMISReport() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);

        MisReportRequest misRequest = new MisReportRequest();
        // The agency id comes from shared preferences, the product from the spinner, and the dates
        // and keyword from the last search click.
        misRequest.setStateAgencyID(shareprefs.getStateAgencyId());
        misRequest.setProductID(selProductCode);
        misRequest.setDateFrom(fromDate);
        misRequest.setDateTo(toDate);
        misRequest.setSearchText(keyword);

        Call<ResponseBody> call1 = api.getMISReport(misRequest);
        call1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        // The body can be read only once, so it is kept in result.
                        String result = response.body().string();
                        if (result.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(MISReportActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();

                        } else {
                            JSONObject jsonRootObject = new JSONObject(result);
                            // Rows are read from the "Table" array. JSONObject.get throws
                            // JSONException for any missing key, which aborts the whole parse. The
                            // failure toast is shown and the recycler keeps its previous adapter.
                            JSONArray jsonArray = jsonRootObject.getJSONArray("Table");
                            JSONObject jsonObject;
                            farmList = new ArrayList<>();
                            // Ends up holding the Error value of the last row only. With an empty
                            // Table it stays "". Then the no-record label is shown, the SUCCESS
                            // check fails, the failure toast appears, and the recycler keeps its
                            // previous adapter.
                            String error = "";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                StateMISModel listModel = new StateMISModel();
                                jsonObject = jsonArray.getJSONObject(i);
                                error = jsonObject.get("Error").toString();
                                listModel.setFarmRegNo(jsonObject.get("FarmRegNo").toString());
                                listModel.setFarmerName(jsonObject.get("FarmerName").toString());
                                listModel.setFarmerAddress(jsonObject.get("FarmerAddress").toString());
                                listModel.setDOR(jsonObject.get("DateofRegistration").toString());
                                listModel.setFarmLocation(jsonObject.get("Location").toString());
                                listModel.setLatitude(jsonObject.get("RightLatitude").toString());
                                listModel.setLongitude(jsonObject.get("RightLongitude").toString());
                                farmList.add(listModel);
                            }
                            if (farmList.isEmpty()){
                                // INVISIBLE keeps the label's space in the layout. The label is
                                // only hidden, not removed.
                                tvNoRecord.setVisibility(View.VISIBLE);}
                            else
                                tvNoRecord.setVisibility(View.INVISIBLE);

                            // A new adapter is attached only when the last row reports SUCCESS,
                            // compared without regard to case. Otherwise the earlier results stay
                            // on screen.
                            if (error.equalsIgnoreCase("SUCCESS")) {
                                StateMISAdapter mAdapterMIS = new StateMISAdapter(mContext, farmList,selProductCode);
                                recyclerMisList.setAdapter(mAdapterMIS);
                            } else {
                                Toast.makeText(mContext, getResources().getString(R.string.failed_to_retrieve_mis_list), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (IOException e) {
                        // A failed body read shows no toast here. The dialog is still dismissed
                        // after the try block.
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, getResources().getString(R.string.failed_to_retrieve_mis_list), Toast.LENGTH_SHORT).show();
                    }
                }
                pdia.dismiss();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(MISReportActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();

            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Creates the picker preset to today's date, used when dialog id 0 is first shown.
        Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(mContext, datePickerListener, yy, mm, dd);
    }

    /**
     * Writes the picked date into the field named by flagDateClick, but only if the date is not in
     * the future.
     */
    private final DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // when a date is set in the dialog, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            Calendar cal = Calendar.getInstance(Locale.getDefault());
            // Only the date fields are set. The time of day stays at the moment of the getInstance
            // call, so picking today still compares as not later than current, which is read a
            // moment afterwards.
            cal.set(selectedYear, selectedMonth, selectedDay);

            // DatePicker months count from 0. Month index 2 gives month 3, padded to "03", and day
            // 5 becomes "05", giving "05/03/" followed by the year.
            int month = selectedMonth + 1;
            String sMonth = "";
            String sDay = "";
            String date = "";
            if (month < 10) {
                sMonth = "0" + month;
            } else {
                sMonth = month + "";
            }

            if (selectedDay < 10) {
                sDay = "0" + selectedDay;
            } else {
                sDay = selectedDay + "";
            }

            Calendar current = Calendar.getInstance(Locale.getDefault());

            int result = cal.compareTo(current);
            // compareTo is at most 0 for today or earlier. A future date leaves date empty, so
            // after the toast the target field is set to blank text.
            if (result <= 0)
                date = sDay + "/" + sMonth + "/" + selectedYear;
            else
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.selected_date_not_greater_than_present), Toast.LENGTH_SHORT).show();

            // Any other value of flagDateClick leaves both fields unchanged.
            if (flagDateClick.equalsIgnoreCase("to"))
                tvToDate.setText(date);
            else if (flagDateClick.equalsIgnoreCase("from"))
                tvFromDate.setText(date);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar back arrow closes the report screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
