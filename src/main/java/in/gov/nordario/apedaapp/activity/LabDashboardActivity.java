/*
 * Shows the signed-in lab user's sample counts on a dashboard and lets them move to the
 * sample-collection and MIS screens or log out. Every resume with network available fetches the
 * counts again for the lab user id kept in shared prefs, and fills the text views from the first
 * entry the server returns. Navigation buttons check the network at click time and show a toast
 * instead when offline. Logging out from the options menu clears the lab session values in shared
 * prefs, finishes this screen and opens MainActivity.
 */
package in.gov.nordario.apedaapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.LAB.GetLabUserDetails.labUserDetailsRequest;
import in.gov.nordario.apedaapp.model.LAB.GetLaboratoryDashBoard.laboratoryDashBoardData;
import in.gov.nordario.apedaapp.model.LAB.GetLaboratoryDashBoard.laboratoryDashBoardResponse;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LabDashboardActivity extends AppCompatActivity {
    private Toolbar toolbar;
    NetworkChecker networkChecker;
    private AlertDialog logoutAlertDialog;
    Context mContext;
    SharedPrefs shareprefs;
    String labId;
    TextView tvFarmCount,tvGrapeCount,tvPomCount,tvVegCount,tvPeanutCount;
    String farmCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_dashboard);
        mContext = this;
        shareprefs = new SharedPrefs(this);
        networkChecker = new NetworkChecker(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // labId is set only when the starting intent carries extras; otherwise it stays null.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null)
        {
            labId = bundle.getString("LabId");
        }
        tvFarmCount = findViewById(R.id.farm_count);
        tvGrapeCount = findViewById(R.id.tv_grape_count);
        tvPomCount = findViewById(R.id.tv_pom_count);
        tvVegCount = findViewById(R.id.tv_veg_count);
        tvPeanutCount = findViewById(R.id.tv_mango_count);
    }

    /**
     * Dispatches on the clicked view's id; any id other than the two buttons falls through and
     * does nothing. Each target screen opens only if the network check passes at the moment of the
     * click.
     */
    public void labDashboardBtnClick(View view) {
        switch (view.getId())
        {
            case R.id.btn_collect_sample:
                if (networkChecker.isConnectingNetwork()) {Intent intent=new Intent(mContext, AddSampleActivity.class);
                    startActivity(intent);}
                else
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_generate_mis:
                if (networkChecker.isConnectingNetwork()) {Intent intent=new Intent(mContext, GenerateMISActivity.class);
                    startActivity(intent);}
                else
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                break;
        }

    }
    /*product count api*/
    private void productCount() {
        // The dialog is dismissed in both callbacks, so every request path, including non-200 and
        // empty replies, closes it.
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API dataService = APIClient.getClient().create(API.class);
        labUserDetailsRequest labUserDetailsRequest = new labUserDetailsRequest();
        // The request is keyed by the lab user id in shared prefs, not by labId from the intent
        // extras.
        labUserDetailsRequest.setUserId(shareprefs.getLabUserId());
        Call<laboratoryDashBoardResponse> call = dataService.getLabDashboard(labUserDetailsRequest);
        call.enqueue(new Callback<laboratoryDashBoardResponse>() {
            @Override
            public void onResponse(Call<laboratoryDashBoardResponse> call, Response<laboratoryDashBoardResponse> response) {
                // A non-200 code, a null body or an empty list leaves the text views showing
                // whatever they showed before.
                if (response.code() == 200) {
                    if (response.body() != null && !response.body().getLaboratoryDashBoardDataList().isEmpty()) {
                        // Only the first entry is shown.
                        laboratoryDashBoardData labdashBoardData = response.body().getLaboratoryDashBoardDataList().get(0);
                        String vegCount = labdashBoardData.getTotalVegetableSample().toString();
                        String grapeCount = labdashBoardData.getTotalGrapeSample().toString();
                        String peanutCount = labdashBoardData.getTotalPeanutSample().toString();
                        String anarCount = labdashBoardData.getTotalAnarSample().toString();
                        // The day's total goes into the farm_count view, and the Anar total goes
                        // into the pomegranate view. For example, a first entry with vegetable 4
                        // and grape 2 sets tv_veg_count to "4" and tv_grape_count to "2".
                        String totalToday = labdashBoardData.getTotalSampleColletedToday().toString();
                        tvFarmCount.setText(totalToday);
                        tvGrapeCount.setText(grapeCount);
                        tvVegCount.setText(vegCount);
                        tvPeanutCount.setText(peanutCount);
                        tvPomCount.setText(anarCount);
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<laboratoryDashBoardResponse> call, Throwable t) {
                // The failure callback covers network errors and responses that cannot be
                // converted; it logs the message and shows a retry toast.
                Log.d("Error", "is " + t.getMessage());
                Toast.makeText(mContext, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * onResume runs after onCreate and again on return from AddSampleActivity or
     * GenerateMISActivity, so the counts reload each time. When offline, the fetch is skipped and
     * no message is shown.
     */
    protected void onResume() {
        super.onResume();
        if (networkChecker.isConnectingNetwork()){
            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
                productCount();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        int id = item.getItemId();


        switch (id) {
            case R.id.action_log_out:
                showLogoutDialog();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * The dialog is kept in a field because both button listeners are attached before it is
     * created, and they need it to dismiss themselves. Clicks can only arrive after show, by which
     * time the field is set.
     */
    private void showLogoutDialog() {
        LayoutInflater factory = LayoutInflater.from(this);
        final View logoutDialogView = factory.inflate(R.layout.logout_dialog_layout, null);
        AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
        adb.setView(logoutDialogView);
        Button btnNo = logoutDialogView.findViewById(R.id.no);
        Button btnYes = logoutDialogView.findViewById(R.id.yes);

        btnNo.setOnClickListener((View v) -> {
            if (logoutAlertDialog != null) {
                logoutAlertDialog.dismiss();
            }

        });
        btnYes.setOnClickListener((View v) -> {

            // Clearing the lab login flag stops MainActivity from forwarding straight back here.
            // Calling finish before starting MainActivity takes this dashboard off the back stack.
            shareprefs.setLabLoginStatus(false);
            shareprefs.setLabUserId(null);
            shareprefs.setLabId(null);
            logoutAlertDialog.dismiss();
            finish();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        });
        logoutAlertDialog = adb.create();
        logoutAlertDialog.show();
    }
}
