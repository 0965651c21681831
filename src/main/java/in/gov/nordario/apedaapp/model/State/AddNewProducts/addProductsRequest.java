/*
 * Request body for adding a product to the farm given by FarmRegNoNo, filled through setters and
 * written to JSON by Gson under the @SerializedName keys. It names the product, sub-product and
 * variety (as both an id and a name), the harvest, season, crop area and likely production, and
 * the plantation, pruning and harvesting dates, plus ServayGateNo and the submitting login. All
 * fourteen fields are Strings passed through without parsing.
 */
package in.gov.nordario.apedaapp.model.State.AddNewProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class addProductsRequest {
    @SerializedName("ProductID")
    @Expose
    private String productID;
    /**
     * The key is "FarmRegNoNo", which is distinct from the "FarmRegNo" key in the farm requests,
     * and Gson sends it exactly as written.
     */
    @SerializedName("FarmRegNoNo")
    @Expose
    private String farmRegNoNo;
    @SerializedName("SubProductName")
    @Expose
    private String subProductName;
    /**
     * Variety travels both as an id and as a name, and nothing here keeps the two consistent, so
     * callers set both.
     */
    @SerializedName("VarietyId")
    @Expose
    private String varietyId;
    @SerializedName("Variety")
    @Expose
    private String variety;
    @SerializedName("Harvest")
    @Expose
    private String harvest;
    /**
     * Crop area and likely production are text, so a value such as "2.5" reaches the JSON as a
     * quoted string.
     */
    @SerializedName("CropArea")
    @Expose
    private String cropArea;
    @SerializedName("LikelyProduction")
    @Expose
    private String likelyProduction;
    @SerializedName("DateofPlantation")
    @Expose
    private String dateofPlantation;
    /**
     * The key casing differs from AddFarmRequest ("DateofPruning" here versus "DateOfPurining"
     * there), so each class must keep its own key strings.
     */
    @SerializedName("DateofPruning")
    @Expose
    private String dateofPruning;
    @SerializedName("HarvestingDt")
    @Expose
    private String harvestingDt;
    @SerializedName("ServayGateNo")
    @Expose
    private String servayGateNo;
    @SerializedName("Season")
    @Expose
    private String season;
    /**
     * Unset fields stay null, and with Gson's default settings they are omitted from the JSON
     * rather than sent as null.
     */
    @SerializedName("LoginId")
    @Expose
    private String loginId;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getFarmRegNoNo() {
        return farmRegNoNo;
    }

    public void setFarmRegNoNo(String farmRegNoNo) {
        this.farmRegNoNo = farmRegNoNo;
    }

    public String getSubProductName() {
        return subProductName;
    }

    public void setSubProductName(String subProductName) {
        this.subProductName = subProductName;
    }

    public String getVarietyId() {
        return varietyId;
    }

    public void setVarietyId(String varietyId) {
        this.varietyId = varietyId;
    }

    public String getVariety() {
        return variety;
    }

    public void setVariety(String variety) {
        this.variety = variety;
    }

    public String getHarvest() {
        return harvest;
    }

    public void setHarvest(String harvest) {
        this.harvest = harvest;
    }

    public String getCropArea() {
        return cropArea;
    }

    public void setCropArea(String cropArea) {
        this.cropArea = cropArea;
    }

    public String getLikelyProduction() {
        return likelyProduction;
    }

    public void setLikelyProduction(String likelyProduction) {
        this.likelyProduction = likelyProduction;
    }

    public String getDateofPlantation() {
        return dateofPlantation;
    }

    public void setDateofPlantation(String dateofPlantation) {
        this.dateofPlantation = dateofPlantation;
    }

    public String getDateofPruning() {
        return dateofPruning;
    }

    public void setDateofPruning(String dateofPruning) {
        this.dateofPruning = dateofPruning;
    }

    public String getHarvestingDt() {
        return harvestingDt;
    }

    public void setHarvestingDt(String harvestingDt) {
        this.harvestingDt = harvestingDt;
    }

    public String getServayGateNo() {
        return servayGateNo;
    }

    public void setServayGateNo(String servayGateNo) {
        this.servayGateNo = servayGateNo;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

}
