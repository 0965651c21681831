/*
 * Holds one row of an insert-farm reply, pairing a farmID number with an Error string read from
 * the JSON keys "farmID" and "Error".
 */
package in.gov.nordario.apedaapp.model.Farmer.InsertFarmDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class insertFarmData {

    /**
     * Integer rather than int, so an absent or null "farmID" stays null instead of becoming zero.
     */
    @SerializedName("farmID")
    @Expose
    private Integer farmID;
    @SerializedName("Error")
    @Expose
    private String error;

    public Integer getFarmID() {
        return farmID;
    }

    public void setFarmID(Integer farmID) {
        this.farmID = farmID;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

}
