/*
 * Holds one Table row that pairs an Aadhar number with its FarmCount, as Gson reads it from a
 * bindFarmerFarmCountResponse reply.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmCount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bindFarmerFarmCountData {
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;

    @SerializedName("FarmCount")
    @Expose
    private int farmCount;

    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public int getFarmCount() {
        return farmCount;
    }

    public void setFarmCount(int farmCount) {
        this.farmCount = farmCount;
    }
}
