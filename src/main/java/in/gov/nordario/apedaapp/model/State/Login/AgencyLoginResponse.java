/*
 * Receives the login reply: Gson maps the JSON array under Table to a list of AgencyLoginData,
 * which stays null when that key is absent.
 */
package in.gov.nordario.apedaapp.model.State.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgencyLoginResponse {
    @SerializedName("Table")
    @Expose
    private List<AgencyLoginData> loginData = null;

    public List<AgencyLoginData> getLoginData() {
        return loginData;
    }

    public void setLoginData(List<AgencyLoginData> loginData) {
        this.loginData = loginData;
    }
}
