/*
 * Request body for sample details that Gson turns into a JSON object with the keys "ProductId" and
 * "RegConsId", both sent as text.
 */
package in.gov.nordario.apedaapp.model.LAB.GetSampleDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getSampleDetailsRequest {
    @SerializedName("ProductId")
    @Expose
    private String productId;
    @SerializedName("RegConsId")
    @Expose
    private String regConsId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRegConsId() {
        return regConsId;
    }

    public void setRegConsId(String regConsId) {
        this.regConsId = regConsId;
    }

}
