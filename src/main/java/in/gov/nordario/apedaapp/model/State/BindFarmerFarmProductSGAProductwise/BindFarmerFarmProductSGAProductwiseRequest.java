/*
 * Holds the Aadhar number, farm number and product id that Gson writes into a JSON request body,
 * each under the key named in its SerializedName; the getters and setters only store and return
 * the values.
 */
package in.gov.nordario.apedaapp.model.State.BindFarmerFarmProductSGAProductwise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BindFarmerFarmProductSGAProductwiseRequest {

    /**
     * All three are Strings, so ids travel as JSON strings, and under Gson's default settings a
     * field left null is omitted from the output.
     */
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;
    @SerializedName("FarmNo")
    @Expose
    private String farmNo;
    @SerializedName("ProductId")
    @Expose
    private String productId;

    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public String getFarmNo() {
        return farmNo;
    }

    public void setFarmNo(String farmNo) {
        this.farmNo = farmNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
