/*
 * Sign-up request body mapping farmerName, aadharNo, email and mobileNo to the keys FarmerName,
 * AadharNo, Email and MobileNo. Its id key is AadharNo, unlike the AadharNumber key that the login
 * and password requests use, so the types are not interchangeable.
 */
package in.gov.nordario.apedaapp.model.Farmer.FarmerSignUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class farmerSignUpRequest {
    @SerializedName("FarmerName")
    @Expose
    private String farmerName;
    @SerializedName("AadharNo")
    @Expose
    private String aadharNo;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
