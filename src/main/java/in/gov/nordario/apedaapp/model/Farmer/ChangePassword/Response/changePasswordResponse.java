/*
 * Wraps a JSON reply whose "Table" array Gson maps to a list of changePasswordData rows.
 */
package in.gov.nordario.apedaapp.model.Farmer.ChangePassword.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class changePasswordResponse {

    /**
     * Null until set or until a reply containing "Table" is read, so code reading it needs a null
     * check before indexing.
     */
    @SerializedName("Table")
    @Expose
    private List<changePasswordData> changePasswordDataList = null;

    public List<changePasswordData> getChangePasswordDataList() {
        return changePasswordDataList;
    }

    public void setChangePasswordDataList(List<changePasswordData> changePasswordDataList) {
        this.changePasswordDataList = changePasswordDataList;
    }
}
