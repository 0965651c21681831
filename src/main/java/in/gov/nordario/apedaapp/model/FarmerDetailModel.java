/*
 * Plain holder for a farmer summary row: id, name, address, registration date and farm total, all
 * strings that are stored and read without checks.
 */
package in.gov.nordario.apedaapp.model;

public class FarmerDetailModel {
    /**
     * totalFarm is text and must be parsed before any arithmetic. All fields start as null.
     */
    private String id, name, address, doReg, totalFarm;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDoReg() {
        return doReg;
    }

    public void setDoReg(String doReg) {
        this.doReg = doReg;
    }

    public String getTotalFarm() {
        return totalFarm;
    }

    public void setTotalFarm(String totalFarm) {
        this.totalFarm = totalFarm;
    }
}
