/*
 * Screen where a user sets a password for an Aadhar number and is signed in on success. onCreate
 * fills and locks the Aadhar field when the launching intent carries an AADHAR extra. The submit
 * button checks that both fields are non-empty and that a network is reachable, then
 * createPassword sends the pair through the Retrofit API. When the first item of the reply reports
 * SUCCESS, the login flag and Aadhar number are saved in SharedPrefs and the dashboard replaces
 * the whole task; any other outcome shows a toast.
 */
package in.gov.nordario.apedaapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.Farmer.FarmerLoginCreation.farmerLoginCreationRequest;
import in.gov.nordario.apedaapp.model.Farmer.FarmerLoginCreation.farmerLoginCreationResponse;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.util.List;

import org.ksoap2.serialization.SoapPrimitive;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreatePasswordActivity extends AppCompatActivity {
    /**
     * Set on every submit tap and then read by createPassword, so createPassword depends on
     * onClick having filled them first.
     */
    String password,aadhar;
    EditText etPassword,etAadhar;
    Button btnSubmit;
    SharedPrefs shareprefs;
    Context mContext;
    SoapPrimitive response;
    NetworkChecker networkChecker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_password);
        mContext=this;
        shareprefs = new SharedPrefs(this);
        networkChecker=new NetworkChecker(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.sign_up));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        etPassword=findViewById(R.id.et_password);
        etAadhar=findViewById(R.id.et_aadhar);
        btnSubmit=findViewById(R.id.btn_submit);

        // With an AADHAR extra the number is fixed: the field is filled and disabled, so the user
        // only chooses the password.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            aadhar=extras.getString("AADHAR");
            etAadhar.setText(aadhar);
            etAadhar.setEnabled(false);
            etAadhar.setFocusable(false);
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are re-read on every tap; when the field was filled from the extra
                // and disabled, aadhar keeps the extra's value.
                aadhar=etAadhar.getText().toString();
                password=etPassword.getText().toString();
                // matches("") is true only for an empty string, so a value of just spaces passes.
                // The password is checked first, so when both are empty only the password error
                // shows.
                if(password.matches("")){
                    etPassword.setError(getResources().getString(R.string.enter_password));
                    if (!etPassword.requestFocus()) {
                        etPassword.requestFocus();
                    }
                }else  if(aadhar.matches("")){
                    etAadhar.setError(getResources().getString(R.string.enter_adhar));
                    if (!etAadhar.requestFocus()) {
                        etAadhar.requestFocus();
                    }
                }
                else {
                    if (networkChecker.isConnectingNetwork()) {
                            createPassword();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void createPassword() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        farmerLoginCreationRequest passwordRequest=new farmerLoginCreationRequest();
        passwordRequest.setAadharNumber(aadhar);
            passwordRequest.setPassword(password);
        passwordRequest.setTextPassword(password);
        // The same password goes into both password fields of the request. The call runs
        // asynchronously and Retrofit delivers the callbacks on the main thread, where the toasts
        // and the dialog dismissal run.
        Call<List<farmerLoginCreationResponse>> loginCreation = api.farmerLoginCreation(passwordRequest);
        loginCreation.enqueue(new Callback<List<farmerLoginCreationResponse>>() {
            @Override
            public void onResponse(Call<List<farmerLoginCreationResponse>> call, Response<List<farmerLoginCreationResponse>> res) {
                if (res.code() == 200 && res.body()!=null) {
                    // Only the first element's error field is read, and the match ignores case, so
                    // "success" also counts as success.
                    String mes=res.body().get(0).getError();
                    Log.d("TESTING", " ChangePassword: "+mes);
                    if (!TextUtils.isEmpty(mes) && mes.equalsIgnoreCase("SUCCESS")) {
                        shareprefs.setFarmerLoginStatus(true);
                        shareprefs.setAadharNo(aadhar);
                        Intent i=new Intent(mContext,DashboardActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes this screen and everything
                        // beneath it, so Back from the dashboard does not come back here.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        }else{
                        Toast.makeText(mContext, getResources().getString(R.string.pass_creation_fail), Toast.LENGTH_SHORT).show();
                    }
                } else {
                        Toast.makeText(mContext, getResources().getString(R.string.failed_to_signup), Toast.LENGTH_SHORT).show();
                    }
                // Runs after both branches, so the loading dialog closes whether or not creation
                // worked.
                pdia.dismiss();
            }
            @Override
            public void onFailure(Call<List<farmerLoginCreationResponse>> call, Throwable t) {
                Log.d("Error","is "+t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.farmer_signup_fail), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen and opens MainActivity; the item still goes on to the superclass,
        // whose result is returned.
        if(item.getItemId()==android.R.id.home) {
            finish();
            startActivity(new Intent(mContext,MainActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
