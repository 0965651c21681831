/*
 * Read-only state row mapped from the JSON keys State_Code and State_Name. It is the element type
 * of the list that stateResponse reads under Table.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindState;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateData {
    @SerializedName("State_Code")
    @Expose
    private String stateCode;
    @SerializedName("State_Name")
    @Expose
    private String stateName;

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }
}
