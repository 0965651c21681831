/*
 * Gson maps the JSON array under "Table" onto a list of bindVarietyData. The null initializer is
 * what callers see when the response lacks that key, so they should iterate only after a null
 * check.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindVariety;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class bindVarietyResponse {

    @SerializedName("Table")
    @Expose
    private List<bindVarietyData> bindVarietyDataList = null;

    public List<bindVarietyData> getBindVarietyDataList() {
        return bindVarietyDataList;
    }

    public void setBindVarietyDataList(List<bindVarietyData> bindVarietyDataList) {
        this.bindVarietyDataList = bindVarietyDataList;
    }

}
