/*
 * Wraps the reply to a product insert. Gson fills the list from the JSON array under "Table", and
 * the list stays null when that key is absent.
 */
package in.gov.nordario.apedaapp.model.Farmer.insertProductDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class insertProductResponse {
    @SerializedName("Table")
    @Expose
    private List<insertProductTable> productTable = null;

    public List<insertProductTable> getProductTable() {
        return productTable;
    }

    public void setProductTable(List<insertProductTable> productTable) {
        this.productTable = productTable;
    }
}
