/*
 * Shows a state user's dashboard of registration counts and a navigation drawer that leads to the
 * other state screens. Each time the activity resumes with a network connection, it sends the
 * agency id, state code and district code stored in SharedPrefs to the dashboard service, then
 * writes the returned totals and per-product counts into text views bound in onCreate. Three
 * drawer items set productFlag and fetch the product list, which is shown as a picker dialog.
 * Picking a product opens the screen chosen by productFlag, passing the product's id and name as
 * extras. Other drawer items open screens directly or log out.
 */
package in.gov.nordario.apedaapp.activity.state;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.MainActivity;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.Farmer.BindProduct.productData;
import in.gov.nordario.apedaapp.model.Farmer.BindProduct.productResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindVillage.Request.villageRequest;
import in.gov.nordario.apedaapp.model.State.BindDashBoardData.BindDashBoardRequest;
import in.gov.nordario.apedaapp.model.State.BindDashBoardData.BindDashboardResponse;
import in.gov.nordario.apedaapp.model.State.BindDashBoardData.DashboardDataProduct;
import in.gov.nordario.apedaapp.model.State.BindDashBoardData.DashboardDataTotal;
import in.gov.nordario.apedaapp.model.UserModel;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses one drawer listener path for all navigation, and two Retrofit callbacks to fill the screen
 * and the product picker; views and helpers must be bound in onCreate before onResume or any
 * callback touches them.
 */
public class SGDashboardActivity extends AppCompatActivity {
    /**
     * Count views filled by DashboardProductCount; a view keeps its layout text until a response
     * supplies a product name that maps to it.
     */
    TextView tvFarmRegistered, tvApplicationPending, tvAnarCount, tvBananaCount, tvOtherCount, tvBasmatiCount,tvBetelCount, tvCitrusCount, tvExportCount, tvVegCount, tvGrapeCount, tvMangoCount,tvOnionCount;
    Context mContext;
    SharedPrefs shareprefs;
    /**
     * Reused buffer that is cleared and refilled on each successful product response, then handed
     * as-is to showProductList.
     */
    ArrayList<UserModel> productModelList = new ArrayList<>();
    NetworkChecker networkChecker;
    private DrawerLayout mDrawer;
    private Toolbar toolbar;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView nvDrawer;
    /**
     * Set by the drawer to "RENEWAL", "REGISTER" or "FARMERLIST" and read only later, when the
     * user taps a product in the dialog, to pick which activity to open.
     */
    String productFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgdashboard);
        // mContext must be assigned before setupDrawerContent runs, because that method reads a
        // colour through it.
        mContext = SGDashboardActivity.this;
        shareprefs = new SharedPrefs(this);
        networkChecker = new NetworkChecker(mContext);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mDrawer = findViewById(R.id.activity_dashboard);
        nvDrawer = findViewById(R.id.nvView);
        setupDrawerContent(nvDrawer);
        // The toggle draws the drawer icon on the toolbar; syncState after adding the listener
        // makes the icon match the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        mDrawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        tvFarmRegistered = findViewById(R.id.tv_farm_registered);
        tvApplicationPending = findViewById(R.id.tv_application_pending);
        tvAnarCount = findViewById(R.id.tv_anar_count);
        tvBananaCount = findViewById(R.id.tv_banana_count);
        tvOtherCount = findViewById(R.id.tv_other_count);
        tvBasmatiCount = findViewById(R.id.tv_basmati_count);
        tvBetelCount = findViewById(R.id.tv_beetel_count);
        tvCitrusCount = findViewById(R.id.tv_citrus_count);
        tvExportCount = findViewById(R.id.tv_export_count);
        tvVegCount = findViewById(R.id.tv_veg_count);
        tvGrapeCount = findViewById(R.id.tv_grape_count);
        tvMangoCount = findViewById(R.id.tv_mango_count);
        tvOnionCount = findViewById(R.id.tv_onion_count);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button opens the drawer from the start edge instead of navigating up.
            case android.R.id.home:
                mDrawer.openDrawer(GravityCompat.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void setupDrawerContent(NavigationView navigationView) {
        // Forces white item text on every drawer entry whatever its checked state.
        navigationView.setItemTextColor(ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.white)));
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                selectDrawerItem(menuItem);
                // Returning true lets the NavigationView treat the tapped item as selected.
                return true;
            }
        });
    }

    public void selectDrawerItem(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.sg_dashboard:
                // Starting a new copy of this activity and finishing the current one gives a fresh
                // instance, whose onResume reloads the counts.
                Intent i = new Intent(SGDashboardActivity.this, SGDashboardActivity.class);
                if (networkChecker.isConnectingNetwork()) {
                    startActivity(i);
                    finish();
                } else {
                    Toast.makeText(SGDashboardActivity.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
                }

                break;


            case R.id.sg_reg_farmer:
                // Unlike the dashboard item, this leaves the dashboard on the back stack, so
                // returning to it triggers onResume and a count refresh.
                Intent j = new Intent(SGDashboardActivity.this, AddFarmerActivity.class);
                if (networkChecker.isConnectingNetwork()) {
                    startActivity(j);
                } else {
                    Toast.makeText(SGDashboardActivity.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.sg_renew_farm:
                if (networkChecker.isConnectingNetwork()) {
                    // The flag is assigned after the request starts, but it is only read from the
                    // dialog, which appears after the asynchronous response arrives.
                    reloadProduct();
                    productFlag = "RENEWAL";
                } else {
                    Toast.makeText(SGDashboardActivity.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.sg_reg_application:
                if (networkChecker.isConnectingNetwork()) {
                    productFlag = "REGISTER";
                    reloadProduct();
                } else {
                    Toast.makeText(SGDashboardActivity.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.sg_add_farm:
                if (networkChecker.isConnectingNetwork()) {
                    reloadProduct();
                    productFlag = "FARMERLIST";
                } else {
                    Toast.makeText(SGDashboardActivity.this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.sg_log_out:
                // Logout clears the stored login status, agency id and login id; finishing before
                // starting MainActivity keeps the dashboard off the back stack.
                shareprefs.setStateLoginStatus(false);
                shareprefs.setStateAgencyId(null);
                shareprefs.setLoginId(null);
                finish();
                startActivity(new Intent(mContext, MainActivity.class));
                break;

            case R.id.sg_mis:
                // This is the only navigation entry that opens its screen without checking the
                // network first.
                startActivity(new Intent(mContext, MISReportActivity.class));
                break;
        }

        // Runs after every item, including logout, so the tapped item is checked and its title
        // shown until onResume resets the title to the app name.
        menuItem.setChecked(true);
        getSupportActionBar().setTitle(menuItem.getTitle());
        mDrawer.closeDrawers();
    }

    /**
     * Builds a single-choice dialog from the names in the list; the dialog rows and the list share
     * the same order, so the tapped row's position indexes straight back into the list.
     */
    public void showProductList(final ArrayList<UserModel> names) {
        int length = names.size();
        String[] items = new String[length];
        // Copies only display names; ids stay in the list and are read back on click.
        for (int i = 0; i < items.length; i++) {
            items[i] = names.get(i).getName();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView myMsg = new TextView(this);
        myMsg.setText(getResources().getString(R.string.select_product));
        myMsg.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        myMsg.setPadding(10, 10, 10, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextColor(Color.WHITE);
        myMsg.setTextSize(25);
        // Being cancelable lets the user dismiss the dialog by tapping outside or pressing back,
        // in which case no activity is started.
        builder.setCustomTitle(myMsg).setCancelable(true);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = null;
                // Matches the flag without regard to case; with flag "RENEWAL" and the third row
                // tapped, RenewalListActivity gets that product's id and name.
                if (productFlag.equalsIgnoreCase("FARMERLIST")) {
                    i = new Intent(mContext, FarmerListActivity.class);
                } else if (productFlag.equalsIgnoreCase("RENEWAL")) {
                    i = new Intent(mContext, RenewalListActivity.class);
                } else if (productFlag.equalsIgnoreCase("REGISTER")) {
                    i = new Intent(mContext, RegisterApplicationActivity.class);
                }
                i.putExtra("PRODUCT_ID", names.get(which).getId());
                i.putExtra("PRODUCT_NAME", names.get(which).getName());
                // Connectivity is checked again at tap time, since it may have dropped while the
                // dialog was open.
                if (networkChecker.isConnectingNetwork()) {
                    startActivity(i);
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.create().show();
    }

    private void reloadProduct() {
        // Shows a progress dialog for the request; both callbacks dismiss it, so it never stays on
        // screen after the call completes.
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading) + "...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        // The product service is called with a request object whose fields are never set here.
        villageRequest request = new villageRequest();
        api.getProductDetails(request).enqueue(new Callback<productResponse>() {
            @Override
            public void onResponse(Call<productResponse> call, Response<productResponse> response) {
                // Only an HTTP 200 with a body updates the list; any other status simply dismisses
                // the progress dialog without a message.
                if (response.code() == 200 && response.body() != null) {
                    productModelList.clear();
                    for (int i = 0; i < response.body().getProductDataList().size(); i++) {
                        UserModel model = new UserModel();
                        productData data = response.body().getProductDataList().get(i);
                        model.setId(data.getProductID());
                        model.setName(data.getProductName());
                        productModelList.add(model);
                    }
                    // An empty product list shows no dialog and no message, so the tap appears to
                    // do nothing.
                    if (!productModelList.isEmpty()) {
                        showProductList(productModelList);
                    }
                }
                pdia.dismiss();
            }

            @Override
            public void onFailure(Call<productResponse> call, Throwable t) {
                Toast.makeText(SGDashboardActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }

    /**
     * Requests today's counts for the stored agency, state and district, then fills the two
     * summary views and the per-product views from the response.
     */
    private void DashboardProductCount() {
            final ProgressDialog pdia = new ProgressDialog(mContext);
            pdia.setMessage(getResources().getString(R.string.loading) + "...");
            pdia.show();
            pdia.setCanceledOnTouchOutside(false);
            API api = APIClient.getClient().create(API.class);
            BindDashBoardRequest request = new BindDashBoardRequest();
            // All three request values come from SharedPrefs, which the login flow is expected to
            // have filled; logout clears the agency id.
            request.setStateGovId(shareprefs.getStateAgencyId());
            request.setStateCode(shareprefs.getSGStateCode());
            request.setDistrictCode(shareprefs.getSGDistrictCode());
        api.BindDashBoardData(request).enqueue(new Callback<BindDashboardResponse>() {
                @Override
                public void onResponse(Call<BindDashboardResponse> call, Response<BindDashboardResponse> response) {
                    if (response.code() == 200 && response.body() != null) {
                        // The summary totals are taken from the first entry of the totals list.
                        DashboardDataTotal total = response.body().getDashboardDataTotalList().get(0);
                        // Concatenating with an empty string turns the returned value into text
                        // before it is set on the view.
                        tvFarmRegistered.setText(""+total.getFarmRegistredToday());
                        tvApplicationPending.setText(""+total.getApplicationPending());
                        for (int i = 0; i < response.body().getDashboardDataProductList().size(); i++) {
                            DashboardDataProduct product = response.body().getDashboardDataProductList().get(i);
                            // String switch matching is exact and case-sensitive, so a product
                            // name must equal a case label character for character, spaces
                            // included; a name with no matching label updates no view.
                            switch (product.getProductName()){
                                case "BANANA":
                                    tvBananaCount.setText(""+product.getFarmRegistredToday());
                                    break;
                                case "ONION":
                                    tvOnionCount.setText(""+product.getFarmRegistredToday());
                                    break;
                                case "GRAPES":
                                    tvGrapeCount.setText(""+product.getFarmRegistredToday());
                                    break;
                                case "BETEL LEAVES":
                                    tvBetelCount.setText(""+product.getFarmRegistredToday());
                                    break;
                                case "FRESH VEGETABLES":
                                    tvVegCount.setText(""+product.getFarmRegistredToday());
                                    break;
                                case "MANGO ":
                                    tvMangoCount.setText(""+product.getFarmRegistredToday());
                                    break;
                                case "ANAR":
                                    tvAnarCount.setText(""+product.getFarmRegistredToday());
                                    break;
                                case "CITRUS FRUITS":
                                    tvCitrusCount.setText(""+product.getFarmRegistredToday());
                                    break;
                                // This label differs from "BANANA" above, so the two names fill
                                // different views.
                                case "BANANA / OTHER FRUITS":
                                    tvOtherCount.setText(""+product.getFarmRegistredToday());
                                    break;
                                case "Basmati Rice":
                                    tvBasmatiCount.setText(""+product.getFarmRegistredToday());
                                    break;
                                case "Export Declaration":
                                    tvExportCount.setText(""+product.getFarmRegistredToday());
                                    break;
                            }
                        }
                    }
                    pdia.dismiss();
                }

                @Override
                public void onFailure(Call<BindDashboardResponse> call, Throwable t) {
                    // The failure reason is logged under the tag "Error" before the generic
                    // service-error toast is shown.
                    Log.d("Error","is "+t.getMessage());
                    Toast.makeText(SGDashboardActivity.this,getResources().getString(R.string.service_error_please_try_again),Toast.LENGTH_SHORT).show();
                    pdia.dismiss();
                }
            });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The dashboard refreshes on every resume, including returns from child screens; without a
        // connection it leaves the previous counts and shows no message.
        if (networkChecker.isConnectingNetwork()){
            // Restores the app name as the title, replacing any drawer item title set by
            // selectDrawerItem.
            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            DashboardProductCount();
        }
    }
}
