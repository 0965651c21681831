/*
 * Gson maps a farmer record from PascalCase JSON keys into private fields, and most fields are
 * read through getters only. aadharNumber and mobileNo also have setters, so the same type can be
 * filled in code and serialized. Any key the server omits leaves its field null.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A farmer profile row of BindFarmerDetails, and the body of VarifyOTP (Aadhaar and mobile set).
 */
public class bindFarmerData {
    /**
     * Error is read from the reply as plain text; the type has no separate status field, so this
     * string is all a caller can inspect for an error.
     */
    @SerializedName("Error")
    @Expose
    private String error;
    /**
     * A boxed Integer, so an absent or null AutoSystemID stays null instead of 0; unboxing it to
     * int in that case throws NullPointerException.
     */
    @SerializedName("AutoSystemID")
    @Expose
    private Integer autoSystemID;
    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("FarmerName")
    @Expose
    private String farmerName;
    @SerializedName("CreatedOn")
    @Expose
    private String createdOn;
    @SerializedName("FarmerAddress")
    @Expose
    private String farmerAddress;
    /**
     * FarmerAddress and FarmerAddress1 are two separate keys mapped one to one, and nothing here
     * joins them.
     */
    @SerializedName("FarmerAddress1")
    @Expose
    private String farmerAddress1;
    @SerializedName("StateName")
    @Expose
    private String stateName;
    @SerializedName("DistrictName")
    @Expose
    private String districtName;
    @SerializedName("TalukName")
    @Expose
    private String talukName;
    /**
     * The JSON key is Villagename with a lowercase n, unlike the other keys, and the field name
     * follows it.
     */
    @SerializedName("Villagename")
    @Expose
    private String villagename;

    public String getError() {
        return error;
    }

    public Integer getAutoSystemID() {
        return autoSystemID;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getFarmerAddress() {
        return farmerAddress;
    }

    public String getFarmerAddress1() {
        return farmerAddress1;
    }

    public String getStateName() {
        return stateName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getTalukName() {
        return talukName;
    }

    public String getVillagename() {
        return villagename;
    }
}
