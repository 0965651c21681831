/*
 * Request body naming a state, a district and a taluk under the keys StateCode, District and
 * Taluk. It adds one level to the pair that talukaRequest sends.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindVillage.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Also the body of BindProduct, which the callers send with no field set.
 */
public class villageRequest {
    @SerializedName("StateCode")
    @Expose
    private String stateCode;
    @SerializedName("District")
    @Expose
    private String district;
    @SerializedName("Taluk")
    @Expose
    private String taluk;

    /**
     * Each setter only stores its argument. With no setter called, Gson's default settings
     * serialize the object as an empty JSON object.
     */
    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setTaluk(String taluk) {
        this.taluk = taluk;
    }
}
