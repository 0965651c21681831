/*
 * Holds one row of sample details as plain strings. Fields are set one by one through setters and
 * read back through getters, with no JSON bindings or validation. Every field starts null until
 * its setter runs, and each getter returns exactly what was stored.
 */
package in.gov.nordario.apedaapp.model;

public class MISListModel {
    /**
     * The coordinates, date and quantity are all stored as strings. Any numeric or date use
     * requires the caller to parse them and to handle text that does not parse.
     */
    private String farmRegNo, farmerName, sampleId, sampleDate, sampleQuantity, drawnBy,longitude,latitude, sampleLocation;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getSampleDate() {
        return sampleDate;
    }

    public void setSampleDate(String sampleDate) {
        this.sampleDate = sampleDate;
    }

    public String getSampleId() {
        return sampleId;
    }

    public void setSampleId(String sampleId) {
        this.sampleId = sampleId;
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

    public String getSampleQuantity() {
        return sampleQuantity;
    }

    public void setSampleQuantity(String sampleQuantity) {
        this.sampleQuantity = sampleQuantity;
    }

    public String getDrawnBy() {
        return drawnBy;
    }

    public void setDrawnBy(String drawnBy) {
        this.drawnBy = drawnBy;
    }

    public String getSampleLocation() {
        return sampleLocation;
    }

    public void setSampleLocation(String sampleLocation) {
        this.sampleLocation = sampleLocation;
    }
}
