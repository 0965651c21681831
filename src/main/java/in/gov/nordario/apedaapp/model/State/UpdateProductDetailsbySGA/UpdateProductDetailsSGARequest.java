/*
 * Holds a smaller product update body, identified by AutoSystemID and FarmNo, that Gson maps to
 * JSON through the annotation keys. It shares several keys with UpdateProductDetailRequest
 * (Season, Harvest, CropArea, LikelyProduction, DateofPlantation and DateofPruning), but it
 * carries a single Variety value instead of last and new variety ids. Every field is a String set
 * through plain setters with no checks.
 */
package in.gov.nordario.apedaapp.model.State.UpdateProductDetailsbySGA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProductDetailsSGARequest {
    /**
     * AutoSystemID is held as a String, so an id of 42 goes out as "42", a JSON string, not the
     * number 42.
     */
    @SerializedName("AutoSystemID")
    @Expose
    private String autoSystemID;
    @SerializedName("FarmNo")
    @Expose
    private String farmNo;
    /**
     * The key "ProductId" has a lowercase d, matching UpdateFarmerDetailRequest and differing from
     * the "ProductID" in UpdateProductDetailRequest. Gson treats the two spellings as separate
     * keys.
     */
    @SerializedName("ProductId")
    @Expose
    private String productId;

    /**
     * Variety carries one value, where UpdateProductDetailRequest sends a last id, a new id and a
     * new name.
     */
    @SerializedName("Variety")
    @Expose
    private String variety;
    @SerializedName("Season")
    @Expose
    private String season;
    @SerializedName("Harvest")
    @Expose
    private String harvest;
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
     * TentativeHarvestDate and DateofPruning are free text like the other dates, so this class
     * imposes no date format or order between them.
     */
    @SerializedName("TentativeHarvestDate")
    @Expose
    private String tentativeHarvestDate;
    @SerializedName("DateofPruning")
    @Expose
    private String dateofPruning;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAutoSystemID() {
        return autoSystemID;
    }

    public void setAutoSystemID(String autoSystemID) {
        this.autoSystemID = autoSystemID;
    }

    public String getFarmNo() {
        return farmNo;
    }

    public void setFarmNo(String farmNo) {
        this.farmNo = farmNo;
    }

    public String getVariety() {
        return variety;
    }

    public void setVariety(String variety) {
        this.variety = variety;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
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

    public String getTentativeHarvestDate() {
        return tentativeHarvestDate;
    }

    public void setTentativeHarvestDate(String tentativeHarvestDate) {
        this.tentativeHarvestDate = tentativeHarvestDate;
    }

    public String getDateofPruning() {
        return dateofPruning;
    }

    public void setDateofPruning(String dateofPruning) {
        this.dateofPruning = dateofPruning;
    }
}
