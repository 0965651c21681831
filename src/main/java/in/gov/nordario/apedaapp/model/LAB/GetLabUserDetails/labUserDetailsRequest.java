/*
 * Request body sending userId, labId and password as strings under the keys UserId, LabId and
 * Password. The reply type labUserDetailsData reads UserId as a number, while here it is text.
 */
package in.gov.nordario.apedaapp.model.LAB.GetLabUserDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class labUserDetailsRequest {
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("LabId")
    @Expose
    private String labId;
    @SerializedName("Password")
    @Expose
    private String password;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLabId(String labId) {
        this.labId = labId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
