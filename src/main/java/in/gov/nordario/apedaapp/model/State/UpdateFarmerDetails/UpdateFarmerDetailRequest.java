/*
 * Holds the farmer fields sent as one JSON object when a farmer record is updated, mapped by Gson
 * through the @SerializedName keys. Callers fill it through the setters, and a Gson instance turns
 * it into JSON. Gson reads and writes the private fields directly by reflection, so the getters
 * and setters serve only application code. Every value is a String, including the dates, the
 * location codes, the phone numbers and IsGAP, so no format or range is checked here and any
 * parsing is left to the caller or the receiver.
 */
package in.gov.nordario.apedaapp.model.State.UpdateFarmerDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateFarmerDetailRequest {
    /**
     * Gson matches keys case-sensitively, so this "ProductId" is a different key from the
     * "ProductID" used by UpdateProductDetailRequest. Each class has to keep the exact spelling
     * its own receiver reads.
     */
    @SerializedName("ProductId")
    @Expose
    private String productId;
    @SerializedName("FarmerId")
    @Expose
    private String farmerId;
    @SerializedName("FarmerName")
    @Expose
    private String farmerName;
    @SerializedName("DtOfSubmission")
    @Expose
    private String dtOfSubmission;
    /**
     * Gson takes the wire name from the annotation string, not from the field. Renaming
     * dtOfRegistaion therefore leaves the JSON unchanged, while editing "DtOfRegistaion" changes
     * the key the receiver sees.
     */
    @SerializedName("DtOfRegistaion")
    @Expose
    private String dtOfRegistaion;
    @SerializedName("FarmerGender")
    @Expose
    private String farmerGender;
    /**
     * The underscore exists only in the JSON key and the field drops it, so getFatherHusbandName
     * and setFatherHusbandName handle the value sent as Father_HusbandName.
     */
    @SerializedName("Father_HusbandName")
    @Expose
    private String fatherHusbandName;
    @SerializedName("FarmerAddress")
    @Expose
    private String farmerAddress;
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
    /**
     * PinCode and MobileNo are Strings rather than numbers, so leading zeros and any non-digit
     * characters pass through serialization unchanged.
     */
    @SerializedName("PinCode")
    @Expose
    private String pinCode;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    /**
     * sTDCode, eMail, ePICNoVoterId and pANNo start lowercase so that the accessors come out as
     * getSTDCode, getEMail, getEPICNoVoterId and getPANNo. Gson ignores these Java names because
     * every field carries an explicit key.
     */
    @SerializedName("STDCode")
    @Expose
    private String sTDCode;
    @SerializedName("Telephone")
    @Expose
    private String telephone;
    @SerializedName("EMail")
    @Expose
    private String eMail;
    @SerializedName("LandMark")
    @Expose
    private String landMark;
    @SerializedName("FarmLegalStatus")
    @Expose
    private String farmLegalStatus;
    @SerializedName("EPICNo_VoterId")
    @Expose
    private String ePICNoVoterId;
    /**
     * Only a String travels under this key, separate from the EPICNo_VoterId value itself. The
     * class holds no file content.
     */
    @SerializedName("EPICNo_VoterIdpath")
    @Expose
    private String ePICNoVoterIdpath;
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;
    @SerializedName("PANNo")
    @Expose
    private String pANNo;
    /**
     * IsGAP is typed as a String, not a boolean, so whatever text the caller sets is sent verbatim
     * as a JSON string. Gson produces no JSON true or false for it.
     */
    @SerializedName("IsGAP")
    @Expose
    private String isGAP;
    @SerializedName("Reamrks")
    @Expose
    private String reamrks;
    @SerializedName("STAId")
    @Expose
    private String sTAId;
    @SerializedName("HortiOfficerName")
    @Expose
    private String hortiOfficerName;
    /**
     * UpdatedBy, like every other field, is filled only by the caller; nothing here sets it or any
     * date automatically. A field left unset stays null, and a default Gson omits null fields from
     * the output entirely.
     */
    @SerializedName("UpdatedBy")
    @Expose
    private String updatedBy;

    /**
     * The accessors are plain field reads and writes with no trimming or validation. A null or an
     * empty string is stored as given: null is later dropped by a default Gson, and "" is kept as
     * an empty JSON string.
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getDtOfSubmission() {
        return dtOfSubmission;
    }

    public void setDtOfSubmission(String dtOfSubmission) {
        this.dtOfSubmission = dtOfSubmission;
    }

    public String getDtOfRegistaion() {
        return dtOfRegistaion;
    }

    public void setDtOfRegistaion(String dtOfRegistaion) {
        this.dtOfRegistaion = dtOfRegistaion;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getFarmerGender() {
        return farmerGender;
    }

    public void setFarmerGender(String farmerGender) {
        this.farmerGender = farmerGender;
    }

    public String getFatherHusbandName() {
        return fatherHusbandName;
    }

    public void setFatherHusbandName(String fatherHusbandName) {
        this.fatherHusbandName = fatherHusbandName;
    }

    public String getFarmerAddress() {
        return farmerAddress;
    }

    public void setFarmerAddress(String farmerAddress) {
        this.farmerAddress = farmerAddress;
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

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getSTDCode() {
        return sTDCode;
    }

    public void setSTDCode(String sTDCode) {
        this.sTDCode = sTDCode;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEMail() {
        return eMail;
    }

    public void setEMail(String eMail) {
        this.eMail = eMail;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getFarmLegalStatus() {
        return farmLegalStatus;
    }

    public void setFarmLegalStatus(String farmLegalStatus) {
        this.farmLegalStatus = farmLegalStatus;
    }

    public String getEPICNoVoterId() {
        return ePICNoVoterId;
    }

    public void setEPICNoVoterId(String ePICNoVoterId) {
        this.ePICNoVoterId = ePICNoVoterId;
    }

    public String getEPICNoVoterIdpath() {
        return ePICNoVoterIdpath;
    }

    public void setEPICNoVoterIdpath(String ePICNoVoterIdpath) {
        this.ePICNoVoterIdpath = ePICNoVoterIdpath;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public String getPANNo() {
        return pANNo;
    }

    public void setPANNo(String pANNo) {
        this.pANNo = pANNo;
    }

    public String getIsGAP() {
        return isGAP;
    }

    public void setIsGAP(String isGAP) {
        this.isGAP = isGAP;
    }

    public String getReamrks() {
        return reamrks;
    }

    public void setReamrks(String reamrks) {
        this.reamrks = reamrks;
    }

    public String getSTAId() {
        return sTAId;
    }

    public void setSTAId(String sTAId) {
        this.sTAId = sTAId;
    }

    public String getHortiOfficerName() {
        return hortiOfficerName;
    }

    public void setHortiOfficerName(String hortiOfficerName) {
        this.hortiOfficerName = hortiOfficerName;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
