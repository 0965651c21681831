/*
 * One row of an add-farm reply, read by Gson from the "Table" array, holding an "Error" text and a
 * "FarmRegNo" text; either is null when its key is missing.
 */
package in.gov.nordario.apedaapp.model.State.AddNewFarm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFarmData {
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("FarmRegNo")
    @Expose
    private String farmRegNo;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getFarmRegNo() {
        return farmRegNo;
    }

    public void setFarmRegNo(String farmRegNo) {
        this.farmRegNo = farmRegNo;
    }

}
