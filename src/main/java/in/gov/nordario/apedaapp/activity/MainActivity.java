/*
 * Serves as the entry screen. On launch it forwards an existing farmer, lab or state session to
 * its dashboard and finishes; otherwise it offers a language spinner, a user-type spinner and an
 * image that starts sign-in. Choosing a language switches the resources locale, saves the choice
 * and rebuilds the user-type labels in that language. The listeners share state with the image
 * click: language and selUserId are written by the spinners and read by the click, which turns the
 * chosen label into a short user-type code for SignInActivity.
 */
package in.gov.nordario.apedaapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.state.SGDashboardActivity;
import in.gov.nordario.apedaapp.model.UserModel;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {
    String language;
    Locale myLocale;
    Button btn;
    SharedPrefs shareprefs;
    NetworkChecker networkChecker;
    ImageView imgModeSelected;
    Spinner spinnerUserMode,spinnerctrl;
    Context mContext;
    String userMode,selUserId;
    ArrayList<String> userList=new ArrayList<>();
    ArrayList<UserModel>userModelList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;
        shareprefs = new SharedPrefs(this);
        networkChecker = new NetworkChecker(this);
        // The checks run in a fixed order, so if several flags are set, farmer wins over lab and
        // lab wins over state.
        if (shareprefs.getFarmerLoginStatus()) {
            startActivity(new Intent(mContext, DashboardActivity.class));
            finish();

        } else if (shareprefs.getLabLoginStatus()) {
            startActivity(new Intent(mContext, LabDashboardActivity.class));
            finish();

        } else if (shareprefs.getStateLoginStatus()){
            startActivity(new Intent(mContext, SGDashboardActivity.class));
            finish();

        }  else {
            // Position 0 is the prompt row; the list order must match the label checks in the
            // image click handler.
            userList.add(getResources().getString(R.string.select_user_type));
            userList.add(getResources().getString(R.string.state_government));
            userList.add(getResources().getString(R.string.farmer));
            userList.add(getResources().getString(R.string.laboratory));
            Log.e(getResources().getString(R.string.select_user_type),getResources().getString(R.string.state_government));
            // language is still empty at this point, so sign-in stays blocked until a language is
            // picked in spinner1.
            setLocale("en");
            /* user list spinner */
            spinnerUserMode = findViewById(R.id.spinner_user_mode);
            initUserSpinner();

            imgModeSelected = findViewById(R.id.img_mode_select);
            imgModeSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // userMode is reset on every click. If selUserId matches none of the four
                    // current labels, it stays null and the click does nothing.
                    userMode=null;
                    if(selUserId.equalsIgnoreCase(getResources().getString(R.string.farmer)))
                    {
                        // F for farmer
                        userMode="F";
                    }
                    else  if(selUserId.equalsIgnoreCase(getResources().getString(R.string.state_government)))
                    {
                        // SG for state government
                        userMode="SG";
                    }
                    else  if(selUserId.equalsIgnoreCase(getResources().getString(R.string.laboratory)))
                    {
                        // L for laboratory
                        userMode="L";
                    }
                    else  if(selUserId.equalsIgnoreCase(getResources().getString(R.string.select_user_type)))
                    {
                        // "N" marks the prompt row. It still passes the network check and then
                        // produces a toast instead of sign-in.
                        userMode="N";
                    }
                    if(userMode!=null) {
                        if (networkChecker.isConnectingNetwork()) {
                            // The network check comes first, and a missing language is reported
                            // before a missing user type. For example, the prompt row with
                            // language "hi" shows select_user_type_first, while the prompt row
                            // with an empty language shows select_lang_first.
                            if (!userMode.equalsIgnoreCase("N") && !TextUtils.isEmpty(language)) {
                                Intent intent = new Intent(mContext, SignInActivity.class);
                                // USER_TYPE carries one of F, SG or L; N never reaches this point.
                                intent.putExtra("USER_TYPE", userMode);
                                startActivity(intent);
                            } else if (TextUtils.isEmpty(language)) {
                                Toast.makeText(mContext, getResources().getString(R.string.select_lang_first), Toast.LENGTH_SHORT).show();

                            } else
                                Toast.makeText(mContext, getResources().getString(R.string.select_user_type_first), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
        spinnerctrl = findViewById(R.id.spinner1);
            spinnerctrl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                           long id) {

                    // This local instance shadows the field, so the language writes go through a
                    // fresh SharedPrefs.
                    SharedPrefs shareprefs = new SharedPrefs(MainActivity.this);

                    // Positions 1, 2 and 3 map to hi, en and mr. Picking position 3, for example,
                    // sets the locale, the language field and the saved language all to "mr".
                    if (pos == 1) {
                        setLocale("hi");
                        language = "hi";
                        shareprefs.setLanguage("hi");
                    } else if (pos==2) {
                        setLocale("en");
                        language = "en";
                        shareprefs.setLanguage("en");
                    }
                    else if (pos==3){
                        setLocale("mr");
                        language ="mr" ;
                        shareprefs.setLanguage("mr");
                    }
                    else
                    {
                        // Position 0 saves an empty language and keeps the current locale. Because
                        // language is empty, the image click keeps sign-in blocked.
                        shareprefs.setLanguage("");
                        language="";
                    }

                    // removeAll on the list itself empties it. The labels are then read again
                    // after setLocale, so they come back in the new language before
                    // initUserSpinner installs a fresh adapter.
                    userList.removeAll(userList);
                    userList.add(getResources().getString(R.string.select_user_type));
                    userList.add(getResources().getString(R.string.state_government));
                    userList.add(getResources().getString(R.string.farmer));
                    userList.add(getResources().getString(R.string.laboratory));
                    initUserSpinner();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


        }
        /**
         * Updates the shared Resources configuration in place, so later getString calls return
         * strings in the new locale. Text already set on views is not changed.
         */
        public void setLocale(String lang) {

            myLocale = new Locale(lang);
            Resources res = getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            conf.locale = myLocale;
            res.updateConfiguration(conf, dm);

        }

        /**
         * Each call builds a new adapter over the shared userList. The listener stores the chosen
         * label text, not its position, in selUserId, and the image click compares that text
         * against the current localized strings.
         */
        private void initUserSpinner() {
            ArrayAdapter<String> userListadapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, userList);
            spinnerUserMode.setAdapter(userListadapter);
            spinnerUserMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selUserId = userList.get(position);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
    }
