/*
 * Wraps the dashboard reply. Gson fills the list from the "Table" array, each element becoming one
 * laboratoryDashBoardData row, and the list stays null when that key is missing.
 */
package in.gov.nordario.apedaapp.model.LAB.GetLaboratoryDashBoard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class laboratoryDashBoardResponse {
    @SerializedName("Table")
    @Expose
    private List<laboratoryDashBoardData> laboratoryDashBoardDataList = null;

    public List<laboratoryDashBoardData> getLaboratoryDashBoardDataList() {
        return laboratoryDashBoardDataList;
    }

    public void setLaboratoryDashBoardDataList(List<laboratoryDashBoardData> laboratoryDashBoardDataList) {
        this.laboratoryDashBoardDataList = laboratoryDashBoardDataList;
    }
}
