/*
 * Read-only Gson target for one list entry: Gson fills the fields from the keys in @SerializedName
 * and the getters return them, with no setters.
 */
package in.gov.nordario.apedaapp.model.State.GetRegisteredFarmers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class registeredFarmerData {
    /**
     * Integer rather than int, so a key missing from the JSON reads back as null, not 0; callers
     * that unbox it must allow for that.
     */
    @SerializedName("FarmerID")
    @Expose
    private Integer farmerID;
    @SerializedName("FarmerName")
    @Expose
    private String farmerName;
    @SerializedName("FarmerAddress")
    @Expose
    private String farmerAddress;
    /**
     * The JSON key has a lower-case "of"; the date stays text.
     */
    @SerializedName("DateofRegistration")
    @Expose
    private String dateofRegistration;
    @SerializedName("TotalFarms")
    @Expose
    private Integer totalFarms;

    public Integer getFarmerID() {
        return farmerID;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public String getFarmerAddress() {
        return farmerAddress;
    }

    public String getDateofRegistration() {
        return dateofRegistration;
    }

    public Integer getTotalFarms() {
        return totalFarms;
    }
}
