/*
 * Request body with a state code and a district, serialized under the keys StateCode and District.
 * A field that is never set is null, and Gson's default settings leave it out of the JSON.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindTaluka.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class talukaRequest {
    @SerializedName("StateCode")
    @Expose
    private String stateCode;
    @SerializedName("District")
    @Expose
    private String district;

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
