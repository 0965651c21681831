/*
 * Product row read from ProductID and ProductName, the same keys that productData uses, with both
 * values kept as strings.
 */
package in.gov.nordario.apedaapp.model.LAB.GetProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getProductsData {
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
