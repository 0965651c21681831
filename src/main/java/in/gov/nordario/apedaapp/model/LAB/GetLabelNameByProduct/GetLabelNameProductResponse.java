/*
 * Wraps a label name reply. Unlike the other list wrappers here, its rows come from the key
 * "Table1", not "Table", so a reply that carries only "Table" leaves this list null.
 */
package in.gov.nordario.apedaapp.model.LAB.GetLabelNameByProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLabelNameProductResponse {
    @SerializedName("Table1")
    @Expose
    private List<GetLabelNameProductData> labelNameProductDataList = null;

    public List<GetLabelNameProductData> getLabelNameProductDataList() {
        return labelNameProductDataList;
    }

    public void setLabelNameProductDataList(List<GetLabelNameProductData> labelNameProductDataList) {
        this.labelNameProductDataList = labelNameProductDataList;
    }
}
