/*
 * Read-only product row mapped from the JSON keys ProductID and ProductName, with the id kept as a
 * string. Absent keys leave the getters returning null.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class productData {
    @SerializedName("ProductID")
    @Expose
    private String productID;
    @SerializedName("ProductName")
    @Expose
    private String productName;

    public String getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }
}
