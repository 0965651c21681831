/*
 * Gson-bound record for one farm row in a response. It carries location names and codes, two
 * plot-area figures, four boundary coordinate pairs, and inspection fields. Every value is a boxed
 * type or a String with no parsing or validation, so any key that is absent or JSON null leaves
 * its field null. Consumers read the values only through the getters. The setters exist for
 * building or altering rows in code.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmIND;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmerFarmIndData {

    /**
     * Holds whatever string the server sends under "Error". It sits alongside the data fields, so
     * a row can carry this value and null data at once.
     */
    @SerializedName("Error")
    @Expose
    private String error;
    /**
     * This is a boxed Integer, so it is null when the key is missing. Unboxing it into an int, for
     * example in a comparison with ==, then throws NullPointerException.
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
     * This key is spelled in lower camel case, unlike its neighbours. The annotation must keep
     * that exact spelling, because Gson key matching is case-sensitive and a mismatch silently
     * leaves the field null.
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
     * Bound to a separate key from plotAreaHa below. The two are independent Doubles, and nothing
     * here relates or reconciles them.
     */
    @SerializedName("PlotArea_Ha1")
    @Expose
    private Double plotAreaHa1;
    @SerializedName("PlotArea_Ha")
    @Expose
    private Double plotAreaHa;
    @SerializedName("Survey_GATno")
    @Expose
    private String surveyGATno;
    @SerializedName("ProductID")
    @Expose
    private String productID;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("DistrictCode")
    @Expose
    private String districtCode;
    /**
     * The codes are Strings rather than numbers, so leading zeros survive, and comparisons must
     * use equals, not ==.
     */
    @SerializedName("StateCode")
    @Expose
    private String stateCode;
    @SerializedName("TalukCode")
    @Expose
    private String talukCode;
    @SerializedName("VillageCode")
    @Expose
    private String villageCode;
    /**
     * The four corner coordinate pairs are kept as raw Strings. A caller needing numbers must
     * parse them, for example with Double.parseDouble, and handle null or malformed text, which
     * throws NullPointerException or NumberFormatException.
     */
    @SerializedName("RightLatitude")
    @Expose
    private String rightLatitude;
    @SerializedName("RightLongitude")
    @Expose
    private String rightLongitude;
    @SerializedName("LeftLatitude")
    @Expose
    private String leftLatitude;
    @SerializedName("LeftLongitude")
    @Expose
    private String leftLongitude;
    @SerializedName("TopLatitude")
    @Expose
    private String topLatitude;
    @SerializedName("TopLongitude")
    @Expose
    private String topLongitude;
    @SerializedName("BottomLatitude")
    @Expose
    private String bottomLatitude;
    @SerializedName("BottomLongitude")
    @Expose
    private String bottomLongitude;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("InsReportNo")
    @Expose
    private String insReportNo;
    /**
     * Stored exactly as sent, with no date parsing. Its format is whatever the server produces.
     */
    @SerializedName("InsDate")
    @Expose
    private String insDate;
    @SerializedName("CropCondition")
    @Expose
    private String cropCondition;
    @SerializedName("RecommendedForReg")
    @Expose
    private String recommendedForReg;
    @SerializedName("AdvicetoFarmer")
    @Expose
    private String advicetoFarmer;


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

    /**
     * Returns the boxed value as is. Assigning it to a double when the key was missing throws
     * NullPointerException, so test for null first.
     */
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

    /**
     * Same null rule as getPlotAreaHa, but it reads the value bound to "PlotArea_Ha1".
     */
    public Double getPlotAreaHa1() {
        return plotAreaHa1;
    }

    public void setPlotAreaHa1(Double plotAreaHa1) {
        this.plotAreaHa1 = plotAreaHa1;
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

    public String getTalukCode() {
        return talukCode;
    }

    public void setTalukCode(String talukCode) {
        this.talukCode = talukCode;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public String getRightLatitude() {
        return rightLatitude;
    }

    public void setRightLatitude(String rightLatitude) {
        this.rightLatitude = rightLatitude;
    }

    public String getRightLongitude() {
        return rightLongitude;
    }

    public void setRightLongitude(String rightLongitude) {
        this.rightLongitude = rightLongitude;
    }

    public String getLeftLatitude() {
        return leftLatitude;
    }

    public void setLeftLatitude(String leftLatitude) {
        this.leftLatitude = leftLatitude;
    }

    public String getLeftLongitude() {
        return leftLongitude;
    }

    public void setLeftLongitude(String leftLongitude) {
        this.leftLongitude = leftLongitude;
    }

    public String getTopLatitude() {
        return topLatitude;
    }

    public void setTopLatitude(String topLatitude) {
        this.topLatitude = topLatitude;
    }

    public String getTopLongitude() {
        return topLongitude;
    }

    public void setTopLongitude(String topLongitude) {
        this.topLongitude = topLongitude;
    }

    public String getBottomLatitude() {
        return bottomLatitude;
    }

    public void setBottomLatitude(String bottomLatitude) {
        this.bottomLatitude = bottomLatitude;
    }

    public String getBottomLongitude() {
        return bottomLongitude;
    }

    public void setBottomLongitude(String bottomLongitude) {
        this.bottomLongitude = bottomLongitude;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getInsReportNo() {
        return insReportNo;
    }

    public void setInsReportNo(String insReportNo) {
        this.insReportNo = insReportNo;
    }

    public String getInsDate() {
        return insDate;
    }

    public void setInsDate(String insDate) {
        this.insDate = insDate;
    }

    public String getCropCondition() {
        return cropCondition;
    }

    public void setCropCondition(String cropCondition) {
        this.cropCondition = cropCondition;
    }

    public String getRecommendedForReg() {
        return recommendedForReg;
    }

    public void setRecommendedForReg(String recommendedForReg) {
        this.recommendedForReg = recommendedForReg;
    }

    public String getAdvicetoFarmer() {
        return advicetoFarmer;
    }

    public void setAdvicetoFarmer(String advicetoFarmer) {
        this.advicetoFarmer = advicetoFarmer;
    }
}
