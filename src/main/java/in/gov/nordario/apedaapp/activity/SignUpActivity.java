/*
 * Registers a farmer in three server steps and then hands off to password creation. The Proceed
 * button validates the four inputs and copies them into the string fields. FarmerSignUp posts
 * them, and on a "Success" body it opens the OTP dialog and calls GetOTP. The dialog's Proceed
 * button sends the typed OTP with the stored Aadhaar and mobile to changePasswordAPI, and a
 * "SUCCESS" reply opens CreatePasswordActivity. Each network method reads the fields set by the
 * last valid click, so they must only run after that click.
 */
package in.gov.nordario.apedaapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Response.bindFarmerData;
import in.gov.nordario.apedaapp.model.Farmer.ChangePassword.Request.changePasswordRequest;
import in.gov.nordario.apedaapp.model.Farmer.ChangePassword.Response.changePasswordData;
import in.gov.nordario.apedaapp.model.Farmer.ChangePassword.Response.changePasswordResponse;
import in.gov.nordario.apedaapp.model.Farmer.FarmerSignUp.farmerSignUpRequest;
import in.gov.nordario.apedaapp.model.Farmer.VarifyOTP.varifyOTPResponse;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.NetworkChecker;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.ksoap2.serialization.SoapPrimitive;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used as the context for dialogs, toasts and intents,
     * including inside the Retrofit callbacks.
     */
    Context mContext;
    EditText etFarmerName, etAadhar, etMobile, etMail;
    Button btnProceed;
    NetworkChecker networkChecker;
    /**
     * Filled from the edit texts on each Proceed click and read later by FarmerSignUp, GetOTP and
     * changePasswordAPI, so every request carries the values from the most recent validated click.
     */
    String aadhar, mobile, farmerName, mail;
    SoapPrimitive response;
    /**
     * Kept as a field so the dialog's Cancel listener can reach the dialog, which is only built
     * after the listeners are attached.
     */
    AlertDialog otpAlertDialog;
    /**
     * Written by GetOTP with the code from the first element of the OTP response list, and left
     * unchanged when that call fails.
     */
    String serverOTP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        mContext = this;
        networkChecker = new NetworkChecker(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Sign Up");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etFarmerName= findViewById(R.id.et_farmer_name);
        etAadhar = findViewById(R.id.et_aadhar);
        etMobile = findViewById(R.id.et_mobile);
        etMail = findViewById(R.id.et_mail);
        btnProceed = findViewById(R.id.btn_proceed);
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four values are read before any check, so a click that fails validation
                // still overwrites the stored fields.
                farmerName = etFarmerName.getText().toString();
                aadhar = etAadhar.getText().toString();
                mobile = etMobile.getText().toString();
                mail = etMail.getText().toString();
                // Checks run in screen order and stop at the first failure, so only one field
                // shows an error per click.
                if(farmerName.matches("")) {
                    etFarmerName.setError(getResources().getString(R.string.enter_farmer_name));
                    if (!etFarmerName.requestFocus()) {
                        etFarmerName.requestFocus();
                    }
                } else if(aadhar.matches("")) {
                    etAadhar.setError(getResources().getString(R.string.enter_adhar));
                    if (!etAadhar.requestFocus()) {
                        etAadhar.requestFocus();
                    }
                } else if (!aadhar.matches("^[2-9]{1}[0-9]{3}[0-9]{4}[0-9]{4}$")) {
                    etAadhar.setError(getResources().getString(R.string.invalid_aadhar));
                    if (!etAadhar.requestFocus()) {
                        etAadhar.requestFocus();
                    }
                } else if (mobile.matches("")) {
                    etMobile.setError(getResources().getString(R.string.invalid_mobile));
                    if (!etMobile.requestFocus()) {
                        etMobile.requestFocus();
                    }
                } else if (!mobile.matches("^[6-9]\\d{9}$")) {
                    etMobile.setError(getResources().getString(R.string.invalid_mobile));
                    if (!etMobile.requestFocus()) {
                        etMobile.requestFocus();
                    }
                } else if (mail.matches("")) {
                    etMail.setError(getResources().getString(R.string.enter_email));
                    if (!etMail.requestFocus()) {
                        etMail.requestFocus();
                    }
                } else if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                    etMail.setError(getResources().getString(R.string.invalid_email));
                    if (!etMail.requestFocus()) {
                        etMail.requestFocus();
                    }
                } else if(farmerName.equalsIgnoreCase("Testing") && mobile.equalsIgnoreCase("9900000001") && aadhar.equalsIgnoreCase("623456789012") && mail.equalsIgnoreCase("testing@signup.example")){
                    // Test account opens the testing screen without signing up
                    Intent intent = new Intent(mContext, TestingActivity.class);
                    // Clearing the task means Back from the testing screen does not come back to
                    // this form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    // Only a fully validated, non-test entry reaches the network, and only when a
                    // connection is reported.
                    if (networkChecker.isConnectingNetwork()) {
                        FarmerSignUp();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Posts the farmer's name, Aadhaar, email and mobile, and moves to the OTP step only when the
     * raw response body equals "Success", ignoring case.
     */
    private void FarmerSignUp() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        // The spinner is not dismissed by touches outside it, so it stays until the callback
        // dismisses it.
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        farmerSignUpRequest farmerSignUpRequest = new farmerSignUpRequest();
        farmerSignUpRequest.setFarmerName(farmerName);
        farmerSignUpRequest.setAadharNo(aadhar);
        farmerSignUpRequest.setEmail(mail);
        farmerSignUpRequest.setMobileNo(mobile);

        api.farmerSignUp(farmerSignUpRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any status other than 200 gives the generic service error toast instead of the
                // sign-up failure toast.
                if(response.code() == 200) {
                    String result = null;
                    // If reading the body throws, result stays null and the empty check below
                    // routes it to the failure toast.
                    try {
                        result = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if(!TextUtils.isEmpty(result) && result.equalsIgnoreCase("Success")) {
                        // The OTP dialog is shown before GetOTP starts, so GetOTP's own spinner
                        // appears above the dialog while the code is fetched.
                        pdia.dismiss();
                        showOTPDialog();
                        GetOTP();
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.farmer_signup_fail), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                }
                // Runs on every path of onResponse, so the spinner closes even after the success
                // branch already dismissed it.
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error", "is "+t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.farmer_signup_fail), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Requests the OTP for the stored Aadhaar and mobile; the dialog from showOTPDialog is already
     * open while this call is in flight.
     */
    private void GetOTP() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        bindFarmerData bindFarmerData = new bindFarmerData();
        bindFarmerData.setAadharNumber(aadhar);
        bindFarmerData.setMobileNo(mobile);
        // Logs the request serialised with Gson, which shows the exact JSON fields sent.
        Log.d("TESTING_REQUEST", "sdfsdf "+new Gson().toJson(bindFarmerData));
        api.varifyOTPAPI(bindFarmerData).enqueue(new Callback<List<varifyOTPResponse>>() {
            @Override
            public void onResponse(Call<List<varifyOTPResponse>> call, Response<List<varifyOTPResponse>> response) {
                // Success needs status 200 and a non-null, non-empty list; only the first element
                // is read, and any further elements are ignored.
                if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                        varifyOTPResponse  farmerOTPData = response.body().get(0);
                        serverOTP = farmerOTPData.getOTPCode();
                        Log.d("Testing", " varify OTP received");
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.farmer_signup_fail), Toast.LENGTH_SHORT).show();
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<List<varifyOTPResponse>> call, Throwable t) {
                Log.d("Error", "is "+t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.farmer_signup_fail), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Builds the modal OTP prompt from otp_prompt_layout; its buttons are the only way to leave
     * it, since it is made non-cancelable below.
     */
    private void showOTPDialog() {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(mContext);
        View mView = layoutInflaterAndroid.inflate(R.layout.otp_prompt_layout, null);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(mContext);
        alertDialogBuilderUserInput.setView(mView);
        final EditText etOTP = mView.findViewById(R.id.editTextDialogUserInput);
        Button cancelButton = mView.findViewById(R.id.cancel);
        Button proceedButton = mView.findViewById(R.id.proceed);
        cancelButton.setOnClickListener(view -> {
            if (otpAlertDialog != null) {
                otpAlertDialog.dismiss();
            }
        });
        // Proceed does not close the dialog, so after a failed check the user can correct the code
        // and press it again.
        proceedButton.setOnClickListener(view -> {
            // An empty entry shows a prompt toast and sends nothing.
            if (!TextUtils.isEmpty(etOTP.getText().toString())) {
                if (networkChecker.isConnectingNetwork()) {
                    changePasswordAPI(etOTP.getText().toString());
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.please_enter_otp_inbox), Toast.LENGTH_SHORT).show();
            }
        });
        otpAlertDialog = alertDialogBuilderUserInput.create();
        // Back presses and outside touches do not close the prompt; only the Cancel button does.
        otpAlertDialog.setCancelable(false);
        otpAlertDialog.show();
    }

    /**
     * Sends the stored Aadhaar and mobile with the OTP typed in the dialog, and reads the outcome
     * from the error field of the first entry in the response list.
     */
    private void changePasswordAPI(String otp) {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        changePasswordRequest changePasswordRequest = new changePasswordRequest();
        changePasswordRequest.setAadharNumber(aadhar);
        changePasswordRequest.setMobileNo(mobile);
        changePasswordRequest.setOtp(otp);
        api.changePassword(changePasswordRequest).enqueue(new Callback<changePasswordResponse>() {
            @Override
            public void onResponse(Call<changePasswordResponse> call, Response<changePasswordResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    // Assumes the list has at least one entry when the body is present; only that
                    // first entry decides the result.
                    changePasswordData changePassword = response.body().getChangePasswordDataList().get(0);
                    String error = changePassword.getError();
                    Log.d("TESTING", " ChangePassword: "+error);
                    // The word "SUCCESS", matched ignoring case, is the only value that counts as
                    // a pass; any other text, such as a server message, is appended to the failure
                    // toast so the user sees it.
                    if(!TextUtils.isEmpty(error) && error.equalsIgnoreCase("SUCCESS")) {
                        Intent intent = new Intent(mContext, CreatePasswordActivity.class);
                        // The new task replaces this one, so Back from password creation does not
                        // return to sign-up, and the Aadhaar number travels in the "AADHAR" extra.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("AADHAR", aadhar);
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.failed_to_signup)+": "+error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Covers non-200 statuses and a null body, and shows no server detail because
                    // none was parsed.
                    Toast.makeText(mContext, getResources().getString(R.string.failed_to_signup), Toast.LENGTH_SHORT).show();
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<changePasswordResponse> call, Throwable t) {
                Log.d("Error", "is "+t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.farmer_signup_fail), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            SignUpActivity.this.finish();
            startActivity(new Intent(mContext, MainActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
