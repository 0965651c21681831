package in.gov.nordario.apedaapp.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import in.gov.nordario.apedaapp.JobTestBase;
import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.MainActivity;
import in.gov.nordario.apedaapp.activity.MapsActivity;
import in.gov.nordario.apedaapp.activity.SignInActivity;
import in.gov.nordario.apedaapp.activity.state.FarmerListActivity;
import in.gov.nordario.apedaapp.activity.state.SGDashboardActivity;
import in.gov.nordario.apedaapp.activity.state.StateAddFarmActivity;
import in.gov.nordario.apedaapp.activity.state.StateAddProductActivity;
import in.gov.nordario.apedaapp.util.SharedPrefs;
import standin.Store;

public class AgencyRegistrationTest extends JobTestBase {

    private final SharedPrefs prefs = new SharedPrefs(RuntimeEnvironment.getApplication());

    @Test
    public void signIn() {
        SignInActivity signIn = open(SignInActivity.class, new Intent().putExtra("USER_TYPE", "SG"));
        type(signIn, R.id.et_user_name, "nashik.sga");
        type(signIn, R.id.et_password, "wrong");
        click(signIn, R.id.btn_sign_in);
        waitForToast(string(R.string.user_name_or_pass_incorrect));
        type(signIn, R.id.et_password, "sga@123");
        click(signIn, R.id.btn_sign_in);
        waitFor(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        assertEquals(SGDashboardActivity.class, next(signIn).getClass());
        assertTrue(prefs.getStateLoginStatus());
        assertEquals("7", prefs.getStateAgencyId());
        assertEquals("nashik.sga", prefs.getLoginId());
        assertEquals("27", prefs.getSGStateCode());
        assertEquals("516", prefs.getSGDistrictCode());
    }

    @Test
    public void dashboardCountsTodaysFarmsOfTheDistrict() {
        signedIn();
        Store.Farmer farmer = farmer("1");
        farm(farmer, "1", "516");
        farm(farmer, "3", "516");
        farm(farmer, "1", "516").regDate = server.store.today.minusDays(1);
        farm(farmer, "1", "521");
        Store.Farm pending = farm(farmer, "1", "516");
        pending.status = "For Approval";
        pending.regDate = null;
        SGDashboardActivity dashboard = open(SGDashboardActivity.class, null);
        waitFor(() -> text(dashboard, R.id.tv_farm_registered).equals("2"));
        assertEquals("1", text(dashboard, R.id.tv_grape_count));
        assertEquals("1", text(dashboard, R.id.tv_banana_count));
        assertEquals("1", text(dashboard, R.id.tv_application_pending));
    }

    @Test
    public void registerFarmer() {
        signedIn();
        Activity form = drawer(open(SGDashboardActivity.class, null), R.id.sg_reg_farmer);
        waitFor(() -> ((Spinner) form.findViewById(R.id.spinner_village)).getCount() == 2
                && ((Spinner) form.findViewById(R.id.spinner_product)).getCount() == 4);
        assertEquals("NASHIK", ((Spinner) form.findViewById(R.id.spinner_district)).getSelectedItem());
        select(form, R.id.spinner_product, 2);
        select(form, R.id.spinner_village, 1);
        type(form, R.id.et_farmer_name, "Ramesh Pawar");
        type(form, R.id.et_aadhaar, "234567890123");
        type(form, R.id.et_mobile, "9876543210");
        type(form, R.id.et_address, "Main road");
        click(form, R.id.btn_save);
        waitForToast(string(R.string.farmer_registered));
        Store.Farmer farmer = server.store.farmers.get(server.store.farmers.size() - 1);
        assertEquals("Ramesh Pawar", farmer.name);
        assertEquals("3", farmer.productId);
        assertEquals("7", farmer.agencyId);
        assertEquals("551202", farmer.villageCode);
    }

    @Test
    public void farmerListForAProduct() {
        signedIn();
        farm(farmer("1"), "1", "516");
        SGDashboardActivity dashboard = open(SGDashboardActivity.class, null);
        Activity list = pickProduct(dashboard, 0);
        RecyclerView rows = list.findViewById(R.id.farmer_list_recycler);
        waitFor(() -> rows.getAdapter() != null);
        layout(rows);
        assertEquals("Ramesh Pawar", rowText(rows, 0, R.id.tv_farmer_name));
        assertEquals(server.store.today.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), rowText(rows, 0, R.id.tv_reg_date));
        assertEquals("1", rowText(rows, 0, R.id.tv_farm_reg));
        pickProduct(dashboard, 1);
        waitForToast(string(R.string.no_matching_record_found));
    }

    @Test
    public void addFarmForFarmer() {
        signedIn();
        Store.Farmer farmer = farmer("1");
        Activity saved = farmForm();
        click(saved, R.id.btn_save);
        confirm();
        waitFor(saved::isFinishing);
        Store.Farm farm = lastFarm();
        assertEquals(farmer, farm.farmer);
        assertEquals("551202", farm.villageCode);
        assertEquals("2.5", farm.area);
        assertEquals("IR-9", farm.inspReportNo);
        assertEquals(server.store.today, farm.regDate);

        Activity proceeded = farmForm();
        click(proceeded, R.id.btn_proceed);
        confirm();
        waitFor(() -> shadowOf(proceeded).peekNextStartedActivity() != null);
        Activity products = next(proceeded);
        assertEquals(StateAddProductActivity.class, products.getClass());
        assertEquals(lastFarm().regNo, products.getIntent().getStringExtra("FarmNo"));
    }

    @Test
    public void addProductsToFarm() {
        signedIn();
        Store.Farm farm = farm(farmer("1"), "1", "516");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StateAddProductActivity.class).putExtra("FLAG", "new")
                .putExtra("productName", "GRAPES").putExtra("productId", "1").putExtra("GAT", "45").putExtra("FarmNo", farm.regNo);
        StateAddProductActivity form = open(StateAddProductActivity.class, intent);
        fillProduct(form);
        click(form, R.id.btn_add_more);
        confirm();
        waitFor(form::isFinishing);
        Activity blank = next(form);
        assertEquals("", text(blank, R.id.et_likely_production));
        assertEquals(farm.regNo, blank.getIntent().getStringExtra("FarmNo"));
        fillProduct(blank);
        select(blank, R.id.spinner_season, 1);
        click(blank, R.id.btn_submit);
        confirm();
        waitFor(() -> shadowOf(blank).peekNextStartedActivity() != null);
        assertEquals(SGDashboardActivity.class.getName(), shadowOf(blank).getNextStartedActivity().getComponent().getClassName());
        List<Store.FarmProduct> stored = server.store.where(server.store.products, p -> p.farm == farm);
        assertEquals(2, stored.size());
        Store.FarmProduct product = stored.get(1);
        assertEquals("11", product.subProductId);
        assertEquals("111", product.varietyId);
        assertEquals("2", product.seasonId);
        assertEquals("1200", product.production);
    }

    @Test
    public void farmerDetailsAndFarms() {
        signedIn();
        Store.Farmer farmer = farmer("1");
        Store.Farm withProduct = farm(farmer, "1", "516");
        farm(farmer, "1", "516");
        Store.FarmProduct product = new Store.FarmProduct();
        product.farm = withProduct;
        product.varietyId = "112";
        product.seasonId = "1";
        product.harvestTypeId = "2";
        product.cropArea = "1.5";
        product.production = "900";
        product.plantingDate = "1/6/2023";
        server.store.products.add(product);

        Activity detail = fromFarmerRow(R.id.btn_detail);
        assertEquals("GRAPES", detail.getIntent().getStringExtra("PRODUCT_NAME"));
        RecyclerView rows = detail.findViewById(R.id.farm_list_recycler);
        waitFor(() -> rows.getAdapter() != null && text(detail, R.id.tv_village).equals("OZAR"));
        assertEquals("Ramesh Pawar", text(detail, R.id.tv_farmer_name));
        assertEquals("9876543210", text(detail, R.id.tv_mobile));
        layout(rows);
        assertEquals(2, rows.getAdapter().getItemCount());

        rowClick(rows, 0, R.id.btn_product);
        waitFor(() -> ((AppCompatActivity) detail).getSupportFragmentManager().findFragmentByTag("fragment_registration") != null);
        DialogFragment dialog = (DialogFragment) ((AppCompatActivity) detail).getSupportFragmentManager().findFragmentByTag("fragment_registration");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sharad Seedless", ((TextView) dialog.getDialog().findViewById(R.id.tv_variety)).getText().toString());
        assertEquals("Kharif", ((TextView) dialog.getDialog().findViewById(R.id.tv_season)).getText().toString());
        dialog.dismiss();
        rowClick(rows, 1, R.id.btn_product);
        waitForToast(string(R.string.product_is_not_added_on_farm));

        rowClick(rows, 0, R.id.btn_gps);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) detail.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(20.0059);
        here.setLongitude(73.7897);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        rowClick(rows, 0, R.id.btn_gps);
        confirm();
        waitForToast(string(R.string.gps_coordinates_submitted_successfully));
        assertEquals("20.0059", withProduct.lat);
        rowClick(rows, 0, R.id.btn_gps);
        Activity map = next(detail);
        assertEquals(MapsActivity.class, map.getClass());
        assertEquals("73.7897", map.getIntent().getStringExtra("LNG"));

        rowClick(rows, 0, R.id.btn_add_product);
        Intent add = shadowOf(detail).getNextStartedActivity();
        assertEquals(StateAddProductActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(withProduct.regNo, add.getStringExtra("FarmNo"));
    }

    @Test
    public void logOut() {
        signedIn();
        Activity start = drawer(open(SGDashboardActivity.class, null), R.id.sg_log_out);
        assertEquals(MainActivity.class, start.getClass());
        assertFalse(start.isFinishing());
        assertFalse(prefs.getStateLoginStatus());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).create().get();
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void farmFormChecksItsInput() {
        signedIn();
        Intent intent = new Intent().putExtra("FLAG", "new").putExtra("FARMER_ID", "1").putExtra("PRODUCT_ID", "1");
        StateAddFarmActivity form = open(StateAddFarmActivity.class, intent);
        int[][] checks = {{R.id.et_area, R.string.area_per_plot}, {R.id.et_gat, R.string.enter_gat},
                {R.id.et_inspection_report, R.string.enter_inspection_report_no}, {R.id.tv_inspection_date, R.string.enter_dt_inspection}};
        String[] values = {"2", "45", "IR-9"};
        for (int i = 0; i < checks.length; i++) {
            click(form, R.id.btn_save);
            assertEquals(string(checks[i][1]), ((TextView) form.findViewById(checks[i][0])).getError().toString());
            if (i < values.length) {
                type(form, checks[i][0], values[i]);
            }
        }
        pickDate(form, R.id.txt_inspection_calender, LocalDate.now().plusDays(1));
        assertEquals(string(R.string.selected_date_not_greater_than_present), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.tv_inspection_date));
    }

    private void signedIn() {
        prefs.setStateLoginStatus(true);
        prefs.setStateAgencyId("7");
        prefs.setLoginId("nashik.sga");
        prefs.setSGStateCode("27");
        prefs.setSGDistrictCode("516");
        prefs.setSGStateName("MAHARASHTRA");
        prefs.setSGDistrictName("NASHIK");
    }

    private Store.Farmer farmer(String productId) {
        Store.Farmer farmer = new Store.Farmer();
        farmer.id = server.store.nextId();
        farmer.name = "Ramesh Pawar";
        farmer.mobile = "9876543210";
        farmer.address = "Main road";
        farmer.stateCode = "27";
        farmer.districtCode = "516";
        farmer.talukCode = "4170";
        farmer.villageCode = "551202";
        farmer.agencyId = "7";
        farmer.productId = productId;
        farmer.registeredOn = server.store.today;
        server.store.farmers.add(farmer);
        return farmer;
    }

    private Store.Farm farm(Store.Farmer farmer, String productId, String districtCode) {
        Store.Farm farm = new Store.Farm();
        farm.id = server.store.nextId();
        farm.farmer = farmer;
        farm.productId = productId;
        farm.area = "2";
        farm.gat = "45";
        farm.stateCode = "27";
        farm.districtCode = districtCode;
        farm.talukCode = "4170";
        farm.villageCode = "551202";
        server.store.register(farm);
        server.store.farms.add(farm);
        return farm;
    }

    private Store.Farm lastFarm() {
        return server.store.farms.get(server.store.farms.size() - 1);
    }

    /** Opens the farmer list for GRAPES and clicks a button of its first row. */
    private Activity fromFarmerRow(int button) {
        Intent intent = new Intent().putExtra("PRODUCT_ID", "1").putExtra("PRODUCT_NAME", "GRAPES");
        FarmerListActivity list = open(FarmerListActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.farmer_list_recycler);
        waitFor(() -> rows.getAdapter() != null);
        layout(rows);
        rowClick(rows, 0, button);
        return next(list);
    }

    private Activity drawer(Activity dashboard, int item) {
        ((NavigationView) dashboard.findViewById(R.id.nvView)).getMenu().performIdentifierAction(item, 0);
        return next(dashboard);
    }

    private Activity pickProduct(SGDashboardActivity dashboard, int index) {
        ((NavigationView) dashboard.findViewById(R.id.nvView)).getMenu().performIdentifierAction(R.id.sg_add_farm, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        return next(dashboard);
    }

    /** The add-farm form of the farmer list's first row, filled. */
    private Activity farmForm() {
        Activity form = fromFarmerRow(R.id.btn_add_farm);
        waitFor(() -> ((Spinner) form.findViewById(R.id.spinner_village)).getCount() == 2);
        assertEquals("NASHIK", ((Spinner) form.findViewById(R.id.spinner_district)).getSelectedItem());
        select(form, R.id.spinner_village, 1);
        fillFarm(form);
        pickDate(form, R.id.txt_inspection_calender, LocalDate.now().minusDays(2));
        return form;
    }

    private void fillFarm(Activity form) {
        type(form, R.id.et_area, "2.5");
        type(form, R.id.et_gat, "45");
        type(form, R.id.et_inspection_report, "IR-9");
        type(form, R.id.et_remark, "Good");
    }

    private void fillProduct(Activity form) {
        waitFor(() -> ((Spinner) form.findViewById(R.id.spinner_variety)).getCount() == 2
                && ((Spinner) form.findViewById(R.id.spinner_season)).getCount() == 2
                && ((Spinner) form.findViewById(R.id.spinner_harvest_type)).getCount() == 2);
        type(form, R.id.et_likely_production, "1200");
        type(form, R.id.et_crop_area, "1.5");
        pickDate(form, R.id.txt_plantattion_calender, LocalDate.of(2023, 6, 1));
        pickDate(form, R.id.txt_pruning_calender, LocalDate.of(2023, 10, 5));
        pickDate(form, R.id.txt_harvest_calender, LocalDate.of(2024, 3, 1));
    }

    /** Taps a calendar and sets the date on its picker. */
    private void pickDate(Activity form, int calendar, LocalDate date) {
        click(form, calendar);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
    }

    private static String rowText(RecyclerView rows, int row, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static void rowClick(RecyclerView rows, int row, int id) {
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
