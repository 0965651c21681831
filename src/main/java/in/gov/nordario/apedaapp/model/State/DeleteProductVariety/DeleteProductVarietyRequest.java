/*
 * Holds the farm, product, sub-product and variety identifiers plus an updatedBy value, which Gson
 * writes to JSON under the exact keys in each SerializedName. Callers fill it through the setters
 * before it is sent, and nothing here checks that the ids agree with one another or that any is
 * set.
 */
package in.gov.nordario.apedaapp.model.State.DeleteProductVariety;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteProductVarietyRequest {
    @SerializedName("FarmRegNo")
    @Expose
    private String farmRegNo;
    @SerializedName("ProductID")
    @Expose
    private String productID;
    @SerializedName("SubProductId")
    @Expose
    private String subProductId;
    @SerializedName("VarietyId")
    @Expose
    private String varietyId;
    @SerializedName("Variety")
    @Expose
    private String variety;
    /**
     * This key is lowercase updatedBy while the other five start in upper case; the annotation
     * string, not the field name, fixes the spelling on the wire.
     */
    @SerializedName("updatedBy")
    @Expose
    private String updatedBy;

    public String getFarmRegNo() {
        return farmRegNo;
    }

    public void setFarmRegNo(String farmRegNo) {
        this.farmRegNo = farmRegNo;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getSubProductId() {
        return subProductId;
    }

    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    public String getVarietyId() {
        return varietyId;
    }

    public void setVarietyId(String varietyId) {
        this.varietyId = varietyId;
    }

    public String getVariety() {
        return variety;
    }

    public void setVariety(String variety) {
        this.variety = variety;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
