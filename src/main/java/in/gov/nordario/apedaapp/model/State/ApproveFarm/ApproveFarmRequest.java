/*
 * Holds the values of one farm approval call as a flat Gson model. Callers fill it through the
 * setters, and Gson writes each field under the key in its @SerializedName, so the wire names, not
 * the Java names, set the JSON sent. Every value, ids and codes included, is a String, so no
 * parsing or range check happens here. Unset fields stay null, and a default Gson instance leaves
 * null fields out of the JSON.
 */
package in.gov.nordario.apedaapp.model.State.ApproveFarm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApproveFarmRequest {
    /**
     * Only this field starts with a capital letter. Its getter and setter still use camel case,
     * and the key written stays "AdviseToFarmer" whatever the field is called.
     */
    @SerializedName("AdviseToFarmer")
    @Expose
    private String AdviseToFarmer;

    @SerializedName("AutoSystemIDFarm")
    @Expose
    private String autoSystemIDFarm;

    @SerializedName("AutoSystemIDFarmer")
    @Expose
    private String autoSystemIDFarmer;

    @SerializedName("StateGovId")
    @Expose
    private String stateGovId;

    @SerializedName("ProductId")
    @Expose
    private String productId;

    @SerializedName("HortiOfficerName")
    @Expose
    private String hortiOfficerName;

    @SerializedName("StateCode")
    @Expose
    private String stateCode;

    @SerializedName("DistrictCode")
    @Expose
    private String districtCode;

    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;

    @SerializedName("Remark")
    @Expose
    private String remark;

    @SerializedName("Status")
    @Expose
    private String status;

    public String getAdviseToFarmer() {
        return AdviseToFarmer;
    }

    public void setAdviseToFarmer(String adviseToFarmer) {
        // No "this." is needed because the parameter differs from the field only in letter case.
        // If both were spelled the same, this line would assign the parameter to itself.
        AdviseToFarmer = adviseToFarmer;
    }

    public String getAutoSystemIDFarm() {
        return autoSystemIDFarm;
    }

    public void setAutoSystemIDFarm(String autoSystemIDFarm) {
        this.autoSystemIDFarm = autoSystemIDFarm;
    }

    public String getAutoSystemIDFarmer() {
        return autoSystemIDFarmer;
    }

    public void setAutoSystemIDFarmer(String autoSystemIDFarmer) {
        this.autoSystemIDFarmer = autoSystemIDFarmer;
    }

    public String getStateGovId() {
        return stateGovId;
    }

    public void setStateGovId(String stateGovId) {
        this.stateGovId = stateGovId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getHortiOfficerName() {
        return hortiOfficerName;
    }

    public void setHortiOfficerName(String hortiOfficerName) {
        this.hortiOfficerName = hortiOfficerName;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
