/*
 * Lab login reply that maps Error to a string and UserId to a boxed Integer. UserId stays null
 * when absent, and unboxing it then throws.
 */
package in.gov.nordario.apedaapp.model.LAB.GetLabUserDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class labUserDetailsData {
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("UserId")
    @Expose
    private Integer userid;

    public String getError() {
        return error;
    }

    public Integer getUserid() {
        return userid;
    }
}
