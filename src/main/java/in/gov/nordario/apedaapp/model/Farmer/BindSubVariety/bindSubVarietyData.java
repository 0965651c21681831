/*
 * Read-only variety row from the keys VarietyId and VarietyName. The field is spelled varietyid,
 * so its getter is getVarietyid, not getVarietyId.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindSubVariety;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bindSubVarietyData {
    @SerializedName("VarietyId")
    @Expose
    private String varietyid;
    @SerializedName("VarietyName")
    @Expose
    private String varietyName;

    public String getVarietyid() {
        return varietyid;
    }

    public String getVarietyName() {
        return varietyName;
    }
}
