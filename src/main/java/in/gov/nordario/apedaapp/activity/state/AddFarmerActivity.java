package in.gov.nordario.apedaapp.activity.state;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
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
import in.gov.nordario.apedaapp.model.State.RegisterNewFarmer.registerFarmerRequest;
import in.gov.nordario.apedaapp.model.State.RegisterNewFarmer.registerFarmerResponse;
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
 * The state agency registers a new farmer for a product. State and district are fixed to the
 * agency's own, saved in SharedPrefs; taluk and village are picked from the server's lists.
 */
public class AddFarmerActivity extends AppCompatActivity {
    Context mContext;
    EditText etAadhar, etFarmerName, etFatherName, etMobile, etAddress, etLandMark;
    Spinner spnrProduct, spnrState, spnrDistrict, spnrMandal, spnrVillage;
    SharedPrefs shareprefs;
    NetworkChecker networkChecker;
    String aadhar, farmerName, fatherName, mobile, address, landMark;
    String selProductCode, selStateCode, selDistrictCode, selMandalCode, selVillageCode;

    ArrayList<UserModel> productModelList = new ArrayList<>();
    ArrayList<String> productList = new ArrayList<>();
    ArrayList<UserModel> stateModelList = new ArrayList<>();
    ArrayList<String> stateList = new ArrayList<>();
    ArrayList<UserModel> distModelList = new ArrayList<>();
    ArrayList<String> distList = new ArrayList<>();
    ArrayList<UserModel> mandalModelList = new ArrayList<>();
    ArrayList<String> mandalList = new ArrayList<>();
    ArrayList<UserModel> villageModelList = new ArrayList<>();
    ArrayList<String> villageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_farmer);
        mContext = this;
        shareprefs = new SharedPrefs(this);
        networkChecker = new NetworkChecker(mContext);

        etAadhar = findViewById(R.id.et_aadhaar);
        etFarmerName = findViewById(R.id.et_farmer_name);
        etFatherName = findViewById(R.id.et_father_name);
        etMobile = findViewById(R.id.et_mobile);
        etAddress = findViewById(R.id.et_address);
        etLandMark = findViewById(R.id.et_landmark);
        spnrProduct = findViewById(R.id.spinner_product);
        spnrState = findViewById(R.id.spinner_state);
        spnrDistrict = findViewById(R.id.spinner_district);
        spnrMandal = findViewById(R.id.spinner_mandal);
        spnrVillage = findViewById(R.id.spinner_village);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_register_farmer));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        reloadProduct();
        reloadState();
    }

    public void btnClickAddFarmer(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                submitFarmer();
                break;
        }
    }

    /**
     * Checks stop at the first failure: name, Aadhaar, mobile, taluk, village, then network.
     */
    private void submitFarmer() {
        aadhar = etAadhar.getText().toString();
        farmerName = etFarmerName.getText().toString();
        fatherName = etFatherName.getText().toString();
        mobile = etMobile.getText().toString();
        address = etAddress.getText().toString();
        landMark = etLandMark.getText().toString();
        if (farmerName.matches("")) {
            etFarmerName.setError(getResources().getString(R.string.enter_farmer_name));
            etFarmerName.requestFocus();
        } else if (aadhar.matches("")) {
            etAadhar.setError(getResources().getString(R.string.enter_adhar));
            etAadhar.requestFocus();
        } else if (!aadhar.matches("^[2-9]{1}[0-9]{3}[0-9]{4}[0-9]{4}$")) {
            etAadhar.setError(getResources().getString(R.string.invalid_aadhar));
            etAadhar.requestFocus();
        } else if (!mobile.matches("^[6-9]\\d{9}$")) {
            etMobile.setError(getResources().getString(R.string.invalid_mobile));
            etMobile.requestFocus();
        } else if ("-1".equals(selMandalCode)) {
            showAlert(getResources().getString(R.string.taluk_not_available));
        } else if ("-1".equals(selVillageCode)) {
            showAlert(getResources().getString(R.string.village_not_available));
        } else if (networkChecker.isConnectingNetwork()) {
            registerFarmer();
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void registerFarmer() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        registerFarmerRequest request = new registerFarmerRequest();
        request.setProductID(selProductCode);
        request.setAadharNumber(aadhar);
        request.setFarmerName(farmerName);
        request.setFatherHusbandName(fatherName);
        request.setMobileNo(mobile);
        request.setFarmerAddress(address);
        request.setLandMark(landMark);
        request.setStateCode(selStateCode);
        request.setDistrictCode(selDistrictCode);
        request.setTalukCode(selMandalCode);
        request.setVillageCode(selVillageCode);
        request.setSTAId(shareprefs.getStateAgencyId());
        request.setLoginId(shareprefs.getLoginId());
        api.registerNewFarmerDetails(request).enqueue(new Callback<registerFarmerResponse>() {
            @Override
            public void onResponse(Call<registerFarmerResponse> call, Response<registerFarmerResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    String error = response.body().getRegisterFarmerResponse().get(0).getError();
                    if (error.equalsIgnoreCase("Success")) {
                        Toast.makeText(mContext, getResources().getString(R.string.farmer_registered), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        showAlert(error);
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<registerFarmerResponse> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    private void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    private void reloadProduct() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        api.getProductDetails(new villageRequest()).enqueue(new Callback<productResponse>() {
            @Override
            public void onResponse(Call<productResponse> call, Response<productResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    for (int i = 0; i < response.body().getProductDataList().size(); i++) {
                        UserModel userModel = new UserModel();
                        userModel.setId(response.body().getProductDataList().get(i).getProductID());
                        userModel.setName(response.body().getProductDataList().get(i).getProductName());
                        productModelList.add(userModel);
                        productList.add(response.body().getProductDataList().get(i).getProductName());
                    }
                    if (!productList.isEmpty()) {
                        setSpinnerList(spnrProduct, productList, null);
                        spnrProduct.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                selProductCode = productModelList.get(position).getId();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<productResponse> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    private void reloadState() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        api.getStates().enqueue(new Callback<stateResponse>() {
            @Override
            public void onResponse(Call<stateResponse> call, Response<stateResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    for (int i = 0; i < response.body().getStateDataList().size(); i++) {
                        UserModel userModel = new UserModel();
                        userModel.setId(response.body().getStateDataList().get(i).getStateCode());
                        userModel.setName(response.body().getStateDataList().get(i).getStateName());
                        stateModelList.add(userModel);
                        stateList.add(response.body().getStateDataList().get(i).getStateName());
                    }
                    if (!stateList.isEmpty()) {
                        initStateSpinner();
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<stateResponse> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    private void reloadDistrict() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        districtRequest request = new districtRequest();
        request.setStateCode(selStateCode);
        api.getDistrict(request).enqueue(new Callback<districtResponse>() {
            @Override
            public void onResponse(Call<districtResponse> call, Response<districtResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    for (int i = 0; i < response.body().getDistrictDataList().size(); i++) {
                        UserModel userModel = new UserModel();
                        userModel.setId(response.body().getDistrictDataList().get(i).getDistrictCode());
                        userModel.setName(response.body().getDistrictDataList().get(i).getDistrictName());
                        distModelList.add(userModel);
                        distList.add(response.body().getDistrictDataList().get(i).getDistrictName());
                    }
                    if (!distList.isEmpty()) {
                        initDistSpinner();
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<districtResponse> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * A plain "DATANOTFOUND" body becomes one "-1" placeholder row, which submitFarmer rejects.
     */
    private void reloadMandal() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        talukaRequest request = new talukaRequest();
        request.setStateCode(selStateCode);
        request.setDistrict(selDistrictCode);
        api.getTaluka(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String responseString = response.body().string();
                        if (responseString.equalsIgnoreCase("DATANOTFOUND")) {
                            UserModel userModel = new UserModel();
                            userModel.setId("-1");
                            userModel.setName(getResources().getString(R.string.select_mandal));
                            mandalModelList.add(userModel);
                            mandalList.add(getResources().getString(R.string.select_mandal));
                        } else {
                            talukaResponse root = new Gson().fromJson(responseString, talukaResponse.class);
                            for (int i = 0; i < root.getTalukaDataList().size(); i++) {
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
                    if (!mandalList.isEmpty()) {
                        initMandalSpinner();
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

    private void reloadVillage() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        villageRequest request = new villageRequest();
        request.setStateCode(selStateCode);
        request.setDistrict(selDistrictCode);
        request.setTaluk(selMandalCode);
        api.getVillage(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String responseString = response.body().string();
                        if (responseString.equalsIgnoreCase("DATANOTFOUND")) {
                            UserModel userModel = new UserModel();
                            userModel.setId("-1");
                            userModel.setName(getResources().getString(R.string.select_village));
                            villageModelList.add(userModel);
                            villageList.add(getResources().getString(R.string.select_village));
                        } else {
                            villageResponse root = new Gson().fromJson(responseString, villageResponse.class);
                            for (int i = 0; i < root.getVillageDataList().size(); i++) {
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
                    if (!villageList.isEmpty()) {
                        initVillageSpinner();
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
     * Gives the spinner its list and, as StateAddFarmActivity does, selects the upper-cased
     * saved name when the list has it.
     */
    private void setSpinnerList(Spinner spinner, ArrayList<String> list, String savedName) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list);
        spinner.setAdapter(adapter);
        if (savedName != null && adapter.getPosition(savedName.toUpperCase()) >= 0) {
            spinner.setSelection(adapter.getPosition(savedName.toUpperCase()));
        }
    }

    /**
     * State and district are the agency's and cannot be changed. A disabled spinner still reports
     * its selection, which starts the next load of the chain.
     */
    private void initStateSpinner() {
        setSpinnerList(spnrState, stateList, shareprefs.getSGStateName());
        spnrState.setEnabled(false);
        spnrState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selStateCode = stateModelList.get(position).getId();
                distModelList.clear();
                distList.clear();
                reloadDistrict();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initDistSpinner() {
        setSpinnerList(spnrDistrict, distList, shareprefs.getSGDistrictName());
        spnrDistrict.setEnabled(false);
        spnrDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selDistrictCode = distModelList.get(position).getId();
                mandalModelList.clear();
                mandalList.clear();
                reloadMandal();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initMandalSpinner() {
        setSpinnerList(spnrMandal, mandalList, null);
        spnrMandal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selMandalCode = mandalModelList.get(position).getId();
                villageModelList.clear();
                villageList.clear();
                reloadVillage();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initVillageSpinner() {
        setSpinnerList(spnrVillage, villageList, null);
        spnrVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selVillageCode = villageModelList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
