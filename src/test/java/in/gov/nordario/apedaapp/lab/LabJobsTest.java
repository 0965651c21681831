/*
 * Drives the lab user's screens under Robolectric against the `server` object from JobTestBase. It
 * covers sign-in, the dashboard counts, recording a sample, the sampling MIS report, log-out and
 * the add-sample form checks. Each test first seeds `server.store` and the lab login in prefs,
 * then opens an activity. Because the screens fill in asynchronously, the tests poll with waitFor
 * or waitForToast. Assertions read both the widgets and the stored `LabRoutes.Sample` records, so
 * a test checks what the screen shows and also what the server kept.
 */
package in.gov.nordario.apedaapp.lab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import in.gov.nordario.apedaapp.JobTestBase;
import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.AddSampleActivity;
import in.gov.nordario.apedaapp.activity.GenerateMISActivity;
import in.gov.nordario.apedaapp.activity.LabDashboardActivity;
import in.gov.nordario.apedaapp.activity.MainActivity;
import in.gov.nordario.apedaapp.activity.SignInActivity;
import standin.LabRoutes;

public class LabJobsTest extends JobTestBase {

    /**
     * Registration number of the farm that every seeded sample links to and that recordSample
     * looks up; "27/521/9999" is used as the number with no match.
     */
    private static final String REG_NO = "27/521/0901";

    /**
     * Puts a lab login straight into prefs so lab screens open as lab "1" and user "11" without
     * SignInActivity. Lab "1" is the lab whose samples the dashboard counts and the labId a new
     * sample is stored under.
     */
    private void signedIn() {
        prefs().setLabLoginStatus(true);
        prefs().setLabId("1");
        prefs().setLabUserId("11");
        prefs().setLabUserName("nashiklab");
    }

    /**
     * Appends a sample to `server.store.samples` with a fixed weight and drawer, tied to the
     * REG_NO farm. A null lat/lng stands for a sample without a captured location, which the MIS
     * location button reports by toast.
     */
    private LabRoutes.Sample sample(String code, String labId, String productId, LocalDate drawnOn, String lat, String lng) {
        LabRoutes.Sample s = new LabRoutes.Sample();
        s.code = code;
        s.labId = labId;
        s.productId = productId;
        s.drawnOn = drawnOn;
        s.lat = lat;
        s.lng = lng;
        s.weight = "2";
        s.drawnBy = "R. Patil";
        s.farm = server.store.farmByRegNo(REG_NO);
        server.store.samples.add(s);
        return s;
    }

    /**
     * Resets toasts first, so getTextOfLatestToast in the following assertion can only see a toast
     * raised by this attempt.
     */
    private void attempt(Activity signIn, int lab, String password) {
        ShadowToast.reset();
        select(signIn, R.id.spinner_lab, lab);
        signInAs(signIn, "nashiklab", password);
    }

    @Test
    public void signInOpensLabDashboard() {
        SignInActivity signIn = open(SignInActivity.class, new Intent().putExtra("USER_TYPE", "L"));
        // The lab spinner holds three entries. Position 0 yields please_select_lab, position 1 is
        // the lab whose login succeeds, and position 2 rejects the same credentials.
        waitFor(() -> items(signIn, R.id.spinner_lab) == 3);
        attempt(signIn, 0, "lab@123");
        // Asserted with no wait, so the empty-lab check shows its toast before any request is
        // made.
        assertEquals(string(R.string.please_select_lab), ShadowToast.getTextOfLatestToast());
        attempt(signIn, 2, "lab@123");
        waitForToast(string(R.string.user_name_or_pass_incorrect));
        attempt(signIn, 1, "lab@999");
        waitForToast(string(R.string.user_name_or_pass_incorrect));
        attempt(signIn, 1, "lab@123");
        assertStarted(signIn, LabDashboardActivity.class);
        // A successful login leaves the server's lab and user ids in prefs, the same values
        // signedIn() writes.
        assertTrue(prefs().getLabLoginStatus());
        assertEquals("1", prefs().getLabId());
        assertEquals("11", prefs().getLabUserId());
    }

    @Test
    public void dashboardCountsTheLabsSamples() {
        signedIn();
        LocalDate today = server.store.today;
        // Lab 1 gets three samples, but only A-1 is dated today. farm_count therefore reads 1,
        // while the grape, pomegranate and vegetable counts each read 1 and mango stays 0. B-1
        // belongs to lab 2 and adds to no count.
        sample("A-1", "1", "1", today, null, null);
        sample("A-2", "1", "5", today.minusDays(3), null, null);
        sample("A-3", "1", "2", today.minusDays(3), null, null);
        sample("B-1", "2", "1", today, null, null);
        ActivityController<LabDashboardActivity> controller = Robolectric.buildActivity(LabDashboardActivity.class).setup();
        LabDashboardActivity dash = controller.get();
        waitFor(() -> text(dash, R.id.farm_count).equals("1"));
        assertEquals("1", text(dash, R.id.tv_grape_count));
        assertEquals("1", text(dash, R.id.tv_pom_count));
        assertEquals("1", text(dash, R.id.tv_veg_count));
        assertEquals("0", text(dash, R.id.tv_mango_count));
        // A-4 is also dated today with product "6", so after the reload farm_count becomes 2 and
        // the mango count 1.
        sample("A-4", "1", "6", today, null, null);
        // Pausing and resuming the activity makes the dashboard request its counts again.
        controller.pause().resume();
        waitFor(() -> text(dash, R.id.farm_count).equals("2"));
        assertEquals("1", text(dash, R.id.tv_mango_count));
        // The user is gone on the server, which then answers with no dashboard rows.
        server.store.rows("labUsers").remove(0);
        controller.pause().resume();
        // Waits for the progress dialog to close. farm_count then still reads 2, so an empty reply
        // leaves the earlier values on screen.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2", text(dash, R.id.farm_count));
    }

    @Test
    public void recordSample() {
        signedIn();
        // S-1 belongs to lab 2, yet it still blocks the first submit with sample_code_exists. It
        // also sits at index 0 of the store, which puts the new sample at index 1.
        sample("S-1", "2", "1", LocalDate.of(2024, 3, 1), null, null);
        AddSampleActivity add = open(AddSampleActivity.class, null);
        waitFor(() -> text(add, R.id.tv_reg_no).startsWith("Farm Registration No."));
        // Product position 3 relabels the number field as a consignment number; position 0
        // switches it back to a farm registration number.
        select(add, R.id.spinner_product, 3);
        waitFor(() -> text(add, R.id.tv_reg_no).startsWith("Consignment No."));
        select(add, R.id.spinner_product, 0);
        type(add, R.id.et_reg_no, "27/521/9999");
        click(add, R.id.btn_proceed);
        waitForToast(string(R.string.no_matching_record_found));
        type(add, R.id.et_reg_no, REG_NO);
        click(add, R.id.btn_proceed);
        // The IEC code filling in marks the farm lookup's reply; the farmer name and address come
        // from the same reply.
        waitFor(() -> text(add, R.id.et_iec_code).equals("0312045678"));
        assertEquals("Sunil Jadhav", text(add, R.id.et_farmer_name));
        assertEquals("Malegaon Budruk, Baramati", text(add, R.id.et_address));

        type(add, R.id.et_sample_code, "S-1");
        type(add, R.id.et_sample_weight, "2.5");
        // Uses the device date, not `store.today`, because the form rejects future dates, as
        // addSampleChecks shows.
        LocalDate today = LocalDate.now();
        pickDate(add, R.id.txt_date_drawl, today);
        type(add, R.id.et_drawl_by, "R. Patil");
        gpsAt(18.1451, 74.5812);
        click(add, R.id.btn_gps);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);
        grantLocation();
        // The permission result is delivered by calling the callback directly with request code 2.
        // confirm() then answers the prompt that follows, and idling the main looper lets the
        // button switch to gps_captured.
        add.onRequestPermissionsResult(2, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        confirm();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.gps_captured), text(add, R.id.btn_gps));

        click(add, R.id.btn_submit);
        waitForToast(string(R.string.sample_code_exists));
        type(add, R.id.et_sample_code, "S-2");
        click(add, R.id.btn_submit);
        waitForToast(string(R.string.sample_collected));
        assertTrue(add.isFinishing());
        LabRoutes.Sample stored = server.store.samples.get(1);
        assertEquals("S-2", stored.code);
        assertEquals("1", stored.labId);
        assertEquals("1", stored.productId);
        assertEquals(today, stored.drawnOn);
        // The form never sets soil/water, so "n" is what the submit sends by default.
        assertEquals("n", stored.soilWater);
        assertEquals("18.1451", stored.lat);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void samplingReportListsTheLabsSamples() {
        signedIn();
        // For lab 1 from 01/02/2024 to 29/02/2024, only M-1 and M-2 fall inside: M-3 is in January
        // and M-4 is lab 2's. M-2 on the 29th shows that the end date is inclusive.
        sample("M-1", "1", "1", LocalDate.of(2024, 2, 5), "18.145", "74.581");
        sample("M-2", "1", "1", LocalDate.of(2024, 2, 29), null, null);
        sample("M-3", "1", "1", LocalDate.of(2024, 1, 10), "18.1", "74.5");
        sample("M-4", "2", "1", LocalDate.of(2024, 2, 10), "18.1", "74.5");
        GenerateMISActivity mis = open(GenerateMISActivity.class, null);
        waitFor(() -> items(mis, R.id.spinner_product) == 4);
        pickDate(mis, R.id.lbl_date_from, LocalDate.of(2024, 2, 1));
        pickDate(mis, R.id.lbl_date_to, LocalDate.of(2024, 2, 29));
        assertEquals("01/02/2024", text(mis, R.id.tv_date_from));
        click(mis, R.id.btn_search);
        RecyclerView list = mis.findViewById(R.id.mis_list_recycler);
        waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("M-1", text(first, R.id.tv_sample_id));
        assertEquals("05/02/2024", text(first, R.id.tv_sample_date));
        assertEquals(REG_NO, text(first, R.id.tv_reg_no));
        assertEquals("Sunil Jadhav", text(first, R.id.tv_farmer_name));
        first.findViewById(R.id.btn_location).performClick();
        Intent maps = shadowOf(mis).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The map query is built from the stored lat and lng strings as they are.
        assertTrue(maps.getDataString().contains("q=18.145,74.581"));
        list.getChildAt(1).findViewById(R.id.btn_location).performClick();
        // M-2 has no coordinates, so its location button raises a toast instead of starting an
        // activity.
        assertEquals(string(R.string.location_of_sample_not_cap), ShadowToast.getTextOfLatestToast());

        // No sample was seeded for the product at position 1, so the search shows tv_no_record and
        // leaves no rows.
        select(mis, R.id.spinner_product, 1);
        click(mis, R.id.btn_search);
        waitFor(() -> mis.findViewById(R.id.tv_no_record).getVisibility() == View.VISIBLE);
        assertEquals(0, rowCount(list));
    }

    @Test
    public void logOutFromDashboard() {
        signedIn();
        LabDashboardActivity dash = open(LabDashboardActivity.class, null);
        // Log-out needs the menu item and then the yes button of the dialog it opens.
        shadowOf(dash).clickMenuItem(R.id.action_log_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(dash.isFinishing());
        assertFalse(prefs().getLabLoginStatus());
        assertNull(prefs().getLabId());
        Activity main = next(dash);
        assertEquals(MainActivity.class, main.getClass());
        assertFalse(main.isFinishing());
        // MainActivity starts nothing further, so after log-out the user stays on it instead of
        // being sent back to a lab screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void addSampleChecks() {
        signedIn();
        AddSampleActivity add = open(AddSampleActivity.class, null);
        waitFor(() -> text(add, R.id.tv_reg_no).startsWith("Farm Registration No."));
        // The server has no label for Peanut and answers with an empty list.
        server.store.rows("labProducts").remove(3);
        select(add, R.id.spinner_product, 3);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(text(add, R.id.tv_reg_no).startsWith("Farm Registration No."));
        // Submitting an empty form flags the sample code field first.
        click(add, R.id.btn_submit);
        assertEquals("Please enter Sample Code", error(add.findViewById(R.id.et_sample_code)));

        // Tomorrow is refused with a toast, and the drawl date text stays empty.
        pickDate(add, R.id.txt_date_drawl, LocalDate.now().plusDays(1));
        assertEquals(string(R.string.selected_date_not_greater_than_present), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(add, R.id.tv_drawl_date));

        type(add, R.id.et_sample_code, "S-9");
        type(add, R.id.et_sample_weight, "1");
        pickDate(add, R.id.txt_date_drawl, LocalDate.now().minusDays(1));
        type(add, R.id.et_drawl_by, "R. Patil");
        type(add, R.id.et_reg_no, REG_NO);
        // Every field is filled (the reg no is typed but never looked up), yet without captured
        // GPS the submit stops at a toast and nothing reaches the store.
        click(add, R.id.btn_submit);
        assertEquals(string(R.string.please_capture_gps_of_farm), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.samples.isEmpty());
    }
}
