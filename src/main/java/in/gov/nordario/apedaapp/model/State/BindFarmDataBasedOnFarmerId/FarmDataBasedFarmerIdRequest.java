/*
 * Builds a request for farm data by farmer, carrying three String identifiers that Gson writes
 * under the keys FarmerId, StateGovId and ProductID.
 */
package in.gov.nordario.apedaapp.model.State.BindFarmDataBasedOnFarmerId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmDataBasedFarmerIdRequest {

    @SerializedName("FarmerId")
    @Expose
    private String farmerId;

    @SerializedName("StateGovId")
    @Expose
    private String stateGovId;

    /**
     * This key ends in upper-case "ID", while ApproveFarmRequest sends "ProductId". Gson writes
     * keys exactly as annotated, so copying one class's annotation onto the other changes what is
     * sent.
     */
    @SerializedName("ProductID")
    @Expose
    private String productID;

    public String getStateGovId() {
        return stateGovId;
    }

    public void setStateGovId(String stateGovId) {
        this.stateGovId = stateGovId;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }
}
