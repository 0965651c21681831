/*
 * Gson request body of five text fields set one by one, among them a date range and a search text,
 * written under the @SerializedName keys.
 */
package in.gov.nordario.apedaapp.model.State.MisReports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MisReportRequest {
    /**
     * A string here while AgencyLoginData parses StateAgencyID as an Integer, so a caller passing
     * the login value on must turn it into text.
     */
    @SerializedName("StateAgencyID")
    @Expose
    private String stateAgencyID;
    @SerializedName("ProductID")
    @Expose
    private String productID;
    /**
     * Both dates are plain strings, so their format and order are up to the caller and are sent as
     * set.
     */
    @SerializedName("DateFrom")
    @Expose
    private String dateFrom;
    @SerializedName("DateTo")
    @Expose
    private String dateTo;
    @SerializedName("SearchText")
    @Expose
    private String searchText;

    public void setStateAgencyID(String stateAgencyID) {
        this.stateAgencyID = stateAgencyID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
