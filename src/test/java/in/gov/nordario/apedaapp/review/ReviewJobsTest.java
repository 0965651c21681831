package in.gov.nordario.apedaapp.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import in.gov.nordario.apedaapp.JobTestBase;
import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.MapsActivity;
import in.gov.nordario.apedaapp.activity.ViewStatusActivity;
import in.gov.nordario.apedaapp.activity.state.SGDashboardActivity;
import in.gov.nordario.apedaapp.util.SharedPrefs;
import standin.Store;

/** Issue 7: the state agency's registration applications, approval, renewal and MIS report. */
public class ReviewJobsTest extends JobTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signInAgency() {
        // As SignInActivity stores the Nashik agency's login.
        SharedPrefs prefs = new SharedPrefs(app);
        prefs.setStateLoginStatus(true);
        prefs.setStateAgencyId("7");
        prefs.setLoginId("nashik.sga");
        prefs.setSGStateCode("27");
        prefs.setSGDistrictCode("516");
        prefs.setSGStateName("MAHARASHTRA");
        prefs.setSGDistrictName("NASHIK");
    }

    @Test
    public void applicationsListFarmersWaitingForApproval() {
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
        waitFor(() -> count(rows) == 2);
        View first = row(rows, 0);
        assertEquals("Ramesh Patil", text(first, R.id.tv_farmer_name));
        assertEquals("2", text(first, R.id.tv_total_farm));
        assertEquals("PIMPALGAON BASWANT", text(first, R.id.tv_location));
        assertEquals("03/06/2024", text(first, R.id.tv_application_date));

        type(list, R.id.et_search, "jadhav");
        assertEquals("Suresh Jadhav", text(row(rows, 0), R.id.tv_farmer_name));
        type(list, R.id.et_search, String.valueOf(ramesh.id));
        assertEquals(1, count(rows));
        assertEquals("Ramesh Patil", text(row(rows, 0), R.id.tv_farmer_name));
    }

    @Test
    public void officerEditsAnAppliedFarmItsProductAndCapturesItsPoint() {
        Store.Farmer ramesh = farmer("Ramesh Patil", "111122223333");
        Store.Farm edited = farm(ramesh, "For Approval", "1", "516");
        Store.Farm unmapped = farm(ramesh, "For Approval", "1", "516");
        Store.FarmProduct crop = product(edited, "111");

        Activity detail = applicant();
        RecyclerView farms = detail.findViewById(R.id.farm_list_recycler);
        row(farms, 0).findViewById(R.id.btn_view_edit).performClick();
        Activity farmForm = next(detail);
        waitFor(() -> "1.5".equals(text(farmForm, R.id.et_area)));
        type(farmForm, R.id.et_area, "2.25");
        type(farmForm, R.id.et_inspection_report, "IR-17");
        click(farmForm, R.id.txt_inspection_calender);
        pickDate(LocalDate.now());
        click(farmForm, R.id.btn_proceed);
        confirm();
        waitForToast("Farm data Updated successfully");
        assertEquals("2.25", edited.area);
        assertEquals("IR-17", edited.inspReportNo);

        Activity productForm = next(farmForm);
        waitFor(() -> "800".equals(text(productForm, R.id.et_likely_production)) && selected(productForm, R.id.spinner_variety) != null);
        type(productForm, R.id.et_likely_production, "950");
        click(productForm, R.id.btn_submit);
        confirm();
        waitForToast(string(R.string.product_detail_submitted));
        assertEquals("950", crop.production);
        assertEquals(SGDashboardActivity.class.getName(), shadowOf(productForm).getNextStartedActivity().getComponent().getClassName());

        grantLocation(20.0112, 73.7902);
        row(farms, 1).findViewById(R.id.btn_gps).performClick();
        confirm();
        waitForToast("GPS Coordinates submitted successfully");
        assertEquals("20.0112", unmapped.lat);
        row(farms, 1).findViewById(R.id.btn_gps).performClick();
        Intent maps = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals("20.0112,73.7902()", maps.getData().getQueryParameter("q"));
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
        assertEquals("27/516/" + approved.id, approved.regNo);
        assertEquals("7", approved.agencyId);

        Activity reloaded = next(detail);
        RecyclerView farms = reloaded.findViewById(R.id.farm_list_recycler);
        waitFor(() -> count(farms) == 1);
        decide(reloaded, R.id.btn_reject, "Plot is not maintained");
        waitForToast(string(R.string.certi_rejected));
        assertEquals("Rejected", rejected.status);

        new SharedPrefs(app).setAadharNo(ramesh.aadhar);
        Activity status = open(ViewStatusActivity.class, null);
        RecyclerView rows = status.findViewById(R.id.view_status_farm_list_recycler);
        waitFor(() -> count(rows) == 2);
        assertEquals("Approved", text(row(rows, 0), R.id.tv_status));
        assertEquals("Rejected", text(row(rows, 1), R.id.tv_status));
    }

    @Test
    public void renewalListShowsTheAgencysRegisteredFarms() {
        Store.Farm first = registered(farm(farmer("Ramesh Patil", "111122223333"), "For Approval", "1", "516"));
        registered(farm(farmer("Suresh Jadhav", "444455556666"), "For Approval", "1", "516"));
        Store.Farmer other = farmer("Anil More", "777788889999");
        registered(farm(other, "For Approval", "3", "516"));
        farm(other, "For Approval", "1", "516");

        Activity list = fromDrawer(R.id.sg_renew_farm);
        RecyclerView rows = list.findViewById(R.id.mis_list_recycler);
        waitFor(() -> count(rows) == 2);
        assertEquals(first.regNo, text(row(rows, 0), R.id.tv_reg_no));
        assertEquals("Ramesh Patil", text(row(rows, 0), R.id.tv_farmer_name));

        type(list, R.id.et_search, "suresh");
        assertEquals(1, count(rows));
        type(list, R.id.et_search, first.regNo);
        assertEquals(1, count(rows));
        assertEquals("Ramesh Patil", text(row(rows, 0), R.id.tv_farmer_name));
    }

    @Test
    public void agencyRenewsTheTappedFarmAndCapturesItsPoint() {
        registered(farm(farmer("Ramesh Patil", "111122223333"), "For Approval", "1", "516"));
        Store.Farm farm = registered(farm(farmer("Suresh Jadhav", "444455556666"), "For Approval", "1", "516"));

        Activity renewal = renewalOf(1);
        assertEquals("Suresh Jadhav", text(renewal, R.id.tv_farmer_name));
        assertEquals("PIMPALGAON BASWANT", text(renewal, R.id.tv_farm_village));

        grantLocation(20.0501, 73.8012);
        click(renewal, R.id.btn_gps);
        confirm();
        waitForToast(string(R.string.gps_coordinates_submitted_successfully));
        assertEquals("20.0501", farm.lat);
        assertEquals(string(R.string.btn_view_location), text(renewal, R.id.btn_gps));

        click(renewal, R.id.btn_renew);
        waitForToast(string(R.string.farm_renewed_successfully));
        assertEquals(server.store.today, farm.renewedOn);
    }

    @Test
    public void agencyEditsARenewedFarmAndItsProducts() {
        Store.Farm farm = registered(farm(farmer("Ramesh Patil", "111122223333"), "For Approval", "1", "516"));
        product(farm, "111");
        product(farm, "121");

        Activity renewal = renewalOf(0);
        click(renewal, R.id.btn_edit);
        Activity farmForm = next(renewal);
        waitFor(() -> "G-12".equals(text(farmForm, R.id.et_gat)) && selected(farmForm, R.id.spinner_village) != null);
        type(farmForm, R.id.et_gat, "G-12/A");
        click(farmForm, R.id.btn_proceed);
        confirm();
        waitForToast(string(R.string.farm_data_updated));
        assertEquals("G-12/A", farm.gat);
        assertEquals("551201", farm.villageCode);

        Activity products = next(farmForm);
        RecyclerView rows = products.findViewById(R.id.product_list_recycler);
        waitFor(() -> count(rows) == 2);
        assertEquals("Thompson Seedless", text(row(rows, 0), R.id.tv_variety));
        row(rows, 0).findViewById(R.id.btn_delete).performClick();
        waitForToast(string(R.string.product_deleted));
        assertEquals(1, count(rows));
        assertEquals("121", server.store.products.get(0).varietyId);

        click(products, R.id.btn_add_product);
        Activity productForm = next(products);
        waitFor(() -> selected(productForm, R.id.spinner_variety) != null && selected(productForm, R.id.spinner_harvest_type) != null
                && selected(productForm, R.id.spinner_season) != null);
        type(productForm, R.id.et_likely_production, "1200");
        type(productForm, R.id.et_crop_area, "0.8");
        for (int calendar : new int[] {R.id.txt_plantattion_calender, R.id.txt_pruning_calender, R.id.txt_harvest_calender}) {
            click(productForm, calendar);
            pickDate(LocalDate.now());
        }
        click(productForm, R.id.btn_submit);
        confirm();
        waitForToast(string(R.string.product_detail_submitted));
        assertEquals(2, server.store.products.size());
        assertEquals("1200", server.store.products.get(1).production);
    }

    @Test
    public void misReportListsRegisteredFarmsByDateAndKeyword() {
        Store.Farm mapped = registered(farm(farmer("Ramesh Patil", "111122223333"), "For Approval", "1", "516"));
        mapped.regDate = LocalDate.of(2024, 2, 1);
        mapped.lat = "20.0112";
        mapped.lng = "73.7902";
        product(mapped, "111");
        registered(farm(farmer("Vijay Patil", "222233334444"), "For Approval", "1", "516")).regDate = LocalDate.of(2024, 3, 5);
        registered(farm(farmer("Mohan Patil", "333344445555"), "For Approval", "1", "516")).regDate = LocalDate.of(2023, 6, 1);
        registered(farm(farmer("Suresh Jadhav", "444455556666"), "For Approval", "1", "516")).regDate = LocalDate.of(2024, 2, 1);

        Activity mis = fromDrawer(R.id.sg_mis);
        waitFor(() -> "GRAPES".equals(selected(mis, R.id.spinner_product)));
        click(mis, R.id.lbl_date_from);
        pickDate(LocalDate.of(2024, 1, 1));
        click(mis, R.id.lbl_date_to);
        pickDate(LocalDate.now());
        type(mis, R.id.et_keyword, "patil");
        click(mis, R.id.btn_search);
        RecyclerView rows = mis.findViewById(R.id.mis_state_recycler);
        waitFor(() -> count(rows) == 2);
        assertEquals(mapped.regNo, text(row(rows, 0), R.id.tv_farm_reg));
        assertEquals("01/02/2024", text(row(rows, 0), R.id.tv_dor));

        row(rows, 0).findViewById(R.id.btn_view_product).performClick();
        waitFor(() -> dialog(mis) != null && dialog(mis).getView() != null);
        assertEquals("Thompson Seedless", text(dialog(mis).getView(), R.id.tv_variety));
        row(rows, 0).findViewById(R.id.btn_view_location).performClick();
        Intent map = shadowOf(mis).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("20.0112", map.getStringExtra("LAT"));
        row(rows, 1).findViewById(R.id.btn_view_location).performClick();
        waitForToast(string(R.string.location_of_sample_not_cap));
    }

    // --- seeding ---

    private Store.Farmer farmer(String name, String aadhar) {
        Store.Farmer f = new Store.Farmer();
        f.id = server.store.nextId();
        f.name = name;
        f.aadhar = aadhar;
        f.address = "Near Gram Panchayat";
        f.stateCode = "27";
        f.districtCode = "516";
        f.talukCode = "4170";
        f.villageCode = "551201";
        f.registeredOn = LocalDate.of(2024, 5, 20);
        server.store.farmers.add(f);
        return f;
    }

    private Store.Farm farm(Store.Farmer farmer, String status, String productId, String district) {
        Store.Farm f = new Store.Farm();
        f.id = server.store.nextId();
        f.farmer = farmer;
        f.status = status;
        f.productId = productId;
        f.area = "1.5";
        f.gat = "G-12";
        f.stateCode = "27";
        f.districtCode = district;
        f.talukCode = "4170";
        f.villageCode = "551201";
        f.appliedOn = LocalDate.of(2024, 6, 3);
        server.store.farms.add(f);
        return f;
    }

    /** As the agency's approval leaves it. */
    private Store.Farm registered(Store.Farm f) {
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
        SGDashboardActivity dashboard = open(SGDashboardActivity.class, null);
        ((NavigationView) dashboard.findViewById(R.id.nvView)).getMenu().performIdentifierAction(item, 0);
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
        waitFor(() -> count(rows) > 0);
        row(rows, 0).findViewById(R.id.btnProcess).performClick();
        Activity detail = next(list);
        RecyclerView farms = detail.findViewById(R.id.farm_list_recycler);
        waitFor(() -> count(farms) > 0);
        return detail;
    }

    /** The renewal screen of the renewal list's row, once its details have loaded. */
    private Activity renewalOf(int position) {
        Activity list = fromDrawer(R.id.sg_renew_farm);
        RecyclerView rows = list.findViewById(R.id.mis_list_recycler);
        waitFor(() -> count(rows) > position);
        String regNo = text(row(rows, position), R.id.tv_reg_no);
        row(rows, position).findViewById(R.id.btnProcess).performClick();
        Activity renewal = next(list);
        waitFor(() -> regNo.equals(text(renewal, R.id.tv_reg_no)));
        return renewal;
    }

    /** Opens the certificate dialog by the first farm's button and submits the advice. */
    private void decide(Activity detail, int button, String advice) {
        row(detail.findViewById(R.id.farm_list_recycler), 0).findViewById(button).performClick();
        waitFor(() -> dialog(detail) != null && dialog(detail).getView() != null);
        View view = dialog(detail).getView();
        ((TextView) view.findViewById(R.id.et_advise)).setText(advice);
        view.findViewById(R.id.btn_submit).performClick();
    }

    private DialogFragment dialog(Activity screen) {
        return (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("fragment_registration");
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void pickDate(LocalDate date) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void grantLocation(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location point = new Location(LocationManager.GPS_PROVIDER);
        point.setLatitude(latitude);
        point.setLongitude(longitude);
        point.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(point);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The list's row at the position, laid out. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    private static Object selected(Activity screen, int spinner) {
        return ((Spinner) screen.findViewById(spinner)).getSelectedItem();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
