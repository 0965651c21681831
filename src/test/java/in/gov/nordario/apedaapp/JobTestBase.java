package in.gov.nordario.apedaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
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

import in.gov.nordario.apedaapp.util.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.Store;

/** Runs each test against a fresh stand-in server, started in-process on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    static {
        // As on a device: Retrofit then hands its replies to the main looper, not to OkHttp's threads.
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start(0);
        System.setProperty("apedaapp.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main looper run the server's replies until the condition holds (at most 10 s). */
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the given one started last, opened for real. */
    protected Activity next(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) {
            throw new AssertionError("no screen started from " + from.getClass().getSimpleName());
        }
        return next(started);
    }

    protected Activity next(Intent started) {
        try {
            return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    protected void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        view.performClick();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The field's error message, null when none. */
    protected static String error(View field) {
        CharSequence error = ((TextView) field).getError();
        return error == null ? null : error.toString();
    }

    /** The next intent the screen starts, once a server reply has made it start one. */
    protected Intent started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    protected void assertStarted(Activity from, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), started(from).getComponent().getClassName());
    }

    /** Taps the item of the screen's navigation drawer; gives back the screen. */
    protected Activity drawer(Activity screen, int item) {
        ((NavigationView) screen.findViewById(R.id.nvView)).getMenu().performIdentifierAction(item, 0);
        return screen;
    }

    protected void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Object selected(Activity screen, int spinner) {
        return ((Spinner) screen.findViewById(spinner)).getSelectedItem();
    }

    /** How many items the spinner offers. */
    protected static int items(Activity screen, int spinner) {
        return ((Spinner) screen.findViewById(spinner)).getCount();
    }

    /** How many rows the list's adapter holds, -1 before it has one. */
    protected static int rowCount(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The list's row at the position, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    /** Taps the positive button of the latest dialog. */
    protected void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps a calendar and sets the date on its picker. */
    protected void pickDate(Activity screen, int calendar, LocalDate date) {
        click(screen, calendar);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected DialogFragment fragment(Activity screen, String tag) {
        return (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The GPS provider on, with a fresh fix at the point. */
    protected void gpsAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location point = new Location(LocationManager.GPS_PROVIDER);
        point.setLatitude(latitude);
        point.setLongitude(longitude);
        point.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(point);
    }

    protected void signInAs(Activity signIn, String user, String password) {
        type(signIn, R.id.et_user_name, user);
        type(signIn, R.id.et_password, password);
        click(signIn, R.id.btn_sign_in);
    }

    protected SharedPrefs prefs() {
        return new SharedPrefs(RuntimeEnvironment.getApplication());
    }

    protected void signInFarmer(String aadhar) {
        prefs().setFarmerLoginStatus(true);
        prefs().setAadharNo(aadhar);
    }

    /** As SignInActivity stores the Nashik agency's login. */
    protected void signInAgency() {
        SharedPrefs prefs = prefs();
        prefs.setStateLoginStatus(true);
        prefs.setStateAgencyId("7");
        prefs.setLoginId("nashik.sga");
        prefs.setSGStateCode("27");
        prefs.setSGDistrictCode("516");
        prefs.setSGStateName("MAHARASHTRA");
        prefs.setSGDistrictName("NASHIK");
    }

    /** A farmer stored on the stand-in server. */
    protected Store.Farmer addFarmer(String name, String aadhar) {
        Store.Farmer farmer = new Store.Farmer();
        farmer.id = server.store.nextId();
        farmer.name = name;
        farmer.aadhar = aadhar;
        server.store.farmers.add(farmer);
        return farmer;
    }

    /** A farm of the farmer stored on the stand-in server, in the place (see place). */
    protected Store.Farm addFarm(Store.Farmer farmer, String productId, String district, String village) {
        Store.Farm farm = place(new Store.Farm(), district, village);
        farm.id = server.store.nextId();
        farm.farmer = farmer;
        farm.productId = productId;
        server.store.farms.add(farm);
        return farm;
    }

    /** Puts a farmer or farm in state 27, taluk 4170 and the district and village. */
    protected static <T extends Store.Place> T place(T p, String district, String village) {
        p.stateCode = "27";
        p.districtCode = district;
        p.talukCode = "4170";
        p.villageCode = village;
        return p;
    }
}
