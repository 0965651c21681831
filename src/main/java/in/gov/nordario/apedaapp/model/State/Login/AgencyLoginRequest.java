/*
 * Holds a user id and two password values that Gson sends as a JSON login request under the keys
 * UserId, PlanPwd and EncrPwd.
 */
package in.gov.nordario.apedaapp.model.State.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgencyLoginRequest {
    @SerializedName("UserId")
    @Expose
    private String userId;
    /**
     * PlanPwd and EncrPwd are separate fields and nothing here derives one from the other, so the
     * caller sets each value it wants sent.
     */
    @SerializedName("PlanPwd")
    @Expose
    private String planPwd;
    @SerializedName("EncrPwd")
    @Expose
    private String encrPwd;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlanPwd() {
        return planPwd;
    }

    public void setPlanPwd(String planPwd) {
        this.planPwd = planPwd;
    }

    public String getEncrPwd() {
        return encrPwd;
    }

    public void setEncrPwd(String encrPwd) {
        this.encrPwd = encrPwd;
    }
}
