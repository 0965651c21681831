/*
 * Holds the reply to a farm status update; Gson maps its "Table" array to a list of
 * updateFarmStatusData rows.
 */
package in.gov.nordario.apedaapp.model.Farmer.UpdateFarmStatus.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class updateFarmStatusResponse {

    /**
     * Null when "Table" is absent and empty for an empty array, so both cases need handling before
     * reading the first row.
     */
    @SerializedName("Table")
    @Expose
    private List<updateFarmStatusData> updateFarmStatusDataList = null;

    public List<updateFarmStatusData> getUpdateFarmStatusDataList() {
        return updateFarmStatusDataList;
    }

    public void setUpdateFarmStatusDataList(List<updateFarmStatusData> updateFarmStatusDataList) {
        this.updateFarmStatusDataList = updateFarmStatusDataList;
    }
}
