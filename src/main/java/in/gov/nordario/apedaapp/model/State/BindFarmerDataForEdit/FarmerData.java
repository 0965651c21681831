/*
 * Maps one farmer record from a server reply onto Java fields, one field per JSON key, with Gson
 * reading and writing through the @SerializedName names. The keys mix styles (all lower case,
 * camel case, and snake case with capitals), so each annotation must be kept exactly as spelled
 * even where the Java name differs. Nearly every value is a String, dates and codes included, so
 * no parsing, trimming or validation happens here; the two Integer ids are the only numeric
 * fields. Any key missing from the reply leaves its field null.
 */
package in.gov.nordario.apedaapp.model.State.BindFarmerDataForEdit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmerData {

    /**
     * This is read as an Integer, although FarmerDataRequest sends the farmer id as a String, so
     * copying one into the other needs a conversion. Gson fails the whole parse if the reply puts
     * non-numeric text under this key.
     */
    @SerializedName("farmerid")
    @Expose
    private Integer farmerid;

    /**
     * Kept as a String, unlike the Integer ids around it, so the value passes through as text with
     * no conversion.
     */
    @SerializedName("ProductId")
    @Expose
    private String productId;

    @SerializedName("ProductName")
    @Expose
    private String productName;

    /**
     * This is the second boxed Integer. It is null when the key is absent, so unboxing it without
     * a check throws NullPointerException.
     */
    @SerializedName("stateagencyID")
    @Expose
    private Integer stateagencyID;

    @SerializedName("farmername")
    @Expose
    private String farmername;

    @SerializedName("farmeraddress")
    @Expose
    private String farmeraddress;

    @SerializedName("FatherName")
    @Expose
    private String fatherName;

    /**
     * Pin, mobile and telephone values are Strings, so leading zeros survive and no length or
     * digit check is applied.
     */
    @SerializedName("FarmerPin")
    @Expose
    private String farmerPin;

    @SerializedName("Partner")
    @Expose
    private String partner;

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;

    /**
     * The field starts with a lower-case s, which gives the accessors the names getSTDCode and
     * setSTDCode. The JSON key keeps its capitals.
     */
    @SerializedName("STDCode")
    @Expose
    private String sTDCode;

    @SerializedName("FarmerTelephone")
    @Expose
    private String farmerTelephone;

    /**
     * Each place has a code field here and a name field further down. This class stores them
     * separately and never checks one against the other.
     */
    @SerializedName("State_Code")
    @Expose
    private String stateCode;

    @SerializedName("District_Code")
    @Expose
    private String districtCode;

    @SerializedName("talukmandalcode")
    @Expose
    private String talukmandalcode;

    @SerializedName("VillageCode")
    @Expose
    private String villageCode;

    /**
     * The key is "State_NAME" with an all-capitals suffix, unlike "District_Name" below. Gson
     * matches keys with case, so changing this spelling would stop the field from being filled.
     */
    @SerializedName("State_NAME")
    @Expose
    private String stateNAME;

    @SerializedName("District_Name")
    @Expose
    private String districtName;

    @SerializedName("talukmandalname")
    @Expose
    private String talukmandalname;

    @SerializedName("Villagename")
    @Expose
    private String villagename;

    /**
     * Dates stay plain Strings in whatever format the reply uses. Comparing or reformatting them
     * needs parsing first, since this class does none.
     */
    @SerializedName("dateofregistration")
    @Expose
    private String dateofregistration;

    @SerializedName("horticulture_officer")
    @Expose
    private String horticultureOfficer;

    /**
     * The key "gap" is all lower case, unlike most of its neighbours, and the Java name mirrors
     * it.
     */
    @SerializedName("gap")
    @Expose
    private String gap;

    @SerializedName("CertificateNo")
    @Expose
    private String certificateNo;

    @SerializedName("DateofIssue")
    @Expose
    private String dateofIssue;

    @SerializedName("NameofAgency")
    @Expose
    private String nameofAgency;

    /**
     * Issue and validity dates are two unrelated Strings, and nothing here checks that one comes
     * before the other.
     */
    @SerializedName("DateofValidity")
    @Expose
    private String dateofValidity;

    @SerializedName("Email")
    @Expose
    private String email;

    @SerializedName("Remark")
    @Expose
    private String remark;

    /**
     * Gender and legal status are stored as received; no enum or check limits the values they can
     * hold.
     */
    @SerializedName("Gender")
    @Expose
    private String gender;

    @SerializedName("LegalStatusCode")
    @Expose
    private String legalStatusCode;

    @SerializedName("PartnerContact")
    @Expose
    private String partnerContact;

    /**
     * The legal validity range is two separate Strings, and nothing here ensures that the start
     * precedes the end.
     */
    @SerializedName("LegalValidFrom")
    @Expose
    private String legalValidFrom;

    @SerializedName("LegalValidUpto")
    @Expose
    private String legalValidUpto;

    /**
     * These document numbers are Strings, so any letters or leading zeros in the reply are kept as
     * sent.
     */
    @SerializedName("PancardNo")
    @Expose
    private String pancardNo;

    @SerializedName("Voterid")
    @Expose
    private String voterid;

    @SerializedName("AdharCardNo")
    @Expose
    private String adharCardNo;

    @SerializedName("LandMark")
    @Expose
    private String landMark;

    /**
     * Uses the same "Error" key as the dashboard row classes. It is an ordinary String field, and
     * nothing in this class reacts when it is set.
     */
    @SerializedName("Error")
    @Expose
    private String error;

    /**
     * Every accessor reads or writes its field directly, with no checks or copying, so a value
     * passed to a setter comes back unchanged from the matching getter.
     */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the boxed value, so a caller that assigns it to an int must handle null first.
     */
    public Integer getStateagencyID() {
        return stateagencyID;
    }

    public void setStateagencyID(Integer stateagencyID) {
        this.stateagencyID = stateagencyID;
    }

    /**
     * Null here means the reply had no "farmerid" key or held JSON null for it.
     */
    public Integer getFarmerid() {
        return farmerid;
    }

    public void setFarmerid(Integer farmerid) {
        this.farmerid = farmerid;
    }

    public String getFarmername() {
        return farmername;
    }

    public void setFarmername(String farmername) {
        this.farmername = farmername;
    }

    public String getFarmeraddress() {
        return farmeraddress;
    }

    public void setFarmeraddress(String farmeraddress) {
        this.farmeraddress = farmeraddress;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getFarmerPin() {
        return farmerPin;
    }

    public void setFarmerPin(String farmerPin) {
        this.farmerPin = farmerPin;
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

    public String getFarmerTelephone() {
        return farmerTelephone;
    }

    public void setFarmerTelephone(String farmerTelephone) {
        this.farmerTelephone = farmerTelephone;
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

    public String getTalukmandalcode() {
        return talukmandalcode;
    }

    public void setTalukmandalcode(String talukmandalcode) {
        this.talukmandalcode = talukmandalcode;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public String getStateNAME() {
        return stateNAME;
    }

    public void setStateNAME(String stateNAME) {
        this.stateNAME = stateNAME;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getTalukmandalname() {
        return talukmandalname;
    }

    public void setTalukmandalname(String talukmandalname) {
        this.talukmandalname = talukmandalname;
    }

    public String getVillagename() {
        return villagename;
    }

    public void setVillagename(String villagename) {
        this.villagename = villagename;
    }

    public String getDateofregistration() {
        return dateofregistration;
    }

    public void setDateofregistration(String dateofregistration) {
        this.dateofregistration = dateofregistration;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public String getHorticultureOfficer() {
        return horticultureOfficer;
    }

    public void setHorticultureOfficer(String horticultureOfficer) {
        this.horticultureOfficer = horticultureOfficer;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getDateofIssue() {
        return dateofIssue;
    }

    public void setDateofIssue(String dateofIssue) {
        this.dateofIssue = dateofIssue;
    }

    public String getDateofValidity() {
        return dateofValidity;
    }

    public void setDateofValidity(String dateofValidity) {
        this.dateofValidity = dateofValidity;
    }

    public String getNameofAgency() {
        return nameofAgency;
    }

    public void setNameofAgency(String nameofAgency) {
        this.nameofAgency = nameofAgency;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLegalStatusCode() {
        return legalStatusCode;
    }

    public void setLegalStatusCode(String legalStatusCode) {
        this.legalStatusCode = legalStatusCode;
    }

    public String getPartnerContact() {
        return partnerContact;
    }

    public void setPartnerContact(String partnerContact) {
        this.partnerContact = partnerContact;
    }

    public String getLegalValidFrom() {
        return legalValidFrom;
    }

    public void setLegalValidFrom(String legalValidFrom) {
        this.legalValidFrom = legalValidFrom;
    }

    public String getLegalValidUpto() {
        return legalValidUpto;
    }

    public void setLegalValidUpto(String legalValidUpto) {
        this.legalValidUpto = legalValidUpto;
    }

    public String getPancardNo() {
        return pancardNo;
    }

    public void setPancardNo(String pancardNo) {
        this.pancardNo = pancardNo;
    }

    public String getVoterid() {
        return voterid;
    }

    public void setVoterid(String voterid) {
        this.voterid = voterid;
    }

    public String getAdharCardNo() {
        return adharCardNo;
    }

    public void setAdharCardNo(String adharCardNo) {
        this.adharCardNo = adharCardNo;
    }

    public String getLandMark() {
        return landMark;
    }

    /**
     * Stores the value as given. Passing null clears the field, and a default Gson instance then
     * omits "LandMark" when writing this object.
     */
    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }
}
