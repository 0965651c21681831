/*
 * Same two text fields under the same JSON keys as GetFarmProductRequest, ProductID and FarmNo, in
 * a separate type; they are filled by setters and never read back in Java.
 */
package in.gov.nordario.apedaapp.model.State.GetFarmProductForRenewal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmProductRenewalRequest {
    @SerializedName("ProductID")
    @Expose
    private String productID;
    @SerializedName("FarmNo")
    @Expose
    private String farmNo;

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setFarmNo(String farmNo) {
        this.farmNo = farmNo;
    }
}
