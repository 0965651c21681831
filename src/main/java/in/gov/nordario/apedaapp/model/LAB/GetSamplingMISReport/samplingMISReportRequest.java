/*
 * Request body for a sampling report filtered by labId, productId and a date range, plus
 * loginName. The values go under the keys LabId, ProductId, FromDate, ToDate and LoginName.
 */
package in.gov.nordario.apedaapp.model.LAB.GetSamplingMISReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class samplingMISReportRequest {
    @SerializedName("LabId")
    @Expose
    private String labId;
    @SerializedName("ProductId")
    @Expose
    private String productId;
    /**
     * Both dates are plain strings, so neither their format nor whether FromDate falls on or
     * before ToDate is checked here.
     */
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;
    @SerializedName("LoginName")
    @Expose
    private String loginName;

    public void setLabId(String labId) {
        this.labId = labId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
