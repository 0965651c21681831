package in.gov.nordario.apedaapp.activity;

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
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Request.bindFarmerRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Response.bindFarmerData;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Response.bindFarmerResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindState.stateResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindTaluka.Request.talukaRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindTaluka.Response.talukaResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindVillage.Request.villageRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindVillage.Response.villageResponse;
import in.gov.nordario.apedaapp.model.Farmer.insertFarmerDetails.insertFarmerDetailsRequest;
import in.gov.nordario.apedaapp.model.Farmer.insertFarmerDetails.insertFarmerDetailsResponse;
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
 * The signed-in farmer's profile: name, address, landmark and the state, district, taluk and
 * village chain. It is filled from the saved profile and saved back under the Aadhaar number.
 */
public class UpdateProfileActivity extends AppCompatActivity {
    Context mContext;
    EditText etFarmerName, etAddress, etLandMark;
    Spinner spnrState, spnrDistrict, spnrMandal, spnrVillage;
    SharedPrefs shareprefs;
    NetworkChecker networkChecker;
    String farmerName, address, landMark;
    String selStateCode, stateName, selDistrictCode, districtName, selMandalCode, mandalName, selVillageCode, villageName;

    /**
     * Location names of the saved profile. Each preselects its spinner the first time that list
     * is built and is then cleared, so later lists open on their first entry.
     */
    String edtStateName, edtDistName, edtMandalName, edtVillageName;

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
        setContentView(R.layout.activity_update_profile);
        mContext = this;
        shareprefs = new SharedPrefs(this);
        networkChecker = new NetworkChecker(mContext);

        etFarmerName = findViewById(R.id.et_farmer_name);
        etAddress = findViewById(R.id.et_address);
        etLandMark = findViewById(R.id.et_landmark);
        spnrState = findViewById(R.id.spinner_state);
        spnrDistrict = findViewById(R.id.spinner_district);
        spnrMandal = findViewById(R.id.spinner_mandal);
        spnrVillage = findViewById(R.id.spinner_village);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_update_profile));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The profile is read first so that its location names are known when the chain builds.
        reloadFarmer();
    }

    public void btnClickUpdateProfile(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_save:
                submitProfile();
                break;
        }
    }

    private void submitProfile() {
        farmerName = etFarmerName.getText().toString();
        address = etAddress.getText().toString();
        landMark = etLandMark.getText().toString();
        if (farmerName.matches("")) {
            etFarmerName.setError(getResources().getString(R.string.enter_farmer_name));
            etFarmerName.requestFocus();
        } else if ("-1".equals(selMandalCode)) {
            showAlert(getResources().getString(R.string.taluk_not_available));
        } else if ("-1".equals(selVillageCode)) {
            showAlert(getResources().getString(R.string.village_not_available));
        } else if (networkChecker.isConnectingNetwork()) {
            updateProfile();
        } else {
            Toast.makeText(mContext, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void updateProfile() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API service = APIClient.getClient().create(API.class);
        insertFarmerDetailsRequest request = new insertFarmerDetailsRequest();
        request.setAadharNumber(shareprefs.getAadharNo());
        request.setFarmerName(farmerName);
        request.setFarmerAddress(address);
        request.setLandMark(landMark);
        request.setStateCode(selStateCode);
        request.setStateName(stateName);
        request.setDistrictCode(selDistrictCode);
        request.setDistrictName(districtName);
        request.setTalukCode(selMandalCode);
        request.setTalukName(mandalName);
        request.setVillageCode(selVillageCode);
        request.setVillagename(villageName);
        service.insertFarmerDetails(request).enqueue(new Callback<insertFarmerDetailsResponse>() {
            @Override
            public void onResponse(Call<insertFarmerDetailsResponse> call, Response<insertFarmerDetailsResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    String error = response.body().getTable().get(0).getError();
                    if (error.equalsIgnoreCase("Success")) {
                        Toast.makeText(mContext, getResources().getString(R.string.profile_updated), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        showAlert(error);
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<insertFarmerDetailsResponse> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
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

    /**
     * Fills the form from the saved profile, then starts the location chain whatever the profile
     * held.
     */
    private void reloadFarmer() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API service = APIClient.getClient().create(API.class);
        bindFarmerRequest request = new bindFarmerRequest();
        request.setAadharNumber(shareprefs.getAadharNo());
        service.getFarmerDetails(request).enqueue(new Callback<bindFarmerResponse>() {
            @Override
            public void onResponse(Call<bindFarmerResponse> call, Response<bindFarmerResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    bindFarmerData data = response.body().getBindFarmerDataList().get(0);
                    if (data.getError().equalsIgnoreCase("SUCCESS")) {
                        etFarmerName.setText(data.getFarmerName());
                        etAddress.setText(data.getFarmerAddress());
                        etLandMark.setText(data.getFarmerAddress1());
                        edtStateName = data.getStateName();
                        edtDistName = data.getDistrictName();
                        edtMandalName = data.getTalukName();
                        edtVillageName = data.getVillagename();
                    }
                    reloadState();
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<bindFarmerResponse> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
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

        API service = APIClient.getClient().create(API.class);
        service.getStates().enqueue(new Callback<stateResponse>() {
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
                Log.d("Error: ", "is: " + t.getMessage());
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

        API service = APIClient.getClient().create(API.class);
        districtRequest request = new districtRequest();
        request.setStateCode(selStateCode);
        service.getDistrict(request).enqueue(new Callback<districtResponse>() {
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
                    initDistSpinner();
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<districtResponse> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * A plain "DATANOTFOUND" body becomes one "-1" placeholder row, which submitProfile rejects.
     */
    private void reloadMandal() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API service = APIClient.getClient().create(API.class);
        talukaRequest request = new talukaRequest();
        request.setStateCode(selStateCode);
        request.setDistrict(selDistrictCode);
        service.getTaluka(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String talukResult = response.body().string();
                        if (talukResult.equalsIgnoreCase("DATANOTFOUND")) {
                            UserModel userModel = new UserModel();
                            userModel.setId("-1");
                            userModel.setName(getResources().getString(R.string.select_mandal));
                            mandalModelList.add(userModel);
                            mandalList.add(getResources().getString(R.string.select_mandal));
                        } else {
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
                        e.printStackTrace();
                    }
                    initMandalSpinner();
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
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

        API service = APIClient.getClient().create(API.class);
        villageRequest request = new villageRequest();
        request.setStateCode(selStateCode);
        request.setDistrict(selDistrictCode);
        request.setTaluk(selMandalCode);
        service.getVillage(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String villageResult = response.body().string();
                        if (villageResult.equalsIgnoreCase("DATANOTFOUND")) {
                            UserModel userModel = new UserModel();
                            userModel.setId("-1");
                            userModel.setName(getResources().getString(R.string.select_village));
                            villageModelList.add(userModel);
                            villageList.add(getResources().getString(R.string.select_village));
                        } else {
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
                    }
                    initVillageSpinner();
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error: ", "is: " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Gives the spinner its list and selects the saved name when the list has it.
     */
    private void setSpinnerList(Spinner spinner, ArrayList<String> list, String savedName) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, list);
        spinner.setAdapter(adapter);
        int position = adapter.getPosition(savedName);
        if (position >= 0) {
            spinner.setSelection(position);
        }
    }

    private void initStateSpinner() {
        setSpinnerList(spnrState, stateList, edtStateName);
        edtStateName = null;
        spnrState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selStateCode = stateModelList.get(position).getId();
                stateName = stateModelList.get(position).getName();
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
        setSpinnerList(spnrDistrict, distList, edtDistName);
        edtDistName = null;
        spnrDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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

    private void initMandalSpinner() {
        setSpinnerList(spnrMandal, mandalList, edtMandalName);
        edtMandalName = null;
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

    private void initVillageSpinner() {
        setSpinnerList(spnrVillage, villageList, edtVillageName);
        edtVillageName = null;
        spnrVillage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selVillageCode = villageModelList.get(position).getId();
                villageName = villageModelList.get(position).getName();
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
