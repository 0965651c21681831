/*
 * Wraps a reply whose "Table" array Gson turns into a list of bindFarmerFarmData rows, one per
 * array element.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class bindFarmerFarmResponse {

    @SerializedName("Table")
    @Expose
    private List<bindFarmerFarmData> bindFarmerFarmDataList = null;

    public List<bindFarmerFarmData> getBindFarmerFarmDataList() {
        return bindFarmerFarmDataList;
    }

    public void setBindFarmerFarmDataList(List<bindFarmerFarmData> bindFarmerFarmDataList) {
        this.bindFarmerFarmDataList = bindFarmerFarmDataList;
    }
}
