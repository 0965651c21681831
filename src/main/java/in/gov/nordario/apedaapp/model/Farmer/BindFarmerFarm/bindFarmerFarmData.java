/*
 * Holds one farm row that Gson fills from an element of the Table array in bindFarmerFarmResponse,
 * with each field bound to the JSON key named in its @SerializedName. Besides the location text,
 * plot area, survey number and product, it carries eight coordinates and a few IDs. The
 * coordinates are a latitude and a longitude for each of four points named right, left, top and
 * bottom. The IDs are a device ID, a farmer ID and a product ID, and there is also an Error
 * string. Boxed fields read null when their key is missing, while the primitive doubles fall back
 * to 0.0, so the two kinds report a missing value differently.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bindFarmerFarmData {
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
     * The key talukmandalName is lower camel case, unlike the capitalized keys around it, and Gson
     * matches keys by exact case.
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
     * The area is a boxed Double read from PlotArea_Ha. It is null when that key is absent, so
     * arithmetic on it needs a null check first.
     */
    @SerializedName("PlotArea_Ha")
    @Expose
    private Double plotAreaHa;

    /**
     * The survey number is kept as a String, so any letters or separators in it pass through
     * unchanged.
     */
    @SerializedName("Survey_GATno")
    @Expose
    private String surveyGATno;

    @SerializedName("ProductName")
    @Expose
    private String productName;
    /**
     * All eight coordinate fields are primitive doubles. Gson leaves a missing or null value at
     * 0.0, so a point sent as 0.0, 0.0 cannot be told apart from one that was never sent.
     */
    @SerializedName("RightLatitude")
    @Expose
    private double rightLatitude;
    @SerializedName("RightLongitude")
    @Expose
    private double rightLongitude;
    @SerializedName("LeftLatitude")
    @Expose
    private double leftLatitude;
    @SerializedName("LeftLongitude")
    @Expose
    private double leftLongitude;
    @SerializedName("TopLatitude")
    @Expose
    private double topLatitude;
    @SerializedName("TopLongitude")
    @Expose
    private double topLongitude;
    @SerializedName("BottomLatitude")
    @Expose
    private double bottomLatitude;
    @SerializedName("BottomLongitude")
    @Expose
    private double bottomLongitude;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    /**
     * Boxed like autoSystemID, so it is null when AutoSystemIDFarmer is absent.
     */
    @SerializedName("AutoSystemIDFarmer")
    @Expose
    private Integer autoSystemIDFarmer;

    /**
     * The product ID arrives as a String, even though the row's own IDs are Integer.
     */
    @SerializedName("ProductID")
    @Expose
    private String productID;

    /**
     * The field name is capitalized to match the Error key. The setter assigns it without this
     * because its parameter name differs only in case.
     */
    @SerializedName("Error")
    @Expose
    private String Error;

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public Integer getAutoSystemIDFarmer() {
        return autoSystemIDFarmer;
    }

    public void setAutoSystemIDFarmer(Integer autoSystemIDFarmer) {
        this.autoSystemIDFarmer = autoSystemIDFarmer;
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

    public double getRightLatitude() {
        return rightLatitude;
    }

    public void setRightLatitude(double rightLatitude) {
        this.rightLatitude = rightLatitude;
    }

    public double getRightLongitude() {
        return rightLongitude;
    }

    public void setRightLongitude(double rightLongitude) {
        this.rightLongitude = rightLongitude;
    }

    public double getLeftLatitude() {
        return leftLatitude;
    }

    public void setLeftLatitude(double leftLatitude) {
        this.leftLatitude = leftLatitude;
    }

    public double getLeftLongitude() {
        return leftLongitude;
    }

    public void setLeftLongitude(double leftLongitude) {
        this.leftLongitude = leftLongitude;
    }

    public double getTopLatitude() {
        return topLatitude;
    }

    public void setTopLatitude(double topLatitude) {
        this.topLatitude = topLatitude;
    }

    public double getTopLongitude() {
        return topLongitude;
    }

    public void setTopLongitude(double topLongitude) {
        this.topLongitude = topLongitude;
    }

    public double getBottomLatitude() {
        return bottomLatitude;
    }

    public void setBottomLatitude(double bottomLatitude) {
        this.bottomLatitude = bottomLatitude;
    }

    public double getBottomLongitude() {
        return bottomLongitude;
    }

    public void setBottomLongitude(double bottomLongitude) {
        this.bottomLongitude = bottomLongitude;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
