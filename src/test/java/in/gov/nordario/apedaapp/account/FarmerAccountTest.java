/*
 * Drives the farmer account screens end to end against the server's in-memory store: sign-up with
 * an OTP and a new password, sign-in, a password reset through the resend-OTP dialog, logout, and
 * the field checks on each form. Each test opens a screen, types into its views and clicks, then
 * follows the intent that screen started into the next one, so the steps run in the order a user
 * would take them. Store records are read straight from server.store to see what the app sent. The
 * private helpers at the bottom seed a farmer, fill the forms, read the issued OTP and find
 * dialogs by a view they contain.
 */
package in.gov.nordario.apedaapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import in.gov.nordario.apedaapp.JobTestBase;
import in.gov.nordario.apedaapp.R;
import in.gov.nordario.apedaapp.activity.CreatePasswordActivity;
import in.gov.nordario.apedaapp.activity.DashboardActivity;
import in.gov.nordario.apedaapp.activity.MainActivity;
import in.gov.nordario.apedaapp.activity.SignInActivity;
import in.gov.nordario.apedaapp.activity.SignUpActivity;
import in.gov.nordario.apedaapp.util.SharedPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

public class FarmerAccountTest extends JobTestBase {

    /**
     * The seeded farmer and the sign-up form share this Aadhaar and mobile; the check tests expect
     * them to pass validation where other values of the same length fail.
     */
    private static final String AADHAR = "234567890123";
    private static final String MOBILE = "9876543210";

    @Test
    public void signUp() {
        SignInActivity signIn = farmerSignIn();
        click(signIn, R.id.tv_new_farmer);
        Activity signUp = next(signIn);
        fillSignUp(signUp);
        click(signUp, R.id.btn_proceed);
        // The OTP dialog is found by its input view rather than taken as the latest dialog,
        // because a progress dialog may show above it.
        Dialog otpDialog = dialogWith(R.id.editTextDialogUserInput);
        // The server issues the OTP, so nothing is typed until the new farmer's record holds one.
        waitFor(() -> otp() != null);
        enterOtp(otpDialog, "");
        assertEquals(string(R.string.please_enter_otp_inbox), ShadowToast.getTextOfLatestToast());
        // Appending a digit always gives a string different from the stored OTP, so the server
        // must reject it; the same dialog is then reused for the right code.
        enterOtp(otpDialog, otp() + "1");
        waitForToast(string(R.string.failed_to_signup) + ": Invalid OTP");
        enterOtp(otpDialog, otp());
        // The create-password screen is reached only through the intent the sign-up screen
        // started, and it carries the Aadhaar over, as the next assertion checks.
        Activity create = next(started(signUp));
        assertEquals(AADHAR, text(create, R.id.et_aadhar));
        type(create, R.id.et_password, "secret1");
        click(create, R.id.btn_submit);
        assertStarted(create, DashboardActivity.class);
        assertEquals("secret1", server.store.farmerByAadhar(AADHAR).password);

        // A second sign-up with the same Aadhaar must fail with the signup-fail toast and leave
        // exactly one farmer in the store.
        Activity again = open(SignUpActivity.class, new Intent());
        fillSignUp(again);
        click(again, R.id.btn_proceed);
        waitForToast(string(R.string.farmer_signup_fail));
        assertEquals(1, server.store.farmers.size());
    }

    @Test
    public void signIn() {
        seed("secret1");
        SignInActivity signIn = farmerSignIn();
        signInAs(signIn, AADHAR, "wrong");
        waitForToast(string(R.string.user_name_or_pass_incorrect));
        // Clears the recorded toast so the next wait, which looks for the same text, can pass only
        // on a new toast from the second attempt.
        ShadowToast.reset();
        // An unknown Aadhaar with the right password gives the same message as a wrong password.
        signInAs(signIn, "345678901234", "secret1");
        waitForToast(string(R.string.user_name_or_pass_incorrect));
        signInAs(signIn, AADHAR, "secret1");
        assertStarted(signIn, DashboardActivity.class);
        SharedPrefs prefs = prefs();
        assertTrue(prefs.getFarmerLoginStatus());
        assertEquals(AADHAR, prefs.getAadharNo());
    }

    @Test
    public void forgotPassword() {
        seed("old1");
        SignInActivity signIn = farmerSignIn();
        // A mobile one digit off from the seeded one is refused with a toast, before any OTP
        // dialog appears.
        resendOtp(signIn, "9876543211");
        waitForToast("Aadhaar and mobile number do not match a registered farmer");
        resendOtp(signIn, MOBILE);
        Dialog otpDialog = dialogWith(R.id.editTextDialogUserInput);
        enterOtp(otpDialog, "");
        assertEquals(string(R.string.enter_otp_received_on_your_mobile), ShadowToast.getTextOfLatestToast());
        enterOtp(otpDialog, otp());
        Activity create = next(started(signIn));
        type(create, R.id.et_password, "new1");
        click(create, R.id.btn_submit);
        assertStarted(create, DashboardActivity.class);

        // Once the reset has stored the new password, the old one fails.
        signInAs(signIn, AADHAR, "old1");
        waitForToast(string(R.string.user_name_or_pass_incorrect));
        signInAs(signIn, AADHAR, "new1");
        assertStarted(signIn, DashboardActivity.class);
    }

    @Test
    public void logOut() {
        signInFarmer(AADHAR);
        // The drawer's log-out item is expected to finish the dashboard and start the main screen.
        Activity dashboard = drawer(open(DashboardActivity.class, new Intent()), R.id.log_out);
        assertTrue(dashboard.isFinishing());
        Activity start = next(dashboard);
        assertTrue(start instanceof MainActivity);
        assertFalse(start.isFinishing());
        // After logout the main screen must stay put and not forward to the dashboard on its own.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(prefs().getFarmerLoginStatus());
    }

    @Test
    public void signUpChecks() {
        Activity signUp = open(SignUpActivity.class, new Intent());
        // Each check clicks proceed with one more field filled, which fixes the order of
        // validation: name, Aadhaar, mobile, email. The Aadhaar and mobile values typed in between
        // are rejected even though their length is right.
        check(signUp, R.id.btn_proceed, R.id.et_farmer_name, R.string.enter_farmer_name);
        type(signUp, R.id.et_farmer_name, "Ramesh Patil");
        check(signUp, R.id.btn_proceed, R.id.et_aadhar, R.string.enter_adhar);
        type(signUp, R.id.et_aadhar, "123456789012");
        check(signUp, R.id.btn_proceed, R.id.et_aadhar, R.string.invalid_aadhar);
        type(signUp, R.id.et_aadhar, AADHAR);
        check(signUp, R.id.btn_proceed, R.id.et_mobile, R.string.invalid_mobile);
        type(signUp, R.id.et_mobile, "5876543210");
        check(signUp, R.id.btn_proceed, R.id.et_mobile, R.string.invalid_mobile);
        type(signUp, R.id.et_mobile, MOBILE);
        check(signUp, R.id.btn_proceed, R.id.et_mail, R.string.enter_email);
        type(signUp, R.id.et_mail, "ramesh@");
        check(signUp, R.id.btn_proceed, R.id.et_mail, R.string.invalid_email);
        // No failed check may reach the server.
        assertTrue(server.store.farmers.isEmpty());
    }

    @Test
    public void signInChecks() {
        SignInActivity signIn = farmerSignIn();
        check(signIn, R.id.btn_sign_in, R.id.et_user_name, R.string.enter_adhar);
        type(signIn, R.id.et_user_name, AADHAR);
        check(signIn, R.id.btn_sign_in, R.id.et_password, R.string.enter_password);

        // The resend dialog first rejects empty fields with a toast, then marks the Aadhaar field
        // for an eleven-digit value, then the mobile field.
        click(signIn, R.id.tv_resend_otp);
        Dialog resend = dialogWith(R.id.et_otp_aadhar);
        resend.findViewById(R.id.proceed).performClick();
        assertEquals(string(R.string.please_enter_adhar_n_mob), ShadowToast.getTextOfLatestToast());
        type(resend, R.id.et_otp_aadhar, "23456789012");
        type(resend, R.id.et_otp_mobile, MOBILE);
        resend.findViewById(R.id.proceed).performClick();
        assertEquals(string(R.string.invalid_aadhar), error(resend.findViewById(R.id.et_otp_aadhar)));
        type(resend, R.id.et_otp_aadhar, AADHAR);
        type(resend, R.id.et_otp_mobile, "0876543210");
        resend.findViewById(R.id.proceed).performClick();
        assertEquals(string(R.string.invalid_mobile), error(resend.findViewById(R.id.et_otp_mobile)));
    }

    @Test
    public void createPasswordChecks() {
        // With the Aadhaar extra given, the only thing left for the form to reject is an empty
        // password.
        Activity create = open(CreatePasswordActivity.class, new Intent().putExtra("AADHAR", AADHAR));
        check(create, R.id.btn_submit, R.id.et_password, R.string.enter_password);
    }

    private SignInActivity farmerSignIn() {
        // The USER_TYPE extra picks the farmer form of the shared sign-in screen; the agency tests
        // pass "SG" instead.
        return open(SignInActivity.class, new Intent().putExtra("USER_TYPE", "F"));
    }

    /**
     * Seeds a registered farmer whose mobile matches MOBILE, so both sign-in and the reset can
     * find it.
     */
    private void seed(String password) {
        Store.Farmer farmer = addFarmer("Ramesh Patil", AADHAR);
        farmer.mobile = MOBILE;
        farmer.password = password;
    }

    /**
     * Reads under the store's lock because waitFor polls it while the app's requests are handled.
     * It returns null until a farmer with AADHAR exists, which keeps the sign-up wait looping.
     */
    private String otp() {
        synchronized (server.store) {
            Store.Farmer farmer = server.store.farmerByAadhar(AADHAR);
            return farmer == null ? null : farmer.otp;
        }
    }

    private void fillSignUp(Activity signUp) {
        type(signUp, R.id.et_farmer_name, "Ramesh Patil");
        type(signUp, R.id.et_aadhar, AADHAR);
        type(signUp, R.id.et_mobile, MOBILE);
        type(signUp, R.id.et_mail, "ramesh@example.com");
    }

    /**
     * Called with a wrong mobile and with the matching one; only the matching one leads on to the
     * OTP dialog.
     */
    private void resendOtp(Activity signIn, String mobile) {
        click(signIn, R.id.tv_resend_otp);
        Dialog resend = dialogWith(R.id.et_otp_aadhar);
        type(resend, R.id.et_otp_aadhar, AADHAR);
        type(resend, R.id.et_otp_mobile, mobile);
        resend.findViewById(R.id.proceed).performClick();
    }

    private void enterOtp(Dialog otpDialog, String otp) {
        type(otpDialog, R.id.editTextDialogUserInput, otp);
        otpDialog.findViewById(R.id.proceed).performClick();
    }

    /** The showing dialog that holds the given view (progress dialogs show over it). */
    private Dialog dialogWith(int id) {
        // A one-element array lets the lambda record the match. Each scan keeps the last showing
        // dialog that contains the view, and waitFor repeats the scan until there is one.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Passes only if the field shows exactly the given message after the click.
     */
    private void check(Activity screen, int button, int field, int message) {
        click(screen, button);
        assertEquals(string(message), error(screen.findViewById(field)));
    }
}
