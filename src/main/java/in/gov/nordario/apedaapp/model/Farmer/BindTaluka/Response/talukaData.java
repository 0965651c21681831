/*
 * Holds one row read from JSON by Gson with a talukmandal code and name plus state and district
 * codes. Every field is a String bound to the exact key in its SerializedName annotation. The
 * accessors pass values through unchanged, and absent keys leave fields null.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindTaluka.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class talukaData {

    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("District_Code")
    @Expose
    private String districtCode;
    @SerializedName("State_Code")
    @Expose
    private String stateCode;
    /**
     * The two talukmandal keys are all lower case, while District_Code and State_Code are not.
     * Gson matches keys by exact text, so each must keep its case.
     */
    @SerializedName("talukmandalcode")
    @Expose
    private String talukmandalcode;
    @SerializedName("talukmandalName")
    @Expose
    private String talukmandalName;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getTalukmandalcode() {
        return talukmandalcode;
    }

    public void setTalukmandalcode(String talukmandalcode) {
        this.talukmandalcode = talukmandalcode;
    }

    public String getTalukmandalName() {
        return talukmandalName;
    }

    public void setTalukmandalName(String talukmandalName) {
        this.talukmandalName = talukmandalName;
    }

}
