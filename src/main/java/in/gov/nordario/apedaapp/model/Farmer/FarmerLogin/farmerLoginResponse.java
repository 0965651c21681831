/*
 * Carries a JSON reply whose "Table" array is read into a list of farmerLoginData rows.
 */
package in.gov.nordario.apedaapp.model.Farmer.FarmerLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class farmerLoginResponse {

    /**
     * Left null when the reply lacks "Table"; an empty JSON array gives an empty list instead.
     */
    @SerializedName("Table")
    @Expose
    private List<farmerLoginData> farmerLoginDataList = null;

    public List<farmerLoginData> getFarmerLoginDataList() {
        return farmerLoginDataList;
    }

    public void setFarmerLoginDataList(List<farmerLoginData> farmerLoginDataList) {
        this.farmerLoginDataList = farmerLoginDataList;
    }
}
