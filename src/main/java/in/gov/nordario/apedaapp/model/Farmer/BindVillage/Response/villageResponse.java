/*
 * Holds a decoded JSON reply whose "Table" array becomes a list of villageData rows; the list
 * stays null when the reply has no "Table" key.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindVillage.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class villageResponse {

    @SerializedName("Table")
    @Expose
    private List<villageData> villageDataList = null;

    public List<villageData> getVillageDataList() {
        return villageDataList;
    }

    public void setVillageDataList(List<villageData> villageDataList) {
        this.villageDataList = villageDataList;
    }
}
