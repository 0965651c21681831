/*
 * Holds the reply to a farmer insert; Gson reads its "Table" array into the table list of
 * insertFarmerDetailsData rows, null if the key is absent.
 */
package in.gov.nordario.apedaapp.model.Farmer.insertFarmerDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class insertFarmerDetailsResponse {

    @SerializedName("Table")
    @Expose
    private List<insertFarmerDetailsData> table = null;

    public List<insertFarmerDetailsData> getTable() {
        return table;
    }

    public void setTable(List<insertFarmerDetailsData> table) {
        this.table = table;
    }

}
