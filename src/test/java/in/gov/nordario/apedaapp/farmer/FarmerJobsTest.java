/*
 * Covers what a signed-in farmer does: dashboard counts, profile update, adding, listing and
 * deleting farms, adding crop products, submitting farms for approval, viewing their status, and
 * the checks on the farm and product forms. Each test seeds a farmer through farmer(), which also
 * signs in, and seeds farms through farm() directly in server.store. It then drives the screens
 * and checks their text or the store. Some tests stop the server or point the app's base URL
 * property elsewhere to reach the service-error paths; addFarmChecks sets the URL back before it
 * goes on.
 */
package in.gov.nordario.apedaapp.farmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.nordario.apedaapp.JobTestBase;
import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.AddFarmActivity;
import in.gov.nordario.apedaapp.activity.AddProductActivity;
import in.gov.nordario.apedaapp.activity.DashboardActivity;
import in.gov.nordario.apedaapp.activity.FarmListActivity;
import in.gov.nordario.apedaapp.activity.SubmitApplicationActivity;
import in.gov.nordario.apedaapp.activity.ViewStatusActivity;

import java.time.LocalDate;
import java.util.Arrays;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

public class FarmerJobsTest extends JobTestBase {

    private static final String AADHAR = "234567890123";
    /**
     * The status of a farm not yet submitted. Only such farms are offered for submission, and they
     * are left out of the status list.
     */
    private static final String NOT_APPLIED = "Not Applied";

    @Test
    public void dashboardCounts() {
        Store.Farmer farmer = farmer(true);
        // Built through a controller so the test can pause and resume the same dashboard to make
        // it reload.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = controller.get();
        // The first load sees no farms.
        waitFor(() -> "0".equals(text(dashboard, R.id.farm_count)));
        farm(farmer, "1", NOT_APPLIED);
        farm(farmer, "1", "Approved");
        farm(farmer, "3", NOT_APPLIED);
        // Resuming must bring the new counts. The three farms give 3 in total, 2 for product 1
        // whatever their status, and 1 for product 3. A product with no farms shows the NA text
        // rather than 0.
        controller.pause().resume();
        waitFor(() -> "1".equals(text(dashboard, R.id.tv_banana_count)));
        assertEquals("3", text(dashboard, R.id.farm_count));
        assertEquals("2", text(dashboard, R.id.tv_grape_count));
        assertEquals(string(R.string.NA), text(dashboard, R.id.tv_basmati_count));
    }

    @Test
    public void updateProfile() {
        // Without a profile location, the add-farm button is blocked with an alert.
        farmer(false);
        DashboardActivity dashboard = open(DashboardActivity.class, new Intent());
        click(dashboard, R.id.btn_add_farm);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(string(R.string.please_update_farmer_profile_first), alertMessage());
        drawer(dashboard, R.id.update_profile);
        Activity profile = next(dashboard);
        waitFor(() -> selected(profile, R.id.spinner_village) != null);
        assertEquals("Ramesh Patil", text(profile, R.id.et_farmer_name));
        type(profile, R.id.et_farmer_name, "Ramesh B. Patil");
        type(profile, R.id.et_address, "12 Station Road");
        type(profile, R.id.et_landmark, "Near the temple");
        // Picking the second district reloads taluks and villages; the wait ends once MALEGAON
        // BUDRUK is the chosen village.
        select(profile, R.id.spinner_district, 1);
        waitFor(() -> "MALEGAON BUDRUK".equals(selected(profile, R.id.spinner_village)));
        click(profile, R.id.btn_save);
        waitForToast(string(R.string.profile_updated));
        assertTrue(profile.isFinishing());

        // With the profile saved, the add-farm button now opens the form.
        click(dashboard, R.id.btn_add_farm);
        assertStarted(dashboard, AddFarmActivity.class);
        click(dashboard, R.id.btn_add_product);
        Activity list = next(started(dashboard), FarmListActivity.class);
        // The farm list header must show the updated name and every part of the new location, down
        // to taluk and village.
        waitFor(() -> "Ramesh B. Patil".equals(text(list, R.id.farmer_name)));
        assertEquals(Arrays.asList("12 Station Road", "Near the temple", "MAHARASHTRA", "PUNE", "BARAMATI", "MALEGAON BUDRUK"),
                Arrays.asList(text(list, R.id.tv_address), text(list, R.id.tv_landmark), text(list, R.id.tv_state),
                        text(list, R.id.tv_district), text(list, R.id.tv_mandal), text(list, R.id.tv_village)));
    }

    @Test
    public void addFarm() {
        farmer(true);
        DashboardActivity dashboard = open(DashboardActivity.class, new Intent());
        click(dashboard, R.id.btn_add_farm);
        Activity add = next(started(dashboard), AddFarmActivity.class);
        waitFor(() -> selected(add, R.id.spinner_village) != null && selected(add, R.id.spinner_product) != null);
        select(add, R.id.spinner_district, 1);
        waitFor(() -> "MALEGAON BUDRUK".equals(selected(add, R.id.spinner_village)));
        // The second district offers two taluks and one village.
        assertEquals(Arrays.asList(2, 1), Arrays.asList(items(add, R.id.spinner_mandal), items(add, R.id.spinner_village)));
        select(add, R.id.spinner_village, 0);
        type(add, R.id.et_area, "2");
        type(add, R.id.et_gat, "101/2");
        click(add, R.id.btn_save);
        confirm();
        waitFor(add::isFinishing);
        Store.Farm farm = lastFarm();
        // The stored farm carries the picked district, taluk and village codes and starts as Not
        // Applied.
        assertEquals(Arrays.asList("1", "2", "101/2", "521", "4211", "556101", NOT_APPLIED),
                Arrays.asList(farm.productId, farm.area, farm.gat, farm.districtCode, farm.talukCode, farm.villageCode, farm.status));

        // A new form opens on the first product; choosing index 2 picks BANANA, and proceed passes
        // that product to the product form along with the new farm's id.
        Activity proceed = open(AddFarmActivity.class, new Intent());
        waitFor(() -> selected(proceed, R.id.spinner_village) != null && selected(proceed, R.id.spinner_product) != null);
        select(proceed, R.id.spinner_product, 2);
        type(proceed, R.id.et_area, "3");
        type(proceed, R.id.et_gat, "77");
        click(proceed, R.id.btn_proceed);
        confirm();
        waitFor(proceed::isFinishing);
        Intent product = started(proceed);
        assertEquals(AddProductActivity.class.getName(), product.getComponent().getClassName());
        // Here FarmNo is compared as an object with the farm's id; the farm list, below, passes it
        // as the id's string form.
        assertEquals(lastFarm().id, product.getExtras().get("FarmNo"));
        assertEquals("BANANA", product.getStringExtra("productName"));
    }

    @Test
    public void farmList() {
        Store.Farmer farmer = farmer(true);
        Store.Farm first = farm(farmer, "1", NOT_APPLIED);
        Store.Farm second = farm(farmer, "3", NOT_APPLIED);
        DashboardActivity dashboard = open(DashboardActivity.class, new Intent());
        drawer(dashboard, R.id.add_farm);
        Activity list = next(dashboard);
        RecyclerView rows = list.findViewById(R.id.farm_list_recycler);
        // Waits for both rows and the header village before reading either.
        waitFor(() -> rowCount(rows) == 2 && "PIMPALGAON BASWANT".equals(text(list, R.id.tv_village)));
        assertEquals("Ramesh Patil", text(list, R.id.farmer_name));
        assertEquals("GRAPES", text(row(rows, 0), R.id.product));

        row(rows, 0).findViewById(R.id.btn_add_product).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(AddProductActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(String.valueOf(first.id), add.getStringExtra("FarmNo"));
        row(rows, 0).findViewById(R.id.btn_detail).performClick();
        // A farm with no product shows a toast instead of details.
        waitForToast(string(R.string.product_is_not_added_on_farm));

        // Deleting the second row removes only that farm. Deleting the remaining one empties the
        // list, and reopening the list then shows the no-active-farms toast.
        row(rows, 1).findViewById(R.id.btn_delete).performClick();
        waitForToast(string(R.string.farm_deleted));
        assertTrue(server.store.farms.contains(first) && !server.store.farms.contains(second));
        row(rows, 0).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> rowCount(rows) == 0);
        assertFalse(server.store.farms.contains(first));
        open(FarmListActivity.class, new Intent());
        waitForToast(string(R.string.no_active_farms));

        // With the server stopped, the list load fails with the service error. The click handler,
        // called directly, then shows the update-profile alert.
        server.stop();
        FarmListActivity offline = open(FarmListActivity.class, new Intent());
        waitForToast(string(R.string.service_error_please_try_again));
        offline.btnClickFarmList(null);
        assertEquals(string(R.string.please_update_farmer_profile_first), alertMessage());
    }

    @Test
    public void addProduct() {
        Store.Farm farm = farm(farmer(true), "1", NOT_APPLIED);
        DashboardActivity dashboard = open(DashboardActivity.class, new Intent());
        click(dashboard, R.id.btn_add_product);
        Activity list = next(started(dashboard), FarmListActivity.class);
        RecyclerView rows = list.findViewById(R.id.farm_list_recycler);
        waitFor(() -> rowCount(rows) == 1);
        row(rows, 0).findViewById(R.id.btn_add_product).performClick();
        Activity add = next(list);
        // Production 5000 and area 1.5, with dates 5, 6 and 7 January 2025 from fillProduct.
        fillProduct(add, "5000", "1.5");
        // The second sub-product narrows the varieties to MANIK CHAMAN alone.
        select(add, R.id.spinner_sub_product, 1);
        waitFor(() -> "MANIK CHAMAN".equals(selected(add, R.id.spinner_variety)));
        assertEquals(1, items(add, R.id.spinner_variety));
        click(add, R.id.btn_add_more);
        confirm();
        waitFor(add::isFinishing);
        Store.FarmProduct product = server.store.products.get(0);
        // Dates are stored as day/month/year without padding, so 5 January 2025 becomes 5/1/2025.
        assertEquals(Arrays.asList(farm, "12", "121", "1", "1", "5000", "1.5", "5/1/2025", "6/1/2025", "7/1/2025"),
                Arrays.asList(product.farm, product.subProductId, product.varietyId, product.seasonId, product.harvestTypeId,
                        product.production, product.cropArea, product.plantingDate, product.pruningDate, product.harvestDate));

        // Add-more opens a blank form for the same farm; submit there stores the second product.
        Activity more = next(add);
        assertEquals("", text(more, R.id.et_likely_production));
        fillProduct(more, "800", "0.5");
        click(more, R.id.btn_submit);
        confirm();
        waitFor(more::isFinishing);
        assertEquals(2, server.store.products.size());
        assertTrue(server.store.products.stream().allMatch(p -> p.farm == farm));

        row(rows, 0).findViewById(R.id.btn_detail).performClick();
        waitFor(() -> fragment(list, "fragment_farm_detail") != null && fragment(list, "fragment_farm_detail").getDialog() != null);
        View dialog = fragment(list, "fragment_farm_detail").getDialog().getWindow().getDecorView();
        // The detail dialog shows the first product, with production formatted as 5000.0.
        assertEquals(Arrays.asList("GRAPES", "MANIK CHAMAN", "1.5", "Kharif", "Single", "5000.0", "5/1/2025"),
                Arrays.asList(text(dialog, R.id.tv_crop), text(dialog, R.id.tv_variety), text(dialog, R.id.tv_area),
                        text(dialog, R.id.tv_season), text(dialog, R.id.tv_harvest_type),
                        text(dialog, R.id.tv_likely_production), text(dialog, R.id.tv_dop)));
    }

    @Test
    public void submitApplication() {
        Store.Farmer farmer = farmer(true);
        Store.Farm grapes = farm(farmer, "1", NOT_APPLIED);
        Store.Farm banana = farm(farmer, "3", NOT_APPLIED);
        Store.Farm approved = farm(farmer, "2", "Approved");
        DashboardActivity dashboard = open(DashboardActivity.class, new Intent());
        click(dashboard, R.id.btn_submit_app);
        Activity submit = next(dashboard);
        // Only the two Not Applied farms are listed; the approved one is left out.
        waitFor(() -> rowCount(submit.findViewById(R.id.submit_farm_list_recycler)) == 2 && "Ramesh Patil".equals(text(submit, R.id.farmer_name)));
        click(submit, R.id.btn_apply);
        waitForToast(string(R.string.farm_fwded_for_approval));
        assertStarted(submit, ViewStatusActivity.class);
        // Applying moves each listed farm to For Approval and leaves the approved farm as it was.
        assertEquals(Arrays.asList("For Approval", "For Approval", "Approved"),
                Arrays.asList(grapes.status, banana.status, approved.status));

        Activity again = open(SubmitApplicationActivity.class, new Intent());
        // With nothing left to apply, the empty view shows and apply only raises a toast.
        waitFor(() -> again.findViewById(R.id.tv_no_record).getVisibility() == View.VISIBLE);
        click(again, R.id.btn_apply);
        assertEquals(string(R.string.not_any_farm_for_approval), ShadowToast.getTextOfLatestToast());

        Store.Farm gone = farm(farmer, "4", NOT_APPLIED);
        Activity late = open(SubmitApplicationActivity.class, new Intent());
        waitFor(() -> rowCount(late.findViewById(R.id.submit_farm_list_recycler)) == 1 && "Ramesh Patil".equals(text(late, R.id.farmer_name)));
        // Removing the farm after the list has loaded makes the application fail. The screen shows
        // the service error and starts nothing.
        server.store.farms.remove(gone);
        click(late, R.id.btn_apply);
        waitForToast(string(R.string.service_error_please_try_again));
        assertNull(shadowOf(late).getNextStartedActivity());
    }

    @Test
    public void viewStatus() {
        Store.Farmer farmer = farmer(true);
        farm(farmer, "1", "Rejected");
        farm(farmer, "2", "Approved");
        // Gives the For Approval farm its own area so the area column can be checked.
        farm(farmer, "3", "For Approval").area = "0.75";
        farm(farmer, "4", NOT_APPLIED);
        DashboardActivity dashboard = open(DashboardActivity.class, new Intent());
        drawer(dashboard, R.id.view_status);
        Activity status = next(dashboard);
        RecyclerView rows = status.findViewById(R.id.view_status_farm_list_recycler);
        // Only the three submitted farms are listed, in the reverse of the order they were added.
        waitFor(() -> rowCount(rows) == 3);
        assertEquals(Arrays.asList("For Approval", "Approved", "Rejected"), Arrays.asList(
                text(row(rows, 0), R.id.tv_status),
                text(row(rows, 1), R.id.tv_status),
                text(row(rows, 2), R.id.tv_status)));
        assertEquals("0.75", text(row(rows, 0), R.id.area));

        // Leaves only the Not Applied farm, so the status list must come up empty.
        server.store.farms.removeIf(farm -> !NOT_APPLIED.equals(farm.status));
        Activity none = open(ViewStatusActivity.class, new Intent());
        waitFor(() -> none.findViewById(R.id.tv_no_record).getVisibility() == View.VISIBLE);
    }

    @Test
    public void addFarmChecks() {
        Store.Farmer farmer = farmer(true);
        // Adds an extra state with no districts seeded for it.
        JsonObject goa = new JsonObject();
        goa.addProperty("State_Code", "30");
        goa.addProperty("State_Name", "GOA");
        server.store.data.getAsJsonArray("states").add(goa);
        Activity add = open(AddFarmActivity.class, new Intent());
        waitFor(() -> selected(add, R.id.spinner_village) != null && selected(add, R.id.spinner_product) != null);
        click(add, R.id.btn_save);
        // Save checks the area, then the survey or GAT number, before any location.
        assertEquals(string(R.string.area_per_plot), error(add.findViewById(R.id.et_area)));
        type(add, R.id.et_area, "2");
        click(add, R.id.btn_save);
        assertEquals(string(R.string.survey_or_GAT_No), error(add.findViewById(R.id.et_gat)));
        type(add, R.id.et_gat, "101/2");

        // Keeps the current adapter so the wait can tell when a state change has replaced it.
        Object districts = adapter(add, R.id.spinner_district);
        // The state at index 2 yields no taluks, so save shows the taluk-not-available alert.
        select(add, R.id.spinner_state, 2);
        waitFor(() -> adapter(add, R.id.spinner_district) != districts);
        click(add, R.id.btn_save);
        assertEquals(string(R.string.taluk_not_available), alertMessage());
        Object villages = adapter(add, R.id.spinner_village);
        select(add, R.id.spinner_state, 0);
        waitFor(() -> adapter(add, R.id.spinner_village) != villages);

        select(add, R.id.spinner_district, 1);
        waitFor(() -> "MALEGAON BUDRUK".equals(selected(add, R.id.spinner_village)));
        // Points the app at a local port where nothing answers, so the taluk choice that follows
        // fails with the service error and loads no villages. The property is set back to the
        // server's URL right after the check.
        System.setProperty("apedaapp.baseUrl", "http://127.0.0.1:1/TraceabilityApi/api/");
        select(add, R.id.spinner_mandal, 1);
        waitForToast(string(R.string.service_error_please_try_again));
        click(add, R.id.btn_save);
        assertEquals(string(R.string.village_not_available), alertMessage());
        System.setProperty("apedaapp.baseUrl", server.baseUrl());
        select(add, R.id.spinner_mandal, 0);
        waitFor(() -> "MALEGAON BUDRUK".equals(selected(add, R.id.spinner_village)));
        // The second taluk has no villages, so the spinner shows only the select-village prompt
        // and save still refuses.
        select(add, R.id.spinner_mandal, 1);
        waitFor(() -> string(R.string.select_village).equals(selected(add, R.id.spinner_village)));
        click(add, R.id.btn_save);
        assertEquals(string(R.string.village_not_available), alertMessage());

        // The state at index 1 leaves only the select-taluk prompt.
        select(add, R.id.spinner_state, 1);
        waitFor(() -> string(R.string.select_mandal).equals(selected(add, R.id.spinner_mandal)));
        click(add, R.id.btn_save);
        assertEquals(string(R.string.taluk_not_available), alertMessage());
        // No failed save may reach the store.
        assertTrue(server.store.farms.stream().noneMatch(farm -> farm.farmer == farmer));

        // With the server down, even the form's lookups fail, and save reports no taluk.
        server.stop();
        Activity offline = open(AddFarmActivity.class, new Intent());
        waitForToast(string(R.string.service_error_please_try_again));
        type(offline, R.id.et_area, "2");
        type(offline, R.id.et_gat, "101/2");
        click(offline, R.id.btn_save);
        assertEquals(string(R.string.taluk_not_available), alertMessage());
    }

    @Test
    public void addProductChecks() {
        Store.Farm farm = farm(farmer(true), "1", NOT_APPLIED);
        Activity add = open(AddProductActivity.class, new Intent().putExtra("productName", "GRAPES")
                .putExtra("productId", "1").putExtra("GAT", farm.gat).putExtra("FarmNo", farm.id));
        click(add, R.id.btn_submit);
        assertEquals(string(R.string.enter_production_amt), error(add.findViewById(R.id.et_likely_production)));
        type(add, R.id.et_likely_production, "5000");
        // Both zero and a lone dot count as no crop area.
        for (String area : new String[] {"0", "."}) {
            type(add, R.id.et_crop_area, area);
            click(add, R.id.btn_submit);
            assertEquals(string(R.string.enter_crop_area), error(add.findViewById(R.id.et_crop_area)));
        }
        type(add, R.id.et_crop_area, "1.5");
        click(add, R.id.btn_submit);
        // The date fields are checked last, starting with plantation.
        assertEquals(string(R.string.enter_dt_plantation), error(add.findViewById(R.id.txt_plantation_date)));
        assertTrue(server.store.products.isEmpty());
    }

    /**
     * With profile true the farmer is placed in district 516 and village 551201, which the farm
     * screens need; with false the farmer has no location, as updateProfile needs. Either way the
     * method signs in as this farmer before returning.
     */
    private Store.Farmer farmer(boolean profile) {
        Store.Farmer farmer = addFarmer("Ramesh Patil", AADHAR);
        farmer.registeredOn = LocalDate.of(2025, 1, 15);
        if (profile) {
            place(farmer, "516", "551201");
        }
        signInFarmer(AADHAR);
        return farmer;
    }

    private Store.Farm farm(Store.Farmer farmer, String productId, String status) {
        Store.Farm farm = addFarm(farmer, productId, "516", "551201");
        farm.area = "2";
        // Prefixing G to the id gives each farm its own GAT.
        farm.gat = "G" + farm.id;
        farm.status = status;
        return farm;
    }

    private Store.Farm lastFarm() {
        return server.store.farms.get(server.store.farms.size() - 1);
    }

    private void fillProduct(Activity add, String production, String cropArea) {
        waitFor(() -> selected(add, R.id.spinner_variety) != null && selected(add, R.id.spinner_season) != null
                && selected(add, R.id.spinner_harvest_type) != null);
        type(add, R.id.et_likely_production, production);
        type(add, R.id.et_crop_area, cropArea);
        // Day starts at 5 and goes up after each pick, giving 5, 6 and 7 January 2025 for
        // plantation, pruning and harvest.
        int day = 5;
        for (int calendar : new int[] {R.id.txt_plantattion_calender, R.id.txt_pruning_calender, R.id.txt_harvest_calender}) {
            pickDate(add, calendar, LocalDate.of(2025, 1, day++));
        }
    }

    /** The screen that one started, once its intent is the expected one. */
    private Activity next(Intent started, Class<? extends Activity> screen) {
        // Fails early if the started intent names a different screen, before that screen is
        // opened.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return next(started);
    }

    /**
     * Returned as Object because callers only compare identity, to see when a spinner's adapter
     * has been replaced.
     */
    private static Object adapter(Activity screen, int spinner) {
        return ((Spinner) screen.findViewById(spinner)).getAdapter();
    }

    private String alertMessage() {
        // Reads the standard message view of the latest dialog, which holds the alert text.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
