/*
 * Registers a new farmer on behalf of the signed-in state agency. onCreate fixes state and
 * district to the agency's saved names, then starts two loads: the product list into the product
 * spinner, and the location chain for taluk and village. Saving passes through btnClickAddFarmer
 * and submitFarmer's checks to registerFarmer. registerFarmer sends the form text, the chosen
 * product, the chain's ids, and the agency and login ids from SharedPrefs. Each request shows a
 * progress dialog that its callback dismisses.
 */
package in.gov.nordario.apedaapp.activity.state;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.Farmer.BindProduct.productData;
import in.gov.nordario.apedaapp.model.Farmer.BindProduct.productResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindVillage.Request.villageRequest;
import in.gov.nordario.apedaapp.model.State.RegisterNewFarmer.registerFarmerRequest;
import in.gov.nordario.apedaapp.model.State.RegisterNewFarmer.registerFarmerResponse;
import in.gov.nordario.apedaapp.model.UserModel;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.LocationChain;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.util.ArrayList;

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
    Spinner spnrProduct;
    SharedPrefs shareprefs;
    NetworkChecker networkChecker;
    /**
     * Copied from the form in submitFarmer and read by registerFarmer.
     */
    String aadhar, farmerName, fatherName, mobile, address, landMark;
    /**
     * Set only by the callback handed to chain.fill in reloadProduct; it stays null until that
     * callback runs.
     */
    String selProductCode;
    LocationChain chain;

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
        // State and district are preselected from the agency's saved names, with no preselection
        // for taluk and village.
        chain = new LocationChain(this, true);
        chain.preselect(shareprefs.getSGStateName(), shareprefs.getSGDistrictName(), null, null);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_register_farmer));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // reloadProduct only queues its request, so chain.start runs without waiting for the
        // product list.
        reloadProduct();
        chain.start();
    }

    /**
     * Dispatches on the clicked view's id: cancel closes without saving, and save runs
     * submitFarmer; other ids do nothing.
     */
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
        // Only the exact empty string counts as no name, so a name of only spaces passes.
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
        } else if ("-1".equals(chain.getMandal().getId())) {
            showAlert(getResources().getString(R.string.taluk_not_available));
        } else if ("-1".equals(chain.getVillage().getId())) {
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
        // selProductCode is whatever the spinner callback last set, or null if that callback never
        // ran.
        request.setProductID(selProductCode);
        request.setAadharNumber(aadhar);
        request.setFarmerName(farmerName);
        request.setFatherHusbandName(fatherName);
        request.setMobileNo(mobile);
        request.setFarmerAddress(address);
        request.setLandMark(landMark);
        // Only codes are sent for the locations, unlike UpdateProfileActivity's save, which also
        // sends names.
        request.setStateCode(chain.getState().getId());
        request.setDistrictCode(chain.getDistrict().getId());
        request.setTalukCode(chain.getMandal().getId());
        request.setVillageCode(chain.getVillage().getId());
        // The agency id and login id are read from SharedPrefs, not from the form.
        request.setSTAId(shareprefs.getStateAgencyId());
        request.setLoginId(shareprefs.getLoginId());
        api.registerNewFarmerDetails(request).enqueue(new Callback<registerFarmerResponse>() {
            @Override
            public void onResponse(Call<registerFarmerResponse> call, Response<registerFarmerResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    // Only the first row's Error text is read. "Success" in any letter case toasts
                    // and closes the screen; any other text is shown in the alert. A non-200
                    // answer or an empty body only dismisses the dialog.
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

    /**
     * The alert can be closed only with its OK button, since setCancelable(false) stops back press
     * and outside touch.
     */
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
        // The product list is requested with a new villageRequest on which no field is set.
        api.getProductDetails(new villageRequest()).enqueue(new Callback<productResponse>() {
            @Override
            public void onResponse(Call<productResponse> call, Response<productResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    // Each product row becomes a UserModel holding the product id and name, the
                    // shape that chain.fill takes.
                    ArrayList<UserModel> rows = new ArrayList<>();
                    for (productData data : response.body().getProductDataList()) {
                        UserModel userModel = new UserModel();
                        userModel.setId(data.getProductID());
                        userModel.setName(data.getProductName());
                        rows.add(userModel);
                    }
                    // With no products the spinner is left unfilled and selProductCode keeps its
                    // earlier value.
                    if (!rows.isEmpty()) {
                        // The lambda saves the picked row's id as selProductCode, which
                        // registerFarmer then sends.
                        chain.fill(spnrProduct, rows, null, row -> selProductCode = row.getId());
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

    /**
     * The toolbar's up arrow closes the screen like Cancel.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
