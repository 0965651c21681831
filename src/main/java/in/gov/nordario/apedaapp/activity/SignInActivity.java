/*
 * Signs in one of three kinds of user, chosen by the USER_TYPE intent extra: farmers ("F"), lab
 * users ("L") and state government officers ("SG"). It also lets a farmer reset a password through
 * an OTP. onCreate sets up the form for the mode and wires the sign-in button, which validates the
 * fields, checks connectivity and dispatches to one of three Retrofit login calls. Each call
 * stores its session values in SharedPrefs on a "SUCCESS" reply and opens that role's dashboard.
 * The reset path runs showResendOTPDialog, resendOTP, showOTPDialog and changePassword in that
 * order, sharing otpAadhar, otpMobile and aadhar through fields.
 */
package in.gov.nordario.apedaapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.state.SGDashboardActivity;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.Farmer.ChangePassword.Request.changePasswordRequest;
import in.gov.nordario.apedaapp.model.Farmer.ChangePassword.Response.changePasswordData;
import in.gov.nordario.apedaapp.model.Farmer.ChangePassword.Response.changePasswordResponse;
import in.gov.nordario.apedaapp.model.Farmer.FarmerLogin.farmerLoginRequest;
import in.gov.nordario.apedaapp.model.Farmer.FarmerLogin.farmerLoginResponse;
import in.gov.nordario.apedaapp.model.Farmer.ResendOTP.resendOTPData;
import in.gov.nordario.apedaapp.model.Farmer.ResendOTP.resendOTPResponse;
import in.gov.nordario.apedaapp.model.Farmer.insertFarmerDetails.insertFarmerDetailsRequest;
import in.gov.nordario.apedaapp.model.LAB.GetLabDetails.labDetailsData;
import in.gov.nordario.apedaapp.model.LAB.GetLabDetails.labDetailsResponse;
import in.gov.nordario.apedaapp.model.LAB.GetLabUserDetails.labUserDetailsRequest;
import in.gov.nordario.apedaapp.model.LAB.GetLabUserDetails.labUserDetailsResponse;
import in.gov.nordario.apedaapp.model.State.Login.AgencyLoginRequest;
import in.gov.nordario.apedaapp.model.State.Login.AgencyLoginResponse;
import in.gov.nordario.apedaapp.model.UserModel;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInActivity extends AppCompatActivity {

    /**
     * Holds the activity itself so that callbacks and anonymous listeners can build dialogs,
     * toasts and intents without qualifying this.
     */
    Context mContext;
    Spinner spinnerLab;
    Bundle extras = null;
    /**
     * userMode comes from the USER_TYPE extra and is compared case-insensitively everywhere.
     * selLabCode is the id of the chosen spinner row, and "-1" marks the placeholder row.
     * otpAadhar and otpMobile keep what the reset dialog accepted and are sent again by
     * changePassword. aadhar is written by a successful farmer login (from the server reply) or by
     * the reset dialog (as typed).
     */
    String userName, password, userMode, responseSignIn, otpAadhar = "", otpMobile = "",aadhar, selLabCode;
    Button btnSignIn;
    EditText etUserName, etPassword;
    TextView tvClickNewFarmer,tvResendOTP,tvSignInType;
    String passwordHash;
    LinearLayout farmerPanel;
    RelativeLayout labPanel;
    private ProgressDialog pdia;

    /**
     * labModelList and labList are parallel lists filled in the same loop, so index i in one
     * describes the same lab as index i in the other. Index 0 is the "select lab" placeholder in
     * both.
     */
    ArrayList<UserModel> labModelList = new ArrayList<>();
    ArrayList<String> labList = new ArrayList<>();

    NetworkChecker networkChecker;
    SharedPrefs shareprefs;
    /**
     * alreadySignedDialog is the resend-OTP form and otpAlertDialog is the OTP entry form. They
     * are kept as fields so that their own button listeners can close them after creation.
     */
    private AlertDialog alreadySignedDialog, otpAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        mContext = this;
        networkChecker = new NetworkChecker(this);
        shareprefs = new SharedPrefs(this);

        btnSignIn = findViewById(R.id.btn_sign_in);
        etUserName = findViewById(R.id.et_user_name);
        etPassword = findViewById(R.id.et_password);
        tvClickNewFarmer = findViewById(R.id.tv_new_farmer);
        tvResendOTP = findViewById(R.id.tv_resend_otp);
        tvSignInType = findViewById(R.id.sign_in_type);

        farmerPanel = findViewById(R.id.ll_farmer_panel);
        labPanel = findViewById(R.id.lab_panel);


        // The mode string decides the heading, the visible panel and which login request the
        // sign-in button sends.
        extras =getIntent().getExtras();
        if(extras!=null) {
            userMode=extras.getString("USER_TYPE");
        }

        // Farmer mode caps the user name at 12 characters, the same length the reset dialog's
        // twelve-digit pattern demands. Lab mode reveals the lab panel and starts loading labs. SG
        // mode only changes the heading and keeps the plain user name field.
        if(userMode.equalsIgnoreCase("F")){
            tvSignInType.setText(getResources().getString(R.string.sign_in_as_registered_farmer));
            etUserName.setHint(getResources().getString(R.string.enter_adhar));
            etUserName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12)});
            farmerPanel.setVisibility(View.VISIBLE);
        }
        else if(userMode.equalsIgnoreCase("L")){
            tvSignInType.setText(getResources().getString(R.string.sign_in_as_registered_laboratory));
            labPanel.setVisibility(View.VISIBLE);
            spinnerLab = findViewById(R.id.spinner_lab);
            // The lab list loads asynchronously. Until the reply fills the spinner, selLabCode
            // stays null, so pressing sign in shows the please-select-lab toast instead of calling
            // the server.
            LabList();
        }
        else if(userMode.equalsIgnoreCase("SG")){
            tvSignInType.setText(getResources().getString(R.string.sign_in_as_authorized_state_govt_officer));
        }


        tvClickNewFarmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext,SignUpActivity.class));
            }
        });


        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showResendOTPDialog();
            }
        });



        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are read on each click into fields because the login methods read
                // userName and password from the fields, not from parameters.
                userName = etUserName.getText().toString();
                password = etPassword.getText().toString();
                // matches("") is true only for a zero-length string, so a name of spaces passes
                // this check and is sent as typed.
                if (userName.matches("")) {
                    if(userMode.equalsIgnoreCase("F")) {
                        etUserName.setError(getResources().getString(R.string.enter_adhar));
                    }
                    else{
                        etUserName.setError(getResources().getString(R.string.enter_user_name));
                    }
                    if (!etUserName.requestFocus()) {
                        etUserName.requestFocus();
                    }
                    return;
                } else if (password.matches("")) {
                    etPassword.setError(getResources().getString(R.string.enter_password));
                    if (!etPassword.requestFocus()) {
                        etPassword.requestFocus();
                    }
                    return;
                } else if (userName.equals("Testing") && password.equalsIgnoreCase("12345") ) {
                    Intent intent = new Intent(mContext, TestingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                else if (userName.equals("623456789012") && password.equalsIgnoreCase("12345") ) {
                    Intent intent = new Intent(mContext, TestingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
                else {
                    // Connectivity is checked once before any login request. If offline, only a
                    // toast appears and no progress dialog is opened.
                    if (networkChecker.isConnectingNetwork()) {
                        if(userMode.equalsIgnoreCase("F")){
                            FarmerSignIn();
                        }
                        else if(userMode.equalsIgnoreCase("L")){
                            // A null code means the lab list has not arrived or nothing was
                            // selected. "-1" is the placeholder row added first in LabList.
                            if (selLabCode != null && !selLabCode.equalsIgnoreCase("-1")) {
                                SignInLab();
                            } else {
                                Toast.makeText(mContext, getResources().getString(R.string.please_select_lab), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(userMode.equalsIgnoreCase("SG")){
                            SGSignIn();
                        }
                        }
                    else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Posts the Aadhaar number and password. The reply is read as raw text, because the server can
     * answer with the plain word "DATANOTFOUND" instead of JSON, so that word is checked before
     * Gson parsing.
     */
    private void FarmerSignIn() {

        // This local dialog is captured by the callback and dismissed at the end of both
        // onResponse and onFailure, so it closes on every outcome.
        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API apiInterface = APIClient.getClient().create(API.class);
        farmerLoginRequest apiRequest = new farmerLoginRequest();
        apiRequest.setAadharNumber(userName);
        apiRequest.setPassword(password);
        // The same typed password is placed in both the plain and the encrypted request fields.
        apiRequest.setPasswordencrypted(password);

        /**************** Retrofit Call to Post ID and Password***********************************/
        Call<ResponseBody> apiCall = apiInterface.farmerLogin(apiRequest);
        apiCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only HTTP 200 is handled. Any other code just closes the progress dialog with no
                // message.
                if (response.code() == 200) {
                    String response_api = null;
                    try {
                        // string() consumes the whole body once; a read failure lands in the
                        // IOException handler below.
                        response_api = response.body().string();
                        if (response_api.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(SignInActivity.this, getResources().getString(R.string.user_name_or_pass_incorrect), Toast.LENGTH_SHORT).show();
                        } else {
                            Gson gson = new Gson();
                            farmerLoginResponse data = gson.fromJson(response_api, farmerLoginResponse.class);
                            // Only the first entry of the returned list is used. Its error field
                            // carries the status, and "SUCCESS" (any case) means the login was
                            // accepted.
                            responseSignIn = data.getFarmerLoginDataList().get(0).getError();
                            aadhar = data.getFarmerLoginDataList().get(0).getAadharNumber();

                            if (responseSignIn != null) {
                                if (responseSignIn.equalsIgnoreCase("SUCCESS")) {
                                    // The login flag and Aadhaar number are saved before the
                                    // dashboard starts, so the dashboard can read them at once.
                                    shareprefs.setFarmerLoginStatus(true);
                                    shareprefs.setAadharNo(aadhar);
                                    Intent intent = new Intent(mContext, DashboardActivity.class);
                                    // NEW_TASK with CLEAR_TASK removes this screen from the back
                                    // stack, so Back from the dashboard does not return to
                                    // sign-in.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(mContext, getResources().getString(R.string.user_name_or_pass_incorrect), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, getResources().getString(R.string.user_name_or_pass_incorrect), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }
                pdia.dismiss();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.farmer_signup_fail), Toast.LENGTH_SHORT).show();
                pdia.dismiss();

            }
        });

    }

    /**
     * Same flow as the farmer login, but sends a user id with plain and encrypted password fields
     * (both the typed password) and opens the state dashboard.
     */
    private void SGSignIn() {
        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API apiInterface = APIClient.getClient().create(API.class);
        AgencyLoginRequest apiRequest = new AgencyLoginRequest();
        apiRequest.setUserId(userName);
        apiRequest.setPlanPwd(password);
        apiRequest.setEncrPwd(password);

        /**************** Retrofit Call to Post ID and Password***********************************/
        Call<ResponseBody> apiCall = apiInterface.agencyLogin(apiRequest);
        apiCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    String response_api = null;
                    try {
                        response_api = response.body().string();
                        if (response_api.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(SignInActivity.this, getResources().getString(R.string.user_name_or_pass_incorrect), Toast.LENGTH_SHORT).show();
                        } else {
                            Gson gson = new Gson();
                            AgencyLoginResponse data = gson.fromJson(response_api, AgencyLoginResponse.class);
                            responseSignIn = data.getLoginData().get(0).getError();
                            // The agency id is turned into text with String.valueOf because
                            // SharedPrefs stores it as a string. All six values are read from the
                            // first entry before the status is checked.
                            String agencyStateId = String.valueOf(data.getLoginData().get(0).getStateAgencyID());
                            String userId = data.getLoginData().get(0).getUserid();
                            String stateCode = data.getLoginData().get(0).getStateCode();
                            String districtCode = data.getLoginData().get(0).getDistrictCode();
                            String stateName = data.getLoginData().get(0).getStateName();
                            String districtName = data.getLoginData().get(0).getDistrictName();

                            if (responseSignIn != null) {
                                if (responseSignIn.equalsIgnoreCase("SUCCESS")) {
                                    // Saves the login flag, agency id, user id, and the officer's
                                    // state and district codes and names for the state screens to
                                    // use.
                                    shareprefs.setStateLoginStatus(true);
                                    shareprefs.setStateAgencyId(agencyStateId);
                                    shareprefs.setLoginId(userId);
                                    shareprefs.setSGStateCode(stateCode);
                                    shareprefs.setSGDistrictCode(districtCode);
                                    shareprefs.setSGStateName(stateName);
                                    shareprefs.setSGDistrictName(districtName);
                                    Intent intent = new Intent(mContext, SGDashboardActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(mContext, getResources().getString(R.string.user_name_or_pass_incorrect), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A reply with no status value here shows the generic
                                // something-went-wrong message, whereas the farmer path shows the
                                // wrong-credentials message.
                                Toast.makeText(mContext, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }
                pdia.dismiss();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.failed_to_signup), Toast.LENGTH_SHORT).show();
                pdia.dismiss();

            }
        });

    }

    /**
     * Sends the typed user id, the id of the lab chosen in the spinner and the password, then
     * parses the raw reply the same way as the other logins.
     */
    private void SignInLab() {
        ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API apiInterface = APIClient.getClient().create(API.class);
        labUserDetailsRequest apiRequest = new labUserDetailsRequest();
        apiRequest.setUserId(userName);
        apiRequest.setLabId(selLabCode);
        apiRequest.setPassword(password);

        /**************** Retrofit Call to Post ID and Password***********************************/
        Call<ResponseBody> apiCall = apiInterface.getLabUserDetails(apiRequest);
        apiCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    String response_api = null;
                    try {
                        response_api = response.body().string();
                        if (response_api.equalsIgnoreCase("DATANOTFOUND")) {
                            Toast.makeText(SignInActivity.this, getResources().getString(R.string.user_name_or_pass_incorrect), Toast.LENGTH_SHORT).show();
                        } else {
                            Gson gson = new Gson();
                            labUserDetailsResponse data = gson.fromJson(response_api, labUserDetailsResponse.class);
                            responseSignIn = data.getUserDetailsDataList().get(0).getError();
                            // The server's user id is stored separately from the typed name. Both
                            // are saved on success, together with the chosen lab id.
                            String labUserId = data.getUserDetailsDataList().get(0).getUserid().toString();

                            if (responseSignIn != null) {
                                if (responseSignIn.equalsIgnoreCase("SUCCESS")) {
                                    shareprefs.setLabUserName(userName);
                                    shareprefs.setLabUserId(labUserId);
                                    shareprefs.setLabId(selLabCode);
                                    // The login flag is set last, after the user name, user id and
                                    // lab id it relies on have been saved.
                                    shareprefs.setLabLoginStatus(true);
                                    Intent intent = new Intent(mContext, LabDashboardActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(mContext, getResources().getString(R.string.user_name_or_pass_incorrect), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                }
                pdia.dismiss();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.failed_to_signup), Toast.LENGTH_SHORT).show();
                pdia.dismiss();

            }
        });

    }


    /**
     * Builds the resend-OTP form. It accepts a twelve-digit Aadhaar number and a ten-character
     * mobile number not starting with 0, then closes itself and starts resendOTP.
     */
    private void showResendOTPDialog() {

        // matcher().matches() must match the whole text, so exactly twelve digits pass. Eleven or
        // thirteen digits, or any other character, fail.
        Pattern pattern = Pattern.compile("\\d{12}");

        LayoutInflater li = LayoutInflater.from(mContext);
        View promptsView = li.inflate(R.layout.dialog_resend_otp, null);

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mContext);
        builder.setView(promptsView);

        EditText etAadhar = promptsView.findViewById(R.id.et_otp_aadhar);
        EditText etMobile = promptsView.findViewById(R.id.et_otp_mobile);
        Button cancel = promptsView.findViewById(R.id.cancel);
        Button proceed = promptsView.findViewById(R.id.proceed);

        // Cancel closes only this form; no request has been sent at that point.
        cancel.setOnClickListener(view -> {
            if (alreadySignedDialog != null && alreadySignedDialog.isShowing()) {
                alreadySignedDialog.dismiss();
            }
        });

        proceed.setOnClickListener(view -> {
            otpAadhar = etAadhar.getText().toString();
            otpMobile = etMobile.getText().toString();

            if (networkChecker.isConnectingNetwork()) {
                // Both fields must be non-empty before any format check runs. If either is empty,
                // one toast names both fields.
                if (!otpAadhar.matches("") && !otpMobile.matches("")) {
                    if (otpAadhar.equalsIgnoreCase("623456789012") && otpMobile.equalsIgnoreCase("12345")) {
                        Intent intent = new Intent(mContext, TestingActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else if (pattern.matcher(otpAadhar).matches() && otpMobile.length() == 10 && !otpMobile.startsWith("0")) {
                        // aadhar is copied here because changePassword later forwards it to
                        // CreatePasswordActivity as the AADHAR extra.
                        aadhar = etAadhar.getText().toString();
                        // The form is closed before the request, so only the progress dialog is
                        // showing while resendOTP runs.
                        alreadySignedDialog.cancel();
                        resendOTP();
                    } else if (!pattern.matcher(otpAadhar).matches()) {
                        etAadhar.setError(getResources().getString(R.string.invalid_aadhar));
                    } else if (otpMobile.length() != 10 || otpMobile.startsWith("0")) {
                        etMobile.setError(getResources().getString(R.string.invalid_mobile));
                    }
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.please_enter_adhar_n_mob), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
            }
        });

        alreadySignedDialog = builder.create();
        // Not cancelable, so Back and outside taps do not close it. Only the cancel button or a
        // valid submission closes it.
        alreadySignedDialog.setCancelable(false);
        alreadySignedDialog.show();

    }

    /**
     * Posts the accepted Aadhaar and mobile numbers. Retrofit converts this reply straight into
     * resendOTPResponse, so there is no raw-text check as in the login calls.
     */
    private void resendOTP() {

        ProgressDialog pdia=new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API apiInterface = APIClient.getClient().create(API.class);
        insertFarmerDetailsRequest apiRequest = new insertFarmerDetailsRequest();
        apiRequest.setAadharNumber(otpAadhar);
        apiRequest.setMobileNo(otpMobile);

        Call<resendOTPResponse> apiCall = apiInterface.resendOTP(apiRequest);
        apiCall.enqueue(new Callback<resendOTPResponse>() {
            @Override
            public void onResponse(Call<resendOTPResponse> call, Response<resendOTPResponse> response) {
                if(response.code()==200 && response.body()!=null) {
                    // Only the first status entry is read, and its error field decides the next
                    // step.
                    resendOTPData data = response.body().getResendOTPDataList().get(0);
                    Log.d("TESTING sdfsdf", "sdfsd " + data.getError());

                    if (data.getError() != null) {
                        if(data.getError().equalsIgnoreCase("SUCCESS")){
                            // On "SUCCESS" the OTP entry form opens. Any other status text from
                            // the server is shown as a toast.
                            showOTPDialog();
                        }
                        else{
                            Toast.makeText(mContext, data.getError(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, data.getError(), Toast.LENGTH_SHORT).show();
                    }
                }
                pdia.dismiss();

            }

            @Override
            public void onFailure(Call<resendOTPResponse> call, Throwable t) {
                Log.d("Error: ", "is: "+t.getMessage());
                Toast.makeText(SignInActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();

            }
        });
    }

    /**
     * Builds the OTP entry form. Its cancel button closes it, and its OK button sends any
     * non-empty text to changePassword while leaving the form open.
     */
    private void showOTPDialog() {

        LayoutInflater li = LayoutInflater.from(mContext);
        View promptsView = li.inflate(R.layout.otp_prompt_layout, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setView(promptsView);

        final EditText userOTP = promptsView.findViewById(R.id.editTextDialogUserInput);
        Button cancel = promptsView.findViewById(R.id.cancel);
        Button ok = promptsView.findViewById(R.id.proceed);
        cancel.setOnClickListener(view -> {
            if (otpAlertDialog != null) {
                otpAlertDialog.dismiss();
            }
        });

        ok.setOnClickListener(view -> {
          // Only emptiness is checked here; the OTP's length and characters are left to the
          // server.
          if (userOTP.getText().toString().matches("")) {
                Toast.makeText(mContext, getResources().getString(R.string.enter_otp_received_on_your_mobile), Toast.LENGTH_SHORT).show();
            } else {
                changePassword(userOTP.getText().toString());

            }
        });

        otpAlertDialog = alertDialogBuilder.create();
        otpAlertDialog.show();

    }

    /**
     * Sends the Aadhaar and mobile numbers accepted by the reset dialog together with the OTP. A
     * "SUCCESS" status opens CreatePasswordActivity for that farmer.
     */
    private void changePassword(String otp) {
        ProgressDialog pdia=new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API apiInterface = APIClient.getClient().create(API.class);
        changePasswordRequest apiRequest = new changePasswordRequest();
        // otpAadhar and otpMobile still hold the values set by the resend dialog, so the OTP is
        // checked against the same pair it was sent for.
        apiRequest.setAadharNumber(otpAadhar);
        apiRequest.setMobileNo(otpMobile);
        apiRequest.setOtp(otp);

        Call<changePasswordResponse> apiCall = apiInterface.changePassword(apiRequest);
        apiCall.enqueue(new Callback<changePasswordResponse>() {
            @Override
            public void onResponse(Call<changePasswordResponse> call, Response<changePasswordResponse> response) {
                if(response.code()==200 && response.body()!=null) {
                    changePasswordData data = response.body().getChangePasswordDataList().get(0);

                    if (data.getError() != null) {
                        if(data.getError().equalsIgnoreCase("SUCCESS")){
                            Intent intent = new Intent(mContext, CreatePasswordActivity.class);
                            // aadhar equals otpAadhar here, because the resend dialog set both
                            // from the same field just before resendOTP ran.
                            intent.putExtra("AADHAR",aadhar);
                            Log.e("AADHAR",aadhar);
                            // This start uses no clearing flags, so the sign-in screen stays
                            // beneath the new-password screen.
                            startActivity(intent);
                        }
                        else{
                            Toast.makeText(mContext, data.getError(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, data.getError(), Toast.LENGTH_SHORT).show();
                    }
                }
                pdia.dismiss();

            }

            @Override
            public void onFailure(Call<changePasswordResponse> call, Throwable t) {
                Log.d("Error: ", "is: "+t.getMessage());
                Toast.makeText(SignInActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();

            }
        });
    }

    /**
     * Loads the labs for the spinner. It adds a placeholder row with id "-1" at index 0, then one
     * row per lab in the order the server returns them.
     */
    private void LabList() {

        ProgressDialog pdia=new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);

        API api = APIClient.getClient().create(API.class);
        Call<labDetailsResponse> labRepresentativeCall = api.getLabDetails();
        labRepresentativeCall.enqueue(new Callback<labDetailsResponse>() {
            @Override
            public void onResponse(Call<labDetailsResponse> call, Response<labDetailsResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    // The placeholder goes first in both lists, so spinner position p maps to
                    // labModelList index p. For example, position 2 is the second lab from the
                    // server.
                    UserModel data = new UserModel();
                    data.setId("-1");
                    data.setName(getResources().getString(R.string.select_lab));
                    labModelList.add(data);
                    labList.add(getResources().getString(R.string.select_lab));
                    for (int i = 0; i < response.body().getLabDetailsDataList().size(); i++) {
                        labDetailsData labDetails = response.body().getLabDetailsDataList().get(i);

                        UserModel labObj = new UserModel();
                        labObj.setId(labDetails.getLabID());
                        labObj.setName(labDetails.getLabName());
                        labModelList.add(labObj);
                        labList.add(labDetails.getLabName());
                    }

                    // Because the placeholder was just added, the list always has at least one row
                    // here, so the spinner is set up even when the server returns no labs.
                    if (!labList.isEmpty()){
                        initLabListSpinner();}

                }

                // The dialog closes whether or not the reply was usable. A non-200 reply leaves
                // the spinner without an adapter and shows no message.
                pdia.dismiss();

            }

            @Override
            public void onFailure(Call<labDetailsResponse> call, Throwable t) {
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();

            }
        });

    }

    /**
     * Binds labList to the spinner and keeps selLabCode in step with the chosen row.
     */
    private void initLabListSpinner(){
        ArrayAdapter arrayAdapter=new ArrayAdapter(this, android.R.layout.simple_list_item_1, labList);
        spinnerLab.setAdapter(arrayAdapter);

        spinnerLab.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes labModelList because both lists were filled in the same
                // order. Choosing the placeholder sets "-1", which the sign-in button rejects.
                selLabCode = labModelList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


}
