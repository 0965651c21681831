/*
 * One row of the registration reply, holding the Error and FarmerId strings that Gson reads from
 * JSON; either is null when its key is missing.
 */
package in.gov.nordario.apedaapp.model.State.RegisterNewFarmer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class registerFarmerData {
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("FarmerId")
    @Expose
    private String farmerID;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getFarmerID() {
        return farmerID;
    }

    public void setFarmerID(String farmerID) {
        this.farmerID = farmerID;
    }
}
