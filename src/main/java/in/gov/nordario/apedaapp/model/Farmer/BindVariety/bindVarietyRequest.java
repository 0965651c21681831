/*
 * Request body with a single product id, sent under the JSON key ProductID. It has no getter.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindVariety;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bindVarietyRequest {
    @SerializedName("ProductID")
    @Expose
    private String productID;

    public void setProductID(String productID) {
        this.productID = productID;
    }
}
