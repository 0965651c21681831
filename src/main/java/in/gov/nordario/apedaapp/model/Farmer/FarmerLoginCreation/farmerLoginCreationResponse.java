package in.gov.nordario.apedaapp.model.Farmer.FarmerLoginCreation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One element of the root JSON array that FarmerLoginCreation returns.
 */
public class farmerLoginCreationResponse {
    @SerializedName("Error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }
}
