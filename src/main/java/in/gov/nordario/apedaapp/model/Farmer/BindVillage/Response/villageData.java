/*
 * Holds one village row that Gson fills from the "VillageCode" and "VillageName" JSON keys; it has
 * getters but no setters, so its values come only from parsing.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindVillage.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class villageData {
    @SerializedName("VillageCode")
    @Expose
    private String villageCode;
    @SerializedName("VillageName")
    @Expose
    private String villageName;

    public String getVillageCode() {
        return villageCode;
    }

    public String getVillageName() {
        return villageName;
    }
}
