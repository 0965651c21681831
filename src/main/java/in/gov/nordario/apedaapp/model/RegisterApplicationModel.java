/*
 * Mutable holder for one registration application row. It holds an id, a farmer name, a location
 * string, a farm total, an application date, an aadhar value, and a state, district, mandal and
 * village chain. Each setter stores its argument unchanged and each getter returns it.
 */
package in.gov.nordario.apedaapp.model;

public class RegisterApplicationModel {
    /**
     * location is separate from state, district, mandal and village, so nothing keeps it in line
     * with them. totalFarm and dateOfApplication are text that nothing here parses, and every
     * field is null until set.
     */
    private String applicationId, farmerName, location, totalFarm, dateOfApplication, aadhar, state, district, mandal, village;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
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

    public String getTotalFarm() {
        return totalFarm;
    }

    public void setTotalFarm(String totalFarm) {
        this.totalFarm = totalFarm;
    }

    public String getDateOfApplication() {
        return dateOfApplication;
    }

    public void setDateOfApplication(String dateOfApplication) {
        this.dateOfApplication = dateOfApplication;
    }

    public String getAadhar() {
        return aadhar;
    }

    public void setAadhar(String aadhar) {
        this.aadhar = aadhar;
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
}
