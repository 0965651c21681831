/*
 * Holds one harvest-type row read from JSON by Gson, mapping each key named in SerializedName onto
 * a private field. The getters and setters pass values through unchanged, and keys missing from
 * the input leave fields null.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindHarvestType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bindHarvestTypeData {
    @SerializedName("Error")
    @Expose
    private String error;
    /**
     * Gson matches this key character for character, so it must stay spelled exactly as written
     * here, which differs from the AutoSystemId key in bindSeasonTypeData.
     */
    @SerializedName("AutoSytemId")
    @Expose
    private Integer autoSytemId;
    @SerializedName("HarvestName")
    @Expose
    private String harvestName;
    @SerializedName("HarvestID")
    @Expose
    private String harvestID;
    @SerializedName("ActiveFlag")
    @Expose
    private String activeFlag;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Integer getAutoSytemId() {
        return autoSytemId;
    }

    public void setAutoSytemId(Integer autoSytemId) {
        this.autoSytemId = autoSytemId;
    }

    public String getHarvestName() {
        return harvestName;
    }

    public void setHarvestName(String harvestName) {
        this.harvestName = harvestName;
    }

    public String getHarvestID() {
        return harvestID;
    }

    public void setHarvestID(String harvestID) {
        this.harvestID = harvestID;
    }

    public String getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(String activeFlag) {
        this.activeFlag = activeFlag;
    }
}
