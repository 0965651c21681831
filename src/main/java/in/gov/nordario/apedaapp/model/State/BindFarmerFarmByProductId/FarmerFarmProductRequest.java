/*
 * Gson request body with setters only: the four fields are filled one by one and written to JSON
 * under the keys in @SerializedName, such as ProductID and AadharNumber.
 */
package in.gov.nordario.apedaapp.model.State.BindFarmerFarmByProductId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmerFarmProductRequest {
    @SerializedName("ProductID")
    @Expose
    private String productID;
    @SerializedName("StateCode")
    @Expose
    private String stateCode;
    @SerializedName("DistrictCode")
    @Expose
    private String districtCode;
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }
}
