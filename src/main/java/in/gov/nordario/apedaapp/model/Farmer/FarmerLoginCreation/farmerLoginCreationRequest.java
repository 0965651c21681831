/*
 * Request body for creating a login: aadharNumber plus two password strings under the keys
 * Password and TextPassword, filled only through setters.
 */
package in.gov.nordario.apedaapp.model.Farmer.FarmerLoginCreation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class farmerLoginCreationRequest {
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;
    @SerializedName("Password")
    @Expose
    private String password;
    /**
     * TextPassword is a separate key from Password. Each is sent once set, and an unset one stays
     * null.
     */
    @SerializedName("TextPassword")
    @Expose
    private String textPassword;

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTextPassword(String textPassword) {
        this.textPassword = textPassword;
    }
}
