/*
 * Gson maps the JSON array under "Table" to a list of bindHarvestTypeData. A response without that
 * key leaves getTable returning null, not an empty list.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindHarvestType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class bindHarvestTypeResponse {
    @SerializedName("Table")
    @Expose
    private List<bindHarvestTypeData> table = null;

    public List<bindHarvestTypeData> getTable() {
        return table;
    }

    public void setTable(List<bindHarvestTypeData> table) {
        this.table = table;
    }
}
