/*
 * Reply with a single Error string taken from the JSON key Error, null when the key is absent.
 */
package in.gov.nordario.apedaapp.model.Farmer.ResendOTP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class resendOTPData {
    @SerializedName("Error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }
}
