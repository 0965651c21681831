/*
 * Reply holding one Error string read from the JSON key Error. An absent key leaves it null.
 */
package in.gov.nordario.apedaapp.model.Farmer.ChangePassword.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class changePasswordData {
    @SerializedName("Error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }
}
