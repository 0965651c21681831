/*
 * Android screen that records one product's crop details for a farm and posts them to a remote
 * API. onCreate reads the product, GAT and farm number from the launching intent, then starts
 * three asynchronous lookups: harvest types, seasons and sub-products. Choosing a sub-product
 * starts a fourth lookup for its varieties. Each lookup fills a pair of parallel lists, one of
 * UserModel ids and one of display names, that back a spinner, and that spinner's listener copies
 * the chosen id into a sel* field. Submitting validates the inputs in a fixed order, asks for
 * confirmation, then sends the text fields and the sel* ids in one request.
 */
package in.gov.nordario.apedaapp.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.Farmer.BindHarvestType.bindHarvestTypeData;
import in.gov.nordario.apedaapp.model.Farmer.BindHarvestType.bindHarvestTypeResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindSeasonType.bindSeasonTypeData;
import in.gov.nordario.apedaapp.model.Farmer.BindSeasonType.bindSeasonTypeResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindSubVariety.bindSubVarietyData;
import in.gov.nordario.apedaapp.model.Farmer.BindSubVariety.bindSubVarietyRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindSubVariety.bindSubVarietyResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindVariety.bindVarietyData;
import in.gov.nordario.apedaapp.model.Farmer.BindVariety.bindVarietyRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindVariety.bindVarietyResponse;
import in.gov.nordario.apedaapp.model.Farmer.insertProductDetails.insertProductRequest;
import in.gov.nordario.apedaapp.model.Farmer.insertProductDetails.insertProductResponse;
import in.gov.nordario.apedaapp.model.Farmer.insertProductDetails.insertProductTable;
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

/**
 * Holds form state across asynchronous callbacks; all network callbacks are delivered by Retrofit
 * on the main thread, so they can touch views and the shared lists directly.
 */
public class AddProductActivity extends AppCompatActivity {
Context mContext;
    SharedPrefs shareprefs;
    NetworkChecker networkChecker;
    TextView  tvProduct;

    ArrayList<UserModel> productModelList = new ArrayList<UserModel>();
    ArrayList<String> productList = new ArrayList<String>();

    ArrayList<UserModel> subProductModelList = new ArrayList<UserModel>();
    ArrayList<String> subProductList = new ArrayList<String>();
    ArrayList<UserModel> varietyModelList = new ArrayList<UserModel>();
    ArrayList<String> varietyList = new ArrayList<String>();
    ArrayList<UserModel> seasonModelList = new ArrayList<UserModel>();
    ArrayList<String> seasonList = new ArrayList<String>();

    ArrayList<UserModel> harvestModelList = new ArrayList<UserModel>();
    ArrayList<String> harvestList = new ArrayList<String>();

    /**
     * flagDateClick records which calendar button opened the shared date picker, and it is null
     * until one is pressed; selectedDate holds the last picked date as text.
     */
    String selectedDate="",flagDateClick;
     /**
      * The ids stay null until the matching spinner reports a selection, so a submit made before a
      * lookup finishes sends null for that field.
      */
     String selProductCode, selProductName,selSubProductCode,selVarietyId,selHarvestTypeId,selSeasonId;


    Spinner spnrProduct,spnrSeason,spnrHarvestType,spnrVariety,spnrSubProduct;

    EditText etCropArea,etGat,etLikelyProduction;
    TextView tvPlantationDate,tvPruningDate,tvHarvestDate;

    /**
     * Apart from FarmId and GAT, which come from the intent, these are snapshots of the form that
     * submitProduct takes just before validation and that SubmitProductDetails then sends.
     */
    String FarmId,cropArea,gat,datePlantation,datePruning,dateHarvest,likelyProduction,GAT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        mContext=this;
        shareprefs = new SharedPrefs(this);
        networkChecker = new NetworkChecker(mContext);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.btn_add_product));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvProduct=findViewById(R.id.tv_product);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selProductName = bundle.getString("productName");
            selProductCode = bundle.getString("productId");
            GAT = bundle.getString("GAT");
            // Read with get() and toString() so the extra can be stored as any type; an int extra
            // 12 becomes "12".
            FarmId = bundle.get("FarmNo").toString();
            tvProduct.setText(selProductName);
        }

        spnrProduct=findViewById(R.id.spinner_product);
        spnrSubProduct=findViewById(R.id.spinner_sub_product);
        spnrVariety=findViewById(R.id.spinner_variety);
        spnrSeason=findViewById(R.id.spinner_season);
        spnrHarvestType=findViewById(R.id.spinner_harvest_type);

        etLikelyProduction=findViewById(R.id.et_likely_production);
        etCropArea=findViewById(R.id.et_crop_area);
        etGat=findViewById(R.id.et_gat);
        // Pre-filled from the intent but editable; submitProduct only checks that it is not empty.
        etGat.setText(GAT);
        tvPlantationDate=findViewById(R.id.txt_plantation_date);
        tvPruningDate=findViewById(R.id.txt_pruning_date);
        tvHarvestDate=findViewById(R.id.txt_harvest_date);

        // The three lookups run at the same time, each with its own progress dialog; the variety
        // lookup is not started here because it needs a sub-product code first.
        reloadHarvestType();
        reloadSeason();
        reloadSubProduct();

    }
    /**
     * Dispatches clicks by view id. The three calendar cases share dialog id 0, so they set
     * flagDateClick first and the picker's listener knows which TextView to fill.
     */
    public void btnClickAddProduct(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitProduct("proceed");
                break;
            case R.id.btn_add_more:
           submitProduct("more");
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.txt_plantattion_calender:
                flagDateClick="PLANTATION";
                // showDialog caches the dialog per id, so onCreateDialog runs only on the first
                // open and later opens reuse that picker until removeDialog(0) drops it.
                showDialog(0);
                break;
            case R.id.txt_pruning_calender:
                flagDateClick="PRUNING";
                showDialog(0);
                break;
            case R.id.txt_harvest_calender:
                flagDateClick="HARVEST";
                showDialog(0);
                break;

        }
    }

    /**
     * flag is "proceed" or "more" and is only passed through to SubmitProductDetails, which uses
     * it to choose what happens after a successful save.
     */
    private void submitProduct(final String flag) {
        likelyProduction=etLikelyProduction.getText().toString();
        cropArea=etCropArea.getText().toString();
        gat=etGat.getText().toString();

        datePlantation=tvPlantationDate.getText().toString();
        datePruning=tvPruningDate.getText().toString();
        dateHarvest=tvHarvestDate.getText().toString();

        // Checks stop at the first failing field, which gets an error marker; later fields are not
        // looked at until it is fixed. matches("") is true only for an empty string, so a field
        // holding just spaces passes.
        if(likelyProduction.matches("")){
            etLikelyProduction.setError(getResources().getString(R.string.enter_production_amt));
        }else if (!cropArea.matches("\\d+\\.?\\d*|\\.\\d+") || !(Double.parseDouble(cropArea)>0) ){
            etCropArea.setError(getResources().getString(R.string.enter_crop_area));
          // requestFocus is tried a second time only when the first call reports that focus was
          // not taken.
          if(!etCropArea.requestFocus()){
            etCropArea.requestFocus();
          }

        }else if(gat.matches("") ){
            etGat.setError(getResources().getString(R.string.enter_gat));
            if(!etGat.requestFocus()){
                etGat.requestFocus();
            }

        }else if(datePlantation.matches("")){
            // Date fields are TextViews that only the date picker fills, so an empty one means no
            // date was picked.
            tvPlantationDate.setError(getResources().getString(R.string.enter_dt_plantation));
            if(!tvPlantationDate.requestFocus()){
            tvPlantationDate.requestFocus();
            }

        }else if(datePruning.matches("") ){
            tvPruningDate.setError(getResources().getString(R.string.enter_dt_pruning));
            if(!tvPruningDate.requestFocus()){
                tvPruningDate.requestFocus();
            }

        }else if(dateHarvest.matches("") ){
            tvHarvestDate.setError(getResources().getString(R.string.enter_dt_harvest));
            if(!tvHarvestDate.requestFocus()){
                tvHarvestDate.requestFocus();
            }

        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
           builder.setTitle(getResources().getString(R.string.add_farm_detail));
            builder.setMessage(getResources().getString(R.string.save_product_details)).setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {

                            // Connectivity is checked when the user confirms, not during
                            // validation, so the form is kept and can be resent once the network
                            // is back.
                            if (networkChecker.isConnectingNetwork()) {
                                SubmitProductDetails(flag);
                            } else {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            dialog.cancel();
                        }
                    });
            builder.create().show();
        }
    }


    /**
     * Loads the sub-product spinner through the getVariety endpoint, keyed by the product code
     * from the intent. The raw body is read because the server can answer with the plain text
     * DATANOTFOUND instead of JSON.
     */
    private void reloadSubProduct() {

        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API apiInterface = APIClient.getClient().create(API.class);
        bindVarietyRequest requestData = new bindVarietyRequest();
        requestData.setProductID(selProductCode);

        Call<ResponseBody> call = apiInterface.getVariety(requestData);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@SuppressWarnings("unused") Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        // string() consumes the body, so the result is read once here and then
                        // reused for both the marker check and the Gson parse.
                        String subProductResult=response.body().string();
                        if(subProductResult.equalsIgnoreCase("DATANOTFOUND")) {
                            // With no data, a single placeholder with id "-1" is shown. Its
                            // selection still fires reloadVariety, which sends "-1" as the
                            // sub-product code.
                            UserModel item = new UserModel();
                            item.setId("-1");
                            item.setName(getResources().getString(R.string.select_variety));
                            subProductModelList.add(item);
                            subProductList.add(getResources().getString(R.string.select_variety));
                        }else{
                            Gson gson = new Gson();
                            bindVarietyResponse response_body=gson.fromJson(subProductResult,bindVarietyResponse.class);
                            for (int i = 0; i <response_body.getBindVarietyDataList().size(); i++) {
                                bindVarietyData resObject = response_body.getBindVarietyDataList().get(i);
                                UserModel item = new UserModel();
                                item.setId(resObject.getSubProductCode());
                                item.setName(resObject.getSubProductName());
                                subProductModelList.add(item);
                                subProductList.add(resObject.getSubProductName());
                            }

                        }

                        // Reached only if the body was read, so an IOException leaves the spinner
                        // without an adapter and shows a toast instead.
                        initSubProductSpinner();

                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(AddProductActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }
                // Dismissed on every outcome. A non-200 code skips the lists and the spinner
                // without any message to the user.
                pdia.dismiss();
            }

            @Override
            public void onFailure(@SuppressWarnings("unused") Call<ResponseBody> call, @SuppressWarnings("unused") Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(AddProductActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });

    }
    /**
     * Fetches varieties for selSubProductCode. It is called only from the sub-product listener,
     * after that listener clears both variety lists, so each selection rebuilds the variety
     * spinner from scratch.
     */
    private void reloadVariety() {

        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API apiInterface = APIClient.getClient().create(API.class);
        bindSubVarietyRequest requestData = new bindSubVarietyRequest();
            requestData.setSubProductID(selSubProductCode);

        Call<bindSubVarietyResponse> call = apiInterface.getSubVariety(requestData);
        call.enqueue(new Callback<bindSubVarietyResponse>() {
            @Override
            public void onResponse(@SuppressWarnings("unused") Call<bindSubVarietyResponse> call, Response<bindSubVarietyResponse> response) {
                // The body is checked for null because a typed converter can return no body. The
                // loop also needs getBindSubVarietyDataList() to be non-null.
                if (response.code() == 200 && response.body() != null) {

                    for (int i = 0; i < response.body().getBindSubVarietyDataList().size(); i++) {
                        UserModel item = new UserModel();
                        bindSubVarietyData resObject=response.body().getBindSubVarietyDataList().get(i);
                        item.setId(resObject.getVarietyid());
                        item.setName(resObject.getVarietyName().toString());
                        varietyModelList.add(item);
                        varietyList.add(resObject.getVarietyName());
                    }
                    // A new adapter is created each time, and setting it makes the spinner report
                    // its first item, which sets selVarietyId for the default choice.
                    initVarietySpinner();
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(@SuppressWarnings("unused") Call<bindSubVarietyResponse> call, @SuppressWarnings("unused") Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(AddProductActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });

    }
    /**
     * Takes no parameters. It appends to the season lists without clearing them, so it relies on
     * being called once, from onCreate.
     */
    private void reloadSeason() {

        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API apiInterface = APIClient.getClient().create(API.class);

        Call<bindSeasonTypeResponse> call = apiInterface.getSeasonType();
        call.enqueue(new Callback<bindSeasonTypeResponse>() {
            @Override
            public void onResponse(@SuppressWarnings("unused") Call<bindSeasonTypeResponse> call, Response<bindSeasonTypeResponse> response) {
                if (response.code() == 200 && response.body() != null) {

                    for (int i = 0; i < response.body().getBindSeasonTypeDataList().size(); i++) {
                        UserModel item = new UserModel();
                        bindSeasonTypeData resObject = response.body().getBindSeasonTypeDataList().get(i);
                        item.setId(resObject.getSeasonID());
                        item.setName(resObject.getSeasonName());
                        seasonModelList.add(item);
                        seasonList.add(resObject.getSeasonName());
                    }
                    initSeasonSpinner();
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(@SuppressWarnings("unused") Call<bindSeasonTypeResponse> call, @SuppressWarnings("unused") Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(AddProductActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });

    }
    /**
     * Same pattern as reloadSeason, but the rows come from getTable() and fill the harvest-type
     * lists and spinner.
     */
    private void reloadHarvestType() {

        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API apiInterface = APIClient.getClient().create(API.class);

        Call<bindHarvestTypeResponse> call = apiInterface.getHarvestType();
        call.enqueue(new Callback<bindHarvestTypeResponse>() {
            @Override
            public void onResponse(@SuppressWarnings("unused") Call<bindHarvestTypeResponse> call, Response<bindHarvestTypeResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    for (int i = 0; i < response.body().getTable().size(); i++) {
                        UserModel item = new UserModel();
                        bindHarvestTypeData resObject = response.body().getTable().get(i);
                        item.setId(resObject.getHarvestID());
                        item.setName(resObject.getHarvestName());
                        harvestModelList.add(item);
                        harvestList.add(resObject.getHarvestName());
                    }
                    initHarvestSpinner();
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(@SuppressWarnings("unused") Call<bindHarvestTypeResponse> call, @SuppressWarnings("unused") Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(AddProductActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });

    }
    /**
     * Builds the insert request from the values captured by submitProduct plus the current spinner
     * ids. The Aadhaar number comes from shared preferences, not from the form.
     */
    private void SubmitProductDetails(final String flag) {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API apiInterface = APIClient.getClient().create(API.class);

        insertProductRequest requestData=new insertProductRequest();
            requestData.setAadharNumber(shareprefs.getAadharNo());
            requestData.setFarmNo(FarmId);
            requestData.setVariety(selVarietyId);
            requestData.setSeason(selSeasonId);
            requestData.setHarvest(selHarvestTypeId);
            requestData.setCropArea(cropArea);
            requestData.setLikelyProduction(likelyProduction);
            requestData.setDateofPlantation(datePlantation);
            requestData.setDateofPruning(datePruning);
            requestData.setTentativeHarvestDate(dateHarvest);
            requestData.setProductID(selProductCode);
           // The sub-product code, not its display name, is what goes into the subProductName
           // field of the request.
           requestData.setSubProductName(selSubProductCode);

        Call<insertProductResponse> call = apiInterface.insertProductDetails(requestData);
        call.enqueue(new Callback<insertProductResponse>() {
            @Override
            public void onResponse(@SuppressWarnings("unused") Call<insertProductResponse> call, Response<insertProductResponse> response) {
                // If the table is empty, message stays empty, fails the SUCCESS check and shows an
                // alert with no text.
                String message = "";
                if (response.code() == 200 && response.body() != null) {
                    // the last row's status decides the outcome
                    for (int i = 0; i < response.body().getProductTable().size(); i++) {
                    insertProductTable resObject = response.body().getProductTable().get(i);
                        message = resObject.getError();
                    }
                    if (message.equalsIgnoreCase("SUCCESS")) {
                        Toast.makeText(mContext, getResources().getString(R.string.product_detail_submitted), Toast.LENGTH_SHORT).show();
                        // "proceed" closes the screen. "more" restarts it with the same intent, so
                        // the product, GAT and farm number carry over while every other field
                        // starts blank and the lookups run again.
                        if(flag.equalsIgnoreCase("proceed")){
                            finish();
                        }else {
                            finish();
                            startActivity(getIntent());
                        }
                    } else {
                        // The server's own error text from the last row is shown to the user as
                        // is.
                        showAlert(message);
                    }
                }
                // Also runs for non-200 replies, which end without any message.
                pdia.dismiss();
            }

            @Override
            public void onFailure(@SuppressWarnings("unused") Call<insertProductResponse> call, @SuppressWarnings("unused") Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(AddProductActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });

    }
    /**
     * Modal alert for a server-side rejection. OK also drops the cached date picker (id 0), so the
     * next calendar click builds a fresh one that opens on the current date.
     */
    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        removeDialog(0);
                    }
                });
        builder.create().show();
    }
    /**
     * Binds the harvest names and records the chosen row's id. The position i indexes
     * harvestModelList, which is valid only while both lists are kept the same length.
     */
    private void initHarvestSpinner() {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,  harvestList);
        spnrHarvestType.setAdapter(adapter);

        spnrHarvestType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selHarvestTypeId = harvestModelList.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Same binding for seasons; the id at position i of seasonModelList becomes selSeasonId.
     */
    private void initSeasonSpinner() {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,  seasonList);
        spnrSeason.setAdapter(adapter);

        spnrSeason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selSeasonId = seasonModelList.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Rebuilt after every sub-product change, because reloadVariety replaces the list contents
     * before calling it.
     */
    private void initVarietySpinner() {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,  varietyList);
        spnrVariety.setAdapter(adapter);

        spnrVariety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selVarietyId = varietyModelList.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Unlike the other spinners, a selection here also clears the variety lists and reloads them
     * for the newly chosen sub-product.
     */
    private void initSubProductSpinner() {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,  subProductList);
        spnrSubProduct.setAdapter(adapter);

        spnrSubProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selSubProductCode = subProductModelList.get(i).getId();
                // Clearing before the reload keeps the variety lists from holding entries for more
                // than one sub-product.
                varietyModelList.clear();
                varietyList.clear();
                reloadVariety();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Whatever the id, this builds a date picker that opens on the current day. Because of
     * showDialog's caching, that is the day of the first open, not of each later open.
     */
    @Override
    protected Dialog onCreateDialog(int id) {

        final Calendar c = Calendar.getInstance();
        int cyear = c.get(Calendar.YEAR);
        int cmonth = c.get(Calendar.MONTH);
        int cday = c.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(mContext, datePickerListener, cyear, cmonth, cday);

    }

    /**
     * Shared by all three calendar buttons. It writes the picked date into whichever TextView
     * flagDateClick names.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(@SuppressWarnings("unused") DatePicker datePicker, int selectedYear,
                              int selectedMonth, int selectedDay) {

            Calendar calendar = Calendar.getInstance(
                    Locale.getDefault());
            calendar.set(selectedYear, selectedMonth, selectedDay);
            calendar = Calendar.getInstance(Locale.getDefault());
            // The picker's month is zero-based, hence the +1, and nothing is zero-padded. For
            // example, day 7 with month index 0 gives "7/1/" followed by the year.
            selectedDate = selectedDay + "/" + (selectedMonth + 1) + "/"
                    + selectedYear;

            // If flagDateClick matches none of the three names, no field changes.
            if(flagDateClick.equalsIgnoreCase("PLANTATION")){
                tvPlantationDate.setText(selectedDate);
            }else if(flagDateClick.equalsIgnoreCase("PRUNING")){
                tvPruningDate.setText(selectedDate);
            }else if(flagDateClick.equalsIgnoreCase("HARVEST")){
                tvHarvestDate.setText(selectedDate);
            }
        }
    };

    /**
     * The toolbar's up arrow closes the screen the same way the Cancel button does. Other menu
     * items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
