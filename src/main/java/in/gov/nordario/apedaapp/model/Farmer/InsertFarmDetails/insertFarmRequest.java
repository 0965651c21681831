/*
 * Carries the request body for adding a farm, filled by setter calls and turned into JSON under
 * the keys in its @SerializedName annotations. It groups an AadharNumber, product, location, plot
 * and boundary data and a DeviceId. Every field is a String with a plain getter and setter, so the
 * class parses, checks and defaults nothing, and any field not set stays null. With default Gson
 * settings a null field is left out of the JSON rather than written as null.
 */
package in.gov.nordario.apedaapp.model.Farmer.InsertFarmDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class insertFarmRequest {
    /**
     * Kept as text, so leading zeros and any spacing pass through exactly as set.
     */
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;
    /**
     * A String, so a numeric id must be turned into text first; for example 7 is set as "7".
     */
    @SerializedName("ProductID")
    @Expose
    private String productID;
    /**
     * State, district, taluk and village each come as a code field and a name field; nothing here
     * checks that a name matches its code.
     */
    @SerializedName("StateCode")
    @Expose
    private String stateCode;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    @SerializedName("DistrictCode")
    @Expose
    private String districtCode;
    @SerializedName("DistrictName")
    @Expose
    private String districtName;
    @SerializedName("TalukCode")
    @Expose
    private String talukCode;
    @SerializedName("TalukName")
    @Expose
    private String talukName;
    @SerializedName("VillageCode")
    @Expose
    private String villageCode;
    /**
     * The key is "Villagename" with a lowercase n, unlike the "...Name" keys above; JSON keys are
     * case-sensitive, so changing the spelling would change what is sent.
     */
    @SerializedName("Villagename")
    @Expose
    private String villagename;
    @SerializedName("Landmark")
    @Expose
    private String landmark;
    /**
     * SurveyNo and AreaPerPlot are free text; this class fixes no unit or number format for the
     * area.
     */
    @SerializedName("SurveyNo")
    @Expose
    private String surveyNo;
    @SerializedName("AreaPerPlot")
    @Expose
    private String areaPerPlot;
    /**
     * Right, left, top and bottom points each take a latitude and a longitude string, eight values
     * in all; a point set as "12.97" and "77.59" is sent as those exact strings, with no range
     * check. These eight keys start lowercase, unlike most keys in this class, and must be kept as
     * written.
     */
    @SerializedName("rightLatitude")
    @Expose
    private String rightLatitude;
    @SerializedName("rightLongitude")
    @Expose
    private String rightLongitude;
    @SerializedName("leftLatitude")
    @Expose
    private String leftLatitude;
    @SerializedName("leftLongitude")
    @Expose
    private String leftLongitude;
    @SerializedName("topLatitude")
    @Expose
    private String topLatitude;
    @SerializedName("topLongitude")
    @Expose
    private String topLongitude;
    @SerializedName("bottomLatitude")
    @Expose
    private String bottomLatitude;
    @SerializedName("bottomLongitude")
    @Expose
    private String bottomLongitude;
    /**
     * Travels with the farm data; it is null unless setDeviceId is called.
     */
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }
    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }
    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getTalukCode() {
        return talukCode;
    }

    public void setTalukCode(String talukCode) {
        this.talukCode = talukCode;
    }

    public String getTalukName() {
        return talukName;
    }

    public void setTalukName(String talukName) {
        this.talukName = talukName;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public String getVillagename() {
        return villagename;
    }

    public void setVillagename(String villagename) {
        this.villagename = villagename;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getSurveyNo() {
        return surveyNo;
    }

    public void setSurveyNo(String surveyNo) {
        this.surveyNo = surveyNo;
    }

    public String getAreaPerPlot() {
        return areaPerPlot;
    }

    public void setAreaPerPlot(String areaPerPlot) {
        this.areaPerPlot = areaPerPlot;
    }


    /**
     * The coordinate accessors return and store values unchanged, so any conversion to numbers
     * must happen outside this class.
     */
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

}
