/*
 * Holds the reply to a farm insert: Gson reads its "Table" array into a list of insertFarmData
 * rows, each with a farmID and an Error text.
 */
package in.gov.nordario.apedaapp.model.Farmer.InsertFarmDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class insertFarmResponse {

    @SerializedName("Table")
    @Expose
    private List<insertFarmData> farmDataList = null;

    public List<insertFarmData> getFarmDataList() {
        return farmDataList;
    }

    public void setFarmDataList(List<insertFarmData> farmDataList) {
        this.farmDataList = farmDataList;
    }
}
