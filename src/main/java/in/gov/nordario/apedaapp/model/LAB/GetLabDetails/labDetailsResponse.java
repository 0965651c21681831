/*
 * Wraps a lab details reply. Gson maps the JSON array under "Table" to a list of labDetailsData
 * rows, and the list stays null when the key is missing.
 */
package in.gov.nordario.apedaapp.model.LAB.GetLabDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class labDetailsResponse {
    @SerializedName("Table")
    @Expose
    private List<labDetailsData> labDetailsDataList = null;

    public List<labDetailsData> getLabDetailsDataList() {
        return labDetailsDataList;
    }

    public void setLabDetailsDataList(List<labDetailsData> labDetailsDataList) {
        this.labDetailsDataList = labDetailsDataList;
    }
}
