/*
 * Exercises the state-agency side of the app: signing in as an agency user, the district dashboard
 * counts, registering farmers, listing them per product, adding farms and crop products, farm
 * details with GPS capture, editing a farm, and logout. Tests seed farmers and farms straight into
 * server.store, open the screens and drive their views, then check either the screen text or the
 * store records the app wrote. The farmer and farm helpers tie every seeded record to agency 7 and
 * district 516, the values the agency sign-in test reads back from preferences, so the agency's
 * lists pick them up. Most saves are followed by confirm(), and the store is checked only after
 * it.
 */
package in.gov.nordario.apedaapp.agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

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
import standin.Store;

public class AgencyRegistrationTest extends JobTestBase {

    @Test
    public void signIn() {
        // The same user is tried with a wrong password and then the right one; the preference
        // values read below are those the app keeps for this login.
        SignInActivity signIn = open(SignInActivity.class, new Intent().putExtra("USER_TYPE", "SG"));
        signInAs(signIn, "nashik.sga", "wrong");
        waitForToast(string(R.string.user_name_or_pass_incorrect));
        signInAs(signIn, "nashik.sga", "sga@123");
        // The agency login leads to the agency dashboard, not the farmer one.
        assertEquals(SGDashboardActivity.class, next(started(signIn)).getClass());
        assertTrue(prefs().getStateLoginStatus());
        assertEquals("7", prefs().getStateAgencyId());
        assertEquals("nashik.sga", prefs().getLoginId());
        assertEquals("27", prefs().getSGStateCode());
        assertEquals("516", prefs().getSGDistrictCode());
    }

    @Test
    public void dashboardCountsTodaysFarmsOfTheDistrict() {
        signInAgency();
        // The five farms trace the counting rules. The grape farm and the banana farm dated today
        // in district 516 give 2 registered, one of each product. The farm dated yesterday and the
        // one in district 521 are left out. The pending farm has no registration date, so it only
        // adds to the pending count of 1.
        Store.Farmer farmer = farmer("1");
        farm(farmer, "1", "516");
        farm(farmer, "3", "516");
        farm(farmer, "1", "516").regDate = server.store.today.minusDays(1);
        farm(farmer, "1", "521");
        Store.Farm pending = farm(farmer, "1", "516");
        pending.status = "For Approval";
        pending.regDate = null;
        SGDashboardActivity dashboard = open(SGDashboardActivity.class, null);
        // Waits on the registered count because the counts are filled in after the screen opens.
        waitFor(() -> text(dashboard, R.id.tv_farm_registered).equals("2"));
        assertEquals("1", text(dashboard, R.id.tv_grape_count));
        assertEquals("1", text(dashboard, R.id.tv_banana_count));
        assertEquals("1", text(dashboard, R.id.tv_application_pending));
    }

    @Test
    public void registerFarmer() {
        signInAgency();
        Activity form = next(drawer(open(SGDashboardActivity.class, null), R.id.sg_reg_farmer));
        // The spinners fill from server lookups, so the form is driven only after they hold their
        // expected number of entries.
        waitFor(() -> items(form, R.id.spinner_village) == 2 && items(form, R.id.spinner_product) == 4);
        assertEquals("NASHIK", selected(form, R.id.spinner_district));
        // Index 2 of the product list and index 1 of the village list must be stored as product id
        // 3 and village code 551202, as the asserts below show.
        select(form, R.id.spinner_product, 2);
        select(form, R.id.spinner_village, 1);
        type(form, R.id.et_farmer_name, "Ramesh Pawar");
        type(form, R.id.et_aadhaar, "234567890123");
        type(form, R.id.et_mobile, "9876543210");
        type(form, R.id.et_address, "Main road");
        click(form, R.id.btn_save);
        waitForToast(string(R.string.farmer_registered));
        // The newly registered farmer is taken as the last one in the store's list.
        Store.Farmer farmer = server.store.farmers.get(server.store.farmers.size() - 1);
        assertEquals("Ramesh Pawar", farmer.name);
        assertEquals("3", farmer.productId);
        // The agency id comes from the signed-in agency, not from the form.
        assertEquals("7", farmer.agencyId);
        assertEquals("551202", farmer.villageCode);
    }

    @Test
    public void farmerListForAProduct() {
        signInAgency();
        farm(farmer("1"), "1", "516");
        SGDashboardActivity dashboard = open(SGDashboardActivity.class, null);
        // Index 0 of the product picker lists the seeded grape farmer; index 1 has no farmers, and
        // the screen ends in a no-record toast.
        Activity list = pickProduct(dashboard, 0);
        RecyclerView rows = list.findViewById(R.id.farmer_list_recycler);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals("Ramesh Pawar", text(row(rows, 0), R.id.tv_farmer_name));
        // The registration date is shown as the store's today, in day/month/year.
        assertEquals(server.store.today.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), text(row(rows, 0), R.id.tv_reg_date));
        assertEquals("1", text(row(rows, 0), R.id.tv_farm_reg));
        pickProduct(dashboard, 1);
        waitForToast(string(R.string.no_matching_record_found));
    }

    @Test
    public void addFarmForFarmer() {
        signInAgency();
        Store.Farmer farmer = farmer("1");
        Activity saved = farmForm();
        // Save stores the farm and closes the form. Proceed, below, stores another farm and opens
        // the product form for it.
        click(saved, R.id.btn_save);
        confirm();
        waitFor(saved::isFinishing);
        Store.Farm farm = lastFarm();
        assertEquals(farmer, farm.farmer);
        assertEquals("4175", farm.talukCode);
        assertEquals("551302", farm.villageCode);
        assertEquals("2.5", farm.area);
        assertEquals("IR-9", farm.inspReportNo);
        // A farm the agency saves is dated with the store's today.
        assertEquals(server.store.today, farm.regDate);

        Activity proceeded = farmForm();
        click(proceeded, R.id.btn_proceed);
        confirm();
        Activity products = next(started(proceeded));
        assertEquals(StateAddProductActivity.class, products.getClass());
        // The product form receives the new farm's registration number as FarmNo.
        assertEquals(lastFarm().regNo, products.getIntent().getStringExtra("FarmNo"));
    }

    @Test
    public void addProductsToFarm() {
        signInAgency();
        Store.Farm farm = farm(farmer("1"), "1", "516");
        // These extras play the part of what the farm list passes: FLAG new, the product, the GAT
        // number and the farm's registration number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StateAddProductActivity.class).putExtra("FLAG", "new")
                .putExtra("productName", "GRAPES").putExtra("productId", "1").putExtra("GAT", "45").putExtra("FarmNo", farm.regNo);
        StateAddProductActivity form = open(StateAddProductActivity.class, intent);
        fillProduct(form);
        // Picking the second sub-product narrows the variety list to a single entry.
        select(form, R.id.spinner_sub_product, 1);
        waitFor(() -> "MANIK CHAMAN".equals(selected(form, R.id.spinner_variety)));
        assertEquals(1, items(form, R.id.spinner_variety));
        // A lone dot is rejected as a crop area by both add-more and submit.
        type(form, R.id.et_crop_area, ".");
        click(form, R.id.btn_add_more);
        assertEquals(string(R.string.enter_crop_area), error(form.findViewById(R.id.et_crop_area)));
        type(form, R.id.et_crop_area, "1.5");
        click(form, R.id.btn_add_more);
        // Add-more stores the product, finishes the form and opens a blank one for the same farm.
        confirm();
        waitFor(form::isFinishing);
        Activity blank = next(form);
        assertEquals("", text(blank, R.id.et_likely_production));
        assertEquals(farm.regNo, blank.getIntent().getStringExtra("FarmNo"));
        fillProduct(blank);
        select(blank, R.id.spinner_season, 1);
        type(blank, R.id.et_crop_area, ".");
        // Submit stores the second product and returns to the agency dashboard.
        click(blank, R.id.btn_submit);
        assertEquals(string(R.string.enter_crop_area), error(blank.findViewById(R.id.et_crop_area)));
        type(blank, R.id.et_crop_area, "1.5");
        click(blank, R.id.btn_submit);
        confirm();
        assertStarted(blank, SGDashboardActivity.class);
        // Products are matched to the farm by identity. The first keeps variety 121 from the
        // narrowed list; the second records sub-product 11, variety 111 and season id 2 from
        // season index 1.
        List<Store.FarmProduct> stored = server.store.where(server.store.products, p -> p.farm == farm);
        assertEquals(2, stored.size());
        assertEquals("121", stored.get(0).varietyId);
        Store.FarmProduct product = stored.get(1);
        assertEquals("11", product.subProductId);
        assertEquals("111", product.varietyId);
        assertEquals("2", product.seasonId);
        assertEquals("1200", product.production);
    }

    @Test
    public void farmerDetailsAndFarms() {
        signInAgency();
        Store.Farmer farmer = farmer("1");
        Store.Farm withProduct = farm(farmer, "1", "516");
        farm(farmer, "1", "516");
        // Only the first farm gets a product, so its product button shows details while the second
        // farm's gives the not-added toast.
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
        // Waits for both the farm rows and the header village before reading either.
        waitFor(() -> rows.getAdapter() != null && text(detail, R.id.tv_village).equals("OZAR"));
        assertEquals("Ramesh Pawar", text(detail, R.id.tv_farmer_name));
        assertEquals("9876543210", text(detail, R.id.tv_mobile));
        assertEquals(2, rows.getAdapter().getItemCount());

        row(rows, 0).findViewById(R.id.btn_product).performClick();
        waitFor(() -> fragment(detail, "fragment_registration") != null);
        DialogFragment dialog = fragment(detail, "fragment_registration");
        // Runs pending main-thread work so the dialog fragment's dialog and views exist before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View shown = dialog.getDialog().getWindow().getDecorView();
        assertEquals("SHARAD SEEDLESS", text(shown, R.id.tv_variety));
        assertEquals("Kharif", text(shown, R.id.tv_season));
        dialog.dismiss();
        row(rows, 1).findViewById(R.id.btn_product).performClick();
        waitForToast(string(R.string.product_is_not_added_on_farm));

        row(rows, 0).findViewById(R.id.btn_gps).performClick();
        // Without location permission, the GPS button only requests fine location. The test then
        // grants the permission and sets a position.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        grantLocation();
        gpsAt(20.0059, 73.7897);
        row(rows, 0).findViewById(R.id.btn_gps).performClick();
        // With a position, the button asks for confirmation and submits; the farm's latitude is
        // stored as the value given.
        confirm();
        waitForToast(string(R.string.gps_coordinates_submitted_successfully));
        assertEquals("20.0059", withProduct.lat);
        // Once the farm has coordinates, the same button opens the map at them.
        row(rows, 0).findViewById(R.id.btn_gps).performClick();
        Activity map = next(detail);
        assertEquals(MapsActivity.class, map.getClass());
        assertEquals("73.7897", map.getIntent().getStringExtra("LNG"));

        row(rows, 0).findViewById(R.id.btn_add_product).performClick();
        Intent add = shadowOf(detail).getNextStartedActivity();
        assertEquals(StateAddProductActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(withProduct.regNo, add.getStringExtra("FarmNo"));
    }

    @Test
    public void farmRowOffersCaptureUntilTheServerTakesThePoint() {
        signInAgency();
        Store.Farmer farmer = farmer("1");
        Store.Farm mapped = farm(farmer, "1", "516");
        mapped.lat = "20.0112";
        mapped.lng = "73.7902";
        Store.Farm unmapped = farm(farmer, "1", "516");
        Activity detail = fromFarmerRow(R.id.btn_detail);
        RecyclerView rows = detail.findViewById(R.id.farm_list_recycler);
        waitFor(() -> rowCount(rows) == 2);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
        // Binds the mapped row and then the unmapped row into one holder, as recycling would. The
        // capture label must come back rather than the view-location label of the earlier row.
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(recycled, 0);
        adapter.bindViewHolder(recycled, 1);
        assertEquals(string(R.string.capture_gps), text(recycled.itemView, R.id.btn_gps));

        grantLocation();
        gpsAt(20.0059, 73.7897);
        String regNo = unmapped.regNo;
        // Changing the registration number means the server finds no such farm. The submit fails
        // with the no-record toast and the button must stay on capture; the number is then
        // restored for the second, successful submit.
        unmapped.regNo = "gone";
        row(rows, 1).findViewById(R.id.btn_gps).performClick();
        confirm();
        waitForToast(string(R.string.no_matching_record_found));
        assertEquals(string(R.string.capture_gps), text(row(rows, 1), R.id.btn_gps));
        unmapped.regNo = regNo;
        row(rows, 1).findViewById(R.id.btn_gps).performClick();
        confirm();
        waitForToast(string(R.string.gps_coordinates_submitted_successfully));
        assertEquals("20.0059", unmapped.lat);
        assertEquals(string(R.string.btn_view_location), text(row(rows, 1), R.id.btn_gps));
    }

    @Test
    public void farmEditKeepsAMissingRemarkAndAdviceEmpty() {
        signInAgency();
        Store.Farm farm = farm(farmer("1"), "1", "516");
        farm.inspReportNo = "IR-5";
        farm.inspDate = "12/06/2024";
        // Edits a farm that has an inspection report but no remark or advice. The form must show
        // both as empty text and save them back as empty strings.
        Intent intent = new Intent().putExtra("FLAG", "edit").putExtra("FARM_ID", farm.regNo)
                .putExtra("FARMER_ID", String.valueOf(farm.farmer.id)).putExtra("PRODUCT_ID", "1").putExtra("PRODUCT_Name", "GRAPES");
        StateAddFarmActivity form = open(StateAddFarmActivity.class, intent);
        // Waiting for the GAT text and a chosen village ensures the form has loaded the farm
        // before saving.
        waitFor(() -> "45".equals(text(form, R.id.et_gat)) && selected(form, R.id.spinner_village) != null);
        assertEquals("", text(form, R.id.et_remark));
        assertEquals("", text(form, R.id.et_advice));
        click(form, R.id.btn_save);
        confirm();
        waitForToast(string(R.string.farm_data_updated));
        assertEquals("", farm.cropCondition);
        assertEquals("", farm.advice);
    }

    @Test
    public void logOut() {
        signInAgency();
        Activity start = next(drawer(open(SGDashboardActivity.class, null), R.id.sg_log_out));
        assertEquals(MainActivity.class, start.getClass());
        assertFalse(start.isFinishing());
        assertFalse(prefs().getStateLoginStatus());
        // A fresh main screen after logout must neither finish nor forward anywhere.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).create().get();
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void farmFormChecksItsInput() {
        signInAgency();
        Intent intent = new Intent().putExtra("FLAG", "new").putExtra("FARMER_ID", "1").putExtra("PRODUCT_ID", "1");
        StateAddFarmActivity form = open(StateAddFarmActivity.class, intent);
        // Each pass clicks save, expects the error on field i, then fills that field. The
        // inspection date has no typed value, so values is one entry shorter and the loop stops
        // after checking the date's error.
        int[][] checks = {{R.id.et_area, R.string.area_per_plot}, {R.id.et_gat, R.string.enter_gat},
                {R.id.et_inspection_report, R.string.enter_inspection_report_no}, {R.id.tv_inspection_date, R.string.enter_dt_inspection}};
        String[] values = {"2", "45", "IR-9"};
        for (int i = 0; i < checks.length; i++) {
            click(form, R.id.btn_save);
            assertEquals(string(checks[i][1]), error(form.findViewById(checks[i][0])));
            if (i < values.length) {
                type(form, checks[i][0], values[i]);
            }
        }
        // A date after today is refused with a toast and leaves the date field empty.
        pickDate(form, R.id.txt_inspection_calender, LocalDate.now().plusDays(1));
        assertEquals(string(R.string.selected_date_not_greater_than_present), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.tv_inspection_date));
    }

    /**
     * Seeds a farmer of agency 7 in district 516 and village 551202, registered today, with the
     * given product, so that farmer shows up in the agency's lists and counts.
     */
    private Store.Farmer farmer(String productId) {
        Store.Farmer farmer = place(addFarmer("Ramesh Pawar", null), "516", "551202");
        farmer.mobile = "9876543210";
        farmer.address = "Main road";
        farmer.agencyId = "7";
        farmer.productId = productId;
        farmer.registeredOn = server.store.today;
        return farmer;
    }

    private Store.Farm farm(Store.Farmer farmer, String productId, String districtCode) {
        Store.Farm farm = addFarm(farmer, productId, districtCode, "551202");
        farm.area = "2";
        farm.gat = "45";
        // Farms seeded this way are counted by the dashboard as registered today; the pending farm
        // above clears its regDate again to fall out of that count.
        server.store.register(farm);
        return farm;
    }

    private Store.Farm lastFarm() {
        return server.store.farms.get(server.store.farms.size() - 1);
    }

    /** Opens the farmer list for GRAPES and clicks a button of its first row. */
    private Activity fromFarmerRow(int button) {
        // The farmer list needs both the product id and the name; the detail screen receives the
        // name as PRODUCT_NAME.
        Intent intent = new Intent().putExtra("PRODUCT_ID", "1").putExtra("PRODUCT_NAME", "GRAPES");
        FarmerListActivity list = open(FarmerListActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.farmer_list_recycler);
        waitFor(() -> rows.getAdapter() != null);
        row(rows, 0).findViewById(button).performClick();
        return next(list);
    }

    private Activity pickProduct(SGDashboardActivity dashboard, int index) {
        drawer(dashboard, R.id.sg_add_farm);
        // The picker is an AlertDialog with a list that appears after the drawer click, so the
        // wait checks its type, that it is showing and that the list exists.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, which is taken from the list's adapter for the same
        // index.
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        return next(dashboard);
    }

    /** The add-farm form of the farmer list's first row, filled. */
    private Activity farmForm() {
        Activity form = fromFarmerRow(R.id.btn_add_farm);
        waitFor(() -> items(form, R.id.spinner_village) == 2);
        assertEquals("NASHIK", selected(form, R.id.spinner_district));
        // Picking the second taluk reloads the villages into two entries with VANI first; the
        // second village, stored as 551302, is then chosen.
        select(form, R.id.spinner_mandal, 1);
        waitFor(() -> "VANI".equals(selected(form, R.id.spinner_village)));
        assertEquals(2, items(form, R.id.spinner_village));
        select(form, R.id.spinner_village, 1);
        fillFarm(form);
        // Two days back keeps the inspection date before today.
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
        // Waits until the three lookup spinners hold two entries each before typing.
        waitFor(() -> items(form, R.id.spinner_variety) == 2 && items(form, R.id.spinner_season) == 2
                && items(form, R.id.spinner_harvest_type) == 2);
        type(form, R.id.et_likely_production, "1200");
        type(form, R.id.et_crop_area, "1.5");
        pickDate(form, R.id.txt_plantattion_calender, LocalDate.of(2023, 6, 1));
        pickDate(form, R.id.txt_pruning_calender, LocalDate.of(2023, 10, 5));
        pickDate(form, R.id.txt_harvest_calender, LocalDate.of(2024, 3, 1));
    }
}
