/*
 * Receives the dashboard reply, which holds two row lists that Gson fills from the keys "Table"
 * and "Table1". Rows in the first become DashboardDataTotal objects and rows in the second become
 * DashboardDataProduct objects.
 */
package in.gov.nordario.apedaapp.model.State.BindDashBoardData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BindDashboardResponse {
    /**
     * This list stays null, not empty, when the reply has no "Table" key, so callers must check it
     * before iterating.
     */
    @SerializedName("Table")
    @Expose
    private List<DashboardDataTotal> dashboardDataTotalList = null;

    @SerializedName("Table1")
    @Expose
    private List<DashboardDataProduct> dashboardDataProductList = null;

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * this object.
     */
    public List<DashboardDataTotal> getDashboardDataTotalList() {
        return dashboardDataTotalList;
    }

    public void setDashboardDataTotalList(List<DashboardDataTotal> dashboardDataTotalList) {
        this.dashboardDataTotalList = dashboardDataTotalList;
    }

    public List<DashboardDataProduct> getDashboardDataProductList() {
        return dashboardDataProductList;
    }

    public void setDashboardDataProductList(List<DashboardDataProduct> dashboardDataProductList) {
        this.dashboardDataProductList = dashboardDataProductList;
    }
}
