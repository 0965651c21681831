/*
 * Carries the crop details for one product entry on a farm as a Gson-mapped JSON body, with
 * separate fields for the previous and the new variety. Application code fills it through the
 * setters, and Gson serializes the private fields directly under the annotation keys rather than
 * the Java names. All values are Strings and are not validated or converted here, including the
 * area, the expected production and the plantation, pruning and harvesting dates.
 */
package in.gov.nordario.apedaapp.model.State.UpdateProductDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProductDetailRequest {
    /**
     * The key "FarmRegNoNo" is matched literally by Gson. It has to stay exactly as the receiving
     * side expects, whatever the field is called.
     */
    @SerializedName("FarmRegNoNo")
    @Expose
    private String farmRegNoNo;
    @SerializedName("ProductID")
    @Expose
    private String productID;
    @SerializedName("SubProductId")
    @Expose
    private String subProductId;
    @SerializedName("SubProductName")
    @Expose
    private String subProductName;
    /**
     * LastVarietyId and NewVarietyId are independent Strings. The class neither compares them nor
     * requires them to differ, so equal values in both are passed through unchanged.
     */
    @SerializedName("LastVarietyId")
    @Expose
    private String lastVarietyId;
    @SerializedName("NewVarietyId")
    @Expose
    private String newVarietyId;
    @SerializedName("NewVariety")
    @Expose
    private String newVariety;
    @SerializedName("Harvest")
    @Expose
    private String harvest;
    /**
     * CropArea and LikelyProduction are text, so a value such as "2.5" keeps its exact characters.
     * Units and decimal handling are left to the two ends of the exchange.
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
    @SerializedName("DateofPruning")
    @Expose
    private String dateofPruning;
    /**
     * This class sends the harvest date under "HarvestingDt", while UpdateProductDetailsSGARequest
     * uses "TentativeHarvestDate". The two bodies are therefore not interchangeable, even where
     * their fields look alike.
     */
    @SerializedName("HarvestingDt")
    @Expose
    private String harvestingDt;
    @SerializedName("ServayGateNo")
    @Expose
    private String servayGateNo;
    /**
     * Season is the only field declared after the survey number, and, like the rest, it is omitted
     * from default Gson output when left null.
     */
    @SerializedName("Season")
    @Expose
    private String season;

    public String getFarmRegNoNo() {
        return farmRegNoNo;
    }

    public void setFarmRegNoNo(String farmRegNoNo) {
        this.farmRegNoNo = farmRegNoNo;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getSubProductId() {
        return subProductId;
    }

    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    public String getSubProductName() {
        return subProductName;
    }

    public void setSubProductName(String subProductName) {
        this.subProductName = subProductName;
    }

    public String getLastVarietyId() {
        return lastVarietyId;
    }

    public void setLastVarietyId(String lastVarietyId) {
        this.lastVarietyId = lastVarietyId;
    }

    public String getNewVarietyId() {
        return newVarietyId;
    }

    public void setNewVarietyId(String newVarietyId) {
        this.newVarietyId = newVarietyId;
    }

    public String getNewVariety() {
        return newVariety;
    }

    public void setNewVariety(String newVariety) {
        this.newVariety = newVariety;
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
}
