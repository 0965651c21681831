/*
 * Collects crop details for one product on one farm and sends them to the server in one of three
 * ways, chosen by the "FLAG" intent extra. With "edit", and with the add-more button in any mode,
 * the details are posted to the renewal endpoint. With "edit_registration", the saved record is
 * fetched first and the edits are later posted as an update keyed by its AutoSystemID; any other
 * value posts a new product. On start, separate asynchronous loads fill the harvest-type, season
 * and sub-product spinners, and picking a sub-product chains into a variety load. Spinner picks
 * live in the sel* fields, text entries are read back at submit, and all three date fields share
 * one managed date-picker dialog.
 */
package in.gov.nordario.apedaapp.activity.state;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import in.gov.nordario.apedaapp.model.State.AddNewFarm.AddFarmResponse;
import in.gov.nordario.apedaapp.model.State.AddNewProducts.addProductsRequest;
import in.gov.nordario.apedaapp.model.State.BindFarmerFarmProductSGAProductwise.BindFarmerFarmProductSGAProductwiseRequest;
import in.gov.nordario.apedaapp.model.State.UpdateProductDetailsbySGA.UpdateProductDetailsSGARequest;
import in.gov.nordario.apedaapp.model.UserModel;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All form state lives in fields because each Retrofit callback runs later on the main thread and
 * needs values set by earlier steps, such as the saved names used for preselection or the spinner
 * picks read at submit.
 */
public class StateAddProductActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used as the context for progress dialogs, alerts and
     * toasts, including from inside network callbacks.
     */
    Context mContext;
    SharedPrefs shareprefs;
    NetworkChecker networkChecker;
    TextView tvProduct;
    /**
     * The sel* fields hold the current spinner picks, and their codes are what the requests send.
     * The edt* names come only from the saved record and are used once to preselect spinners. GAT
     * is the incoming extra, while gat is what the user left in the field at submit. autoSystemId
     * is assigned only by GetRegistrationProductDetail.
     */
    String selProductName, selProductCode, selSubProductName, selSubProductCode, selVarietyName, selVarietyId,
            selSeasonId, selHarvestTypeId, likelyProduction, cropArea, datePlantation, dateHarvest, datePruning,
            gat, FarmId, edtProductName, edtSubProductName, edtVarietyName, GAT, flag, aadhar, autoSystemId;
    /**
     * Each pair of lists is filled in step, one UserModel and one display name per row, so spinner
     * position i from the string list indexes the matching id in the model list. The lists are
     * only appended to, except the variety pair, which is cleared on each sub-product pick.
     */
    ArrayList<UserModel> subProductModelList = new ArrayList<>();
    ArrayList<String> subProductList = new ArrayList<>();
    ArrayList<UserModel> varietyModelList = new ArrayList<>();
    ArrayList<String> varietyList = new ArrayList<>();
    ArrayList<UserModel> seasonModelList = new ArrayList<>();
    ArrayList<String> seasonList = new ArrayList<>();
    ArrayList<UserModel> harvestModelList = new ArrayList<>();
    ArrayList<String> harvestList = new ArrayList<>();
    Spinner spnrSubProduct, spnrVariety, spnrSeason, spnrHarvestType;
    EditText etLikelyProduction, etCropArea, etGat;
    TextView tvPlantationDate, tvPruningDate, tvHarvestDate;
    /**
     * Last date text built by the picker listener, in day/month/year form.
     */
    String selectedDate = "";
    /**
     * Set to "PLANTATION", "PRUNING" or "HARVEST" just before showDialog(0), and read when a date
     * is chosen to decide which text view receives it.
     */
    String flagDateClick;

    /**
     * Reads the mode and product context from the extras, binds the views, then starts the
     * lookups. The FLAG branches differ only in the toolbar title and in that "edit_registration"
     * also takes the AADHAR extra that the saved-record fetch sends.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_add_product);
        mContext = this;
        shareprefs = new SharedPrefs(this);
        networkChecker = new NetworkChecker(mContext);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow enabled here comes back to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initLabel();
        tvProduct = findViewById(R.id.tv_product);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            flag = extras.getString("FLAG");
            if (flag.equalsIgnoreCase("edit")) {
                getSupportActionBar().setTitle(getResources().getString(R.string.btn_add_product));
                selProductName = extras.getString("productName");
                selProductCode = extras.getString("productId");
                GAT = extras.getString("GAT");
                FarmId = extras.getString("FarmNo");
            } else if (flag.equalsIgnoreCase("edit_registration")) {
                getSupportActionBar().setTitle(getResources().getString(R.string.update_product));
                selProductName = extras.getString("productName");
                selProductCode = extras.getString("productId");
                GAT = extras.getString("GAT");
                FarmId = extras.getString("FarmNo");
                aadhar = extras.getString("AADHAR");
            } else {
                getSupportActionBar().setTitle(getResources().getString(R.string.btn_add_product));
                selProductName = extras.getString("productName");
                selProductCode = extras.getString("productId");
                GAT = extras.getString("GAT");
                FarmId = extras.getString("FarmNo");
            }
        }
        spnrSubProduct = findViewById(R.id.spinner_sub_product);
        spnrVariety = findViewById(R.id.spinner_variety);
        spnrSeason = findViewById(R.id.spinner_season);
        spnrHarvestType = findViewById(R.id.spinner_harvest_type);
        etLikelyProduction = findViewById(R.id.et_likely_production);
        etCropArea = findViewById(R.id.et_crop_area);
        etGat = findViewById(R.id.et_gat);
        // Prefills the survey/GAT field from the extra; at submit the field's current text, not
        // the extra, is what gets sent.
        etGat.setText(GAT);
        tvPlantationDate = findViewById(R.id.txt_plantation_date);
        tvPruningDate = findViewById(R.id.txt_pruning_date);
        tvHarvestDate = findViewById(R.id.txt_harvest_date);
        // Harvest and season loads start at once and run alongside the sub-product chain. Each
        // callback binds only its own spinner, so the order in which the replies arrive does not
        // matter.
        reloadHarvestType();
        reloadSeason();
        tvProduct.setText(selProductName);
        // Every mode loads sub-products for the product. Only "edit_registration" first fetches the
        // saved crop details to pre-fill the form, and loads sub-products once they are in.
        if (flag.equalsIgnoreCase("edit")) {
            reloadSubProduct();
        } else if (flag.equalsIgnoreCase("edit_registration")) {
            GetRegistrationProductDetail();
        } else {
            reloadSubProduct();
        }
    }

    /**
     * Fetches the saved crop record for this Aadhaar number, farm and product. The callback ends
     * by calling reloadSubProduct whatever the outcome, so the sub-product spinner is bound only
     * after the saved names are known and can be preselected.
     */
    private void GetRegistrationProductDetail() {
        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        final API api = APIClient.getClient().create(API.class);
        final BindFarmerFarmProductSGAProductwiseRequest request = new BindFarmerFarmProductSGAProductwiseRequest();
        // The Aadhaar number is set only in "edit_registration" mode, which is the only mode that
        // calls this method.
        request.setAadharNumber(aadhar);
        request.setFarmNo(FarmId);
        request.setProductId(selProductCode);
        api.BindFarmerFarmProductSGAProductwise(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-200 code skips parsing but still falls through to the dismiss and the
                // sub-product load below.
                if (response.code() == 200) {
                    try {
                        String jsonData = response.body().string();
                        // The server reports a missing record as the plain text "DATANOTFOUND"
                        // rather than JSON, so that text is checked before any JSON parsing.
                        if (jsonData.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(StateAddProductActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {
                            // Only the first row of "Table" is read. An empty array or a missing
                            // key throws JSONException, which is logged and leaves every field as
                            // it was.
                            JSONObject obj = new JSONObject(jsonData).getJSONArray("Table").getJSONObject(0);
                            String status = obj.get("Error").toString();
                            // These fields are assigned before the status check, so the saved
                            // names still drive spinner preselection even when Error is not
                            // "SUCCESS". Only filling the inputs waits for success.
                            autoSystemId = obj.get("AutoSystemID").toString();
                            likelyProduction = obj.get("LikelyProductionKg").toString();
                            cropArea = obj.get("CropArea").toString();
                            datePlantation = obj.get("DateofPlantation").toString();
                            dateHarvest = obj.get("TentativeHarvestDate").toString();
                            datePruning = obj.get("DateofPruning").toString();
                            edtProductName = obj.get("ProductName").toString();
                            edtSubProductName = obj.get("SubProductName").toString();
                            edtVarietyName = obj.get("VarietyName").toString();
                            if (status.equalsIgnoreCase("SUCCESS")) {
                                initCropDetail();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        Log.d("Error occured ", "-> " + e.getMessage());
                        e.printStackTrace();
                    }

                }
                // Runs after both the parsed and unparsed paths. This call order is what lets
                // initSubProductSpinner see edtSubProductName already set.
                pdia.dismiss();
                reloadSubProduct();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
                // Even when the request fails outright, sub-products still load, so the form stays
                // usable, just without the saved values.
                reloadSubProduct();
            }
        });
    }

    /**
     * Copies the fetched values into the inputs, with dates shown exactly as the server returned
     * them. Whatever these views hold at submit is what gets sent.
     */
    private void initCropDetail() {
        etLikelyProduction.setText(likelyProduction);
        etCropArea.setText(cropArea);
        tvPlantationDate.setText(datePlantation);
        tvHarvestDate.setText(dateHarvest);
        tvPruningDate.setText(datePruning);

    }


    /**
     * Loads sub-products for selProductCode. Despite the request and endpoint names, the reply
     * rows are read for sub-product codes and names. initSubProductSpinner binds the result, and
     * its selection listener then chains into reloadVariety.
     */
    private void reloadSubProduct() {
        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        final API api = APIClient.getClient().create(API.class);
        final bindVarietyRequest request = new bindVarietyRequest();
        request.setProductID(selProductCode);
        api.getVariety(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String jsonData = response.body().string();
                        // On "DATANOTFOUND", a single placeholder row with id "-1" and the
                        // select-variety prompt is added. The spinner is therefore never bound
                        // empty, and its first selection sets selSubProductCode to "-1".
                        if (jsonData.equalsIgnoreCase("DATANOTFOUND")) {
                            UserModel userModel = new UserModel();
                            userModel.setId("-1");
                            userModel.setName(getResources().getString(R.string.select_variety));
                            subProductModelList.add(userModel);
                            subProductList.add(getResources().getString(R.string.select_variety));
                        } else {
                            Gson gson = new Gson();
                            bindVarietyResponse response1 = gson.fromJson(jsonData, bindVarietyResponse.class);
                            // Rows are appended in server order. The string list gets the same
                            // name as the model row, so position i matches in both lists.
                            for (int c = 0; c < response1.getBindVarietyDataList().size(); c++) {
                                bindVarietyData item = response1.getBindVarietyDataList().get(c);
                                UserModel userModel = new UserModel();
                                userModel.setId(item.getSubProductCode());
                                userModel.setName(item.getSubProductName());
                                subProductModelList.add(userModel);
                                subProductList.add(item.getSubProductName());
                            }
                        }
                        // Called on both branches, so any 200 reply that can be read ends with a
                        // bound spinner. An IOException while reading the body skips the binding.
                        initSubProductSpinner();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The dialog is dismissed for every response code; a non-200 reply shows no
                // message and leaves the spinner unbound.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(StateAddProductActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Loads the varieties for the currently selected sub-product code. It is only called from the
     * sub-product listener right after both variety lists are cleared, so each call rebuilds the
     * list from scratch.
     */
    private void reloadVariety() {
        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        final API api = APIClient.getClient().create(API.class);
        final bindSubVarietyRequest request = new bindSubVarietyRequest();
        request.setSubProductID(selSubProductCode);
        api.getSubVariety(request).enqueue(new Callback<bindSubVarietyResponse>() {
            @Override
            public void onResponse(Call<bindSubVarietyResponse> call, Response<bindSubVarietyResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // The body is parsed by Retrofit into the typed response. When it is null,
                        // nothing is added and the variety spinner is not rebound.
                        for (int c = 0; c < response.body().getBindSubVarietyDataList().size(); c++) {
                            UserModel userModel = new UserModel();
                            bindSubVarietyData item = response.body().getBindSubVarietyDataList().get(c);
                            userModel.setId(item.getVarietyid());
                            userModel.setName(item.getVarietyName().toString());
                            varietyModelList.add(userModel);
                            varietyList.add(item.getVarietyName());
                        }
                        // Rebinding wraps the refilled list in a new adapter. The spinner then
                        // reports a selection, which sets selVarietyId to the first entry or the
                        // preselected one.
                        initVarietySpinner();
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<bindSubVarietyResponse> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(StateAddProductActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }


    /**
     * Binds the sub-product names and, in either edit mode, tries to preselect the saved
     * sub-product before any selection callback runs.
     */
    private void initSubProductSpinner() {
        ArrayAdapter<String> subproductAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, subProductList);
        spnrSubProduct.setAdapter(subproductAdapter);
        // startsWith("edit") covers both "edit" and "edit_registration", but edtSubProductName is
        // only set in the latter. In "edit" mode the null check means nothing is preselected.
        if (flag.startsWith("edit")) {
            if (edtSubProductName != null) {
                // getPosition compares the upper-cased saved name with list entries by equality,
                // so a match needs the entry to be stored in upper case. If no entry equals it,
                // getPosition returns -1.
                int spinnerPos = subproductAdapter.getPosition(edtSubProductName.toUpperCase());
                spnrSubProduct.setSelection(spinnerPos);
            }
            // Cleared after the first binding, so the saved name only affects that one binding.
            edtSubProductName = null;
        }
        // The listener is attached after setSelection. The spinner reports the shown entry, either
        // preselected or first, once laid out, and that report starts the first variety load.
        spnrSubProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selSubProductCode = subProductModelList.get(i).getId();
                selSubProductName = subProductModelList.get(i).getName();
                // reloadVariety only appends, so without this clear the previous sub-product's
                // varieties would stay in the list ahead of the new ones.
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
     * Binds the current variety names and, in edit modes, preselects the saved variety with the
     * same upper-case lookup used for sub-products.
     */
    private void initVarietySpinner() {
        ArrayAdapter<String> varietyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, varietyList);
        spnrVariety.setAdapter(varietyAdapter);
        if (flag.startsWith("edit")) {
            if (edtVarietyName != null) {
                int spinnerPos = varietyAdapter.getPosition(edtVarietyName.toUpperCase());
                spnrVariety.setSelection(spinnerPos);
            }
            // Nulled after the first binding. When the user later picks another sub-product, the
            // new variety list starts at its first entry instead of looking up the saved name
            // again.
            edtVarietyName = null;
        }
        spnrVariety.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // These are sent as the variety id and the variety name by the add requests; the
                // update request sends only the id.
                selVarietyId = varietyModelList.get(i).getId();
                selVarietyName = varietyModelList.get(i).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Loads the harvest types once at start; the request carries no parameters. selHarvestTypeId
     * is only ever set by this spinner's listener, so it stays unset until this load binds the
     * spinner.
     */
    private void reloadHarvestType() {
        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        final API api = APIClient.getClient().create(API.class);
        api.getHarvestType().enqueue(new Callback<bindHarvestTypeResponse>() {
            @Override
            public void onResponse(Call<bindHarvestTypeResponse> call, Response<bindHarvestTypeResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        for (int c = 0; c < response.body().getTable().size(); c++) {
                            UserModel userModel = new UserModel();
                            bindHarvestTypeData item = response.body().getTable().get(c);
                            userModel.setId(item.getHarvestID());
                            userModel.setName(item.getHarvestName());
                            harvestModelList.add(userModel);
                            harvestList.add(item.getHarvestName());
                        }
                        // Binding happens even when Table is empty, giving a spinner with no
                        // entries.
                        initHarvestSpinner();
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<bindHarvestTypeResponse> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(StateAddProductActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }


    /**
     * No preselection happens here in either edit mode. The spinner's first selection callback
     * sets selHarvestTypeId to the first type until the user picks another.
     */
    private void initHarvestSpinner() {
        ArrayAdapter<String> harvestAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, harvestList);
        spnrHarvestType.setAdapter(harvestAdapter);
        spnrHarvestType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps to the id through harvestModelList, which is filled in step with
                // harvestList.
                selHarvestTypeId = harvestModelList.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Loads seasons into seasonList once. As with harvest types, an empty or null body leaves the
     * spinner unbound.
     */
    private void reloadSeason() {
        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        final API api = APIClient.getClient().create(API.class);
        api.getSeasonType().enqueue(new Callback<bindSeasonTypeResponse>() {
            @Override
            public void onResponse(Call<bindSeasonTypeResponse> call, Response<bindSeasonTypeResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        for (int c = 0; c < response.body().getBindSeasonTypeDataList().size(); c++) {
                            UserModel userModel = new UserModel();
                            bindSeasonTypeData item = response.body().getBindSeasonTypeDataList().get(c);
                            userModel.setId(item.getSeasonID());
                            userModel.setName(item.getSeasonName());
                            seasonModelList.add(userModel);
                            seasonList.add(item.getSeasonName());
                        }
                        initSeasonSpinner();
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<bindSeasonTypeResponse> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(StateAddProductActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }


    /**
     * Binds seasons. The initial selection callback sets selSeasonId to the first entry.
     */
    private void initSeasonSpinner() {
        ArrayAdapter<String> seasonAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, seasonList);
        spnrSeason.setAdapter(seasonAdapter);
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
     * Dispatches clicks by the clicked view's id. The submit branch reads and validates the form
     * inline, while add-more delegates to submitProduct.
     */
    public void btnClickAddProduct(View v) {
        switch (v.getId()) {
            // Add-more validates and confirms inside submitProduct and always posts to the renewal
            // endpoint, whatever the FLAG mode is.
            case R.id.btn_add_more:
                submitProduct("more");
                break;
            case R.id.btn_submit:
                // Copies the current view texts into the fields that the request builders read
                // later, so values edited after validation but before Yes are not picked up.
                likelyProduction = etLikelyProduction.getText().toString();
                cropArea = etCropArea.getText().toString();
                gat = etGat.getText().toString();
                datePlantation = tvPlantationDate.getText().toString();
                datePruning = tvPruningDate.getText().toString();
                dateHarvest = tvHarvestDate.getText().toString();
                // Fields are checked in this order. Only the first empty or invalid field gets an
                // error, and nothing is sent. A crop area that is not a plain number, such as ".",
                // is invalid.
                if (likelyProduction.matches("")) {
                    etLikelyProduction.setError(getResources().getString(R.string.enter_production_amt));
                    return;
                } else if (!cropArea.matches("\\d+\\.?\\d*|\\.\\d+") || !(Double.parseDouble(cropArea) > 0)) {
                    etCropArea.setError(getResources().getString(R.string.enter_crop_area));
                    if (!etCropArea.requestFocus()) {
                        etCropArea.requestFocus();
                    }
                    return;
                } else if (gat.matches("")) {
                    etGat.setError(getResources().getString(R.string.enter_gat));
                    if (!etGat.requestFocus()) {
                        etGat.requestFocus();
                    }
                    return;
                } else if (datePlantation.matches("")) {
                    tvPlantationDate.setError(getResources().getString(R.string.enter_dt_plantation));
                    if (!tvPlantationDate.requestFocus()) {
                        tvPlantationDate.requestFocus();
                    }
                    return;
                } else if (datePruning.matches("")) {
                    tvPruningDate.setError(getResources().getString(R.string.enter_dt_pruning));
                    if (!tvPruningDate.requestFocus()) {
                        tvPruningDate.requestFocus();
                    }
                    return;
                } else if (dateHarvest.matches("")) {
                    tvHarvestDate.setError(getResources().getString(R.string.enter_dt_harvest));
                    if (!tvHarvestDate.requestFocus()) {
                        tvHarvestDate.requestFocus();
                    }
                    return;
                }

                // Passing validation only opens the confirmation. setCancelable(false) means only
                // Yes or No close it, and nothing is sent until Yes.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(getResources().getString(R.string.add_farm_detail));
                builder.setMessage(getResources().getString(R.string.save_product_details)).setCancelable(false).setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Connectivity is checked when Yes is pressed. When offline, a toast is
                        // shown and the form is left as it is.
                        if (networkChecker.isConnectingNetwork()) {
                            // "edit" posts a renewal with "proceed", so success returns to the
                            // dashboard. "edit_registration" sends an update of the saved record,
                            // and any other mode adds a new product.
                            if (flag.equalsIgnoreCase("edit")) {
                                AddRenewProductDetail("proceed");
                            } else if (flag.equalsIgnoreCase("edit_registration")) {
                                updateRegistrationStateProductDetail();
                            } else {
                                SubmitStateProductDetails();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                break;
            // Leaves without saving anything.
            case R.id.btn_cancel:
                finish();
                break;
            // All three calendar buttons share dialog id 0; flagDateClick is set first so the
            // chosen date lands in the right field.
            case R.id.txt_plantattion_calender:
                flagDateClick = "PLANTATION";
                showDialog(0);
                break;
            case R.id.txt_pruning_calender:
                flagDateClick = "PRUNING";
                showDialog(0);
                break;
            case R.id.txt_harvest_calender:
                flagDateClick = "HARVEST";
                showDialog(0);
                break;
            default:
                break;
        }
    }


    /**
     * Handles add-more: the same reading and validation as the submit button, then a confirmation,
     * then AddRenewProductDetail. The parameter flag shadows the activity's mode field, so here
     * flag is the caller's "more", not the FLAG extra.
     */
    private void submitProduct(final String flag) {
        likelyProduction = etLikelyProduction.getText().toString();
        cropArea = etCropArea.getText().toString();
        gat = etGat.getText().toString();
        datePlantation = tvPlantationDate.getText().toString();
        datePruning = tvPruningDate.getText().toString();
        dateHarvest = tvHarvestDate.getText().toString();
        if (likelyProduction.matches("")) {
            etLikelyProduction.setError(getResources().getString(R.string.enter_production_amt));
            return;
        } else if (!cropArea.matches("\\d+\\.?\\d*|\\.\\d+") || !(Double.parseDouble(cropArea) > 0)) {
            etCropArea.setError(getResources().getString(R.string.enter_crop_area));
            if (!etCropArea.requestFocus()) {
                etCropArea.requestFocus();
            }
            return;
        } else if (gat.matches("")) {
            etGat.setError(getResources().getString(R.string.enter_gat));
            if (!etGat.requestFocus()) {
                etGat.requestFocus();
            }
            return;
        } else if (datePlantation.matches("")) {
            tvPlantationDate.setError(getResources().getString(R.string.enter_dt_plantation));
            if (!tvPlantationDate.requestFocus()) {
                tvPlantationDate.requestFocus();
            }
            return;
        } else if (datePruning.matches("")) {
            tvPruningDate.setError(getResources().getString(R.string.enter_dt_pruning));
            if (!tvPruningDate.requestFocus()) {
                tvPruningDate.requestFocus();
            }
            return;
        } else if (dateHarvest.matches("")) {
            tvHarvestDate.setError(getResources().getString(R.string.enter_dt_harvest));
            if (!tvHarvestDate.requestFocus()) {
                tvHarvestDate.requestFocus();
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getResources().getString(R.string.add_farm_detail));
        builder.setMessage(getResources().getString(R.string.save_product_details)).setCancelable(false).setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (networkChecker.isConnectingNetwork()) {
                    // Passing "more" through means that on success the screen reloads for another
                    // entry rather than going to the dashboard.
                    AddRenewProductDetail(flag);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    // SUBMIT REFILLED DATA
    private void AddRenewProductDetail(String flag) {
        // Posts the form to the renewal endpoint using the sel* and string fields as they stand,
        // so callers must refresh them from the views first, as both submit paths do before
        // confirming. The flag argument only decides where to go on success.
        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        final API api = APIClient.getClient().create(API.class);
        // The sub-product is sent by name and the variety by both id and name. The farm number and
        // product code come from the extras, and the login id comes from the stored state agency
        // id.
        final addProductsRequest request = new addProductsRequest();
        request.setFarmRegNoNo(FarmId);
        request.setProductID(selProductCode);
        request.setSubProductName(selSubProductName);
        request.setVarietyId(selVarietyId);
        request.setVariety(selVarietyName);
        request.setHarvest(selHarvestTypeId);
        request.setCropArea(cropArea);
        request.setLikelyProduction(likelyProduction);
        request.setDateofPlantation(datePlantation);
        request.setDateofPruning(datePruning);
        request.setHarvestingDt(dateHarvest);
        request.setServayGateNo(gat);
        request.setSeason(selSeasonId);
        request.setLoginId(shareprefs.getStateAgencyId());
        Log.d("Tessstttiinngg ", "is: " + new Gson().toJson(request));

        api.addNewProductsInRenewal(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String jsonData = response.body().string();
                        // A "DATANOTFOUND" reply only shows a toast, and the form stays open.
                        if (jsonData.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(StateAddProductActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {
                            JSONObject jsonObject = new JSONObject(jsonData);
                            JSONArray jsonArray = jsonObject.getJSONArray("Table");
                            String submitResponse = "";
                            // Keeps the Error of the last row, and a row that fails to read leaves
                            // the previous value. For example, rows "Success" then "X" end with
                            // "X", so the alert shows. An empty Table leaves "" and the alert
                            // opens with an empty message.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    submitResponse = jsonArray.getJSONObject(i).get("Error").toString();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // "Success" is matched ignoring case.
                            if (submitResponse.equalsIgnoreCase("Success")) {
                                Toast.makeText(mContext, getResources().getString(R.string.product_detail_submitted), Toast.LENGTH_SHORT).show();
                                // "proceed" starts the dashboard on a cleared task, so back does
                                // not return here. Any other value finishes and restarts this
                                // activity with the same intent, giving a fresh form for the same
                                // product, farm and GAT.
                                if (flag.equalsIgnoreCase("proceed")) {
                                    Intent intent = new Intent(StateAddProductActivity.this, SGDashboardActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                } else {
                                    finish();
                                    startActivity(getIntent());
                                }
                            } else {
                                showAlert(submitResponse);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        Log.d("Error occured ", "-> " + e.getMessage());
                        e.printStackTrace();
                    }
                }
                // Dismissed after every response code; a non-200 reply shows no message.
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

    /**
     * Sends the edited crop values for the saved record in "edit_registration" mode. The record is
     * identified by autoSystemId, which only GetRegistrationProductDetail assigns, together with
     * the farm number. This request carries no GAT or sub-product field.
     */
    private void updateRegistrationStateProductDetail() {
        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        final API api = APIClient.getClient().create(API.class);
        final UpdateProductDetailsSGARequest request = new UpdateProductDetailsSGARequest();
        request.setAutoSystemID(autoSystemId);
        request.setFarmNo(FarmId);
        // Only the variety id is sent here, where the add requests send the id and the name
        // separately.
        request.setVariety(selVarietyId);
        request.setSeason(selSeasonId);
        request.setHarvest(selHarvestTypeId);
        request.setCropArea(cropArea);
        request.setLikelyProduction(likelyProduction);
        request.setDateofPlantation(datePlantation);
        request.setTentativeHarvestDate(dateHarvest);
        request.setDateofPruning(datePruning);

        api.UpdateProductDetailsbySGA(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String jsonData = response.body().string();
                        if (jsonData.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(StateAddProductActivity.this, getResources().getString(R.string.no_matching_record_found), Toast.LENGTH_SHORT).show();
                        } else {
                            JSONObject jsonObject = new JSONObject(jsonData);
                            JSONArray jsonArray = jsonObject.getJSONArray("Table");
                            String submitResponse = "";
                            // Same last-row rule as the renewal reply: the Error of the final
                            // readable row decides success, and an empty Table yields an empty
                            // alert.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    submitResponse = jsonArray.getJSONObject(i).get("Error").toString();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // On success this path always returns to the dashboard on a cleared
                            // task.
                            if (submitResponse.equalsIgnoreCase("Success")) {
                                Toast.makeText(mContext, getResources().getString(R.string.product_detail_submitted), Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent(StateAddProductActivity.this, SGDashboardActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                showAlert(submitResponse);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        Log.d("Error occured ", "-> " + e.getMessage());
                        e.printStackTrace();
                    }
                }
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

    // SUBMIT FRESH DATA
    private void SubmitStateProductDetails() {
        // Fresh add, used when FLAG is neither edit mode. It sends the same request fields as the
        // renewal but calls a different endpoint, which returns a typed response.
        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        final API api = APIClient.getClient().create(API.class);
        final addProductsRequest request = new addProductsRequest();
        request.setFarmRegNoNo(FarmId);
        request.setProductID(selProductCode);
        request.setSubProductName(selSubProductName);
        request.setVarietyId(selVarietyId);
        request.setVariety(selVarietyName);
        request.setHarvest(selHarvestTypeId);
        request.setCropArea(cropArea);
        request.setLikelyProduction(likelyProduction);
        request.setDateofPlantation(datePlantation);
        request.setDateofPruning(datePruning);
        request.setHarvestingDt(dateHarvest);
        request.setServayGateNo(gat);
        request.setSeason(selSeasonId);
        request.setLoginId(shareprefs.getStateAgencyId());
        Log.d("Tessstttiinngg ", "is: " + new Gson().toJson(request));
        // Retrofit parses this reply straight into AddFarmResponse, so there is no "DATANOTFOUND"
        // text check as in the other submit paths.
        api.addNewProducts(request).enqueue(new Callback<AddFarmResponse>() {
            @Override
            public void onResponse(Call<AddFarmResponse> call, Response<AddFarmResponse> response) {
                if (response.code() == 200) {
                    if (response != null) {
                        // Only the first row's Error is read.
                        String submitResponse = response.body().getAddFarmDataList().get(0).getError();
                        if (submitResponse.equalsIgnoreCase("Success")) {

                            Toast.makeText(mContext, getResources().getString(R.string.product_detail_submitted), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(StateAddProductActivity.this, SGDashboardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other text is shown as an alert, and the user stays on the form
                            // to correct and resubmit.
                            showAlert(submitResponse);
                        }
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<AddFarmResponse> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Shows the server's message with a single OK button and cannot be dismissed any other way.
     */
    private void showAlert(String submitResponse) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(submitResponse).setCancelable(false).setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // removeDialog(0) discards the managed date picker, so the next calendar tap
                // rebuilds it through onCreateDialog starting from today. The alert itself closes
                // on the button click.
                removeDialog(0);
            }
        });
        builder.create().show();
    }

    /**
     * Builds the managed dialog behind showDialog(0). The activity caches managed dialogs by id,
     * so this runs on the first showDialog(0) and again after removeDialog(0). In between, the
     * same picker reopens holding its last date. The id argument is not checked: every id gets a
     * date picker.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected Dialog onCreateDialog(int id) {
        // The picker opens at the current date from the default-locale calendar.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(mContext, datePickerListener, mYear, mMonth, mDay);
    }

    private final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // called when the user sets a date; writes it into the field chosen by flagDateClick
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

            // The picker month is zero-based, hence +1, and no part is zero-padded. Day 5 with
            // month index 2 gives "5/3/" followed by the year, and that text is sent to the server
            // unchanged.
            selectedDate = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear;
            // An unknown flagDateClick changes no field. Every calendar button in this class sets
            // it before calling showDialog(0).
            if (flagDateClick.equalsIgnoreCase("PLANTATION")) {
                tvPlantationDate.setText(selectedDate);
            } else if (flagDateClick.equalsIgnoreCase("PRUNING")) {
                tvPruningDate.setText(selectedDate);
            } else if (flagDateClick.equalsIgnoreCase("HARVEST")) {
                tvHarvestDate.setText(selectedDate);
            }
        }
    };

    /**
     * Marks each required field's label by appending an asterisk in a red font tag to the label
     * text and rendering it through Html.fromHtml.
     */
    private void initLabel() {
        TextView lblProduct = findViewById(R.id.lbl_product);
        lblProduct.setText(Html.fromHtml(getResources().getString(R.string.Product) + "<font color='#EE0000'>" + "*" + "</font>"));
        TextView lblSubProduct = findViewById(R.id.lbl_sub_product);
        lblSubProduct.setText(Html.fromHtml(getResources().getString(R.string.subProduct) + "<font color='#EE0000'>" + "*" + "</font>"));
        TextView lblVariety = findViewById(R.id.lbl_variety);
        lblVariety.setText(Html.fromHtml(getResources().getString(R.string.variery) + "<font color='#EE0000'>" + "*" + "</font>"));
        TextView lblSeason = findViewById(R.id.lbl_season);
        lblSeason.setText(Html.fromHtml(getResources().getString(R.string.season) + "<font color='#EE0000'>" + "*" + "</font>"));
        TextView lblHarvestType = findViewById(R.id.lbl_harvest_type);
        lblHarvestType.setText(Html.fromHtml(getResources().getString(R.string.harvest_type) + "<font color='#EE0000'>" + "*" + "</font>"));
        TextView lblLikelyProduction = findViewById(R.id.lbl_likely_production);
        lblLikelyProduction.setText(Html.fromHtml(getResources().getString(R.string.likely_production) + "<font color='#EE0000'>" + "*" + "</font>"));
        TextView lblArea = findViewById(R.id.lbl_area);
        lblArea.setText(Html.fromHtml(getResources().getString(R.string.crop_area) + "<font color='#EE0000'>" + "*" + "</font>"));
        TextView lblDOP = findViewById(R.id.lbl_DOP);
        lblDOP.setText(Html.fromHtml(getResources().getString(R.string.date_of_plantation) + "<font color='#EE0000'>" + "*" + "</font>"));
        TextView lblDOPY = findViewById(R.id.lbl_date_of_pruning);
        lblDOPY.setText(Html.fromHtml(getResources().getString(R.string.date_of_pruning) + "<font color='#EE0000'>" + "*" + "</font>"));
        TextView lblHarvestDate = findViewById(R.id.lbl_harvest_date);
        lblHarvestDate.setText(Html.fromHtml(getResources().getString(R.string.date_harvest) + "<font color='#EE0000'>" + "*" + "</font>"));
        TextView lblSurvey = findViewById(R.id.gat_no);
        lblSurvey.setText(Html.fromHtml(getResources().getString(R.string.survey_or_GAT_No) + "<font color='#EE0000'>" + "*" + "</font>"));

    }


    /**
     * Handles the toolbar up arrow enabled in onCreate: it finishes without saving, and every
     * other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
