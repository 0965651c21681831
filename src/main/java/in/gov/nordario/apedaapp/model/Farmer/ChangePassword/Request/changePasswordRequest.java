/*
 * Request body pairing aadharNumber and mobileNo with an OTP string, under the keys AadharNumber,
 * MobileNo and OTP. It is write-only, with setters and no getters.
 */
package in.gov.nordario.apedaapp.model.Farmer.ChangePassword.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class changePasswordRequest {
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    /**
     * Kept as a string, so leading zeros in the code survive.
     */
    @SerializedName("OTP")
    @Expose
    private String otp;

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
