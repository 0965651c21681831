/*
 * Wraps the list of registeredFarmerData rows that Gson reads from the JSON array under the key
 * Table.
 */
package in.gov.nordario.apedaapp.model.State.GetRegisteredFarmers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class registeredFarmerResponse {
    /**
     * Stays null when the response has no Table key, so callers must check for null before
     * iterating.
     */
    @SerializedName("Table")
    @Expose
    private List<registeredFarmerData> registeredFarmerDataList = null;

    public List<registeredFarmerData> getRegisteredFarmerDataList() {
        return registeredFarmerDataList;
    }

    public void setRegisteredFarmerDataList(List<registeredFarmerData> registeredFarmerDataList) {
        this.registeredFarmerDataList = registeredFarmerDataList;
    }
}
