/*
 * Stand-in server (see StandInServer): routes of the app's Account jobs: a farmer signs up, gets and
 * checks an OTP, sets a password and signs in.
 */
package standin;

import static standin.Store.row;
import static standin.Store.tableRow;
import static standin.Store.text;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Random;

class AccountRoutes {

    private static final Random RANDOM = new Random();

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("UniversalRegistarion/SignUp", body -> {
            if (store.farmerByAadhar(text(body, "AadharNo")) != null) {
                return "Aadhaar number already registered";
            }
            Store.Farmer farmer = store.addFarmer(body);
            farmer.name = text(body, "FarmerName");
            farmer.aadhar = text(body, "AadharNo");
            farmer.email = text(body, "Email");
            return "Success";
        });
        server.route("UniversalRegistarion/VarifyOTP", body -> {
            Store.Farmer farmer = farmer(store, body);
            return farmer == null ? MasterRoutes.DATANOTFOUND : Collections.singletonList(row("OTPCode", issueOtp(farmer)));
        });
        server.route("UniversalRegistarion/ResendOTP", body -> {
            Store.Farmer farmer = farmer(store, body);
            if (farmer == null) {
                return tableRow("Error", "Aadhaar and mobile number do not match a registered farmer");
            }
            issueOtp(farmer);
            return tableRow("Error", "SUCCESS");
        });
        server.route("UniversalRegistarion/ChangePassword", body -> {
            Store.Farmer farmer = farmer(store, body);
            boolean valid = farmer != null && farmer.otp != null && farmer.otp.equals(text(body, "OTP"));
            return tableRow("Error", valid ? "SUCCESS" : "Invalid OTP");
        });
        server.route("UniversalRegistarion/FarmerLoginCreation", body -> {
            Store.Farmer farmer = store.farmerByAadhar(text(body, "AadharNumber"));
            if (farmer == null) {
                return Collections.singletonList(row("Error", "Aadhaar number not registered"));
            }
            farmer.password = text(body, "Password");
            return Collections.singletonList(row("Error", "SUCCESS"));
        });
        server.route("UniversalRegistarion/FarmerLogin", body -> {
            Store.Farmer farmer = store.farmerByAadhar(text(body, "AadharNumber"));
            if (farmer == null || farmer.password == null || !farmer.password.equals(text(body, "Password"))) {
                return MasterRoutes.DATANOTFOUND;
            }
            return tableRow("Error", "SUCCESS", "AadharNumber", farmer.aadhar);
        });
    }

    /** The registered farmer with the body's Aadhaar and mobile number, or null. */
    private static Store.Farmer farmer(Store store, JsonObject body) {
        Store.Farmer farmer = store.farmerByAadhar(text(body, "AadharNumber"));
        return farmer != null && farmer.mobile != null && farmer.mobile.equals(text(body, "MobileNo")) ? farmer : null;
    }

    /** In production the OTP goes to the farmer by SMS; the stand-in writes it to its log instead. */
    private static String issueOtp(Store.Farmer farmer) {
        farmer.otp = String.format("%06d", RANDOM.nextInt(1000000));
        StandInServer.LOG.info("OTP for Aadhaar " + farmer.aadhar + ", mobile " + farmer.mobile + ": " + farmer.otp);
        return farmer.otp;
    }
}
