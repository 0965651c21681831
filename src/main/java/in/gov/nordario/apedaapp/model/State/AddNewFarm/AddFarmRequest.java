/*
 * Request body for adding a new farm, filled through setters and serialized by Gson into a JSON
 * object whose keys come from each @SerializedName rather than the field names. It carries the
 * farmerId, loginId, hortiOfficerName and stateGovAgencyId, the report number and two inspection
 * dates, the location as state, district, taluk and village codes plus ServayGateNo, a landmark
 * and one Lat/Long point, and the plot area with remarks and advice. All twenty-one values are
 * Strings, so dates, codes, area and coordinates are passed through unparsed.
 */
package in.gov.nordario.apedaapp.model.State.AddNewFarm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFarmRequest {
    @SerializedName("FarmerId")
    @Expose
    private String farmerId;
    /**
     * Gson sends the JSON key strings, such as "InpectionReportNo" here, exactly as written,
     * without adjusting spelling or case, so editing one changes what the receiver sees.
     */
    @SerializedName("InpectionReportNo")
    @Expose
    private String inpectionReportNo;
    /**
     * Both inspection dates are free text and no date format is enforced, so the caller decides
     * the pattern that is sent.
     */
    @SerializedName("FirstInspDate")
    @Expose
    private String firstInspDate;
    @SerializedName("InspDate")
    @Expose
    private String inspDate;
    @SerializedName("StateCode")
    @Expose
    private String stateCode;
    @SerializedName("DistrictCode")
    @Expose
    private String districtCode;
    @SerializedName("TalukCode")
    @Expose
    private String talukCode;
    @SerializedName("VillageCode")
    @Expose
    private String villageCode;
    @SerializedName("ServayGateNo")
    @Expose
    private String servayGateNo;
    /**
     * The area goes out as a string such as "1.5", not a number, so a decimal comma from the
     * caller's locale would be sent unchanged.
     */
    @SerializedName("AreaPerPlotInHa")
    @Expose
    private String areaPerPlotInHa;
    @SerializedName("CropCondiRemark")
    @Expose
    private String cropCondiRemark;
    @SerializedName("RecomnforReg")
    @Expose
    private String recomnforReg;
    @SerializedName("AdviseToFarmer")
    @Expose
    private String adviseToFarmer;
    @SerializedName("DateOfPurining")
    @Expose
    private String dateOfPurining;
    /**
     * Lat and Long form one point but are set separately, and nothing here checks that both are
     * present.
     */
    @SerializedName("Lat")
    @Expose
    private String lat;
    @SerializedName("Long")
    @Expose
    private String _long;
    @SerializedName("LandMark")
    @Expose
    private String landMark;
    @SerializedName("LoginId")
    @Expose
    private String loginId;
    /**
     * The key is "ProductID" with a capital D, unlike "ProductId" in other requests, and Gson
     * treats these as different keys.
     */
    @SerializedName("ProductID")
    @Expose
    private String productID;
    @SerializedName("HortiOfficerName")
    @Expose
    private String hortiOfficerName;
    /**
     * Accessor order has no effect on serialization, because Gson reads the fields directly by
     * reflection.
     */
    @SerializedName("StateGovAgencyId")
    @Expose
    private String stateGovAgencyId;

    public String getStateGovAgencyId() {
        return stateGovAgencyId;
    }

    public void setStateGovAgencyId(String stateGovAgencyId) {
        this.stateGovAgencyId = stateGovAgencyId;
    }

    public String getHortiOfficerName() {
        return hortiOfficerName;
    }

    public void setHortiOfficerName(String hortiOfficerName) {
        this.hortiOfficerName = hortiOfficerName;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }


    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getInpectionReportNo() {
        return inpectionReportNo;
    }

    public void setInpectionReportNo(String inpectionReportNo) {
        this.inpectionReportNo = inpectionReportNo;
    }

    public String getFirstInspDate() {
        return firstInspDate;
    }

    public void setFirstInspDate(String firstInspDate) {
        this.firstInspDate = firstInspDate;
    }

    public String getInspDate() {
        return inspDate;
    }

    public void setInspDate(String inspDate) {
        this.inspDate = inspDate;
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

    public String getServayGateNo() {
        return servayGateNo;
    }

    public void setServayGateNo(String servayGateNo) {
        this.servayGateNo = servayGateNo;
    }

    public String getAreaPerPlotInHa() {
        return areaPerPlotInHa;
    }

    public void setAreaPerPlotInHa(String areaPerPlotInHa) {
        this.areaPerPlotInHa = areaPerPlotInHa;
    }

    public String getCropCondiRemark() {
        return cropCondiRemark;
    }

    public void setCropCondiRemark(String cropCondiRemark) {
        this.cropCondiRemark = cropCondiRemark;
    }

    public String getRecomnforReg() {
        return recomnforReg;
    }

    public void setRecomnforReg(String recomnforReg) {
        this.recomnforReg = recomnforReg;
    }

    public String getAdviseToFarmer() {
        return adviseToFarmer;
    }

    public void setAdviseToFarmer(String adviseToFarmer) {
        this.adviseToFarmer = adviseToFarmer;
    }

    public String getDateOfPurining() {
        return dateOfPurining;
    }

    public void setDateOfPurining(String dateOfPurining) {
        this.dateOfPurining = dateOfPurining;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLong() {
        return _long;
    }

    public void setLong(String _long) {
        this._long = _long;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

}
