/*
 * Holds one row of label text, read from the JSON key "LABELTEXT". The field stays null when the
 * row lacks that key.
 */
package in.gov.nordario.apedaapp.model.LAB.GetLabelNameByProduct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetLabelNameProductData {
    @SerializedName("LABELTEXT")
    @Expose
    private String labeltext;

    public String getLabeltext() {
        return labeltext;
    }

    public void setLabeltext(String labeltext) {
        this.labeltext = labeltext;
    }
}
