/*
 * Gson maps the JSON array under "Table" to a list of bindSubVarietyData. A missing key leaves the
 * list null, so callers check for null before iterating.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindSubVariety;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class bindSubVarietyResponse {
    @SerializedName("Table")
    @Expose
    private List<bindSubVarietyData> bindSubVarietyDataList = null;

    public List<bindSubVarietyData> getBindSubVarietyDataList() {
        return bindSubVarietyDataList;
    }

    public void setBindSubVarietyDataList(List<bindSubVarietyData> bindSubVarietyDataList) {
        this.bindSubVarietyDataList = bindSubVarietyDataList;
    }

}
