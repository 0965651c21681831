/*
 * Gson reads the JSON array under the key "Table" into this list of bindFarmerFarmStatusData rows.
 * A missing key leaves the list null rather than empty, so callers must check for null before
 * iterating.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class bindFarmerFarmStatusResponse {

    @SerializedName("Table")
    @Expose
    private List<bindFarmerFarmStatusData> bindFarmerFarmStatusDataList = null;

    public List<bindFarmerFarmStatusData> getBindFarmerFarmStatusDataList() {
        return bindFarmerFarmStatusDataList;
    }

    public void setBindFarmerFarmStatusDataList(List<bindFarmerFarmStatusData> bindFarmerFarmStatusDataList) {
        this.bindFarmerFarmStatusDataList = bindFarmerFarmStatusDataList;
    }

}
