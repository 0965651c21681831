/*
 * Describes one row of the per-product dashboard list: a name, a count and an error text, each
 * filled by Gson from the JSON key in its annotation.
 */
package in.gov.nordario.apedaapp.model.State.BindDashBoardData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardDataProduct {
    @SerializedName("Error")
    @Expose
    private String error;

    /**
     * As a boxed Integer this stays null when the key is missing, and unboxing it into an int then
     * throws NullPointerException. Gson matches the key spelling exactly.
     */
    @SerializedName("FarmRegistredToday")
    @Expose
    private Integer farmRegistredToday;

    @SerializedName("ProductName")
    @Expose
    private String productName;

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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
