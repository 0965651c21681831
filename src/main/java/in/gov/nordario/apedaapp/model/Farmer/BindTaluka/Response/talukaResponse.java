/*
 * Gson maps the JSON array under "Table" to a list of talukaData rows. If the key is absent the
 * list stays null rather than empty, so callers need a null check.
 */
package in.gov.nordario.apedaapp.model.Farmer.BindTaluka.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class talukaResponse {

    @SerializedName("Table")
    @Expose
    private List<talukaData> talukaDataList = null;

    public List<talukaData> getTalukaDataList() {
        return talukaDataList;
    }

    public void setTalukaDataList(List<talukaData> talukaDataList) {
        this.talukaDataList = talukaDataList;
    }

}
