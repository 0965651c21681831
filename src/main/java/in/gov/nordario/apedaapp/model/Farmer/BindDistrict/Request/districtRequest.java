/*
 * Request body carrying one state code, written under the JSON key StateCode when Gson serializes
 * it.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindDistrict.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class districtRequest {
    @SerializedName("StateCode")
    @Expose
    private String stateCode;

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}
