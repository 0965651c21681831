/*
 * One product row with its farm count, read from ProductName and FrmProductCount. The count is a
 * boxed Integer, so a missing value returns null rather than 0.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmCountProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class farmCountProductData {
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("FrmProductCount")
    @Expose
    private Integer frmProductCount;

    public String getProductName() {
        return productName;
    }

    public Integer getFrmProductCount() {
        return frmProductCount;
    }
}
