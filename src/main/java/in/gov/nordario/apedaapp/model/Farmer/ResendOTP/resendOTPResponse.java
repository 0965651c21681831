/*
 * Holds a JSON reply whose "Table" array becomes a list of resendOTPData rows; the list is null if
 * no "Table" key was read.
 */
package in.gov.nordario.apedaapp.model.Farmer.ResendOTP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class resendOTPResponse {

    @SerializedName("Table")
    @Expose
    private List<resendOTPData> resendOTPDataList = null;

    public List<resendOTPData> getResendOTPDataList() {
        return resendOTPDataList;
    }

    public void setResendOTPDataList(List<resendOTPData> resendOTPDataList) {
        this.resendOTPDataList = resendOTPDataList;
    }

}
