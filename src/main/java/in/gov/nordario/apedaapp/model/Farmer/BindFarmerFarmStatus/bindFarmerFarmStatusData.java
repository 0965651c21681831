/*
 * Holds one farm-status row that Gson reads from JSON, binding each private field to the exact key
 * named in its SerializedName annotation. It is filled as an element of the list in
 * bindFarmerFarmStatusResponse. The accessors only read or replace a field, without checking or
 * converting it. Any key absent from a row leaves the matching field null.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor and sets the private fields
 * by reflection, so parsing does not go through the setters. Renaming a field is harmless only
 * while its annotation keeps the key.
 */
public class bindFarmerFarmStatusData {

    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("ProductID")
    @Expose
    private String productID;
    /**
     * Boxed rather than int, so a row without this key yields null instead of zero; unboxing it
     * into an int without a check throws NullPointerException.
     */
    @SerializedName("AutoSystemID")
    @Expose
    private Integer autoSystemID;
    @SerializedName("State_Name")
    @Expose
    private String stateName;
    @SerializedName("District_Name")
    @Expose
    private String districtName;
    /**
     * This key starts in lower case, unlike its neighbours. Gson matches keys by exact text, so
     * changing its case would leave this field null.
     */
    @SerializedName("talukmandalName")
    @Expose
    private String talukmandalName;
    @SerializedName("VillageName")
    @Expose
    private String villageName;
    @SerializedName("LandMark")
    @Expose
    private String landMark;
    /**
     * The area may be fractional. A missing value reads back as null, as above.
     */
    @SerializedName("PlotArea_Ha")
    @Expose
    private Double plotAreaHa;
    @SerializedName("Survey_GATno")
    @Expose
    private String surveyGATno;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("FarmStatus")
    @Expose
    private String farmStatus;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public Integer getAutoSystemID() {
        return autoSystemID;
    }

    public void setAutoSystemID(Integer autoSystemID) {
        this.autoSystemID = autoSystemID;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getTalukmandalName() {
        return talukmandalName;
    }

    public void setTalukmandalName(String talukmandalName) {
        this.talukmandalName = talukmandalName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public Double getPlotAreaHa() {
        return plotAreaHa;
    }

    public void setPlotAreaHa(Double plotAreaHa) {
        this.plotAreaHa = plotAreaHa;
    }

    public String getSurveyGATno() {
        return surveyGATno;
    }

    public void setSurveyGATno(String surveyGATno) {
        this.surveyGATno = surveyGATno;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getFarmStatus() {
        return farmStatus;
    }

    public void setFarmStatus(String farmStatus) {
        this.farmStatus = farmStatus;
    }

}
