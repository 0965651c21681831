/*
 * Loads the signed-in farmer's profile, fills the form and a LocationChain from it, and sends the
 * edited profile back. onCreate builds the views and the chain, then reloadFarmer fetches the
 * saved profile and starts the chain only after a 200 answer. Saving goes from
 * btnClickUpdateProfile through submitProfile's checks to updateProfile, which reads the text
 * captured by submitProfile and the chain's current selections. Each request shows a progress
 * dialog that an outside touch does not close; its callbacks dismiss it.
 */
package in.gov.nordario.apedaapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Request.bindFarmerRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Response.bindFarmerData;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Response.bindFarmerResponse;
import in.gov.nordario.apedaapp.model.Farmer.insertFarmerDetails.insertFarmerDetailsRequest;
import in.gov.nordario.apedaapp.model.Farmer.insertFarmerDetails.insertFarmerDetailsResponse;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.LocationChain;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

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
    SharedPrefs shareprefs;
    NetworkChecker networkChecker;
    /**
     * Copied from the form by submitProfile and read afterwards by updateProfile's request.
     */
    String farmerName, address, landMark;
    /**
     * Holds the state, district, taluk and village selections; submitProfile and updateProfile
     * read its current items.
     */
    LocationChain chain;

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
        chain = new LocationChain(this, false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_update_profile));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The profile is read first so that its location names are known when the chain builds.
        reloadFarmer();
    }

    /**
     * Dispatches on the clicked view's id: cancel closes the screen without saving, and save runs
     * the checks in submitProfile; other ids do nothing.
     */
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

    /**
     * Checks stop at the first failure: empty name, taluk id "-1", village id "-1", then network.
     * Only an exactly empty name fails; "  " passes, because matches("") tests the whole text
     * against the empty pattern.
     */
    private void submitProfile() {
        farmerName = etFarmerName.getText().toString();
        address = etAddress.getText().toString();
        landMark = etLandMark.getText().toString();
        if (farmerName.matches("")) {
            etFarmerName.setError(getResources().getString(R.string.enter_farmer_name));
            etFarmerName.requestFocus();
        } else if ("-1".equals(chain.getMandal().getId())) {
            showAlert(getResources().getString(R.string.taluk_not_available));
        } else if ("-1".equals(chain.getVillage().getId())) {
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
        // The Aadhaar number is taken from SharedPrefs; the form has no field for it.
        request.setAadharNumber(shareprefs.getAadharNo());
        request.setFarmerName(farmerName);
        request.setFarmerAddress(address);
        request.setLandMark(landMark);
        // Both the code and the name of each location level are sent, read from the chain at the
        // moment of saving.
        request.setStateCode(chain.getState().getId());
        request.setStateName(chain.getState().getName());
        request.setDistrictCode(chain.getDistrict().getId());
        request.setDistrictName(chain.getDistrict().getName());
        request.setTalukCode(chain.getMandal().getId());
        request.setTalukName(chain.getMandal().getName());
        request.setVillageCode(chain.getVillage().getId());
        request.setVillagename(chain.getVillage().getName());
        service.insertFarmerDetails(request).enqueue(new Callback<insertFarmerDetailsResponse>() {
            @Override
            public void onResponse(Call<insertFarmerDetailsResponse> call, Response<insertFarmerDetailsResponse> response) {
                // A non-200 answer or an empty body shows nothing and only closes the progress
                // dialog.
                if (response.code() == 200 && response.body() != null) {
                    // Only the first row's Error text is read. "Success" in any letter case
                    // finishes the screen; any other text is shown as the alert message.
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

    /**
     * Shows the message in a dialog that back press and outside touch cannot close; only the OK
     * button dismisses it.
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
        // The profile is looked up by the Aadhaar number kept in SharedPrefs.
        request.setAadharNumber(shareprefs.getAadharNo());
        service.getFarmerDetails(request).enqueue(new Callback<bindFarmerResponse>() {
            @Override
            public void onResponse(Call<bindFarmerResponse> call, Response<bindFarmerResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    bindFarmerData data = response.body().getBindFarmerDataList().get(0);
                    // Only a "SUCCESS" first row, in any letter case, fills the form and
                    // preselects the chain.
                    if (data.getError().equalsIgnoreCase("SUCCESS")) {
                        etFarmerName.setText(data.getFarmerName());
                        etAddress.setText(data.getFarmerAddress());
                        // The landmark box is filled from FarmerAddress1 rather than from a
                        // landmark field.
                        etLandMark.setText(data.getFarmerAddress1());
                        // preselect goes before start, and it gives the chain names only;
                        // updateProfile later reads both ids and names back from it.
                        chain.preselect(data.getStateName(), data.getDistrictName(), data.getTalukName(), data.getVillagename());
                    }
                    // On a non-200 answer, an empty body or a failure, the chain is never started.
                    chain.start();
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

    /**
     * The toolbar's up arrow closes the screen like Cancel; other items go to the default
     * handling.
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
