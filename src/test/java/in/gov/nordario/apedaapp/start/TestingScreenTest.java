/*
 * Signing in as a farmer with either test account, the name Testing or the Aadhaar 623456789012
 * with password 12345, starts TestingActivity instead of a farmer dashboard. The same test Aadhaar
 * entered through the OTP dialog does the same. Logging out from that screen and confirming
 * returns to MainActivity and clears the lab login values seeded beforehand.
 */
package in.gov.nordario.apedaapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import in.gov.nordario.apedaapp.JobTestBase;
import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.MainActivity;
import in.gov.nordario.apedaapp.activity.SignInActivity;
import in.gov.nordario.apedaapp.activity.TestingActivity;
import in.gov.nordario.apedaapp.util.SharedPrefs;

public class TestingScreenTest extends JobTestBase {

    @Test
    public void testAccountsOpenTestingScreenWhoseLogOutClearsLabLogin() {
        // Lab login values are seeded even though sign-in is as a farmer, so the log out can be
        // shown to clear lab state.
        SharedPrefs prefs = prefs();
        prefs.setLabLoginStatus(true);
        prefs.setLabUserId("7");
        prefs.setLabId("3");
        SignInActivity signIn = open(SignInActivity.class, new Intent().putExtra("USER_TYPE", "F"));
        // getNextStartedActivity removes the intent it returns, so each pass checks only that
        // sign-in's start.
        for (String user : new String[] {"Testing", "623456789012"}) {
            signInAs(signIn, user, "12345");
            assertEquals(TestingActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        }
        // The resend-OTP link opens the dialog whose fields take the Aadhaar and, in its mobile
        // field, the test password.
        click(signIn, R.id.tv_resend_otp);
        Dialog otp = ShadowDialog.getLatestDialog();
        type(otp, R.id.et_otp_aadhar, "623456789012");
        type(otp, R.id.et_otp_mobile, "12345");
        otp.findViewById(R.id.proceed).performClick();

        Activity testing = next(signIn);
        assertEquals(TestingActivity.class, testing.getClass());
        // The menu item only opens a confirm dialog; the log out happens when its yes button is
        // clicked.
        shadowOf(testing).clickMenuItem(R.id.action_log_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();

        assertTrue(testing.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(testing).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.getLabLoginStatus());
        assertNull(prefs.getLabUserId());
        assertNull(prefs.getLabId());
    }
}
