/*
 * Login request body that carries aadharNumber with two password fields, Password and
 * Passwordencrypted, each set independently.
 */
package in.gov.nordario.apedaapp.model.Farmer.FarmerLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class farmerLoginRequest {
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;
    @SerializedName("Password")
    @Expose
    private String password;
    /**
     * The JSON key is Passwordencrypted with a lowercase e, and changing the annotation changes
     * the key sent.
     */
    @SerializedName("Passwordencrypted")
    @Expose
    private String passwordencrypted;

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordencrypted(String passwordencrypted) {
        this.passwordencrypted = passwordencrypted;
    }
}
