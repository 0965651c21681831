/*
 * Read-only report row for one sample, mapped from eight JSON keys into strings: slip number,
 * sampling date, RegConsId, name, weight, who drew the sample, and coordinates. Each getter
 * returns the raw text, or null where the key was absent.
 */
package in.gov.nordario.apedaapp.model.LAB.GetSamplingMISReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class samplingMISReportData {
    @SerializedName("SlipNo")
    @Expose
    private String slipNo;
    /**
     * The date stays in whatever format the server sent, and nothing here parses it.
     */
    @SerializedName("DateOfSampling")
    @Expose
    private String dateOfSampling;
    @SerializedName("RegConsId")
    @Expose
    private String regConsId;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Weight arrives as text, so any sum or comparison needs parsing first.
     */
    @SerializedName("SampleWtInKg")
    @Expose
    private String sampleWtInKg;
    @SerializedName("SampleDrawBy")
    @Expose
    private String sampleDrawBy;
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;

    public String getSlipNo() {
        return slipNo;
    }

    public String getDateOfSampling() {
        return dateOfSampling;
    }

    public String getRegConsId() {
        return regConsId;
    }

    public String getName() {
        return name;
    }

    public String getSampleWtInKg() {
        return sampleWtInKg;
    }

    public String getSampleDrawBy() {
        return sampleDrawBy;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
