/*
 * Holds the values sent when a product entry is inserted, as twelve string properties. Gson maps
 * each one to a capitalised JSON key such as "FarmNo" or "DateofPlantation". Callers fill the
 * object through the setters and pass it to a serializer. Nothing here checks, trims or converts a
 * value, so the caller must set each value in the form the receiver expects.
 */
package in.gov.nordario.apedaapp.model.Farmer.insertProductDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class insertProductRequest {
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;
    @SerializedName("FarmNo")
    @Expose
    private String farmNo;
    @SerializedName("Variety")
    @Expose
    private String variety;
    @SerializedName("Season")
    @Expose
    private String season;
    @SerializedName("Harvest")
    @Expose
    private String harvest;
    /**
     * CropArea and LikelyProduction are strings, not numbers. Any number format or unit must be
     * applied by the caller before the setter is called.
     */
    @SerializedName("CropArea")
    @Expose
    private String cropArea;
    @SerializedName("LikelyProduction")
    @Expose
    private String likelyProduction;
    /**
     * The date fields are free text with no format enforced here, and whatever is set is sent
     * unchanged. With Gson's default settings a field left null is dropped from the JSON instead
     * of being written as null, so an unset date leaves its key out of the request.
     */
    @SerializedName("DateofPlantation")
    @Expose
    private String dateofPlantation;
    @SerializedName("ProductID")
    @Expose
    private String productID;
    @SerializedName("SubProductName")
    @Expose
    private String subProductName;
    @SerializedName("TentativeHarvestDate")
    @Expose
    private String tentativeHarvestDate;
    @SerializedName("DateofPruning")
    @Expose
    private String dateofPruning;

    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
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

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getSubProductName() {
        return subProductName;
    }

    public void setSubProductName(String subProductName) {
        this.subProductName = subProductName;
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
