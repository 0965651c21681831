/*
 * Request body holding one product id, written under the JSON key ProductID by its only setter.
 */
package in.gov.nordario.apedaapp.model.LAB.GetLabVsProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LabVsProductRequest {
    @SerializedName("ProductID")
    @Expose
    private String productID;

    public void setProductID(String productID) {
        this.productID = productID;
    }
}
