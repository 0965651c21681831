/*
 * Carries one row of laboratory dashboard figures: sample totals per product group, the count
 * collected today, and an Error text that sits in the same JSON object.
 */
package in.gov.nordario.apedaapp.model.LAB.GetLaboratoryDashBoard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class laboratoryDashBoardData {
    /**
     * The counts are boxed Integers, so a missing or null count reads as null, not zero. Unboxing
     * one into int, or doing arithmetic on it, throws NullPointerException.
     */
    @SerializedName("TotalGrapeSample")
    @Expose
    private Integer totalGrapeSample;
    @SerializedName("TotalAnarSample")
    @Expose
    private Integer totalAnarSample;
    @SerializedName("TotalVegetableSample")
    @Expose
    private Integer totalVegetableSample;
    @SerializedName("TotalPeanutSample")
    @Expose
    private Integer totalPeanutSample;
    @SerializedName("TotalSampleColletedToday")
    @Expose
    private Integer totalSampleColletedToday;
    /**
     * Error is read from the same JSON object as the counts. When a row holds only this key, every
     * count stays null, so checking Error first avoids reading empty totals.
     */
    @SerializedName("Error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Integer getTotalGrapeSample() {
        return totalGrapeSample;
    }

    public void setTotalGrapeSample(Integer totalGrapeSample) {
        this.totalGrapeSample = totalGrapeSample;
    }

    public Integer getTotalAnarSample() {
        return totalAnarSample;
    }

    public void setTotalAnarSample(Integer totalAnarSample) {
        this.totalAnarSample = totalAnarSample;
    }

    public Integer getTotalVegetableSample() {
        return totalVegetableSample;
    }

    public void setTotalVegetableSample(Integer totalVegetableSample) {
        this.totalVegetableSample = totalVegetableSample;
    }

    public Integer getTotalPeanutSample() {
        return totalPeanutSample;
    }

    public void setTotalPeanutSample(Integer totalPeanutSample) {
        this.totalPeanutSample = totalPeanutSample;
    }

    public Integer getTotalSampleColletedToday() {
        return totalSampleColletedToday;
    }

    public void setTotalSampleColletedToday(Integer totalSampleColletedToday) {
        this.totalSampleColletedToday = totalSampleColletedToday;
    }
}
