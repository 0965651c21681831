/*
 * Write-only request body that records one sample: its lab, product and RegConsId, its slip
 * number, date and weight, a SoilWater value, the person who drew it, the user id, the coordinates
 * and a device id. Each field has a setter and maps to the PascalCase key shown in its annotation.
 */
package in.gov.nordario.apedaapp.model.LAB.SetSamplingDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of SetSamplingDetails, and of GetSampleDetails with only ProductId and RegConsId set.
 */
public class setSamplingDetailsRequest {
    @SerializedName("LabId")
    @Expose
    private String labId;
    @SerializedName("ProductId")
    @Expose
    private String productId;
    @SerializedName("RegConsId")
    @Expose
    private String regConsId;
    /**
     * The key is spelled SampleSliplNo, and SampleDrawlDate below keeps its spelling in the same
     * way; the annotation, not the field name, fixes the JSON key.
     */
    @SerializedName("SampleSliplNo")
    @Expose
    private String sampleSliplNo;
    @SerializedName("SampleDrawlDate")
    @Expose
    private String sampleDrawlDate;
    /**
     * WtLabSample, SoilWater and the coordinates are strings, so their units and number formats
     * pass through untouched.
     */
    @SerializedName("WtLabSample")
    @Expose
    private String wtLabSample;
    @SerializedName("SoilWater")
    @Expose
    private String soilWater;
    @SerializedName("PersonDrawSample")
    @Expose
    private String personDrawSample;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    /**
     * Under default settings Gson omits fields left null, so a request built for a partial use
     * carries only the keys that were set.
     */
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    public void setLabId(String labId) {
        this.labId = labId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRegConsId(String regConsId) {
        this.regConsId = regConsId;
    }

    public void setSampleSliplNo(String sampleSliplNo) {
        this.sampleSliplNo = sampleSliplNo;
    }

    public void setSampleDrawlDate(String sampleDrawlDate) {
        this.sampleDrawlDate = sampleDrawlDate;
    }

    public void setWtLabSample(String wtLabSample) {
        this.wtLabSample = wtLabSample;
    }

    public void setSoilWater(String soilWater) {
        this.soilWater = soilWater;
    }

    public void setPersonDrawSample(String personDrawSample) {
        this.personDrawSample = personDrawSample;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
