/*
 * Holds the values for renewing a farm as seven String fields, each tied by @SerializedName to a
 * fixed JSON key so that Gson can turn an instance into JSON or build one from it. Callers fill
 * the object through the setters before it is serialized, or read it through the getters after it
 * is deserialized. No method checks or converts a value, so dates and identifiers travel as
 * whatever text they were given.
 */
package in.gov.nordario.apedaapp.model.State.RenewFarm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class renewFarmRequest
{
    /**
     * Gson matches key strings exactly and case-sensitively, so a key such as InpectionReportNo
     * must keep its present spelling even if the Java field is renamed.
     */
    @SerializedName("FarmRegNo")
    @Expose
    private String farmRegNo;
    @SerializedName("ProductID")
    @Expose
    private String productID;
    @SerializedName("FarmerId")
    @Expose
    private String farmerId;
    @SerializedName("InpectionReportNo")
    @Expose
    private String inpectionReportNo;
    @SerializedName("FirstInspDate")
    @Expose
    private String firstInspDate;
    @SerializedName("StateGovAgencyId")
    @Expose
    private String stateGovAgencyId;
    @SerializedName("InspDate")
    @Expose
    private String inspDate;

    public String getStateGovAgencyId()
    {
        return stateGovAgencyId;
    }

    public void setStateGovAgencyId(String stateGovAgencyId)
    {
        this.stateGovAgencyId = stateGovAgencyId;
    }

    public String getFarmRegNo() {
        return farmRegNo;
    }

    public void setFarmRegNo(String farmRegNo) {
        this.farmRegNo = farmRegNo;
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
}
