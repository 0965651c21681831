/*
 * Gson-bound row describing one crop entry. It holds two integer identifiers, product, sub-product
 * and variety names, season and harvest type, area and expected output as Doubles, and a
 * plantation date kept as text. All values are boxed or String, so missing or JSON-null keys leave
 * fields null, and unboxing those throws NullPointerException.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmerFarmProductData {

    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("AutoSystemID")
    @Expose
    private Integer autoSystemID;
    /**
     * A second Integer bound to its own key, separate from autoSystemID. It can be null
     * independently of it.
     */
    @SerializedName("AutoSystemIDFarm")
    @Expose
    private Integer autoSystemIDFarm;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("SubProductName")
    @Expose
    private String subProductName;
    @SerializedName("VarietyName")
    @Expose
    private String varietyName;
    @SerializedName("Season")
    @Expose
    private String season;
    @SerializedName("HarvestType")
    @Expose
    private String harvestType;
    /**
     * Both numeric fields are Doubles. Arithmetic such as cropArea * rate must null-check each
     * operand first.
     */
    @SerializedName("CropArea")
    @Expose
    private Double cropArea;
    @SerializedName("LikelyProductionKg")
    @Expose
    private Double likelyProductionKg;
    /**
     * The date is stored as the raw string with no parsing, so its format is whatever the server
     * sends.
     */
    @SerializedName("DateofPlantation")
    @Expose
    private String dateofPlantation;


    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Integer getAutoSystemID() {
        return autoSystemID;
    }

    public void setAutoSystemID(Integer autoSystemID) {
        this.autoSystemID = autoSystemID;
    }

    public Integer getAutoSystemIDFarm() {
        return autoSystemIDFarm;
    }

    public void setAutoSystemIDFarm(Integer autoSystemIDFarm) {
        this.autoSystemIDFarm = autoSystemIDFarm;
    }


    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSubProductName() {
        return subProductName;
    }

    public void setSubProductName(String subProductName) {
        this.subProductName = subProductName;
    }

    public String getVarietyName() {
        return varietyName;
    }

    public void setVarietyName(String varietyName) {
        this.varietyName = varietyName;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getHarvestType() {
        return harvestType;
    }

    public void setHarvestType(String harvestType) {
        this.harvestType = harvestType;
    }

    public Double getCropArea() {
        return cropArea;
    }

    public void setCropArea(Double cropArea) {
        this.cropArea = cropArea;
    }

    public Double getLikelyProductionKg() {
        return likelyProductionKg;
    }

    public void setLikelyProductionKg(Double likelyProductionKg) {
        this.likelyProductionKg = likelyProductionKg;
    }

    public String getDateofPlantation() {
        return dateofPlantation;
    }

    public void setDateofPlantation(String dateofPlantation) {
        this.dateofPlantation = dateofPlantation;
    }

}
