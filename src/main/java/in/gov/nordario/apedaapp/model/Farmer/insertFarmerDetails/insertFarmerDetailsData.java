/*
 * Reply holding the Error string from the JSON. The field is null when the key is missing.
 */
package in.gov.nordario.apedaapp.model.Farmer.insertFarmerDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class insertFarmerDetailsData {
    @SerializedName("Error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }
}
