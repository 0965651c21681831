/*
 * Describes one laboratory as read from a JSON row. Gson matches each field to its capitalised key
 * and leaves any key missing from the row as null. Most values are strings, including the blocking
 * and recommendation flags, so callers compare text rather than booleans. LabPin is a boxed
 * Integer, and three entries are typed Object, so their Java type depends on what the JSON holds.
 */
package in.gov.nordario.apedaapp.model.LAB.GetLabDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class labDetailsData {
    @SerializedName("LabID")
    @Expose
    private String labID;
    @SerializedName("LabName")
    @Expose
    private String labName;
    @SerializedName("LabAddress")
    @Expose
    private String labAddress;
    @SerializedName("LabCity")
    @Expose
    private String labCity;
    @SerializedName("LabState")
    @Expose
    private String labState;
    /**
     * Because this is a boxed Integer, an absent or null pin reads as null, and unboxing it to int
     * throws NullPointerException. A value that is not a whole number makes Gson throw
     * JsonSyntaxException, and the whole object fails to parse.
     */
    @SerializedName("LabPin")
    @Expose
    private Integer labPin;
    @SerializedName("LabTel")
    @Expose
    private String labTel;
    @SerializedName("LabFax")
    @Expose
    private String labFax;
    @SerializedName("LabEmail")
    @Expose
    private String labEmail;
    @SerializedName("LabShortName")
    @Expose
    private String labShortName;
    /**
     * The block and recommendation fields are plain strings, and this class gives no meaning to
     * their values. Any test on them is a string comparison made by the caller, so it is case
     * sensitive unless the caller says otherwise.
     */
    @SerializedName("LabBlockedByAgmark")
    @Expose
    private String labBlockedByAgmark;
    @SerializedName("LabBlockedByAdmin")
    @Expose
    private String labBlockedByAdmin;
    @SerializedName("RecommendByNRL")
    @Expose
    private String recommendByNRL;
    @SerializedName("RecommendByAgmark")
    @Expose
    private String recommendByAgmark;
    /**
     * This field is typed Object, so Gson's default mapping applies. A JSON string arrives as
     * String, a number as Double, an object as a map and an array as a list. Callers must check
     * the runtime type before casting.
     */
    @SerializedName("LetterHeadLocation")
    @Expose
    private Object letterHeadLocation;
    @SerializedName("ChromatogramFileNo")
    @Expose
    private String chromatogramFileNo;
    /**
     * The same Object typing as LetterHeadLocation applies to this logo field and to the
     * certificate number below, so neither should be cast to String without a check.
     */
    @SerializedName("NABLLogo")
    @Expose
    private Object nABLLogo;
    @SerializedName("NABLCertNo")
    @Expose
    private Object nABLCertNo;
    /**
     * The validity date is kept as the raw string from the JSON. No date parsing or format check
     * happens here, so any comparison with today's date must parse it first.
     */
    @SerializedName("LAB_ValidityDate")
    @Expose
    private String lABValidityDate;

    public String getLabID() {
        return labID;
    }

    public void setLabID(String labID) {
        this.labID = labID;
    }

    public String getLabName() {
        return labName;
    }

    public void setLabName(String labName) {
        this.labName = labName;
    }

    public String getLabAddress() {
        return labAddress;
    }

    public void setLabAddress(String labAddress) {
        this.labAddress = labAddress;
    }

    public String getLabCity() {
        return labCity;
    }

    public void setLabCity(String labCity) {
        this.labCity = labCity;
    }

    public String getLabState() {
        return labState;
    }

    public void setLabState(String labState) {
        this.labState = labState;
    }

    /**
     * Returns the boxed value unchanged, which may be null as described on the field.
     */
    public Integer getLabPin() {
        return labPin;
    }

    public void setLabPin(Integer labPin) {
        this.labPin = labPin;
    }

    public String getLabTel() {
        return labTel;
    }

    public void setLabTel(String labTel) {
        this.labTel = labTel;
    }

    public String getLabFax() {
        return labFax;
    }

    public void setLabFax(String labFax) {
        this.labFax = labFax;
    }

    public String getLabEmail() {
        return labEmail;
    }

    public void setLabEmail(String labEmail) {
        this.labEmail = labEmail;
    }

    public String getLabShortName() {
        return labShortName;
    }

    public void setLabShortName(String labShortName) {
        this.labShortName = labShortName;
    }

    public String getLabBlockedByAgmark() {
        return labBlockedByAgmark;
    }

    public void setLabBlockedByAgmark(String labBlockedByAgmark) {
        this.labBlockedByAgmark = labBlockedByAgmark;
    }

    public String getLabBlockedByAdmin() {
        return labBlockedByAdmin;
    }

    public void setLabBlockedByAdmin(String labBlockedByAdmin) {
        this.labBlockedByAdmin = labBlockedByAdmin;
    }

    public String getRecommendByNRL() {
        return recommendByNRL;
    }

    public void setRecommendByNRL(String recommendByNRL) {
        this.recommendByNRL = recommendByNRL;
    }

    public String getRecommendByAgmark() {
        return recommendByAgmark;
    }

    public void setRecommendByAgmark(String recommendByAgmark) {
        this.recommendByAgmark = recommendByAgmark;
    }

    public Object getLetterHeadLocation() {
        return letterHeadLocation;
    }

    public void setLetterHeadLocation(Object letterHeadLocation) {
        this.letterHeadLocation = letterHeadLocation;
    }

    public String getChromatogramFileNo() {
        return chromatogramFileNo;
    }

    public void setChromatogramFileNo(String chromatogramFileNo) {
        this.chromatogramFileNo = chromatogramFileNo;
    }

    public Object getNABLLogo() {
        return nABLLogo;
    }

    public void setNABLLogo(Object nABLLogo) {
        this.nABLLogo = nABLLogo;
    }

    public Object getNABLCertNo() {
        return nABLCertNo;
    }

    public void setNABLCertNo(Object nABLCertNo) {
        this.nABLCertNo = nABLCertNo;
    }

    public String getLABValidityDate() {
        return lABValidityDate;
    }

    public void setLABValidityDate(String lABValidityDate) {
        this.lABValidityDate = lABValidityDate;
    }

}
