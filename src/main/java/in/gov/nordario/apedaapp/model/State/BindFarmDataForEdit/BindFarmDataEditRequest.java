/*
 * Holds the three String values that select one farm record for editing; Gson sends each under the
 * name in its @SerializedName.
 */
package in.gov.nordario.apedaapp.model.State.BindFarmDataForEdit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BindFarmDataEditRequest {

    /**
     * Stays null when never set, and a default Gson instance then drops the key from the JSON
     * instead of sending an empty value.
     */
    @SerializedName("FarmRegNo")
    @Expose
    private String farmRegNo;

    @SerializedName("ProductID")
    @Expose
    private String productID;

    @SerializedName("StateGovId")
    @Expose
    private String stateGovId;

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

    public String getFarmRegNo() {
        return farmRegNo;
    }

    public void setFarmRegNo(String farmRegNo) {
        this.farmRegNo = farmRegNo;
    }
}
