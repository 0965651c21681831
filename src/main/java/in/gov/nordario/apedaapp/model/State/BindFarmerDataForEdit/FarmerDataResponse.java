/*
 * Wraps the reply to a farmer lookup: Gson fills the list from the "Table" key, and the list stays
 * null if that key is absent.
 */
package in.gov.nordario.apedaapp.model.State.BindFarmerDataForEdit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FarmerDataResponse {
    @SerializedName("Table")
    @Expose
    private List<FarmerData> farmerDataList = null;

    public List<FarmerData> getFarmerDataList() {
        return farmerDataList;
    }

    public void setFarmerDataList(List<FarmerData> farmerDataList) {
        this.farmerDataList = farmerDataList;
    }
}
