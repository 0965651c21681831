/*
 * Gson-bound wrapper mapping the "Table" array to a list of FarmerFarmProductData rows. The list
 * is null when "Table" is absent and empty when the array is empty.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FarmerFarmProductResponse {

    /**
     * Initialised to null, so a payload without "Table" leaves this null. Check for that before
     * iterating.
     */
    @SerializedName("Table")
    @Expose
    private List<FarmerFarmProductData> farmerFarmProductDataList = null;

    public List<FarmerFarmProductData> getFarmerFarmProductDataList() {
        return farmerFarmProductDataList;
    }

    public void setFarmerFarmProductDataList(List<FarmerFarmProductData> farmerFarmProductDataList) {
        this.farmerFarmProductDataList = farmerFarmProductDataList;
    }
}
