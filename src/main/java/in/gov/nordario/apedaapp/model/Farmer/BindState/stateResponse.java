/*
 * Wrapper whose only content is the state list held under the JSON key Table.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindState;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class stateResponse {
    @SerializedName("Table")
    @Expose
    private List<StateData> stateDataList = null;

    public List<StateData> getStateDataList() {
        return stateDataList;
    }
}
