/*
 * Mutable holder for one farm record: a product reference, a place chain from state down to
 * village with a landmark, an area, a status and a coordinate pair, all kept as text. Each setter
 * stores its argument as given and each getter returns it, with no parsing, trimming or
 * validation, so a null or empty value passes through unchanged.
 */
package in.gov.nordario.apedaapp.model;

public class FarmDetailModel {
    /**
     * All thirteen fields start as null until a setter runs. Area and the coordinates are strings,
     * so any numeric use must parse them and handle text that is not a number.
     */
    private String farmID, productID, productName, state, district, mandal, village, landMark, farmArea, GATNo, status, latitude, longitude;

    public String getFarmID() {
        return farmID;
    }

    public void setFarmID(String farmID) {
        this.farmID = farmID;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getMandal() {
        return mandal;
    }

    public void setMandal(String mandal) {
        this.mandal = mandal;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getLandMark() {
        return landMark;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public String getFarmArea() {
        return farmArea;
    }

    public void setFarmArea(String farmArea) {
        this.farmArea = farmArea;
    }

    public String getGATNo() {
        return GATNo;
    }

    public void setGATNo(String GATNo) {
        this.GATNo = GATNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Latitude and longitude are set separately, so an instance can hold one without the other.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
