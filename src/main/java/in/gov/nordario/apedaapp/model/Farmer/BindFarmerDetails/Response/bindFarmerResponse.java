/*
 * Receives a reply whose "Table" array Gson maps into a list of bindFarmerData rows, exposed
 * through a plain getter and setter.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class bindFarmerResponse {
    @SerializedName("Table")
    @Expose
    private List<bindFarmerData> bindFarmerDataList = null;

    public List<bindFarmerData> getBindFarmerDataList() {
        return bindFarmerDataList;
    }

    public void setBindFarmerDataList(List<bindFarmerData> bindFarmerDataList) {
        this.bindFarmerDataList = bindFarmerDataList;
    }
}
