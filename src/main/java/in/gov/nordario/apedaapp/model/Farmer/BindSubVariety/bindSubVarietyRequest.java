/*
 * Gson turns this into a JSON object with the single key "SubProductId".
 */
package in.gov.nordario.apedaapp.model.Farmer.BindSubVariety;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bindSubVarietyRequest {

    /**
     * With Gson's default settings a null field is left out, so an unset id produces an empty
     * object rather than a null value.
     */
    @SerializedName("SubProductId")
    @Expose
    private String subProductID = null;

    public String getSubProductID() {
        return subProductID;
    }

    public void setSubProductID(String subProductID) {
        this.subProductID = subProductID;
    }

}
