/*
 * Holds one row of farm registration details as strings, filled through setters and read through
 * getters, with no JSON bindings or checks. Any field that is never set returns null.
 */
package in.gov.nordario.apedaapp.model;

public class StateMISModel {
    /**
     * Latitude and longitude are text, so a caller must parse them before using them as numbers.
     * DOR and FarmerAddress keep capitalized field names.
     */
    private String farmRegNo, farmerName, DOR, FarmerAddress, farmLocation,latitude,longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getFarmRegNo() {
        return farmRegNo;
    }

    public void setFarmRegNo(String farmRegNo) {
        this.farmRegNo = farmRegNo;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getDOR() {
        return DOR;
    }

    public void setDOR(String DOR) {
        this.DOR = DOR;
    }

    public String getFarmerAddress() {
        return FarmerAddress;
    }

    /**
     * No this prefix is needed here because the parameter farmerAddress differs in case from the
     * field FarmerAddress.
     */
    public void setFarmerAddress(String farmerAddress) {
        FarmerAddress = farmerAddress;
    }

    public String getFarmLocation() {
        return farmLocation;
    }

    public void setFarmLocation(String farmLocation) {
        this.farmLocation = farmLocation;
    }
}
