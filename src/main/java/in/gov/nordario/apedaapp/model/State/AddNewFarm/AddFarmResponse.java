package in.gov.nordario.apedaapp.model.State.AddNewFarm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddFarmResponse {

    @SerializedName("Table")
    @Expose
    private List<AddFarmData> addFarmDataList = null;

    /**
     * Gson binds the field through its "Table" key, so this getter's different name has no effect
     * on parsing.
     */
    public List<AddFarmData> getAddFarmDataList() {
        return addFarmDataList;
    }

    public void setAddFarmDataList(List<AddFarmData> addFarmDataList) {
        this.addFarmDataList = addFarmDataList;
    }

}
