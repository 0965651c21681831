/*
 * Gson target for a sampling MIS report reply, where each element of the JSON array under "Table"
 * becomes one samplingMISReportData.
 */
package in.gov.nordario.apedaapp.model.LAB.GetSamplingMISReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class samplingMISReportResponse {

    @SerializedName("Table")
    @Expose
    private List<samplingMISReportData> samplingMISReportDataList = null;

    public List<samplingMISReportData> getSamplingMISReportDataList() {
        return samplingMISReportDataList;
    }

    public void setSamplingMISReportDataList(List<samplingMISReportData> samplingMISReportDataList) {
        this.samplingMISReportDataList = samplingMISReportDataList;
    }

}
