/*
 * Gson target for an add-farm reply, where the rows under "Table" become AddFarmData items and the
 * list stays null if the key is absent.
 */
package in.gov.nordario.apedaapp.model.State.AddNewFarm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddFarmResponse {

    @SerializedName("Table")
    @Expose
    private List<AddFarmData> addFarmDataList = null;

    public List<AddFarmData> getAddFarmDataList() {
        return addFarmDataList;
    }

    public void setAddFarmDataList(List<AddFarmData> addFarmDataList) {
        this.addFarmDataList = addFarmDataList;
    }

}
