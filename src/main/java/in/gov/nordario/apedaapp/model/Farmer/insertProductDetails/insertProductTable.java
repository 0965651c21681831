/*
 * Reply for a product insert, exposing only the Error string mapped from the JSON key Error.
 */
package in.gov.nordario.apedaapp.model.Farmer.insertProductDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class insertProductTable {
    @SerializedName("Error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }
}
