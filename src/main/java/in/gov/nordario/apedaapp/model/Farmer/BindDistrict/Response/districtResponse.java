/*
 * Wraps a JSON reply whose "Table" array Gson maps into a list of districtData rows, which callers
 * read through the getter.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindDistrict.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class districtResponse {

    @SerializedName("Table")
    @Expose
    private List<districtData> districtDataList = null;

    public List<districtData> getDistrictDataList() {
        return districtDataList;
    }

    public void setDistrictDataList(List<districtData> districtDataList) {
        this.districtDataList = districtDataList;
    }

}
