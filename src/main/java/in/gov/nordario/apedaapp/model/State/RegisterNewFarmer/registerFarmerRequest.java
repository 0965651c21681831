/*
 * Collects the details of a new farmer registration, from identity documents and contact numbers
 * to location codes, dates and the submitting login, as one object that Gson turns into a JSON
 * request body. Each private field pairs with a getter and setter that only store and return it,
 * with no checks or conversions, so any validation or formatting must happen before the setters
 * are called. The JSON key of each field comes from its SerializedName string, which in several
 * places differs from the Java field name.
 */
package in.gov.nordario.apedaapp.model.State.RegisterNewFarmer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class registerFarmerRequest {

    /**
     * Every field is a String, so codes, dates, numbers and flags all travel as JSON strings, and
     * under Gson's default settings a field left null is omitted rather than sent as null.
     */
    @SerializedName("ProductID")
    @Expose
    private String productID;
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;
    @SerializedName("FarmerName")
    @Expose
    private String farmerName;
    @SerializedName("FarmerGender")
    @Expose
    private String farmerGender;
    /**
     * The key Father_HusbandName keeps its underscore while the Java name drops it, showing that
     * the annotation string alone sets the wire name.
     */
    @SerializedName("Father_HusbandName")
    @Expose
    private String fatherHusbandName;
    @SerializedName("FarmerAddress")
    @Expose
    private String farmerAddress;
    /**
     * The four location codes for state, district, taluk and village are independent strings; this
     * class does not check that a village belongs to the taluk or district given.
     */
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
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    /**
     * Field names such as sTDCode, eMail, ePICNoVoterId and pANNo start in lower case while their
     * getters and keys do not; renaming such a field changes nothing on the wire, but editing the
     * annotation string does.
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
    @SerializedName("EPICNo_VoterId")
    @Expose
    private String ePICNoVoterId;
    /**
     * The path sits beside the voter id number itself; this class holds only the string it is
     * given and does no file handling.
     */
    @SerializedName("EPICNo_VoterIdpath")
    @Expose
    private String ePICNoVoterIdpath;
    @SerializedName("PANNo")
    @Expose
    private String pANNo;
    @SerializedName("FarmLegalStatus")
    @Expose
    private String farmLegalStatus;
    @SerializedName("LandMark")
    @Expose
    private String landMark;
    /**
     * Both dates are plain strings with no format enforced here, so the caller decides their
     * layout before setting them.
     */
    @SerializedName("DtOfSubmission")
    @Expose
    private String dtOfSubmission;
    /**
     * The accessors copy the key's spelling DtOfRegistaion; changing the annotation string would
     * change the JSON key sent.
     */
    @SerializedName("DtOfRegistaion")
    @Expose
    private String dtOfRegistaion;
    @SerializedName("PinCode")
    @Expose
    private String pinCode;
    /**
     * IsGAP is a String, not a boolean, so whatever text the caller sets is sent unchanged.
     */
    @SerializedName("IsGAP")
    @Expose
    private String isGAP;
    /**
     * As with the registration date, the Reamrks key and its accessors share one spelling, which
     * must stay as the annotation gives it for the key sent to stay the same.
     */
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
     * LoginId is sent in the same request body as the farmer's details, so one object carries both
     * the farmer data and the submitting login.
     */
    @SerializedName("LoginId")
    @Expose
    private String loginId;

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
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

    public String getPANNo() {
        return pANNo;
    }

    public void setPANNo(String pANNo) {
        this.pANNo = pANNo;
    }

    public String getFarmLegalStatus() {
        return farmLegalStatus;
    }

    public void setFarmLegalStatus(String farmLegalStatus) {
        this.farmLegalStatus = farmLegalStatus;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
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

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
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

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

}
