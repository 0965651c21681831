/*
 * Gson maps the JSON array under the key "Table" onto a list of productData. When the key is
 * absent the list remains null, so callers need a null check.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class productResponse {

    @SerializedName("Table")
    @Expose
    private List<productData> productDataList = null;

    public List<productData> getProductDataList() {
        return productDataList;
    }

    public void setProductDataList(List<productData> productDataList) {
        this.productDataList = productDataList;
    }

}
