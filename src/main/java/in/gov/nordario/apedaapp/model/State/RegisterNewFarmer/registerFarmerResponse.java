/*
 * Receives the registration reply: Gson fills the list from the JSON array under Table, each entry
 * a registerFarmerData with Error and FarmerId values.
 */
package in.gov.nordario.apedaapp.model.State.RegisterNewFarmer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class registerFarmerResponse {
    /**
     * The field shares its name with the class but is a List, and it stays null if Table is
     * absent.
     */
    @SerializedName("Table")
    @Expose
    private List<registerFarmerData> registerFarmerResponse = null;

    public List<registerFarmerData> getRegisterFarmerResponse() {
        return registerFarmerResponse;
    }

    public void setRegisterFarmerResponse(List<registerFarmerData> registerFarmerResponse) {
        this.registerFarmerResponse = registerFarmerResponse;
    }
}
