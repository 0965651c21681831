/*
 * Collects one farm record and posts it to a web service. The user types an area and a survey/GAT
 * number, then picks a product and a state, district, taluk and village from spinners that the
 * service fills. Loading is chained: onCreate fetches products and states, and each location
 * selection clears the lists below it and fetches the next level. Each spinner listener copies the
 * chosen code and name into fields. submitFarm checks those fields and asks for confirmation, then
 * submitFarmDetail sends them and either closes the screen or opens AddProductActivity with the
 * new farm number. Each level keeps two lists in step: one of UserModel rows and one of names for
 * the spinner.
 */
package in.gov.nordario.apedaapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import in.gov.nordario.apedaapp.model.Farmer.BindDistrict.Request.districtRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindDistrict.Response.districtResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindProduct.productResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindState.stateResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindTaluka.Request.talukaRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindTaluka.Response.talukaResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindVillage.Request.villageRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindVillage.Response.villageResponse;
import in.gov.nordario.apedaapp.model.Farmer.InsertFarmDetails.insertFarmRequest;
import in.gov.nordario.apedaapp.model.Farmer.InsertFarmDetails.insertFarmResponse;
import in.gov.nordario.apedaapp.model.UserModel;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the form state between network callbacks. Each Retrofit callback here runs on the main
 * thread, so callbacks and spinner listeners can update the fields and lists without locking.
 */
public class AddFarmActivity extends AppCompatActivity
{
    /**
     * Set to this activity in onCreate. Dialogs, toasts and intents use it, so it must be assigned
     * before any of them is built.
     */
    Context mContext;
    /**
     * etGAT holds the survey or GAT number that is sent as the survey number and passed on as the
     * "GAT" extra.
     */
    EditText etArea, etGAT;
    Spinner spnrProduct, spnrState, spnrDistrict, spnrMandal, spnrVillage;
    SharedPrefs shareprefs;
    NetworkChecker networkChecker;
    /**
     * Read once from Settings.Secure.ANDROID_ID in onCreate and sent unchanged with every insert
     * request.
     */
    String deviceId;
    /**
     * area and GAT are copied from the text fields at the start of each submitFarm call.
     * submitFarmDetail runs later from the dialog and reads these copies, not the fields.
     */
    String area;
    String GAT;

    /**
     * Each code/name pair is written only by its spinner's listener and stays null until that
     * spinner reports a selection. Choosing a higher level resets the codes below it to null, so a
     * stale district, taluk or village cannot be sent with a new state.
     */
    String selProductCode;
    String selProductName;
    String selStateCode;
    String stateName;
    String selDistrictCode;
    String districtName;
    String selMandalCode;
    String mandalName;
    String selVillageCode;
    String villageName;

    /**
     * Each UserModel list and the String list after it are filled in the same loop and in the same
     * order, so index i in both is one row. The String list is the adapter's data, and the spinner
     * position indexes the UserModel list to find the code.
     */
    ArrayList<UserModel> stateModelList = new ArrayList<>();
    ArrayList<String> stateList = new ArrayList<>();
    ArrayList<UserModel> distModelList = new ArrayList<>();
    ArrayList<String> distList = new ArrayList<>();
    ArrayList<UserModel> mandalModelList = new ArrayList<>();
    ArrayList<String> mandalList = new ArrayList<>();
    ArrayList<UserModel> villageModelList = new ArrayList<>();
    ArrayList<String> villageList = new ArrayList<>();
    ArrayList<UserModel> productModelList = new ArrayList<>();
    ArrayList<String> productList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_farm);
        // Must come before the SharedPrefs, NetworkChecker and dialog code below, which all use
        // mContext.
        mContext = this;

        shareprefs = new SharedPrefs(this);
        networkChecker = new NetworkChecker(mContext);
        // Runs after setContentView, because it looks up the label views in the inflated layout.
        initLabel();
        spnrProduct = findViewById(R.id.spinner_product);
        spnrState = findViewById(R.id.spinner_state);
        spnrDistrict = findViewById(R.id.spinner_district);
        spnrMandal = findViewById(R.id.spinner_mandal);
        spnrVillage = findViewById(R.id.spinner_village);
        etArea = findViewById(R.id.et_area);
        etGAT = findViewById(R.id.et_gat);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null after setSupportActionBar on the line above.
        getSupportActionBar().setTitle(getResources().getString(R.string.btn_add_farm));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up arrow is handled by onOptionsItemSelected, which treats android.R.id.home as
        // close.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // ANDROID_ID is stored here and used later in every submit request.
        deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Both calls run at the same time, each with its own progress dialog. District, taluk and
        // village requests are not started here; they start from the state spinner's listener once
        // states have loaded.
        reloadProduct();
        reloadState();
    }

    /**
     * Shared click handler for the three buttons; the view id picks the action. Save passes "exit"
     * and proceed passes "proceed". submitFarmDetail only checks for "proceed", so any other flag
     * closes the screen after a successful save.
     */
    public void btnClickAddFarm(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                submitFarm("exit");
                break;
            case R.id.btn_proceed:
                submitFarm("proceed");
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: area, then GAT, then taluk, then
     * village, then product, then network. A taluk or village that has not loaded counts as not
     * available. Only the last step reaches the confirmation dialog.
     */
    private void submitFarm(final String flag)
    {
        // Text is taken as typed, with no trimming.
        area = etArea.getText().toString();
        GAT = etGAT.getText().toString();
        // matches("") is true only for an empty string. A field holding only spaces passes this
        // check and is sent as is.
        if (area.matches("")) {
            etArea.setError(getResources().getString(R.string.area_per_plot));
        } else if (GAT.matches("")) {
            etGAT.setError(getResources().getString(R.string.survey_or_GAT_No));
            if (!etGAT.requestFocus()) {
                etGAT.requestFocus();
            }
        } else if (selMandalCode == null || selMandalCode.equalsIgnoreCase("-1")) {
            // The OK button only dismisses the dialog and setCancelable(false) blocks back-press
            // dismissal, so the user returns to the form unchanged.
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(getResources().getString(R.string.taluk_not_available))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        } else if (selVillageCode == null || selVillageCode.equalsIgnoreCase("-1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(getResources().getString(R.string.village_not_available))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        } else if (selProductCode == null) {
            Toast.makeText(AddFarmActivity.this, getResources().getString(R.string.select_product), Toast.LENGTH_SHORT).show();
        } else if (networkChecker.isConnectingNetwork()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(getResources().getString(R.string.add_farm_detail));
            builder.setMessage(getResources().getString(R.string.save_farm_details))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        // AlertDialog buttons close the dialog on their own. The flag from
                        // btnClickAddFarm is passed through unchanged.
                        public void onClick(final DialogInterface dialog, final int id) {
                            submitFarmDetail(flag);
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.cancel();
                        }
                    });
            builder.create().show();
        } else {
            Toast.makeText(AddFarmActivity.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void submitFarmDetail(String flag)
    {

        // Shown before the request and dismissed in both callbacks, so it stays up for the whole
        // request.
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        // A new API proxy is built from APIClient's client for each call, as in every other
        // request in this class.
        API service = APIClient.getClient().create(API.class);
        final insertFarmRequest request = new insertFarmRequest();
        // Every value comes from fields set earlier by submitFarm and the spinner listeners, not
        // from the views at send time. The first value is read from SharedPrefs.
        request.setAadharNumber(shareprefs.getAadharNo());
        request.setProductID(selProductCode);
        request.setStateCode(selStateCode);
        request.setStateName(stateName);
        request.setDistrictCode(selDistrictCode);
        request.setDistrictName(districtName);
        request.setTalukCode(selMandalCode);
        request.setTalukName(mandalName);
        request.setVillageCode(selVillageCode);
        request.setVillagename(villageName);
        request.setSurveyNo(GAT);
        request.setAreaPerPlot(area);
        request.setDeviceId(deviceId);

        // enqueue is asynchronous and its callbacks arrive on the main thread, so they can show
        // toasts and start activities directly.
        service.insertFarmDetails(request).enqueue(new Callback<insertFarmResponse>() {
            @Override
            public void onResponse(Call<insertFarmResponse> call, Response<insertFarmResponse> response) {
                // Only an HTTP 200 with a parsed body is handled. Any other status just dismisses
                // the progress dialog with no message.
                if (response.code() == 200 && response.body()!=null)
                {
                    // Only the first row of the returned list is read. Its error text doubles as
                    // the status: "Success", compared without case, means the farm was stored and
                    // farmID is its number.
                    String error = response.body().getFarmDataList().get(0).getError();
                    Integer farmID = response.body().getFarmDataList().get(0).getFarmID();
                    if(error.equalsIgnoreCase("Success"))
                    {
                        Toast.makeText(mContext, getResources().getString(R.string.farm_submitted_success), Toast.LENGTH_SHORT).show();
                        // For "proceed", the product and the new farm number go to
                        // AddProductActivity as extras. This screen then finishes, so Back from
                        // there does not return to a form that was already saved.
                        if(flag.equalsIgnoreCase("proceed"))
                        {
                            Intent proceed = new Intent(mContext, AddProductActivity.class);
                            proceed.putExtra("productName",selProductName);
                            proceed.putExtra("productId",selProductCode);
                            proceed.putExtra("GAT",GAT);
                            proceed.putExtra("FarmNo",farmID);
                            startActivity(proceed);
                            finish();
                        }
                        else
                        {
                            finish();
                        }
                    }
                    else
                    {
                        // Any other error text from the service is shown as is, and the form stays
                        // open so the user can change it and try again.
                        showAlert(error);
                    }
                }
                pdia.dismiss();
            }
            @Override
            public void onFailure(Call<insertFarmResponse> call, Throwable t) {
                Log.d("Error: ", "is: "+t.getMessage());
                Toast.makeText(AddFarmActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Shows the service's message in a dialog that back press cannot dismiss, with a single OK
     * button.
     */
    private void showAlert(String submitResponse)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(submitResponse)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        AddFarmActivity.this.removeDialog(0);
                    }
                });
        builder.create().show();
    }

    /**
     * Fetches the product list by posting a villageRequest with no fields set, then fills
     * productModelList and productList.
     */
    private void reloadProduct()
    {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API service = APIClient.getClient().create(API.class);
        final villageRequest request = new villageRequest();
        service.getProductDetails(request).enqueue(new Callback<productResponse>() {
            @Override
            public void onResponse(Call<productResponse> call, Response<productResponse> response) {
                if (response.code() == 200 && response.body() != null)
                {
                    // Rows are appended to both lists in the same order, which keeps the index
                    // pairing that initProductSpinner depends on.
                    for (int i = 0; i<response.body().getProductDataList().size(); i++)
                    {
                        UserModel userModel = new UserModel();
                        userModel.setId(response.body().getProductDataList().get(i).getProductID());
                        userModel.setName(response.body().getProductDataList().get(i).getProductName());
                        productModelList.add(userModel);
                        productList.add(response.body().getProductDataList().get(i).getProductName());
                    }
                    // An empty result never gets an adapter, so no selection event fires,
                    // selProductCode stays null, and submitFarm shows the select-product toast.
                    if (!productList.isEmpty())
                    {
                        initProductSpinner();
                    }
                }
                pdia.dismiss();
            }
            @Override
            public void onFailure(Call<productResponse> call, Throwable t) {
                Log.d("Error: ", "is: "+t.getMessage());
                Toast.makeText(AddFarmActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Fetches all states, with no request body, and fills the state lists that start the location
     * chain.
     */
    private void reloadState()
    {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API service = APIClient.getClient().create(API.class);
        service.getStates().enqueue(new Callback<stateResponse>() {
            @Override
            public void onResponse(Call<stateResponse> call, Response<stateResponse> response) {
                if (response.code() == 200 && response.body()!=null)
                {
                    for (int i = 0; i<response.body().getStateDataList().size(); i++)
                    {
                        UserModel userModel = new UserModel();
                        userModel.setId(response.body().getStateDataList().get(i).getStateCode());
                        userModel.setName(response.body().getStateDataList().get(i).getStateName());
                        stateModelList.add(userModel);
                        stateList.add(response.body().getStateDataList().get(i).getStateName());
                    }
                    // With no states, the state spinner gets no adapter, so the district, taluk
                    // and village requests are never made.
                    if (!stateList.isEmpty())
                    {
                        initStateSpinner();
                    }
                }
                pdia.dismiss();
            }
            @Override
            public void onFailure(Call<stateResponse> call, Throwable t) {
                Log.d("Error: ", "is: "+t.getMessage());
                Toast.makeText(AddFarmActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Called from the state listener after distModelList and distList have been cleared. This
     * method appends, so it relies on that clear.
     */
    private void reloadDistrict()
    {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        final API service = APIClient.getClient().create(API.class);
        final districtRequest request = new districtRequest();
        Log.d("Testtinggg",selStateCode);
        // selStateCode was set by the state listener just before this call.
        request.setStateCode(selStateCode);
        service.getDistrict(request).enqueue(new Callback<districtResponse>() {
            @Override
            public void onResponse(Call<districtResponse> call, Response<districtResponse> response) {
                if (response.code() == 200 && response.body()!=null)
                {
                    for (int i = 0; i<response.body().getDistrictDataList().size(); i++)
                    {
                        UserModel userModel = new UserModel();
                        userModel.setId(response.body().getDistrictDataList().get(i).getDistrictCode());
                        userModel.setName(response.body().getDistrictDataList().get(i).getDistrictName());
                        distModelList.add(userModel);
                        distList.add(response.body().getDistrictDataList().get(i).getDistrictName());
                    }
                    // Unlike products and states, the adapter is set even for an empty list. An
                    // empty spinner reports no selection, so selDistrictCode stays null and no
                    // taluk request follows.
                    initDistSpinner();
                }
                pdia.dismiss();
            }
            @Override
            public void onFailure(Call<districtResponse> call, Throwable t) {
                Log.d("Error: ", "is: "+t.getMessage());
                Toast.makeText(AddFarmActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Fetches taluks for the selected state and district. The body is read as raw text because the
     * service may return the plain string DATANOTFOUND instead of JSON.
     */
    private void reloadMandal()
    {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        final API service = APIClient.getClient().create(API.class);
        final talukaRequest request = new talukaRequest();
        request.setStateCode(selStateCode);
        request.setDistrict(selDistrictCode);
        service.getTaluka(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 200 response is handled whatever its body; other status codes skip the spinner
                // rebuild and only dismiss the dialog.
                if (response.code() == 200)
                {
                    try {
                        // The body can be read only once, so it is saved to a string before it is
                        // compared and parsed.
                        String talukResult = response.body().string();
                        if(talukResult.equalsIgnoreCase("DATANOTFOUND"))
                        {
                            // The placeholder row carries id "-1" and the select-mandal label.
                            // Choosing it sets selMandalCode to "-1", which submitFarm rejects.
                            UserModel userModel = new UserModel();
                            userModel.setId("-1");
                            userModel.setName(getResources().getString(R.string.select_mandal));
                            mandalModelList.add(userModel);
                            mandalList.add(getResources().getString(R.string.select_mandal));
                        }
                        else
                        {
                            // Any other text is parsed with Gson as talukaResponse JSON, and one
                            // row is added per taluk in server order.
                            talukaResponse talukaResult = new Gson().fromJson(talukResult, talukaResponse.class);
                            for (int i = 0; i < talukaResult.getTalukaDataList().size(); i++) {
                                UserModel userModel = new UserModel();
                                userModel.setId(talukaResult.getTalukaDataList().get(i).getTalukmandalcode());
                                userModel.setName(talukaResult.getTalukaDataList().get(i).getTalukmandalName());
                                mandalModelList.add(userModel);
                                mandalList.add(talukaResult.getTalukaDataList().get(i).getTalukmandalName());
                            }
                        }
                    } catch (IOException e) {
                        // If reading the body fails, the user is told, and the spinner is still
                        // rebuilt below from whatever rows were added before the error.
                        e.printStackTrace();
                        Toast.makeText(AddFarmActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                    // Rebuilt after either the data rows or the placeholder, so the spinner always
                    // matches mandalModelList.
                    initMandalSpinner();
                }
                pdia.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error: ", "is: "+t.getMessage());
                Toast.makeText(AddFarmActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Fetches villages for the selected state, district and taluk. It follows the same rules as
     * reloadMandal: a DATANOTFOUND answer adds one "-1" placeholder row, and anything else is
     * parsed as JSON.
     */
    private void reloadVillage()
    {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        final API service = APIClient.getClient().create(API.class);
        final villageRequest request = new villageRequest();
        request.setStateCode(selStateCode);
        request.setDistrict(selDistrictCode);
        // selMandalCode may be "-1" here when the taluk placeholder was selected, and that value
        // is sent as the taluk in the request.
        request.setTaluk(selMandalCode);
        service.getVillage(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200)
                {
                    try {
                        String villageResult = response.body().string();
                        // The "-1" id on this row is what submitFarm checks to show the
                        // village-not-available dialog.
                        if(villageResult.equalsIgnoreCase("DATANOTFOUND"))
                        {
                            UserModel userModel = new UserModel();
                            userModel.setId("-1");
                            userModel.setName(getResources().getString(R.string.select_village));
                            villageModelList.add(userModel);
                            villageList.add(getResources().getString(R.string.select_village));
                        }
                        else
                        {
                            villageResponse villageRes = new Gson().fromJson(villageResult, villageResponse.class);
                            for (int i = 0; i < villageRes.getVillageDataList().size(); i++) {
                                UserModel userModel = new UserModel();
                                userModel.setId(villageRes.getVillageDataList().get(i).getVillageCode());
                                userModel.setName(villageRes.getVillageDataList().get(i).getVillageName());
                                villageModelList.add(userModel);
                                villageList.add(villageRes.getVillageDataList().get(i).getVillageName());
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(AddFarmActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                    initVillageSpinner();
                }
                pdia.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error: ", "is: "+t.getMessage());
                Toast.makeText(AddFarmActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Shows productList in the product spinner. The listener reads the code and name from
     * productModelList at the same position.
     */
    private void initProductSpinner()
    {
        ArrayAdapter<String> product = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, productList);

        spnrProduct.setAdapter(product);
        spnrProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is valid in productModelList because reloadProduct fills both lists
                // in one loop.
                selProductCode = productModelList.get(position).getId();
                selProductName = productModelList.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Shows the states. Every state selection starts a fresh district load.
     */
    private void initStateSpinner()
    {
        ArrayAdapter<String> state = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, stateList);

        spnrState.setAdapter(state);

        spnrState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selStateCode = stateModelList.get(position).getId();
                stateName = stateModelList.get(position).getName();
                // The old district, taluk and village no longer belong to this state.
                selDistrictCode = selMandalCode = selVillageCode = null;
                // Cleared before reloadDistrict, which only appends. Without the clear, the new
                // state's districts would be added after the old ones and positions would point at
                // the wrong codes.
                distModelList.clear();
                distList.clear();
                reloadDistrict();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds a new adapter over distList on each district load. Its listener is the link that
     * starts the taluk request.
     */
    private void initDistSpinner()
    {
        ArrayAdapter<String> district = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, distList);
        district.notifyDataSetChanged();

        spnrDistrict.setAdapter(district);
        spnrDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Taken from distModelList at the selected position, which matches distList
                // because both are filled together.
                selDistrictCode = distModelList.get(position).getId();
                districtName = distModelList.get(position).getName();
                // A new district makes any chosen taluk and village invalid, so both codes go back
                // to null before the reload.
                selMandalCode = selVillageCode = null;
                // Cleared because reloadMandal appends. The village lists are cleared later, by
                // the taluk listener.
                mandalModelList.clear();
                mandalList.clear();
                reloadMandal();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows the taluks or the single placeholder row. Each selection starts a village load for
     * that taluk.
     */
    private void initMandalSpinner()
    {
        ArrayAdapter<String> mandal = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1, mandalList);
        mandal.notifyDataSetChanged();

        spnrMandal.setAdapter(mandal);
        spnrMandal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On the placeholder row this yields "-1" and the select-mandal label.
                selMandalCode = mandalModelList.get(position).getId();
                mandalName = mandalModelList.get(position).getName();
                selVillageCode = null;
                // Cleared because reloadVillage appends, which keeps villageModelList and
                // villageList in step with the new taluk.
                villageModelList.clear();
                villageList.clear();
                reloadVillage();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Last level of the chain: a village selection only records the code and name and starts no
     * further request.
     */
    private void initVillageSpinner()
    {
        ArrayAdapter<String> village = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, villageList);
        village.notifyDataSetChanged();

        spnrVillage.setAdapter(village);
        spnrVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On the placeholder row this yields "-1", which submitFarm rejects.
                selVillageCode = villageModelList.get(position).getId();
                villageName = villageModelList.get(position).getName();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The home arrow enabled in onCreate closes the screen without saving. Any other menu
            // item goes to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts a red asterisk after each of the seven field labels, built as HTML and rendered with
     * Html.fromHtml. Each label's text comes from a string resource, so translated text keeps its
     * asterisk.
     */
    private void initLabel()
    {
        TextView tv_Product = findViewById(R.id.lbl_product);
        tv_Product.setText(Html.fromHtml(getResources().getString(R.string.Product) + "<font color='#EE0000'>*</font>"));
        TextView tv_state = findViewById(R.id.lbl_state);
        tv_state.setText(Html.fromHtml(getResources().getString(R.string.State) + "<font color='#EE0000'>*</font>"));
        TextView tv_dist = findViewById(R.id.lbl_dist);
        tv_dist.setText(Html.fromHtml(getResources().getString(R.string.District) + "<font color='#EE0000'>*</font>"));
        TextView tv_mandl = findViewById(R.id.lbl_mandal);
        tv_mandl.setText(Html.fromHtml(getResources().getString(R.string.TalukMandal) + "<font color='#EE0000'>*</font>"));
        TextView tv_vill = findViewById(R.id.lbl_village);
        tv_vill.setText(Html.fromHtml(getResources().getString(R.string.Village) + "<font color='#EE0000'>*</font>"));
        TextView tv_area = findViewById(R.id.lbl_area);
        tv_area.setText(Html.fromHtml(getResources().getString(R.string.area_per_plot) + "<font color='#EE0000'>*</font>"));
        TextView tv_gat = findViewById(R.id.lbl_gat);
        tv_gat.setText(Html.fromHtml(getResources().getString(R.string.survey_or_GAT_No) + "<font color='#EE0000'>*</font>"));
    }
}
