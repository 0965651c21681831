/*
 * Carries a request body naming one farm by AadharNumber, FarmNo and FarmerID, sent under those
 * JSON keys.
 */
package in.gov.nordario.apedaapp.model.Farmer.UpdateFarmStatus.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class updateFarmStatusRequest {

    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;
    /**
     * FarmNo and FarmerID are Strings, so numeric ids must be converted to text before the
     * setters; for example 42 is set as "42".
     */
    @SerializedName("FarmNo")
    @Expose
    private String farmNo;
    @SerializedName("FarmerID")
    @Expose
    private String farmerID;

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

    public String getFarmerID() {
        return farmerID;
    }

    public void setFarmerID(String farmerID) {
        this.farmerID = farmerID;
    }

}
