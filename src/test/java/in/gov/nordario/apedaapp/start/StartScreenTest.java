/*
 * Drives the start screen. Picking a language and a user type, then tapping the mode image, starts
 * sign-in with a USER_TYPE extra. A missing choice shows a toast and starts nothing. A saved login
 * status makes the screen finish at once and open the matching dashboard.
 */
package in.gov.nordario.apedaapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import in.gov.nordario.apedaapp.JobTestBase;
import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.DashboardActivity;
import in.gov.nordario.apedaapp.activity.LabDashboardActivity;
import in.gov.nordario.apedaapp.activity.MainActivity;
import in.gov.nordario.apedaapp.activity.state.SGDashboardActivity;
import in.gov.nordario.apedaapp.util.SharedPrefs;

public class StartScreenTest extends JobTestBase {

    @Test
    public void languageAndUserTypeOpenSignIn() {
        MainActivity main = open(MainActivity.class, null);
        // Choosing language position 1 is what makes the farmer sign-in heading checked below
        // appear in Hindi.
        select(main, R.id.spinner1, 1);
        // User-type positions 1 to 3 map to SG, F and L through modes[i - 1]. Position 0 counts as
        // no choice, as the next test shows.
        String[] modes = {"SG", "F", "L"};
        for (int i = 1; i <= 3; i++) {
            select(main, R.id.spinner_user_mode, i);
            click(main, R.id.img_mode_select);
            assertEquals(modes[i - 1], shadowOf(main).peekNextStartedActivity().getStringExtra("USER_TYPE"));
            Activity signIn = next(main);
            // Only position 2, the F farmer mode, has its heading text checked.
            if (i == 2) {
                assertEquals("पंजीकृत किसान के रूप में साइन इन करें", text(signIn, R.id.sign_in_type));
            }
        }
    }

    @Test
    public void languageAndUserTypeAreRequired() {
        MainActivity main = open(MainActivity.class, null);
        // A valid user type with no language yet still gives the language toast, so the language
        // check comes first.
        select(main, R.id.spinner_user_mode, 2);
        click(main, R.id.img_mode_select);
        assertEquals(string(R.string.select_lang_first), ShadowToast.getTextOfLatestToast());
        select(main, R.id.spinner1, 2);
        // Resetting the user type to position 0 after choosing a language isolates the user-type
        // check.
        select(main, R.id.spinner_user_mode, 0);
        click(main, R.id.img_mode_select);
        assertEquals(string(R.string.select_user_type_first), ShadowToast.getTextOfLatestToast());
        // Neither of the two failed taps started an activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void savedLoginOpensThatDashboard() {
        // Each flag is cleared before the next is set so that only one login status is true at a
        // time. With two set, the result would depend on the order MainActivity checks them.
        SharedPrefs prefs = prefs();
        prefs.setFarmerLoginStatus(true);
        assertDashboard(DashboardActivity.class);
        prefs.setFarmerLoginStatus(false);
        prefs.setLabLoginStatus(true);
        assertDashboard(LabDashboardActivity.class);
        prefs.setLabLoginStatus(false);
        prefs.setStateLoginStatus(true);
        assertDashboard(SGDashboardActivity.class);
    }

    private void assertDashboard(Class<? extends Activity> dashboard) {
        // As on a device: a screen that finishes in onCreate is never started or laid out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        // With a saved login, MainActivity finishes during create, and the intent it started names
        // the expected dashboard class.
        assertTrue(main.isFinishing());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(dashboard.getName(), started.getComponent().getClassName());
    }
}
