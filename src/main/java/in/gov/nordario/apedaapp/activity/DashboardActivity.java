/*
 * Home screen for a signed-in farmer: a navigation drawer, action buttons and per-product farm
 * counts, all keyed by the Aadhar number stored in SharedPrefs. Each onResume with a network
 * reloads the counts through two chained calls: getFarmerFarmCount fills the total, and only after
 * it has parsed does getProductFarmCount fill the per-product views. The Add Farm and Add Product
 * buttons first fetch the farmer's details in reloadFarmer and open their screen only when the
 * profile has a state name. The other buttons and drawer items open their screens directly after a
 * network check. Log out clears the stored login data before returning to MainActivity.
 */
package in.gov.nordario.apedaapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.interfaces.API;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Request.bindFarmerRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Response.bindFarmerResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmCount.bindFarmerFarmCountResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmCountProduct.farmCountProductData;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmCountProduct.farmCountProductResponse;
import in.gov.nordario.apedaapp.network.APIClient;
import in.gov.nordario.apedaapp.util.NetworkChecker;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private DrawerLayout mDrawer;
    private NavigationView nvDrawer;
    private ActionBarDrawerToggle drawerToggle;
    Context mContext;
    /**
     * Each product view is written only by getProductFarmCount; a view whose product is missing
     * from the reply keeps the text it already had.
     */
    TextView tvFarmCount,tvGrapeCount,tvPomCount,tvVegCount,tvMangoCount,tv_banana_count,tv_beetel_count,tv_citrus_count,tv_basmati_count;
    SharedPrefs shareprefs;
    /**
     * Total shown in tvFarmCount. onCreate replaces it with the localized NA string, and a later
     * reply replaces that with the server count, or with "0" when the server reports no data.
     */
    String farmCount="NA";
    NetworkChecker networkChecker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        mContext=this;
        shareprefs = new SharedPrefs(this);
        networkChecker=new NetworkChecker(mContext);
        farmCount=getResources().getString(R.string.NA);
        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mDrawer = findViewById(R.id.activity_dashboard);
        nvDrawer = findViewById(R.id.nvView);
        // Setup drawer view
        setupDrawerContent(nvDrawer);
        // Setup toggle that opens and closes the drawer from the toolbar
        drawerToggle = new ActionBarDrawerToggle(this, mDrawer,toolbar,R.string.drawer_open,  R.string.drawer_close );
        // Tie DrawerLayout events to the ActionBarToggle
        mDrawer.addDrawerListener(drawerToggle);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();


        tvFarmCount=findViewById(R.id.farm_count);
        tvGrapeCount=findViewById(R.id.tv_grape_count);
        tvPomCount=findViewById(R.id.tv_pom_count);
        tvVegCount=findViewById(R.id.tv_veg_count);
        tvMangoCount=findViewById(R.id.tv_mango_count);
        tv_banana_count=findViewById(R.id.tv_banana_count);
        tv_beetel_count=findViewById(R.id.tv_beetel_count);
        tv_citrus_count=findViewById(R.id.tv_citrus_count);
        tv_basmati_count=findViewById(R.id.tv_basmati_count);
    }
    /**
     * Dispatches on the clicked view's id. Add Farm and Add Product go through reloadFarmer with a
     * FARM or PRODUCT flag so the profile check runs first, while Submit and Update Profile open
     * their screens directly. Every path needs a network; without one the user gets a toast.
     */
    public void dashboardBtnClick(View v){
        switch (v.getId()){
            case R.id.btn_add_farm:
                if (networkChecker.isConnectingNetwork()) {
                reloadFarmer("FARM");
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
            }break;
            case R.id.btn_add_product:
                if (networkChecker.isConnectingNetwork()) {
                reloadFarmer("PRODUCT");
            }else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
            }break;
            case R.id.btn_submit_app:
                if (networkChecker.isConnectingNetwork()) {
                startActivity(new Intent(mContext, SubmitApplicationActivity.class));
            }else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
            }break;
            case R.id.btn_update_profile:
                if (networkChecker.isConnectingNetwork()) {
                startActivity(new Intent(mContext, UpdateProfileActivity.class));
            }else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show();
            }break;

        }
    }

    /**
     * The toolbar's home button opens the drawer from the start edge and consumes the event; every
     * other item is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()!=android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        mDrawer.openDrawer(Gravity.START);
        return true;
    }
    /**
     * Forces white item text and sends every drawer selection to selectDrawerItem, returning true
     * so the tapped item is shown as selected.
     */
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setItemTextColor(ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.white)));
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        selectDrawerItem(menuItem);
                        return true;
                    }
                });
    }

    /**
     * Each item other than log out opens its screen only when a network is available. After any
     * item, log out included, the item is checked, its title becomes the action bar title and the
     * drawer closes.
     */
    public void selectDrawerItem(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.add_farm:
                if (networkChecker.isConnectingNetwork()) {
                 startActivity(new Intent(mContext, FarmListActivity.class));
                }else{
                    Toast.makeText(this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
                }break;
            case R.id.update_profile:
                Intent editProfile=new Intent(mContext, UpdateProfileActivity.class);
                if(networkChecker.isConnectingNetwork()){
                    startActivity(editProfile);
                }else{
                    Toast.makeText(this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
                }break;
            case R.id.submit_application:
                if (networkChecker.isConnectingNetwork()) {
                startActivity(new Intent(mContext, SubmitApplicationActivity.class));
                }else{
                    Toast.makeText(this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
                }break;
            case R.id.view_status:
                if (networkChecker.isConnectingNetwork()) {
                startActivity(new Intent(mContext, ViewStatusActivity.class));
                }else{
                    Toast.makeText(this, getResources().getString(R.string.please_check_internet), Toast.LENGTH_SHORT).show();
                }break;
            case R.id.log_out:
                // Clears the login flag and Aadhar number that CreatePasswordActivity saved, then
                // finishes this screen and opens MainActivity.
                shareprefs.setFarmerLoginStatus(false);
                shareprefs.setAadharNo(null);
                finish();
                startActivity(new Intent(mContext, MainActivity.class));
                break;
        }
        // Highlight the selected item
        menuItem.setChecked(true);
        // Set action bar title
        getSupportActionBar().setTitle(menuItem.getTitle());
        // Close the navigation drawer
        mDrawer.closeDrawers();
    }
    /**
     * Requests the farmer's total farm count as a raw body, because the reply is either the plain
     * marker DATANOTFOUND or JSON. Only when that succeeds does it chain into getProductFarmCount,
     * so the product counts load after the total is shown.
     */
    private void getFarmerFarmCount() {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        bindFarmerRequest farmerDetailsRequest=new bindFarmerRequest();
        farmerDetailsRequest.setAadharNumber(shareprefs.getAadharNo());
        Call<ResponseBody> farmerDetails = api.getFarmerFarmCount(farmerDetailsRequest);
        farmerDetails.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> res) {
                if (res.code() == 200) {
                    try {
                        // A response body can be read only once, so it is kept as a string and
                        // both the marker check and the Gson parse use that copy.
                        String jsonString = res.body().string();
                        // A reply equal to DATANOTFOUND, in any letter case, means zero farms.
                        // Anything else is parsed as JSON and the first entry's count is shown; a
                        // count of 3, for example, shows "3".
                        if(jsonString.equalsIgnoreCase("DATANOTFOUND")){
                            farmCount="0";
                        }else{
                            Gson gson = new Gson();
                            bindFarmerFarmCountResponse farmCountResponse = gson.fromJson(jsonString, bindFarmerFarmCountResponse.class);
                            farmCount=""+farmCountResponse.getBindFarmerFarmCountDataList().get(0).getFarmCount();
                        }
                        tvFarmCount.setText(farmCount);
                        // Chained here instead of from onResume so the product request starts only
                        // after the total succeeded. Its own loading dialog opens before this one
                        // is dismissed below.
                        getProductFarmCount();
                    } catch (IOException e) {
                        // A read error shows a toast and skips the product counts entirely.
                        e.printStackTrace();
                        Toast.makeText(DashboardActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DashboardActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                }
                pdia.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(DashboardActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }
    /**
     * Fetches per-product farm counts for the same Aadhar number and writes each count into the
     * view for its product.
     */
    private void getProductFarmCount(){
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        bindFarmerRequest farmerDetailsRequest=new bindFarmerRequest();
        farmerDetailsRequest.setAadharNumber(shareprefs.getAadharNo());
        Call<farmCountProductResponse> farmerProductList = api.getFarmerFarmCountProductDetails(farmerDetailsRequest);
        farmerProductList.enqueue(new Callback<farmCountProductResponse>() {
            @Override
            public void onResponse(Call<farmCountProductResponse> call, Response<farmCountProductResponse> res) {
                if (res.code() == 200 && res.body() != null) {
                    for (int i=0;i<res.body().getFarmCountProductDataList().size();i++){
                        farmCountProductData farmCountProduct=res.body().getFarmCountProductDataList().get(i);
                        // A String switch matches exactly and is case-sensitive, so names must
                        // come back as written: "Mango" matches but "MANGO" does not. Names with
                        // no case are ignored.
                        switch (farmCountProduct.getProductName()){
                            case "GRAPES":
                                tvGrapeCount.setText(""+farmCountProduct.getFrmProductCount());
                                break;
                            case "POMEGRANATES":
                                tvPomCount.setText(""+farmCountProduct.getFrmProductCount());
                               break;
                            case "FRESH VEGETABLES":
                                tvVegCount.setText(""+farmCountProduct.getFrmProductCount());
                                break;
                            case "Mango":
                                tvMangoCount.setText(""+farmCountProduct.getFrmProductCount());
                                break;
                            case "BANANA":
                                tv_banana_count.setText(""+farmCountProduct.getFrmProductCount());
                                break;
                            case "BETEL LEAVES":
                                tv_beetel_count.setText(""+farmCountProduct.getFrmProductCount());
                                break;
                            case "CITRUS FRUITS":
                                tv_citrus_count.setText(""+farmCountProduct.getFrmProductCount());
                                break;
                            case "Basmati Rice":
                                tv_basmati_count.setText(""+farmCountProduct.getFrmProductCount());
                                break;
                        }
                    }
                } else {
                    Toast.makeText(DashboardActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                }
                pdia.dismiss();
            }
            @Override
            public void onFailure(Call<farmCountProductResponse> call, Throwable t) {
                Toast.makeText(DashboardActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }
    /**
     * Fetches the farmer's details to confirm the profile is complete before moving on. Flag FARM
     * opens AddFarmActivity, PRODUCT opens FarmListActivity, and any other value opens nothing.
     */
    private void reloadFarmer(final  String flag) {
        final ProgressDialog pdia = new ProgressDialog(mContext);
        pdia.setMessage(getResources().getString(R.string.loading)+"...");
        pdia.show();
        pdia.setCanceledOnTouchOutside(false);
        API api = APIClient.getClient().create(API.class);
        bindFarmerRequest farmerDetailsRequest=new bindFarmerRequest();
        farmerDetailsRequest.setAadharNumber(shareprefs.getAadharNo());
        Call<bindFarmerResponse> farmerDetails = api.getFarmerDetails(farmerDetailsRequest);
        farmerDetails.enqueue(new Callback<bindFarmerResponse>() {
            @Override
            public void onResponse(Call<bindFarmerResponse> call, Response<bindFarmerResponse> res) {
                if (res.code() == 200 && res.body() != null) {
                    // Only the first entry is read: its error field gives the outcome and its
                    // state name shows whether the profile has been filled in.
                    String message=res.body().getBindFarmerDataList().get(0).getError();
                    String stat=res.body().getBindFarmerDataList().get(0).getStateName();
                    if (message.equalsIgnoreCase("SUCCESS")) {
                        // TextUtils.isEmpty treats a null or empty state name alike as an
                        // incomplete profile, so the user is told to update it instead of being
                        // sent on.
                        if(TextUtils.isEmpty(stat)){
                            showAlert(getResources().getString(R.string.please_update_farmer_profile_first));
                        }else{
                            if(flag.equalsIgnoreCase("FARM")){
                                startActivity(new Intent(mContext, AddFarmActivity.class));
                            }else if(flag.equalsIgnoreCase("PRODUCT")){
                                startActivity(new Intent(mContext, FarmListActivity.class));
                            }
                        }
                    } else {
                        showAlert(getResources().getString(R.string.service_error_please_try_again));
                    }
                } else {
                    Toast.makeText(DashboardActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                }
                pdia.dismiss();
            }
            @Override
            public void onFailure(Call<bindFarmerResponse> call, Throwable t) {
                Toast.makeText(DashboardActivity.this, getResources().getString(R.string.service_error_please_try_again), Toast.LENGTH_SHORT).show();
                pdia.dismiss();
            }
        });
    }
    /**
     * Shows a non-cancelable message with a single OK button; the user cannot dismiss it by
     * tapping outside or pressing Back, only by tapping OK.
     */
    private  void showAlert(String submitResponse){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(submitResponse)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        removeDialog(0);
                    }
                });
        builder.create().show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the dashboard is first shown and on each return to it, so counts added on
        // other screens are fetched again. Without a network the previous values stay and no
        // message is shown. The title is reset because selectDrawerItem replaces it with the
        // chosen item's title.
        if (networkChecker.isConnectingNetwork()) {
            getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
            getFarmerFarmCount();
        }
    }
}
