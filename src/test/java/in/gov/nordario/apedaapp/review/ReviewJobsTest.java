/*
 * Drives the state agency's screens under Robolectric against the `server` from JobTestBase. It
 * covers the application list, editing an applied farm and its product, GPS capture, approval and
 * rejection through the certificate dialog, the renewal list and renewal, and the MIS report. Each
 * test seeds farmers, farms and products into `server.store` through the helpers at the bottom. It
 * then reaches a screen through fromDrawer, applicant or renewalOf, which start at
 * SGDashboardActivity and follow each started activity with next(). Two tests point the
 * `apedaapp.baseUrl` system property at a failing address and set it back to `server.baseUrl()`
 * before retrying.
 */
package in.gov.nordario.apedaapp.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import in.gov.nordario.apedaapp.JobTestBase;
import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.MapsActivity;
import in.gov.nordario.apedaapp.activity.ViewStatusActivity;
import in.gov.nordario.apedaapp.activity.state.SGDashboardActivity;
import standin.Store;

/** Issue 7: the state agency's registration applications, approval, renewal and MIS report. */
public class ReviewJobsTest extends JobTestBase {

    /**
     * Tag under which fragment() finds the dialog fragment on both the applicant and MIS screens:
     * it holds the advice form on one and the product details on the other.
     */
    private static final String CERTIFICATE = "fragment_registration";

    /**
     * Runs before every test, so each screen opens as the agency.
     */
    @Before
    public void signedIn() {
        signInAgency();
    }

    @Test
    public void applicationsListFarmersWaitingForApproval() {
        // Only farms with status "For Approval", product "1" and district "516" count. Ramesh's
        // two farms collapse into one row with total 2 and Suresh adds a second row. Anil's farms
        // are each excluded: one is "Not Applied", one has product "3" and one is in district
        // "521".
        Store.Farmer ramesh = farmer("Ramesh Patil", "111122223333");
        farm(ramesh, "For Approval", "1", "516");
        farm(ramesh, "For Approval", "1", "516");
        farm(farmer("Suresh Jadhav", "444455556666"), "For Approval", "1", "516");
        Store.Farmer other = farmer("Anil More", "777788889999");
        farm(other, "Not Applied", "1", "516");
        farm(other, "For Approval", "3", "516");
        farm(other, "For Approval", "1", "521");

        Activity list = fromDrawer(R.id.sg_reg_application);
        RecyclerView rows = list.findViewById(R.id.application_list_recycler);
        waitFor(() -> rowCount(rows) == 2);
        View first = row(rows, 0);
        assertEquals("Ramesh Patil", text(first, R.id.tv_farmer_name));
        assertEquals("2", text(first, R.id.tv_total_farm));
        // The location comes from village "551201", which farmer() sets. The date is appliedOn
        // (2024-06-03) shown as dd/MM/yyyy.
        assertEquals("PIMPALGAON BASWANT", text(first, R.id.tv_location));
        assertEquals("03/06/2024", text(first, R.id.tv_application_date));

        // Asserted with no wait, so filtering happens on screen. "jadhav" matching "Suresh Jadhav"
        // shows the name search ignores case, and the farmer id matches as well.
        type(list, R.id.et_search, "jadhav");
        assertEquals("Suresh Jadhav", text(row(rows, 0), R.id.tv_farmer_name));
        type(list, R.id.et_search, String.valueOf(ramesh.id));
        assertEquals(1, rowCount(rows));
        assertEquals("Ramesh Patil", text(row(rows, 0), R.id.tv_farmer_name));
    }

    @Test
    public void officerEditsAnAppliedFarmItsProductAndCapturesItsPoint() {
        Store.Farmer ramesh = farmer("Ramesh Patil", "111122223333");
        // The edited farm carries product variety "112"; the unmapped farm has no coordinates, so
        // its row offers GPS capture.
        Store.Farm edited = farm(ramesh, "For Approval", "1", "516");
        Store.Farm unmapped = farm(ramesh, "For Approval", "1", "516");
        Store.FarmProduct crop = product(edited, "112");

        Activity detail = applicant();
        RecyclerView farms = detail.findViewById(R.id.farm_list_recycler);
        row(farms, 0).findViewById(R.id.btn_view_edit).performClick();
        Activity farmForm = next(detail);
        // The form is ready once the seeded area "1.5" shows.
        waitFor(() -> "1.5".equals(text(farmForm, R.id.et_area)));
        type(farmForm, R.id.et_area, "2.25");
        type(farmForm, R.id.et_inspection_report, "IR-17");
        pickDate(farmForm, R.id.txt_inspection_calender, LocalDate.now());
        click(farmForm, R.id.btn_proceed);
        confirm();
        waitForToast("Farm data Updated successfully");
        assertEquals("2.25", edited.area);
        assertEquals("IR-17", edited.inspReportNo);

        // Saving the farm moves on to its product form. That form is only ready when the seeded
        // production "800" and the variety selection have both loaded.
        Activity productForm = next(farmForm);
        waitFor(() -> "800".equals(text(productForm, R.id.et_likely_production)) && selected(productForm, R.id.spinner_variety) != null);
        type(productForm, R.id.et_likely_production, "950");
        click(productForm, R.id.btn_submit);
        confirm();
        waitForToast(string(R.string.product_detail_submitted));
        assertEquals("950", crop.production);
        assertEquals("112", crop.varietyId);
        // Submitting the product returns to the dashboard.
        assertEquals(SGDashboardActivity.class.getName(), shadowOf(productForm).getNextStartedActivity().getComponent().getClassName());

        grantLocation();
        gpsAt(20.0112, 73.7902);
        row(farms, 1).findViewById(R.id.btn_gps).performClick();
        confirm();
        waitForToast("GPS Coordinates submitted successfully");
        assertEquals("20.0112", unmapped.lat);
        // Once a point is stored, the same button opens Google Maps. The query is "lat,lng"
        // followed by an empty "()".
        row(farms, 1).findViewById(R.id.btn_gps).performClick();
        Intent maps = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals("20.0112,73.7902()", maps.getData().getQueryParameter("q"));
    }

    @Test
    public void aPointTheServerDidNotStoreCanBeCapturedAgain() {
        Store.Farm farm = farm(farmer("Ramesh Patil", "111122223333"), "For Approval", "1", "516");
        RecyclerView farms = applicant().findViewById(R.id.farm_list_recycler);
        grantLocation();
        gpsAt(20.0112, 73.7902);
        // Nothing listens on port 1 of the loopback address, so the submit fails with
        // service_error. The button keeps capture_gps, so the point can be captured again.
        System.setProperty("apedaapp.baseUrl", "http://127.0.0.1:1/TraceabilityApi/api/");
        row(farms, 0).findViewById(R.id.btn_gps).performClick();
        confirm();
        waitForToast(string(R.string.service_error_please_try_again));
        assertEquals(string(R.string.capture_gps), text(row(farms, 0), R.id.btn_gps));

        System.setProperty("apedaapp.baseUrl", server.baseUrl());
        row(farms, 0).findViewById(R.id.btn_gps).performClick();
        confirm();
        waitForToast("GPS Coordinates submitted successfully");
        assertEquals("20.0112", farm.lat);
    }

    @Test
    public void certificateDialogReportsAFailedReplyAndOutlivesALateOne() {
        Store.Farm farm = farm(farmer("Ramesh Patil", "111122223333"), "For Approval", "1", "516");
        Activity detail = applicant();
        // The extra "missing/" segment makes the certificate request fail; the farm keeps "For
        // Approval".
        System.setProperty("apedaapp.baseUrl", server.baseUrl() + "missing/");
        decide(detail, R.id.btn_certificate, "Keep records of spraying");
        waitForToast(string(R.string.service_error_please_try_again));
        assertEquals("For Approval", farm.status);

        // Back on the progress box and on the dialog before the server answers (it waits for the store).
        System.setProperty("apedaapp.baseUrl", server.baseUrl());
        // Holding the store's lock keeps the server from answering while both the progress dialog
        // and the certificate dialog are cancelled.
        synchronized (server.store) {
            decide(detail, R.id.btn_certificate, "Keep records of spraying");
            ShadowDialog.getLatestDialog().cancel();
            fragment(detail, CERTIFICATE).getDialog().cancel();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Polls for up to 500 × 20 ms (about 10 s) until the reply has posted work to the main
        // looper; the assertion fails with "no reply" if it never does.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertFalse("no reply", shadowOf(Looper.getMainLooper()).isIdle());
        // Running the late reply must complete the approval even though its dialogs are gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Approved", farm.status);
    }

    @Test
    public void approvalIssuesRegistrationAndRejectionShowsToTheFarmer() {
        Store.Farmer ramesh = farmer("Ramesh Patil", "111122223333");
        Store.Farm approved = farm(ramesh, "For Approval", "1", "516");
        Store.Farm rejected = farm(ramesh, "For Approval", "1", "516");

        Activity detail = applicant();
        decide(detail, R.id.btn_certificate, "Keep records of spraying");
        waitForToast(string(R.string.certi_issued_take_print));
        assertEquals("Approved", approved.status);
        // The registration number is "27/516/" plus the farm's id; for id 42 it would be
        // "27/516/42".
        assertEquals("27/516/" + approved.id, approved.regNo);
        assertEquals("7", approved.agencyId);

        // Approval opens the applicant's farms again, and only the rejected-to-be farm remains for
        // approval.
        Activity reloaded = next(detail);
        RecyclerView farms = reloaded.findViewById(R.id.farm_list_recycler);
        waitFor(() -> rowCount(farms) == 1);
        decide(reloaded, R.id.btn_reject, "Plot is not maintained");
        waitForToast(string(R.string.certi_rejected));
        assertEquals("Rejected", rejected.status);

        // ViewStatusActivity finds the farmer by the aadhar number in prefs and lists both farms
        // with their outcomes.
        prefs().setAadharNo(ramesh.aadhar);
        Activity status = open(ViewStatusActivity.class, null);
        RecyclerView rows = status.findViewById(R.id.view_status_farm_list_recycler);
        waitFor(() -> rowCount(rows) == 2);
        assertEquals("Approved", text(row(rows, 0), R.id.tv_status));
        assertEquals("Rejected", text(row(rows, 1), R.id.tv_status));
    }

    @Test
    public void renewalListShowsTheAgencysRegisteredFarms() {
        // Anil's registered farm has product "3" and his product "1" farm is not registered, so
        // the list holds only Ramesh's and Suresh's farms.
        Store.Farm first = registered(farm(farmer("Ramesh Patil", "111122223333"), "For Approval", "1", "516"));
        registered(farm(farmer("Suresh Jadhav", "444455556666"), "For Approval", "1", "516"));
        Store.Farmer other = farmer("Anil More", "777788889999");
        registered(farm(other, "For Approval", "3", "516"));
        farm(other, "For Approval", "1", "516");

        Activity list = fromDrawer(R.id.sg_renew_farm);
        RecyclerView rows = list.findViewById(R.id.mis_list_recycler);
        waitFor(() -> rowCount(rows) == 2);
        assertEquals(first.regNo, text(row(rows, 0), R.id.tv_reg_no));
        assertEquals("Ramesh Patil", text(row(rows, 0), R.id.tv_farmer_name));

        type(list, R.id.et_search, "suresh");
        assertEquals(1, rowCount(rows));
        // The search also matches a registration number.
        type(list, R.id.et_search, first.regNo);
        assertEquals(1, rowCount(rows));
        assertEquals("Ramesh Patil", text(row(rows, 0), R.id.tv_farmer_name));
    }

    @Test
    public void agencyRenewsTheTappedFarmAndCapturesItsPoint() {
        registered(farm(farmer("Ramesh Patil", "111122223333"), "For Approval", "1", "516"));
        Store.Farm farm = registered(farm(farmer("Suresh Jadhav", "444455556666"), "For Approval", "1", "516"));

        // Row 1 is Suresh's farm, the second one registered.
        Activity renewal = renewalOf(1);
        assertEquals("Suresh Jadhav", text(renewal, R.id.tv_farmer_name));
        assertEquals("PIMPALGAON BASWANT", text(renewal, R.id.tv_farm_village));

        grantLocation();
        gpsAt(20.0501, 73.8012);
        click(renewal, R.id.btn_gps);
        confirm();
        waitForToast(string(R.string.gps_coordinates_submitted_successfully));
        assertEquals("20.0501", farm.lat);
        // After the point is stored, the button switches to viewing the location.
        assertEquals(string(R.string.btn_view_location), text(renewal, R.id.btn_gps));

        click(renewal, R.id.btn_renew);
        // Renewal waits for the reply: the screen stays open until the success toast and closes
        // only afterwards, with renewedOn set to the store's date.
        assertFalse(renewal.isFinishing());
        waitForToast(string(R.string.farm_renewed_successfully));
        assertEquals(server.store.today, farm.renewedOn);
        assertTrue(renewal.isFinishing());
    }

    @Test
    public void agencyEditsARenewedFarmAndItsProducts() {
        Store.Farm farm = registered(farm(farmer("Ramesh Patil", "111122223333"), "For Approval", "1", "516"));
        product(farm, "111");
        product(farm, "121");

        Activity renewal = renewalOf(0);
        click(renewal, R.id.btn_edit);
        Activity farmForm = next(renewal);
        // Waits for both the gat and the village selection, so the save sends the seeded village
        // "551201" back unchanged.
        waitFor(() -> "G-12".equals(text(farmForm, R.id.et_gat)) && selected(farmForm, R.id.spinner_village) != null);
        type(farmForm, R.id.et_gat, "G-12/A");
        click(farmForm, R.id.btn_proceed);
        confirm();
        waitForToast(string(R.string.farm_data_updated));
        assertEquals("G-12/A", farm.gat);
        assertEquals("551201", farm.villageCode);

        Activity products = next(farmForm);
        RecyclerView rows = products.findViewById(R.id.product_list_recycler);
        waitFor(() -> rowCount(rows) == 2);
        // Variety "111" lists as THOMPSON SEEDLESS. Deleting it leaves only the "121" product in
        // the store.
        assertEquals("THOMPSON SEEDLESS", text(row(rows, 0), R.id.tv_variety));
        row(rows, 0).findViewById(R.id.btn_delete).performClick();
        waitForToast(string(R.string.product_deleted));
        assertEquals(1, rowCount(rows));
        assertEquals("121", server.store.products.get(0).varietyId);

        click(products, R.id.btn_add_product);
        Activity productForm = next(products);
        // The new product can be submitted only once its three selections have loaded and the
        // planting, pruning and harvest dates are picked.
        waitFor(() -> selected(productForm, R.id.spinner_variety) != null && selected(productForm, R.id.spinner_harvest_type) != null
                && selected(productForm, R.id.spinner_season) != null);
        type(productForm, R.id.et_likely_production, "1200");
        type(productForm, R.id.et_crop_area, "0.8");
        for (int calendar : new int[] {R.id.txt_plantattion_calender, R.id.txt_pruning_calender, R.id.txt_harvest_calender}) {
            pickDate(productForm, calendar, LocalDate.now());
        }
        click(productForm, R.id.btn_submit);
        confirm();
        waitForToast(string(R.string.product_detail_submitted));
        assertEquals(2, server.store.products.size());
        assertEquals("1200", server.store.products.get(1).production);
    }

    @Test
    public void misReportListsRegisteredFarmsByDateAndKeyword() {
        // Only the two "patil" farms registered between 2024-01-01 and today qualify. Mohan's 2023
        // date is before the range and Suresh lacks the keyword. Ramesh's farm carries the
        // coordinates and a product.
        Store.Farm mapped = registered(farm(farmer("Ramesh Patil", "111122223333"), "For Approval", "1", "516"));
        mapped.regDate = LocalDate.of(2024, 2, 1);
        mapped.lat = "20.0112";
        mapped.lng = "73.7902";
        product(mapped, "111");
        registered(farm(farmer("Vijay Patil", "222233334444"), "For Approval", "1", "516")).regDate = LocalDate.of(2024, 3, 5);
        registered(farm(farmer("Mohan Patil", "333344445555"), "For Approval", "1", "516")).regDate = LocalDate.of(2023, 6, 1);
        registered(farm(farmer("Suresh Jadhav", "444455556666"), "For Approval", "1", "516")).regDate = LocalDate.of(2024, 2, 1);

        Activity mis = fromDrawer(R.id.sg_mis);
        // The MIS screen asks no product prompt; it is ready once GRAPES is selected.
        waitFor(() -> "GRAPES".equals(selected(mis, R.id.spinner_product)));
        pickDate(mis, R.id.lbl_date_from, LocalDate.of(2024, 1, 1));
        pickDate(mis, R.id.lbl_date_to, LocalDate.now());
        type(mis, R.id.et_keyword, "patil");
        click(mis, R.id.btn_search);
        RecyclerView rows = mis.findViewById(R.id.mis_state_recycler);
        waitFor(() -> rowCount(rows) == 2);
        assertEquals(mapped.regNo, text(row(rows, 0), R.id.tv_farm_reg));
        assertEquals("01/02/2024", text(row(rows, 0), R.id.tv_dor));

        // Viewing products opens the CERTIFICATE fragment, which lists the farm's varieties.
        row(rows, 0).findViewById(R.id.btn_view_product).performClick();
        waitFor(() -> fragment(mis, CERTIFICATE) != null && fragment(mis, CERTIFICATE).getView() != null);
        assertEquals("THOMPSON SEEDLESS", text(fragment(mis, CERTIFICATE).getView(), R.id.tv_variety));
        row(rows, 0).findViewById(R.id.btn_view_location).performClick();
        Intent map = shadowOf(mis).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("20.0112", map.getStringExtra("LAT"));
        // Vijay's farm has no coordinates, so its location button shows a toast instead of opening
        // the map.
        row(rows, 1).findViewById(R.id.btn_view_location).performClick();
        waitForToast(string(R.string.location_of_sample_not_cap));
    }

    // --- seeding ---

    private Store.Farmer farmer(String name, String aadhar) {
        // Every seeded farmer is placed in district "516" and village "551201", which is where the
        // expected location text comes from.
        Store.Farmer f = place(addFarmer(name, aadhar), "516", "551201");
        f.address = "Near Gram Panchayat";
        f.registeredOn = LocalDate.of(2024, 5, 20);
        return f;
    }

    private Store.Farm farm(Store.Farmer farmer, String status, String productId, String district) {
        // A new farm gets a fixed area, gat and application date, which the list and edit screens
        // show back.
        Store.Farm f = addFarm(farmer, productId, district, "551201");
        f.status = status;
        f.area = "1.5";
        f.gat = "G-12";
        f.appliedOn = LocalDate.of(2024, 6, 3);
        return f;
    }

    /** As the agency's approval leaves it. */
    private Store.Farm registered(Store.Farm f) {
        // `store.register` is called first, and then the fields an approval would leave are filled
        // in by hand.
        server.store.register(f);
        f.agencyId = "7";
        f.inspReportNo = "IR-5";
        f.inspDate = "12/06/2024";
        f.recommended = "y";
        f.cropCondition = "Good";
        f.advice = "None";
        return f;
    }

    private Store.FarmProduct product(Store.Farm farm, String varietyId) {
        Store.FarmProduct p = new Store.FarmProduct();
        p.id = server.store.nextId();
        p.farm = farm;
        p.varietyId = varietyId;
        // The sub-product id is the first two characters of the variety id, e.g. "112" gives "11";
        // a variety id shorter than two characters would throw.
        p.subProductId = varietyId.substring(0, 2);
        p.seasonId = "1";
        p.harvestTypeId = "1";
        p.production = "800";
        p.cropArea = "1.2";
        p.plantingDate = "1/1/2024";
        p.pruningDate = "1/10/2024";
        p.harvestDate = "1/3/2025";
        server.store.products.add(p);
        return p;
    }

    // --- screens ---

    /** The screen that a dashboard drawer item opens, after the product prompt where it asks one (GRAPES). */
    private Activity fromDrawer(int item) {
        // Every drawer item except sg_mis first asks for a product in an AlertDialog. Clicking
        // position 0 of its list picks the first product, and the screen that follows is returned.
        Activity dashboard = drawer(open(SGDashboardActivity.class, null), item);
        if (item != R.id.sg_mis) {
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        }
        return next(dashboard);
    }

    /** The first applicant's farms, by "process" on the applications list. */
    private Activity applicant() {
        Activity list = fromDrawer(R.id.sg_reg_application);
        RecyclerView rows = list.findViewById(R.id.application_list_recycler);
        waitFor(() -> rowCount(rows) > 0);
        // Processes the first applicant and waits for its farm list to load.
        row(rows, 0).findViewById(R.id.btnProcess).performClick();
        Activity detail = next(list);
        RecyclerView farms = detail.findViewById(R.id.farm_list_recycler);
        waitFor(() -> rowCount(farms) > 0);
        return detail;
    }

    /** The renewal screen of the renewal list's row, once its details have loaded. */
    private Activity renewalOf(int position) {
        Activity list = fromDrawer(R.id.sg_renew_farm);
        RecyclerView rows = list.findViewById(R.id.mis_list_recycler);
        waitFor(() -> rowCount(rows) > position);
        // The reg no is read before the click, so the wait below can tell that this row's details
        // have loaded.
        String regNo = text(row(rows, position), R.id.tv_reg_no);
        row(rows, position).findViewById(R.id.btnProcess).performClick();
        Activity renewal = next(list);
        waitFor(() -> regNo.equals(text(renewal, R.id.tv_reg_no)));
        return renewal;
    }

    /** Opens the certificate dialog by the first farm's button and submits the advice. */
    private void decide(Activity detail, int button, String advice) {
        // Clicks the given button on the first farm and waits for the dialog view to exist. It
        // then fills the advice text and submits, leaving the toast and the result for the caller
        // to check.
        row(detail.findViewById(R.id.farm_list_recycler), 0).findViewById(button).performClick();
        waitFor(() -> fragment(detail, CERTIFICATE) != null && fragment(detail, CERTIFICATE).getView() != null);
        View view = fragment(detail, CERTIFICATE).getView();
        ((TextView) view.findViewById(R.id.et_advise)).setText(advice);
        view.findViewById(R.id.btn_submit).performClick();
    }
}
