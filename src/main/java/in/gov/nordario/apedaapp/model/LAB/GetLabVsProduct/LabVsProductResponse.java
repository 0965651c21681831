/*
 * Wraps a lab-versus-product reply. Gson fills the list from the JSON array under "Table", and the
 * list stays null when that key is missing, so check it before iterating.
 */
package in.gov.nordario.apedaapp.model.LAB.GetLabVsProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LabVsProductResponse {
    @SerializedName("Table")
    @Expose
    private List<LabVsProductData> labVsProductDataList = null;

    public List<LabVsProductData> getLabVsProductDataList() {
        return labVsProductDataList;
    }

    public void setLabVsProductDataList(List<LabVsProductData> labVsProductDataList) {
        this.labVsProductDataList = labVsProductDataList;
    }
}
