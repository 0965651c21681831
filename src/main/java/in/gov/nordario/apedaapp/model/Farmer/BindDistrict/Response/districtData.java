/*
 * Read-only district row mapped from the JSON keys District_Code and District_Name. With no
 * setters, only Gson deserialization fills the fields, and an absent key leaves its field null.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindDistrict.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class districtData {
    @SerializedName("District_Code")
    @Expose
    private String districtCode;
    @SerializedName("District_Name")
    @Expose
    private String districtName;

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }
}
