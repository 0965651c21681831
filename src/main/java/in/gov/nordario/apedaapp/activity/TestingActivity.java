/*
 * A minimal screen with a toolbar and an options menu whose log-out item asks for confirmation in
 * a custom dialog. Confirming clears the lab login flag, lab user ID and lab ID in SharedPrefs,
 * finishes this activity and opens MainActivity; declining only closes the dialog.
 */
package in.gov.nordario.apedaapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.util.SharedPrefs;

public class TestingActivity extends AppCompatActivity {
    Toolbar toolbar;

    SharedPrefs shareprefs;
    /**
     * Kept in a field so the No button's listener, which is attached before create runs, can
     * dismiss the dialog once it has been assigned.
     */
    private AlertDialog logoutAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);

        //toolbar
        toolbar =findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        shareprefs = new SharedPrefs(this);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Only the log-out item is handled here; every other item falls through to the default
        // handling.
        if (id == R.id.action_log_out) {
            showLogoutDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showLogoutDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.logout_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        Button no = view.findViewById(R.id.no);
        Button yes = view.findViewById(R.id.yes);
        no.setOnClickListener(v -> {
            if (logoutAlertDialog != null) {
                logoutAlertDialog.dismiss();
            }
        });
        // All three lab values are cleared before leaving, so SharedPrefs no longer reports a lab
        // login.
        yes.setOnClickListener(v -> {
            shareprefs.setLabLoginStatus(false);
            shareprefs.setLabUserId(null);
            shareprefs.setLabId(null);
            // finish comes before startActivity, so this screen leaves the back stack and pressing
            // back in MainActivity does not return here.
            finish();
            startActivity(new Intent(this, MainActivity.class));
        });
        logoutAlertDialog = builder.create();
        logoutAlertDialog.show();
    }
}
