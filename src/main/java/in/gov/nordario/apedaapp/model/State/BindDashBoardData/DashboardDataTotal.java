/*
 * Describes one row of the dashboard totals list: two counts and an error text, each read by Gson
 * from the JSON key in its annotation.
 */
package in.gov.nordario.apedaapp.model.State.BindDashBoardData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardDataTotal {

    /**
     * Integer rather than int keeps an absent or null key distinct from zero. Code that unboxes it
     * must check for null first.
     */
    @SerializedName("ApplicationPending")
    @Expose
    private Integer applicationPending;

    @SerializedName("Error")
    @Expose
    private String error;

    /**
     * Uses the same key as the matching field in DashboardDataProduct, so one spelling fills both
     * classes.
     */
    @SerializedName("FarmRegistredToday")
    @Expose
    private Integer farmRegistredToday;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Integer getFarmRegistredToday() {
        return farmRegistredToday;
    }

    public void setFarmRegistredToday(Integer farmRegistredToday) {
        this.farmRegistredToday = farmRegistredToday;
    }

    public Integer getApplicationPending() {
        return applicationPending;
    }

    public void setApplicationPending(Integer applicationPending) {
        this.applicationPending = applicationPending;
    }
}
