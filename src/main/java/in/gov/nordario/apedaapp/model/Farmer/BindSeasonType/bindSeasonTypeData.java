/*
 * Holds one season-type row read from JSON by Gson, with each private field bound to the exact key
 * in its SerializedName annotation and accessors that pass values through unchanged. Absent keys
 * leave fields null, including the boxed autoSystemId.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindSeasonType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class bindSeasonTypeData {
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("AutoSystemId")
    @Expose
    private Integer autoSystemId;
    @SerializedName("SeasonName")
    @Expose
    private String seasonName;
    @SerializedName("SeasonID")
    @Expose
    private String seasonID;
    /**
     * Kept as a String, so it holds the raw text of the key and must be compared with equals;
     * nothing here turns it into a boolean.
     */
    @SerializedName("ActiveFlag")
    @Expose
    private String activeFlag;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Integer getAutoSystemId() {
        return autoSystemId;
    }

    public void setAutoSystemId(Integer autoSystemId) {
        this.autoSystemId = autoSystemId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getSeasonID() {
        return seasonID;
    }

    public void setSeasonID(String seasonID) {
        this.seasonID = seasonID;
    }

    public String getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(String activeFlag) {
        this.activeFlag = activeFlag;
    }
}
