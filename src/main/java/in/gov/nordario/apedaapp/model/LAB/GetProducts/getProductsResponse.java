/*
 * Gson target for a products reply, whose rows arrive as an array under the JSON key "Table".
 */
package in.gov.nordario.apedaapp.model.LAB.GetProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getProductsResponse {
    @SerializedName("Table")
    @Expose
    private List<getProductsData> table = null;

    public List<getProductsData> getTable() {
        return table;
    }

    public void setTable(List<getProductsData> table) {
        this.table = table;
    }

}
