/*
 * Maps SubProductCode and SubProductName into read-only string fields. A numeric code in the JSON
 * therefore arrives as text, and a missing key arrives as null.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindVariety;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sub-product row of the BindVariety reply.
 */
public class bindVarietyData {
    @SerializedName("SubProductCode")
    @Expose
    private String subProductCode;
    @SerializedName("SubProductName")
    @Expose
    private String subProductName;

    public String getSubProductCode() {
        return subProductCode;
    }

    public String getSubProductName() {
        return subProductName;
    }
}
