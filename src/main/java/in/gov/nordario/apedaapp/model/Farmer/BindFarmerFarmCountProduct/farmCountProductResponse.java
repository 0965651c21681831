/*
 * Gson-bound wrapper for a JSON response whose "Table" key holds an array of farmCountProductData
 * rows. The list stays null when the key is absent, so callers must null-check it before
 * iterating.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmCountProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class farmCountProductResponse {

    /**
     * Gson matches the key exactly and case-sensitively. A JSON empty array yields an empty list,
     * not null.
     */
    @SerializedName("Table")
    @Expose
    private List<farmCountProductData> farmCountProductDataList = null;

    public List<farmCountProductData> getFarmCountProductDataList() {
        return farmCountProductDataList;
    }

    public void setFarmCountProductDataList(List<farmCountProductData> farmCountProductDataList) {
        this.farmCountProductDataList = farmCountProductDataList;
    }

}
