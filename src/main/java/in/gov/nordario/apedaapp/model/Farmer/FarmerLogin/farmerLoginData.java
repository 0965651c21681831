/*
 * Login reply mapped from the keys Error and AadharNumber. Both are strings, and either stays null
 * when the server omits its key.
 */
package in.gov.nordario.apedaapp.model.Farmer.FarmerLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class farmerLoginData {
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;

    public String getError() {
        return error;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }
}
