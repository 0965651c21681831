/*
 * Gson maps the JSON array under "Table" to a list of bindSeasonTypeData rows. It leaves the list
 * null when the key is missing and makes an empty list for an empty array, so callers must handle
 * both.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindSeasonType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class bindSeasonTypeResponse {
    @SerializedName("Table")
    @Expose
    private List<bindSeasonTypeData> bindSeasonTypeDataList = null;

    public List<bindSeasonTypeData> getBindSeasonTypeDataList() {
        return bindSeasonTypeDataList;
    }

    public void setBindSeasonTypeDataList(List<bindSeasonTypeData> bindSeasonTypeDataList) {
        this.bindSeasonTypeDataList = bindSeasonTypeDataList;
    }
}
