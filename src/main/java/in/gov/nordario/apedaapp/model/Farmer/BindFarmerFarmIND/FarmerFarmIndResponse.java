/*
 * Gson-bound wrapper whose "Table" array becomes a list of FarmerFarmIndData rows. The list is
 * null when the key is missing.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmIND;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FarmerFarmIndResponse {

    /**
     * An empty JSON array gives an empty list, while a missing key leaves this null.
     */
    @SerializedName("Table")
    @Expose
    private List<FarmerFarmIndData> farmerFarmIndDataList = null;

    public List<FarmerFarmIndData> getFarmerFarmIndDataList() {
        return farmerFarmIndDataList;
    }

    public void setFarmerFarmIndDataList(List<FarmerFarmIndData> farmerFarmIndDataList) {
        this.farmerFarmIndDataList = farmerFarmIndDataList;
    }

}
