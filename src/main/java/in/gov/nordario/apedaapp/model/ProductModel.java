/*
 * Mutable holder for a product choice at three levels: product, sub-product and variety, each an
 * id and name pair. It also holds a farm registration text and a season.
 */
package in.gov.nordario.apedaapp.model;

public class ProductModel {
    /**
     * All eight fields start as null. Setting a product does not clear a sub-product or variety
     * set earlier, so the levels can fall out of step if only one of them is changed.
     */
    private String productId, productName, subProductId, subProductName, varietyId, varietyName, farmReg, season;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSubProductId() {
        return subProductId;
    }

    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    public String getSubProductName() {
        return subProductName;
    }

    public void setSubProductName(String subProductName) {
        this.subProductName = subProductName;
    }

    public String getVarietyId() {
        return varietyId;
    }

    public void setVarietyId(String varietyId) {
        this.varietyId = varietyId;
    }

    public String getVarietyName() {
        return varietyName;
    }

    public void setVarietyName(String varietyName) {
        this.varietyName = varietyName;
    }

    public String getFarmReg() {
        return farmReg;
    }

    public void setFarmReg(String farmReg) {
        this.farmReg = farmReg;
    }

    public void setSeason(String season) {
        this.season = season;
    }
}
