/*
 * Plain mutable holder of four strings, each read back exactly as last set and null until then.
 */
package in.gov.nordario.apedaapp.model;

public class RenewListModel {
    /**
     * dateOfApplication is kept as text, so no date parsing or format check happens here.
     */
    private String farmRegNo, farmerName, location, dateOfApplication;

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDateOfApplication() {
        return dateOfApplication;
    }

    public void setDateOfApplication(String dateOfApplication) {
        this.dateOfApplication = dateOfApplication;
    }
}
