/*
 * Gson-bound request body that pairs an identity number with a farm number, both as Strings. Gson
 * omits null fields by default, so an unset value is left out of the JSON rather than sent as
 * null.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmIND;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmerFarmIndRequest {

    /**
     * Kept as a String so that leading zeros and the exact digits pass through unchanged.
     */
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;

    @SerializedName("FarmNo")
    @Expose
    private String farmNo;



    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public String getFarmNo() {
        return farmNo;
    }

    public void setFarmNo(String farmNo) {
        this.farmNo = farmNo;
    }
}
