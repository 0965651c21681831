/*
 * Reply whose only field comes from the JSON key Result, not from Error as in the other replies.
 */
package in.gov.nordario.apedaapp.model.Farmer.UpdateFarmStatus.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class updateFarmStatusData {
    @SerializedName("Result")
    @Expose
    private String result;

    public String getResult() {
        return result;
    }
}
