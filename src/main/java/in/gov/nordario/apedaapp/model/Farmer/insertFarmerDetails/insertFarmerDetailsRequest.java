/*
 * Carries the request body for registering a farmer, filled by setter calls and turned into JSON
 * under the keys in its @SerializedName annotations. It groups personal, contact, location, voter
 * id, farm status, GAP certificate and remark data. Every field is a String with a plain getter
 * and setter, so nothing is parsed, checked or defaulted, and unset fields stay null. Several keys
 * differ from the Java names, so the annotation, not the field name, decides the key sent.
 */
package in.gov.nordario.apedaapp.model.Farmer.insertFarmerDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class insertFarmerDetailsRequest {

    /**
     * Held as text, so leading zeros and spacing are sent exactly as set.
     */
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
     * The Java name drops the underscore of the "Father_HusbandName" key; the annotation keeps the
     * key as written.
     */
    @SerializedName("Father_HusbandName")
    @Expose
    private String fatherHusbandName;
    @SerializedName("FarmerAddress")
    @Expose
    private String farmerAddress;
    /**
     * Each place level comes as a code field and a name field; nothing here checks that they
     * agree.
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
     * Key "Villagename" has a lowercase n, unlike "TalukName" and "DistrictName"; JSON keys are
     * case-sensitive, so keep it as written.
     */
    @SerializedName("Villagename")
    @Expose
    private String villagename;
    /**
     * MobileNo, STDCode and Telephone are separate strings; nothing here joins the STD code to the
     * telephone number.
     */
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    /**
     * The field begins with a lowercase s while its accessors are getSTDCode and setSTDCode; the
     * annotation fixes the key, so renaming the field would not change the JSON.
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
    /**
     * Three keys share the "EPICNo_VoterId" prefix, holding a number, a path and a name; the path
     * is plain text and no file is read or checked here.
     */
    @SerializedName("EPICNo_VoterId")
    @Expose
    private String ePICNoVoterId;
    @SerializedName("EPICNo_VoterIdpath")
    @Expose
    private String ePICNoVoterIdpath;
    @SerializedName("EPICNo_VoterIdName")
    @Expose
    private String ePICNoVoterIdName;
    /**
     * PANNo is kept as text exactly as set, with no format check.
     */
    @SerializedName("PANNo")
    @Expose
    private String pANNo;
    /**
     * FarmLegalStatus is free text; no allowed values are enforced here.
     */
    @SerializedName("FarmLegalStatus")
    @Expose
    private String farmLegalStatus;
    /**
     * A String rather than a boolean, so the exact text set is sent; "1" and "true" reach the JSON
     * as different strings.
     */
    @SerializedName("IsGAP")
    @Expose
    private String isGAP;
    @SerializedName("GAPCertificateNo")
    @Expose
    private String gapCertificateNo;
    /**
     * Start and end dates are plain text; nothing here parses them or checks that the start comes
     * before the end.
     */
    @SerializedName("GAPValidityDate_Start")
    @Expose
    private String gapValidity_start;

    @SerializedName("GAPValidityDate_End")
    @Expose
    private String gapValidity_end;

    @SerializedName("GAPAgencyName")
    @Expose
    private String gapAgencyName;
    /**
     * Field, accessors and key all use the spelling "Reamrks"; changing the annotation would send
     * a different key.
     */
    @SerializedName("Reamrks")
    @Expose
    private String reamrks;

    /**
     * Text, so a PIN such as "012345" keeps its leading zero.
     */
    @SerializedName("PINNumber")
    @Expose
    private String pINNumber;
    /**
     * Key "LandMark" has a capital M, unlike "Landmark" in insertFarmRequest; each class keeps its
     * own spelling because keys are case-sensitive.
     */
    @SerializedName("LandMark")
    @Expose
    private String landMark;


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

    public String getEPICNoVoterIdName() {
        return ePICNoVoterIdName;
    }

    public void setEPICNoVoterIdName(String ePICNoVoterIdName) {
        this.ePICNoVoterIdName = ePICNoVoterIdName;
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

    public String getIsGAP() {
        return isGAP;
    }

    public void setIsGAP(String isGAP) {
        this.isGAP = isGAP;
    }

    public String getGapCertificateNo() {
        return gapCertificateNo;
    }

    public void setGapCertificateNo(String gapCertificateNo) {
        this.gapCertificateNo = gapCertificateNo;
    }

    public String getGapValidity_start() {
        return gapValidity_start;
    }

    public void setGapValidity_start(String gapValidity_start) {
        this.gapValidity_start = gapValidity_start;
    }

    public String getGapValidity_end() {
        return gapValidity_end;
    }

    public void setGapValidity_end(String gapValidity_end) {
        this.gapValidity_end = gapValidity_end;
    }

    public String getGapAgencyName() {
        return gapAgencyName;
    }

    public void setGapAgencyName(String gapAgencyName) {
        this.gapAgencyName = gapAgencyName;
    }

    public String getReamrks() {
        return reamrks;
    }

    public void setReamrks(String reamrks) {
        this.reamrks = reamrks;
    }

    public String getPINNumber() {
        return pINNumber;
    }

    public void setPINNumber(String pINNumber) {
        this.pINNumber = pINNumber;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

}
