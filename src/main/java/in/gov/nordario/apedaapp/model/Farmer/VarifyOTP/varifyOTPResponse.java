package in.gov.nordario.apedaapp.model.Farmer.VarifyOTP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One element of the root JSON array that VarifyOTP returns.
 */
public class varifyOTPResponse {
    @SerializedName("OTPCode")
    @Expose
    private String oTPCode;

    public String getOTPCode() {
        return oTPCode;
    }
}
