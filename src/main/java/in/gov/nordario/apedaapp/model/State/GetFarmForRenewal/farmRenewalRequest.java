/*
 * Bundles the product, state government, login and farm registration values that Gson serializes
 * into one JSON request body.
 */
package in.gov.nordario.apedaapp.model.State.GetFarmForRenewal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class farmRenewalRequest {
    @SerializedName("ProductID")
    @Expose
    private String productID;
    @SerializedName("StateGovId")
    @Expose
    private String stateGovId;
    @SerializedName("LoginId")
    @Expose
    private String loginId;
    @SerializedName("FarmRegNo")
    @Expose
    private String farmRegNo;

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

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    /**
     * farmRegNo has a setter but no getter; Gson reads fields by reflection, so the value is still
     * written under FarmRegNo, but Java callers cannot read it back from this object.
     */
    public void setFarmRegNo(String farmRegNo) {
        this.farmRegNo = farmRegNo;
    }

}
