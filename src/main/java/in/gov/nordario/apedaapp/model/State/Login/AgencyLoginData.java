/*
 * Gson target for a login reply: Gson fills the seven fields from the keys named in
 * @SerializedName and the getters return them unchanged.
 */
package in.gov.nordario.apedaapp.model.State.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgencyLoginData {
    @SerializedName("Error")
    @Expose
    private String error;
    /**
     * Integer, so a missing StateAgencyID reads back as null rather than 0.
     */
    @SerializedName("StateAgencyID")
    @Expose
    private Integer stateAgencyID;
    /**
     * The field name differs in case from the JSON key UserId; only the annotation decides the
     * key, so renaming the field does not change parsing.
     */
    @SerializedName("UserId")
    @Expose
    private String userid;
    @SerializedName("StateCode")
    @Expose
    private String stateCode;
    @SerializedName("DistrictCode")
    @Expose
    private String districtCode;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    @SerializedName("DistrictName")
    @Expose
    private String districtName;

    public String getError() {
        return error;
    }

    public Integer getStateAgencyID() {
        return stateAgencyID;
    }

    public String getUserid() {
        return userid;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getStateName() {
        return stateName;
    }

    public String getDistrictName() {
        return districtName;
    }
}
