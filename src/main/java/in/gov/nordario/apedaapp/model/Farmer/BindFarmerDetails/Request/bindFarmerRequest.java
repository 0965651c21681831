/*
 * Carries an Aadhar number and a farm number as a JSON request body, which Gson writes under the
 * keys AadharNumber and FarmNo.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bindFarmerRequest {
    @SerializedName("AadharNumber")
    @Expose
    private String AadharNumber = null;

    @SerializedName("FarmNo")
    @Expose
    private String FarmNo = null;

    public String getAadharNumber() {
        return AadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        AadharNumber = aadharNumber;
    }

    public String getFarmNo() {
        return FarmNo;
    }

    public void setFarmNo(String farmNo) {
        FarmNo = farmNo;
    }
}
