/*
 * Holds the three filter values sent with a dashboard request, each kept as a String and written
 * by Gson under its @SerializedName key.
 */
package in.gov.nordario.apedaapp.model.State.BindDashBoardData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BindDashBoardRequest {

    /**
     * The Java name and the JSON key differ here. A value set through setStateGovId goes out as
     * "StateAgencyID", so renaming the field leaves the wire format unchanged.
     */
    @SerializedName("StateAgencyID")
    @Expose
    private String stateGovId;

    @SerializedName("StateCode")
    @Expose
    private String stateCode;

    @SerializedName("DistrictCode")
    @Expose
    private String districtCode;

    public String getStateGovId() {
        return stateGovId;
    }

    public void setStateGovId(String stateGovId) {
        this.stateGovId = stateGovId;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }
}
