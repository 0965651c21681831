package in.gov.nordario.apedaapp.start;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import in.gov.nordario.apedaapp.JobTestBase;
import in.gov.nordario.apedaapp.util.SharedPrefs;

public class AllScreensTest extends JobTestBase {

    /**
     * Builds an intent from alternating key and value strings, so extras("a", "1", "b", "2") puts
     * a=1 and b=2. Pairs must have an even length because each key's value is read from pairs[i +
     * 1].
     */
    private static Intent extras(String... pairs) {
        Intent intent = new Intent();
        for (int i = 0; i < pairs.length; i += 2) {
            intent.putExtra(pairs[i], pairs[i + 1]);
        }
        return intent;
    }

    @Test
    public void everyScreenOpens() throws Exception {
        Map<String, Intent> given = new HashMap<>();
        // FarmNo goes in here as an int extra through the chained putExtra, while the
        // AddRemoveProductActivity and StateAddProductActivity entries pass FarmNo as a string.
        given.put("AddProductActivity", extras("productName", "GRAPES", "productId", "1", "GAT", "12").putExtra("FarmNo", 1));
        given.put("CreatePasswordActivity", extras("AADHAR", "123456789012"));
        given.put("GenerateMISActivity", extras("labId", "1"));
        given.put("LabDashboardActivity", extras("LabId", "1"));
        given.put("MapsActivity", extras("LAT", "20.0", "LNG", "74.0"));
        given.put("SignInActivity", extras("USER_TYPE", "L"));
        given.put("AddRemoveProductActivity", extras("productName", "GRAPES", "productId", "1", "GAT", "12", "FarmNo", "1"));
        given.put("FarmRenewalActivity", extras("PRODUCT_ID", "1", "Farm_Reg", "1"));
        given.put("FarmerListActivity", extras("PRODUCT_ID", "1", "PRODUCT_NAME", "GRAPES"));
        given.put("RegisterApplicationActivity", extras("PRODUCT_ID", "1"));
        given.put("RegisterApplicationDetailActivity", extras("farmer_id", "1", "Farmer_Name", "Ramesh Patil", "Application_Date", "01/01/2024",
                "aadhar", "123456789012", "product_id", "1", "STATE", "MAHARASHTRA", "DISTRICT", "NASHIK", "MANDAL", "NIPHAD", "VILLAGE", "OZAR"));
        given.put("RenewalListActivity", extras("PRODUCT_ID", "1"));
        given.put("StateAddFarmActivity", extras("FLAG", "new", "FARMER_ID", "1", "PRODUCT_ID", "1", "PRODUCT_Name", "GRAPES"));
        given.put("StateAddProductActivity", extras("FLAG", "new", "productName", "GRAPES", "productId", "1", "GAT", "12", "FarmNo", "1"));
        given.put("StateViewFarmerDetailActivity", extras("PRODUCT_ID", "1", "PRODUCT_NAME", "GRAPES", "FARMER_ID", "1"));

        // These values are set before the loop so that screens reading the login Aadhaar, lab,
        // agency or state and district codes during create find them.
        SharedPrefs prefs = prefs();
        prefs.setAadharNo("123456789012");
        prefs.setLabId("1");
        prefs.setLabUserId("1");
        prefs.setStateAgencyId("1");
        prefs.setLoginId("agency1");
        prefs.setSGStateCode("27");
        prefs.setSGDistrictCode("516");
        addFarmer("Ramesh Patil", "123456789012").registeredOn = server.store.today;

        // The screens come from the installed package's activity list, so a newly declared
        // activity is covered without editing this test; it needs a map entry only if it reads
        // extras.
        ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : screens) {
            // asSubclass throws ClassCastException for a declared class that does not extend
            // Activity, which fails the whole test.
            Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
            // Lookup is by simple name, so activities in different packages with the same simple
            // name would get the same extras.
            Intent intent = given.getOrDefault(screen.getSimpleName(), new Intent());
            Activity activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
            // Fifteen rounds of a 20 ms sleep followed by idle give work on other threads about
            // 300 ms to post results back. A single idle would only run what is already queued.
            for (int i = 0; i < 15; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The screen's simple name is the failure message, so a failure names the screen that
            // finished itself.
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
