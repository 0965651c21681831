/*
 * Lets a state agency user add a farm record for a farmer's product, or edit one in two edit modes
 * chosen by the FLAG extra: "edit" and "edit_registration". Both edit modes first fetch the saved
 * farm from the server and fill the form. Then, as in add mode, they start a chain of location
 * loads: states fill the state spinner, whose selection loads districts, then taluks/mandals, then
 * villages. The typed fields and the selected codes are checked, confirmed in a yes/no dialog and
 * sent to the endpoint for the current mode. On success the screen closes or opens a product
 * screen with the farm number. A date picker dialog kept under dialog id 0 fills the inspection
 * date and refuses future dates.
 */
package in.gov.nordario.apedaapp.activity.state;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import in.gov.nordario.apedaapp.model.Farmer.BindDistrict.Response.districtData;
import in.gov.nordario.apedaapp.model.Farmer.BindDistrict.Response.districtResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmIND.FarmerFarmIndData;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmIND.FarmerFarmIndRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmIND.FarmerFarmIndResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindState.StateData;
import in.gov.nordario.apedaapp.model.Farmer.BindState.stateResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindTaluka.Request.talukaRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindTaluka.Response.talukaData;
import in.gov.nordario.apedaapp.model.Farmer.BindTaluka.Response.talukaResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindVillage.Request.villageRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindVillage.Response.villageData;
import in.gov.nordario.apedaapp.model.Farmer.BindVillage.Response.villageResponse;
import in.gov.nordario.apedaapp.model.State.AddNewFarm.AddFarmData;
import in.gov.nordario.apedaapp.model.State.AddNewFarm.AddFarmRequest;
import in.gov.nordario.apedaapp.model.State.AddNewFarm.AddFarmResponse;
import in.gov.nordario.apedaapp.model.State.BindFarmDataForEdit.BindFarmDataEditRequest;
import in.gov.nordario.apedaapp.model.State.UpdateFarmDetails.UpdateFarmDetailRequest;
import in.gov.nordario.apedaapp.model.State.UpdateFarmDetailsBySGA.UpdateFarmDetailsSGARequest;
import in.gov.nordario.apedaapp.model.UserModel;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.NetworkChecker;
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

/**
 * Form state lives in fields, because the Retrofit callbacks, spinner listeners and dialogs all
 * read and write it after onCreate has returned.
 */
public class StateAddFarmActivity extends AppCompatActivity {
     Spinner spnrState, spnrDistrict, spnrMandal, spnrVillage;
     TextView tvProduct;
     EditText etArea, etGAT,etAdvice,etRemark,etInspectionReport;
    TextView tvInspectionDate;

    /**
     * Each level keeps two lists that run in parallel: the model list holds id and name, and the
     * string list holds only the names for the spinner adapter. They must stay index-aligned,
     * because a spinner position is used to look up the code in the model list. The reload methods
     * append to both, and the listener one level up clears both first.
     */
    ArrayList<UserModel> stateModelList=new ArrayList<>();
    ArrayList<String> stateList = new ArrayList<>();
    ArrayList<UserModel> distModelList=new ArrayList<>();
    ArrayList<String> distList = new ArrayList<>();
    ArrayList<UserModel> mandalModelList=new ArrayList<>();
    ArrayList<String> mandalList = new ArrayList<>();
    ArrayList<UserModel> villageModelList=new ArrayList<>();
    ArrayList<String> villageList = new ArrayList<>();
    ArrayList<UserModel> productVarietyModelList=new ArrayList<>();

    /**
     * flag selects the mode for the whole screen. The sel*Code fields are written only by the
     * spinner listeners and are sent as location codes. area, GAT and the other form values are
     * first filled from the server in edit modes and are then read again from the views in
     * submitFarm.
     */
    String flag,selStateCode, stateName, selDistrictCode, districtName, selMandalCode,
            mandalName, selVillageCode, villageName, area, GAT, selProductCode, selProductName,edtFarmRegNo;
    Context mContext;
    private String farmerId;
    String aadhar;
    /**
     * Names used to preselect spinner items. State and district are overwritten from shared
     * preferences when their spinners are built. Mandal and village keep the names loaded from the
     * server, and are used once in edit modes and then set to null.
     */
    String edtSelStateName,edtSelDistName,edtSelMandalName,edtSelVillageName;

    NetworkChecker networkChecker;
    SharedPrefs shareprefs;

    private RadioGroup radioGroup;
    RadioButton rbYes, rbNo;

    private String deviceId;
    /**
     * Holds "inspection" or "pruning" and is set just before the date dialog is shown. The date
     * listener reads it to decide whether future dates are refused and whether the text view is
     * written.
     */
    private String flagDateClick;
    /**
     * Values sent in the save request. recommended holds "y" or "n". submitResponse and farmRegNo
     * come back from the add call, and farmRegNo is passed on as the farm number.
     */
    private String inspectionDate,inspReportNo,recommended,submitResponse,farmRegNo,remark,advice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_add_farm);

        mContext = this;
        shareprefs = new SharedPrefs(this);
        networkChecker = new NetworkChecker(mContext);
        // initLabel looks up views, so it can only run after setContentView has set the layout.
        initLabel();
        Bundle bundle_intent = getIntent().getExtras();

        // tvProduct is looked up before the extras are read, because the "edit_registration" and
        // add branches set its text right away. The "edit" branch waits until initFarmDetail sets
        // the text after its fetch.
        tvProduct = findViewById(R.id.tv_product);
        // Extras set the mode and the keys. Both edit modes take PRODUCT_ID, FARM_ID, FARMER_ID
        // and PRODUCT_Name, and "edit_registration" also takes AADHAR. Any other FLAG value is
        // treated as add mode, which takes no farm number.
        if (bundle_intent!=null){
            flag = bundle_intent.getString("FLAG");
            if (flag.equalsIgnoreCase("edit")){
                selProductCode=bundle_intent.getString("PRODUCT_ID");
                edtFarmRegNo = bundle_intent.getString("FARM_ID");
                farmerId = bundle_intent.getString("FARMER_ID");
                selProductName=bundle_intent.getString("PRODUCT_Name");
            }
            else if(flag.equalsIgnoreCase("edit_registration")){
                aadhar = bundle_intent.getString("AADHAR");
                selProductCode=bundle_intent.getString("PRODUCT_ID");
                edtFarmRegNo = bundle_intent.getString("FARM_ID");
                farmerId = bundle_intent.getString("FARMER_ID");
                selProductName=bundle_intent.getString("PRODUCT_Name");
                tvProduct.setText(selProductName);
            }
            else {
                farmerId = bundle_intent.getString("FARMER_ID");
                selProductCode = bundle_intent.getString("PRODUCT_ID");
                selProductName = bundle_intent.getString("PRODUCT_Name");
                tvProduct.setText(selProductName);
            }

        }

        spnrState = findViewById(R.id.spinner_state);
        spnrDistrict = findViewById(R.id.spinner_district);
        spnrMandal = findViewById(R.id.spinner_mandal);
        spnrVillage = findViewById(R.id.spinner_village);
        etArea = findViewById(R.id.et_area);
        etGAT = findViewById(R.id.et_gat);

        etAdvice = findViewById(R.id.et_advice);
        etRemark = findViewById(R.id.et_remark);
        etInspectionReport = findViewById(R.id.et_inspection_report);
        tvInspectionDate = findViewById(R.id.tv_inspection_date);

        radioGroup = findViewById(R.id.radio_group);
        rbYes = findViewById(R.id.radio_btn_yes);
        rbNo = findViewById(R.id.radio_btn_no);


        Toolbar toolbar = findViewById(R.id.toolbar);
        // The up arrow enabled here is handled in onOptionsItemSelected, which closes the screen.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        deviceId = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Picks the first network call for the mode. In edit modes the location chain starts only
        // after the farm detail loads with a success status. In add mode it starts at once with
        // reloadState.
        if (flag.equalsIgnoreCase("edit")){
            getSupportActionBar().setTitle(getResources().getString(R.string.update_farm));
            GetFarmDetail();
        }
       else if (flag.equalsIgnoreCase("edit_registration")){
            getSupportActionBar().setTitle(getResources().getString(R.string.update_farm));
           getRegistrationFarmDetail();
        }
       else{
           getSupportActionBar().setTitle(getResources().getString(R.string.btn_add_farm));
            reloadState();
        }
    }

    /**
     * Loads the saved farm for the "edit" mode by product, farm number and the agency id from
     * shared preferences. The reply is read as raw text, because the server may answer with the
     * plain word DATANOTFOUND instead of JSON. Only a SUCCESS status in the first row fills the
     * form and starts the location chain. Any other status, a non-200 code or a parse failure just
     * closes the progress dialog and leaves the form empty.
     */
    private void GetFarmDetail() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        BindFarmDataEditRequest requestModel = new BindFarmDataEditRequest();
        requestModel.setProductID(selProductCode);

        requestModel.setFarmRegNo(edtFarmRegNo);
        requestModel.setStateGovId(shareprefs.getStateAgencyId());

        api.BindFarmDataForEdit(requestModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {

                        // The body can be read only once, so it is kept as a string and used both
                        // for the DATANOTFOUND check and for JSON parsing.
                        String responseString = response.body().string();
                        if (responseString.equalsIgnoreCase("DATANOTFOUND")){
                            Toast.makeText(StateAddFarmActivity.this, getResources().getString(R.string.no_matching_record_found),Toast.LENGTH_SHORT).show();
                        }
                        else {
                            JSONObject _responseObj = null;
                            JSONArray jsonarray;
                            _responseObj = new JSONObject(responseString);
                            // Only the first row of the "Table" array is used. A reply with an
                            // empty array makes getJSONObject(0) throw JSONException, which is
                            // caught below, so the form stays empty.
                            jsonarray = _responseObj.getJSONArray("Table");
                            JSONObject _jsonObj = jsonarray.getJSONObject(0);

                            String status = _jsonObj.get("Error").toString();

                            inspReportNo = _jsonObj.get("InspectionReportNo").toString();
                            inspectionDate = _jsonObj.get("DateofInspaction").toString();
                            area = _jsonObj.get("Area_Per_Plot").toString();
                            GAT = _jsonObj.get("survey_no").toString();
                            edtSelStateName = _jsonObj.get("FarmState").toString();
                            edtSelDistName = _jsonObj.get("FarmDistrict").toString();
                            edtSelMandalName = _jsonObj.get("FarmTaluk").toString();
                            edtSelVillageName = _jsonObj.get("FarmVillage").toString();

                            // org.json returns JSONObject.NULL for a JSON null, and its toString
                            // is "null". So a missing flag arrives as the text "null" and becomes
                            // "n", which selects the No button in initFarmDetail.
                            recommended = _jsonObj.get("RecommendedFlag").toString();
                            if (recommended.equalsIgnoreCase("null")){
                                recommended = "n";
                            }
                            // A JSON null remark or advice is left empty, not shown as "null".
                            remark = _jsonObj.get("Conditionofthecrop").toString();
                            if(TextUtils.isEmpty(remark) || _jsonObj.isNull("Conditionofthecrop")){
                                remark="";
                            }
                            advice = _jsonObj.get("Adviceoffarmer").toString();
                            if (TextUtils.isEmpty(advice) || _jsonObj.isNull("Adviceoffarmer")){
                                advice="";
                            }

                            // The status is compared without case, so "Success" and "SUCCESS" both
                            // pass. The form is filled before reloadState, because the later
                            // spinner setup reads edtSelMandalName and edtSelVillageName, which
                            // are set above.
                            if (status.equalsIgnoreCase("SUCCESS")){
                                initFarmDetail();
                                reloadState();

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

    /**
     * Loads the farm for "edit_registration" mode by Aadhaar number and farm number. Gson maps the
     * reply into typed objects and the first list entry is used. As in GetFarmDetail, a success
     * status fills the form and then starts the location chain.
     */
    private void getRegistrationFarmDetail() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        FarmerFarmIndRequest farmindRequest = new FarmerFarmIndRequest();
        farmindRequest.setAadharNumber(aadhar);
        farmindRequest.setFarmNo(edtFarmRegNo);

        api.getFarmerFarmIND(farmindRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String responseString = response.body().string();
                        if (responseString.equalsIgnoreCase("DATANOTFOUND")){
                            Toast.makeText(StateAddFarmActivity.this,getResources().getString(R.string.no_matching_record_found),Toast.LENGTH_SHORT).show();
                        }
                        else {
                            Gson gson = new Gson();
                            // The reply is parsed only after the DATANOTFOUND text has been ruled
                            // out, because that plain word is not valid JSON.
                            FarmerFarmIndResponse root = gson.fromJson(responseString, FarmerFarmIndResponse.class);
                            FarmerFarmIndData _getFarmData = root.getFarmerFarmIndDataList().get(0);

                            String status = _getFarmData.getError();

                            inspReportNo = _getFarmData.getInsReportNo();
                            inspectionDate = _getFarmData.getInsDate();

                            area = String.valueOf(_getFarmData.getPlotAreaHa1());
                            GAT = _getFarmData.getSurveyGATno();

                            edtSelStateName = _getFarmData.getStateName();
                            edtSelDistName = _getFarmData.getDistrictName();
                            edtSelMandalName = _getFarmData.getTalukmandalName();
                            edtSelVillageName = _getFarmData.getVillageName();
                            remark = _getFarmData.getCropCondition();
                            recommended = _getFarmData.getRecommendedForReg();
                            // Typed getters give a real null or an empty string, not the text
                            // "null", so TextUtils.isEmpty covers both. An empty recommendation
                            // defaults to "n".
                            if (TextUtils.isEmpty(recommended)){
                                recommended = "n";
                            }
                            if (TextUtils.isEmpty(remark)){
                                remark = "";
                            }
                            advice = _getFarmData.getAdvicetoFarmer();
                            if (TextUtils.isEmpty(advice)){
                                advice = "";
                            }

                            // A status other than success leaves the form empty, and no states are
                            // loaded in this mode.
                            if (status.equalsIgnoreCase("SUCCESS")){
                                initFarmDetail();
                                reloadState();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(StateAddFarmActivity.this, getResources().getString(R.string.service_error_please_try_again),Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Copies the loaded values into the views. The radio group is set only for "y" or "n" in any
     * case. Any other value leaves neither button checked.
     */
    private void initFarmDetail() {
        tvProduct.setText(selProductName);
        etInspectionReport.setText(inspReportNo);
        tvInspectionDate.setText(inspectionDate);
        etArea.setText(area);
        etGAT.setText(GAT);
        etRemark.setText(remark);
        etAdvice.setText(advice);
        if (recommended.equalsIgnoreCase("y")){
            rbYes.setChecked(true);
        }else if (recommended.equalsIgnoreCase("n")){
            rbNo.setChecked(true);
        }
    }

    //event for button clicks
    public void btnClickStateAddProduct(View v){
        // Shared click handler bound to the layout's buttons. Proceed and save both submit, and
        // differ only in where the screen goes after a successful save. Both calendar buttons open
        // the same dialog, id 0, and differ only in flagDateClick.
        switch (v.getId()){
            case R.id.btn_proceed:
                submitFarm("proceed");
                break;
            case R.id.btn_save:
                submitFarm("exit");
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.txt_inspection_calender:
                flagDateClick = "inspection";
                showDialog(0);
                break;
            case R.id.txt_pruning_calender:
                flagDateClick = "pruning";
                showDialog(0);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the current view values back into the fields. It then checks the four required text
     * inputs in order: area, GAT, report number and inspection date. Only the first empty one is
     * flagged, and it returns without saving. Spinner codes are not checked here. After the checks
     * pass, a confirmation dialog sends the data to the save method for the mode. clickFlag is
     * passed on unchanged and is either "proceed" or "exit".
     */
    private void submitFarm(final String clickFlag) {
        area = etArea.getText().toString();
        GAT = etGAT.getText().toString();
        inspReportNo = etInspectionReport.getText().toString();
        inspectionDate = tvInspectionDate.getText().toString();

        remark = etRemark.getText().toString();
        advice = etAdvice.getText().toString();

        // The checked button is matched by its label against the localized yes/no strings, so the
        // stored value stays "y" or "n" whatever language is shown.
        RadioButton rb = findViewById(radioGroup.getCheckedRadioButtonId());
        if (rb.getText().toString().equalsIgnoreCase(getResources().getString(R.string.yes))){
            recommended = "y";
        }
        else if (rb.getText().toString().equalsIgnoreCase(getResources().getString(R.string.no))){
            recommended = "n";
        }

        // matches("") is true only for an empty string, so a value of spaces passes this check.
        // The area branch sets an error but does not move focus.
        if (area.matches("")) {
            etArea.setError(getResources().getString(R.string.area_per_plot));
            return;
        }
        if (GAT.matches("")) {
            etGAT.setError(getResources().getString(R.string.enter_gat));
            // Focus is asked for a second time only when the first request is refused.
            if (!etGAT.requestFocus()) {
                etGAT.requestFocus();
            }
            return ;
        }
        if (inspReportNo.matches("")){
            etInspectionReport.setError(getResources().getString(R.string.enter_inspection_report_no));
            if (!etInspectionReport.requestFocus()){
                etInspectionReport.requestFocus();
            }
            return;
        }
        if (inspectionDate.matches("")){
            tvInspectionDate.setError(getResources().getString(R.string.enter_dt_inspection));
            if (!tvInspectionDate.requestFocus()){
                tvInspectionDate.requestFocus();
            }
            return;
        }

        // The title depends only on whether either edit mode is active. The message is empty, and
        // the dialog cannot be dismissed by tapping outside it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        if (flag.equalsIgnoreCase("edit")||flag.equalsIgnoreCase("edit_registration")){
            builder.setTitle(getResources().getString(R.string.update_farm_details));
        }else{
            builder.setTitle(getResources().getString(R.string.add_farm_detail));
        }

        builder.setMessage("")
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Chooses the save endpoint by mode. Only the "edit" and add paths send
                        // the spinner location codes and the farmer id.
                        if (flag.equalsIgnoreCase("edit"))
                        {
                            UpdateFarmDetail(clickFlag);
                        }else if (flag.equalsIgnoreCase("edit_registration")){
                            updateRegistrationFarmDetail(clickFlag);
                        } else{
                            SubmitFarmDetail(clickFlag);
                        }

                    }
                })

                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Sends the edited farm for the "edit" mode, including the spinner's location codes and the
     * agency id from shared preferences. The same inspection date fills both the first and the
     * current inspection date fields. On a success status, proceed opens AddRemoveProductActivity
     * with the product, GAT and farm number, and exit just closes. Any other status text is shown
     * in an alert. Parse and read errors show a retry toast.
     */
    private void UpdateFarmDetail(final String clickFlag) {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        final UpdateFarmDetailRequest requestModel = new UpdateFarmDetailRequest();
        requestModel.setStateGovAgencyId(shareprefs.getStateAgencyId());
        requestModel.setFarmRegNo(edtFarmRegNo);
        requestModel.setHortiOfficerName("Demo");

        requestModel.setProductID(selProductCode);
        requestModel.setFarmerId(farmerId);
        requestModel.setInpectionReportNo(inspReportNo);
        requestModel.setFirstInspDate(inspectionDate);
        requestModel.setInspDate(inspectionDate);
        requestModel.setStateCode(selStateCode);
        requestModel.setDistrictCode(selDistrictCode);
        requestModel.setTalukCode(selMandalCode);
        requestModel.setVillageCode(selVillageCode);
        requestModel.setServayGateNo(GAT);
        requestModel.setAreaPerPlotInHa(area);
        requestModel.setCropCondiRemark(remark);
        requestModel.setRecomnforReg(recommended);
        requestModel.setAdviseToFarmer(advice);

        api.UpdateFarmDetails(requestModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String responseString = response.body().string();
                        if (responseString.equalsIgnoreCase("DATANOTFOUND")){
                            Toast.makeText(StateAddFarmActivity.this,getResources().getString(R.string.no_matching_record_found),Toast.LENGTH_SHORT).show();
                        }
                        else {
                        JSONObject _responseObj = null;
                        JSONArray jsonarray;
                        _responseObj = new JSONObject(responseString);
                        jsonarray = _responseObj.getJSONArray("Table");
                        JSONObject _jsonObj = jsonarray.getJSONObject(0);
                        _jsonObj = jsonarray.getJSONObject(0);

                        String status = _jsonObj.get("Error").toString();

                        if (status != null) {
                            // This branch checks for the literal "SUCESS", compared without case.
                            // Any other text, including "Success", goes to showAlert and is shown
                            // as the message.
                            if (status.equalsIgnoreCase("SUCESS")) {
                                Toast.makeText(mContext, getResources().getString(R.string.farm_data_updated),Toast.LENGTH_SHORT).show();
                                // finish() runs on both branches, so after a successful update
                                // this screen is gone from the back stack.
                                if (clickFlag.equalsIgnoreCase("proceed")){
                                    Intent intent = new Intent(mContext, AddRemoveProductActivity.class);
                                    intent.putExtra("productName",selProductName);
                                    intent.putExtra("productId",selProductCode);
                                    intent.putExtra("GAT", GAT);
                                    intent.putExtra("FarmNo", edtFarmRegNo);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    finish();
                                }
                            } else {
                                showAlert(status);
                            }
                        } else {
                            Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                        }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        Log.d("Error occured ", "-> " + e.getMessage());
                        e.printStackTrace();
                        Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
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

    /**
     * Saves edits for the "edit_registration" mode. The farm is identified by Aadhaar number and
     * farm id, and only the typed fields and the recommendation are sent, not the location codes.
     * On success, proceed opens StateAddProductActivity in "edit_registration" mode with the
     * Aadhaar number, and exit closes. Unlike UpdateFarmDetail, read or parse errors here only log
     * and close the progress dialog.
     */
    private void updateRegistrationFarmDetail(final String clickFlag) {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        UpdateFarmDetailsSGARequest request = new UpdateFarmDetailsSGARequest();

        request.setProductID(selProductCode);
        request.setAadharNumber(aadhar);
        request.setFarmID(edtFarmRegNo);
        request.setSurveyNo(GAT);
        request.setAreaPerPlot(area);
        request.setInsReportNo(inspReportNo);
        request.setInsDate(inspectionDate);
        request.setCropCondition(remark);
        request.setRecommendedForReg(recommended);
        request.setAdvicetoFarmer(advice);
        api.UpdateFarmDetailsbySGA(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String responseString = response.body().string();
                        if (responseString.equalsIgnoreCase("DATANOTFOUND")){
                            Toast.makeText(StateAddFarmActivity.this,getResources().getString(R.string.no_matching_record_found),Toast.LENGTH_SHORT).show();
                        }
                        else {
                        JSONObject object = new JSONObject(responseString);
                        JSONArray jsonArray = object.getJSONArray("Table");
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String status = jsonObject.get("Error").toString();
                            if (status != null) {
                                // Success is matched against "Success" without case, so "SUCCESS"
                                // also passes.
                                if (status.equalsIgnoreCase("Success")) {
                                    Toast.makeText(mContext, "Farm data Updated successfully",Toast.LENGTH_SHORT).show();
                                    if (clickFlag.equalsIgnoreCase("proceed")){
                                        Intent intent = new Intent(mContext, StateAddProductActivity.class);
                                        intent.putExtra("FLAG","edit_registration");
                                        intent.putExtra("productName",selProductName);
                                        intent.putExtra("productId",selProductCode);
                                        intent.putExtra("GAT", GAT);
                                        intent.putExtra("FarmNo", edtFarmRegNo);
                                        intent.putExtra("AADHAR",aadhar);
                                        startActivity(intent);
                                        finish();
                                    }else{
                                        finish();
                                    }
                                } else {
                                    showAlert(status);
                                }
                            }else {
                                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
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

    /**
     * Creates a new farm in add mode with the spinner codes, the farmer id, the agency id and the
     * login id. Retrofit parses the reply into AddFarmResponse. The first entry gives the status
     * and the new farm number.
     */
    private void SubmitFarmDetail(final String clickFlag) {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);


        API api = APIClient.getClient().create(API.class);

        AddFarmRequest requestModel = new AddFarmRequest();
        requestModel.setStateGovAgencyId(shareprefs.getStateAgencyId());
        requestModel.setProductID(selProductCode);
        requestModel.setFarmerId(farmerId);
        requestModel.setInpectionReportNo(inspReportNo);
        requestModel.setInspDate(inspectionDate);
        requestModel.setStateCode(selStateCode);
        requestModel.setDistrictCode(selDistrictCode);
        requestModel.setTalukCode(selMandalCode);
        requestModel.setVillageCode(selVillageCode);
        requestModel.setServayGateNo(GAT);
        requestModel.setAreaPerPlotInHa(area);
        requestModel.setCropCondiRemark(remark);
        requestModel.setRecomnforReg(recommended);
        requestModel.setAdviseToFarmer(advice);
        requestModel.setLoginId(shareprefs.getLoginId());

        api.addNewFarm(requestModel).enqueue(new Callback<AddFarmResponse>() {
            @Override
            public void onResponse(Call<AddFarmResponse> call, Response<AddFarmResponse> response) {
                // A 200 code with a null body falls through without a toast, and only the progress
                // dialog is closed.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        // The farm number assigned by the server is kept in farmRegNo, so that
                        // proceed can pass it as FarmNo to the product screen.
                        AddFarmData obj = response.body().getAddFarmDataList().get(0);
                        submitResponse = obj.getError();
                        farmRegNo = obj.getFarmRegNo();
                        Log.d("TestING", "response is " + new Gson().toJson(response.body()));

                        if (submitResponse != null) {
                            if (submitResponse.equalsIgnoreCase("Success")) {
                                Toast.makeText(mContext,  getResources().getString(R.string.farm_data_submitted),Toast.LENGTH_SHORT).show();

                                if (clickFlag.equalsIgnoreCase("proceed")){
                                    Intent intent = new Intent(mContext, StateAddProductActivity.class);
                                    intent.putExtra("FLAG","new");
                                    intent.putExtra("productName",selProductName);
                                    intent.putExtra("productId",selProductCode);
                                    intent.putExtra("GAT", GAT);
                                    intent.putExtra("FarmNo", farmRegNo);

                                    // NEW_TASK together with CLEAR_TASK clears the whole task,
                                    // this screen included, before the product screen starts. That
                                    // is why this branch needs no finish(), unlike the exit
                                    // branch.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                                else{
                                    finish();
                                }

                            } else {
                                showAlert(submitResponse);
                            }
                        } else {
                            Toast.makeText(mContext,getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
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
     * Shows a server status text in a dialog that cannot be dismissed by tapping outside it.
     */
    private void showAlert(String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(status)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // removeDialog(0) drops the managed date dialog. The next showDialog(0)
                        // then calls onCreateDialog again and opens on the current date, not on
                        // the last date picked.
                        removeDialog(0);
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Lists the given names in a dialog with a custom title. Any item opens
     * StateAddProductActivity in "edit" mode with the current product, GAT and farm number. The
     * tapped index is not used.
     */
    public void showVarietyList(final ArrayList<UserModel> userModels) {
        final int _size = userModels.size();
        final String[] strArr = new String[_size];
        for (int i = 0; i < _size; i++) {
            strArr[i] = userModels.get(i).getName();
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView tv = new TextView(this);
        tv.setText(getResources().getString(R.string.select_variety));
        tv.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tv.setPadding(10, 10, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(25);
        builder.setCustomTitle(tv)
                .setCancelable(false);

        builder.setItems(strArr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(mContext, StateAddProductActivity.class);
                intent.putExtra("FLAG","edit");
                intent.putExtra("productName",selProductName);
                intent.putExtra("productId",selProductCode);
                intent.putExtra("GAT", GAT);
                intent.putExtra("FarmNo",edtFarmRegNo);
                // The new screen opens only while a network connection is reported. Otherwise a
                // toast is shown and this screen stays open.
                if (networkChecker.isConnectingNetwork()){
                    startActivity(intent);
                    finish();
                }else{
                    Toast.makeText(mContext, getResources().getString(R.string.please_check_internet),Toast.LENGTH_SHORT).show();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * function to reload State
     */
    private void reloadState() {
        // Starts the location chain. It fills both state lists from the server and builds the
        // state spinner only when at least one state came back. The lists are not cleared here, so
        // each call appends to what is already there.
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);

        api.getStates().enqueue(new Callback<stateResponse>() {
            @Override
            public void onResponse(Call<stateResponse> call, Response<stateResponse> response) {
                if (response.code() == 200) {
                    if (response.body() == null) {

                    } else{
                        // The model list and the name list receive the same item in the same loop
                        // pass, which keeps index i in step for the later lookup by position.
                        for (int i=0; i<response.body().getStateDataList().size(); i++) {
                            UserModel userModel = new UserModel();
                            userModel.setId(response.body().getStateDataList().get(i).getStateCode());
                            userModel.setName(response.body().getStateDataList().get(i).getStateName());
                            stateModelList.add(userModel);
                            stateList.add(response.body().getStateDataList().get(i).getStateName());
                        }
                        if (stateList!=null && !stateList.isEmpty()){
                            initStateSpinner();
                        }
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<stateResponse> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(StateAddFarmActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });

    }

    /**
     * function to reload District
     */
    private void reloadDistrict() {
        // Loads the districts for selStateCode, which the state spinner's listener sets before it
        // calls this method. The state listener has already cleared both district lists, so the
        // spinner shows only this reply.
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        districtRequest request = new districtRequest();
        Log.d("Testtinggg", selStateCode);
        request.setStateCode(selStateCode);

        api.getDistrict(request).enqueue(new Callback<districtResponse>() {
            @Override
            public void onResponse(Call<districtResponse> call, Response<districtResponse> response) {
                if (response.code() == 200) {
                    if (response.body() == null) {

                    } else {
                        // Each district adds one model and one name at the same index, so a
                        // spinner position maps straight to a district code.
                        for (int i=0; i<response.body().getDistrictDataList().size(); i++) {
                            UserModel userModel = new UserModel();
                            districtData obj = response.body().getDistrictDataList().get(i);
                            userModel.setId(obj.getDistrictCode());
                            userModel.setName(obj.getDistrictName());
                            distModelList.add(userModel);
                            distList.add(obj.getDistrictName());
                        }

                        if (distList!=null && !distList.isEmpty()){
                            initDistSpinner();
                        }
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<districtResponse> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(StateAddFarmActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * function to Reload Mandal
     */
    private void reloadMandal() {
        // Loads taluks/mandals for the selected state and district. A DATANOTFOUND reply still
        // builds the spinner with one placeholder entry. Its id is "-1", and the village load that
        // follows sends that as the taluk code.
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        talukaRequest talukaRequest = new talukaRequest();
        talukaRequest.setStateCode(selStateCode);
        talukaRequest.setDistrict(selDistrictCode);

        api.getTaluka(talukaRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String responseString = response.body().string();
                        // The reply is raw text, because DATANOTFOUND comes as a plain word and
                        // not JSON. It is checked before Gson parsing.
                        if (responseString.equalsIgnoreCase("DATANOTFOUND")){

                            UserModel userModel = new UserModel();
                            userModel.setId("-1");
                            userModel.setName(getResources().getString(R.string.select_mandal));
                            mandalModelList.add(userModel);
                            mandalList.add(getResources().getString(R.string.select_mandal));
                        }
                        else {
                            Gson gson = new Gson();
                            talukaResponse root = gson.fromJson(responseString, talukaResponse.class);

                            for (int i=0; i<root.getTalukaDataList().size(); i++) {
                                UserModel userModel = new UserModel();
                                userModel.setId(root.getTalukaDataList().get(i).getTalukmandalcode());
                                userModel.setName(root.getTalukaDataList().get(i).getTalukmandalName());
                                mandalModelList.add(userModel);
                                mandalList.add(root.getTalukaDataList().get(i).getTalukmandalName());
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The spinner is built after the try block, so it is also built from whatever
                    // was added before an IOException stopped the read.
                    if(mandalList!=null && !mandalList.isEmpty()){
                        initMandalSpinner();
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(StateAddFarmActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * function to reload Village
     */
    private void reloadVillage() {
        // Loads villages for the selected state, district and mandal. It follows the same
        // placeholder rule as reloadMandal, so selVillageCode becomes "-1" when the server has
        // none.
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        villageRequest villageRequest = new villageRequest();
        villageRequest.setStateCode(selStateCode);
        villageRequest.setDistrict(selDistrictCode);
        villageRequest.setTaluk(selMandalCode);

        api.getVillage(villageRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String responseString = response.body().string();
                        // With the placeholder, the village spinner always has one item, so its
                        // listener still runs and sets selVillageCode to "-1".
                        if (responseString.equalsIgnoreCase("DATANOTFOUND")){
                            UserModel userModel = new UserModel();
                            userModel.setId("-1");
                            userModel.setName(getResources().getString(R.string.select_village));
                            villageModelList.add(userModel);
                            villageList.add(getResources().getString(R.string.select_village));
                        }
                        else {
                            Gson gson = new Gson();
                            villageResponse root = gson.fromJson(responseString, villageResponse.class);

                            for (int i=0; i<root.getVillageDataList().size(); i++) {
                                UserModel userModel = new UserModel();
                                userModel.setId(root.getVillageDataList().get(i).getVillageCode());
                                userModel.setName(root.getVillageDataList().get(i).getVillageName());
                                villageModelList.add(userModel);
                                villageList.add(root.getVillageDataList().get(i).getVillageName());
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if(villageList!=null && !villageList.isEmpty()){
                        initVillageSpinner();
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(StateAddFarmActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * function to init State Spinner
     */
    private void initStateSpinner() {
        // The adapter uses the live stateList, so the spinner's positions match the indexes in
        // stateModelList.
        ArrayAdapter<String> _ADataStates = new ArrayAdapter<String>(StateAddFarmActivity.this, android.R.layout.simple_list_item_1, stateList);
        spnrState.setAdapter(_ADataStates);

        // The preselected state always comes from shared preferences, in every mode, and it
        // replaces any name loaded from the farm detail.
        edtSelStateName = shareprefs.getSGStateName();
        if (edtSelStateName!=null){
            // ArrayAdapter.getPosition uses equals, so the upper-cased stored name matches only a
            // list entry spelled in capitals. For example, "abc" finds the entry "ABC" but not
            // "Abc".
            int spinnerPosition = _ADataStates.getPosition(edtSelStateName.toUpperCase());
            spnrState.setSelection(spinnerPosition);
        }

        // The user cannot change the state. It stays the one taken from shared preferences.
        spnrState.setEnabled(false);
        // The listener is attached after the preselection. The spinner reports its current
        // selection to it once it is laid out, and that starts the district load without any user
        // tap. This matters here because the spinner is disabled.
        spnrState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selStateCode = stateModelList.get(position).getId();
                stateName = stateModelList.get(position).getName();
                // The district lists are cleared before the reload, so a second state selection
                // does not mix the old districts with the new ones.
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
     * function to init District Spinner
     */
    private void initDistSpinner() {
        // Built from the live distList, which reloadDistrict has just filled, so positions match
        // distModelList.
        ArrayAdapter<String> _ADataDist = new ArrayAdapter<String>(StateAddFarmActivity.this, android.R.layout.simple_list_item_1, distList);
        _ADataDist.notifyDataSetChanged();
        spnrDistrict.setAdapter(_ADataDist);

        // As with the state, the district is always preselected from shared preferences and stays
        // locked by the setEnabled(false) call below.
        edtSelDistName = shareprefs.getSGDistrictName();
        if (edtSelDistName!=null){
            int spinnerPosition = _ADataDist.getPosition(edtSelDistName.toUpperCase());
            spnrDistrict.setSelection(spinnerPosition);
        }

        spnrDistrict.setEnabled(false);
        spnrDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sets the district code used by the mandal and village requests, and clears both
                // mandal lists so that reloadMandal fills them from empty.
                selDistrictCode = distModelList.get(position).getId();
                districtName = distModelList.get(position).getName();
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
     * function to init Mandal Spinner
     */
    private void initMandalSpinner() {
        // Rebuilt on every mandal reload, from lists that the district listener has just cleared
        // and refilled.
        ArrayAdapter<String> _ADataMandal = new ArrayAdapter<String>(StateAddFarmActivity.this, android.R.layout.simple_list_item_1, mandalList);
        _ADataMandal.notifyDataSetChanged();
        spnrMandal.setAdapter(_ADataMandal);

        // The mandal name from the farm detail is applied only in the two edit modes. It is then
        // set to null, so a later rebuild of this spinner does not force the old mandal again.
        if(flag.equalsIgnoreCase("edit")||flag.equalsIgnoreCase("edit_registration")){
            if (edtSelMandalName!=null){
                int spinnerPosition = _ADataMandal.getPosition(edtSelMandalName.toUpperCase());
                spnrMandal.setSelection(spinnerPosition);
            }
            edtSelMandalName = null;
        }

        // Each selection, including the first automatic one, clears the village lists and loads
        // villages for the new mandal code.
        spnrMandal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selMandalCode = mandalModelList.get(position).getId();
                mandalName = mandalModelList.get(position).getName();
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
     * function to init Village Spinner
     */
    private void initVillageSpinner() {
        // The last level of the chain. Its listener only records the code and name and starts no
        // further load.
        ArrayAdapter<String> _ADataVillage = new ArrayAdapter<String>(StateAddFarmActivity.this, android.R.layout.simple_list_item_1, villageList);
        _ADataVillage.notifyDataSetChanged();
        spnrVillage.setAdapter(_ADataVillage);
        // In edit modes the loaded village name is applied once and then cleared, in the same way
        // as for the mandal above.
        if(flag.equalsIgnoreCase("edit")||flag.equalsIgnoreCase("edit_registration")){
            if (edtSelVillageName!=null){
                int spinnerPosition = _ADataVillage.getPosition(edtSelVillageName.toUpperCase());
                spnrVillage.setSelection(spinnerPosition);
            }
            edtSelVillageName = null;
        }

        spnrVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // selVillageCode is read only when a request is sent, so the code saved is
                // whatever this listener recorded last.
                selVillageCode = villageModelList.get(position).getId();
                villageName = villageModelList.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Marks each required field's label with a red asterisk. The red colour comes from the inline
     * HTML font tag read by Html.fromHtml.
     */
    private void initLabel(){
        TextView lblProduct = findViewById(R.id.lbl_product);
        lblProduct.setText(Html.fromHtml("Product " + "<font color='#EE0000'>*</font>"));

        TextView lblState = findViewById(R.id.lbl_state);
        lblState.setText(Html.fromHtml("State " + "<font color='#EE0000'>*</font>"));

        TextView lblDist = findViewById(R.id.lbl_dist);
        lblDist.setText(Html.fromHtml("District " + "<font color='#EE0000'>*</font>"));

        TextView lblMandal = findViewById(R.id.lbl_mandal);
        lblMandal.setText(Html.fromHtml("Taluk/Mandal " + "<font color='#EE0000'>*</font>"));

        TextView lblVillage = findViewById(R.id.lbl_village);
        lblVillage.setText(Html.fromHtml("Village " + "<font color='#EE0000'>*</font>"));

        TextView lblArea = findViewById(R.id.lbl_area);
        lblArea.setText(Html.fromHtml("Area Per Plot(Ha.) " + "<font color='#EE0000'>*</font>"));

        TextView lblGAT = findViewById(R.id.lbl_gat);
        lblGAT.setText(Html.fromHtml("Survey/GAT No. " + "<font color='#EE0000'>*</font>"));

        TextView lblInspectionReport = findViewById(R.id.tv_inspection_report);
        lblInspectionReport.setText(Html.fromHtml("Inspection Report No. " + "<font color='#EE0000'>*</font>"));

        TextView lblInspectionDate = findViewById(R.id.lbl_inspection_date);
        lblInspectionDate.setText(Html.fromHtml("Inspection Date " + "<font color='#EE0000'>*</font>"));

    }

    //sets the inspection date from the picked date
    private final DatePickerDialog.OnDateSetListener datePickerListener
            = new DatePickerDialog.OnDateSetListener() {
        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            // selectedDate is created before present, and set() changes only the year, month and
            // day, so both keep the same time of day. Picking today therefore gives a selectedDate
            // a little earlier than present, and compareTo returns a negative value, so today is
            // accepted.
            Calendar selectedDate = Calendar.getInstance(Locale.getDefault());
            selectedDate.set(selectedYear, selectedMonth, selectedDay);
            // DatePicker months start at 0, so one is added, and one-digit values get a leading
            // zero. For example, day 5 with month index 2 gives "05" and "03", and the date text
            // is "05/03/" followed by the year.
            String month = selectedMonth + 1 < 10 ? "0" + (selectedMonth + 1) : "" + (selectedMonth + 1);
            String day = selectedDay < 10 ? "0" + selectedDay : "" + selectedDay;
            String result = "";

            Calendar present = Calendar.getInstance(Locale.getDefault());
            if (flagDateClick.equalsIgnoreCase("inspection"))
            {
                // Only inspection dates are checked against today. A later date keeps result as ""
                // and shows a toast.
                if (selectedDate.compareTo(present) <= 0){
                    result = day + "/" + month + "/" + selectedYear;
                }
                else{
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.selected_date_not_greater_than_present),Toast.LENGTH_SHORT).show();
                }
            }
            else {
                result = day + "/" + month + "/" + selectedYear;
            }

            // Only the inspection path writes to the view. A refused future date writes "", which
            // clears any date shown before, so submitFarm then reports the date as missing.
            if (flagDateClick.equalsIgnoreCase("inspection"))
            {
                tvInspectionDate.setText(result);
            }
        }
    };

    // method from Activity class,for showing our dialog
    @Override
    protected Dialog onCreateDialog(int id) {
        // Runs for showDialog(0) the first time and after removeDialog(0). Until then, the
        // activity reopens the same dialog object, which keeps the last date picked.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Every id gets the same date picker. The listener uses flagDateClick to tell the
        // inspection and pruning cases apart.
        return new DatePickerDialog(mContext, datePickerListener, year, month, day);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen without saving anything.
            case android.R.id.home:
                finish();
                return true;

            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }
    }
}
