/*
 * Carries the three String identifiers sent to fetch a farmer's data for editing, which Gson
 * writes under FarmerId, StateGovId and ProductID.
 */
package in.gov.nordario.apedaapp.model.State.BindFarmerDataForEdit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmerDataRequest {

    /**
     * Sent as a String, while the farmer id in FarmerData comes back as an Integer, so values
     * moved between the two need a conversion.
     */
    @SerializedName("FarmerId")
    @Expose
    private String farmerId;

    @SerializedName("StateGovId")
    @Expose
    private String stateGovId;

    @SerializedName("ProductID")
    @Expose
    private String productID;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getStateGovId() {
        return stateGovId;
    }

    public void setStateGovId(String stateGovId) {
        this.stateGovId = stateGovId;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }
}
