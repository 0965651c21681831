/*
 * Maps a reply's "Table" array into bindFarmerFarmCountData rows through Gson. The getter hands
 * back the same list Gson built.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmCount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class bindFarmerFarmCountResponse {

    @SerializedName("Table")
    @Expose
    private List<bindFarmerFarmCountData> bindFarmerFarmCountDataList = null;

    public List<bindFarmerFarmCountData> getBindFarmerFarmCountDataList() {
        return bindFarmerFarmCountDataList;
    }

    public void setBindFarmerFarmCountDataList(List<bindFarmerFarmCountData> bindFarmerFarmCountDataList) {
        this.bindFarmerFarmCountDataList = bindFarmerFarmCountDataList;
    }
}
