/*
 * Wraps a lab user details reply. The JSON array under "Table" becomes the list, which stays null
 * when the key is absent, so callers must check for null before iterating.
 */
package in.gov.nordario.apedaapp.model.LAB.GetLabUserDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class labUserDetailsResponse {
    @SerializedName("Table")
    @Expose
    private List<labUserDetailsData> userDetailsDataList = null;

    public List<labUserDetailsData> getUserDetailsDataList() {
        return userDetailsDataList;
    }

    public void setUserDetailsDataList(List<labUserDetailsData> userDetailsDataList) {
        this.userDetailsDataList = userDetailsDataList;
    }
}
