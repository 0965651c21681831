/*
 * Request body for renewing a farm's coordinates, filled through setters and turned into JSON by
 * Gson under the key names given in each @SerializedName. It identifies the farm by StateGovId,
 * FarmRegNo and ProductId, carries four points as latitude/longitude pairs labelled Right, Left,
 * Top and Bottom, and names the sending device. Every value is a String, so no number or range
 * check happens here and callers supply already formatted text.
 */
package in.gov.nordario.apedaapp.model.State.AddFarmCoordinateRenewal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmCordintRenewalRequest {
    @SerializedName("StateGovId")
    @Expose
    private String stateGovId;
    @SerializedName("FarmRegNo")
    @Expose
    private String farmRegNo;
    @SerializedName("ProductId")
    @Expose
    private String productId;
    /**
     * Latitude and longitude are kept as text, so a value such as "19.0760" reaches the JSON as a
     * quoted string rather than a number.
     */
    @SerializedName("RightLatitude")
    @Expose
    private String rightLatitude;
    @SerializedName("RightLongitude")
    @Expose
    private String rightLongitude;
    @SerializedName("LeftLatitude")
    @Expose
    private String leftLatitude;
    @SerializedName("LeftLongitude")
    @Expose
    private String leftLongitude;
    @SerializedName("TopLatitude")
    @Expose
    private String topLatitude;
    @SerializedName("TopLongitude")
    @Expose
    private String topLongitude;
    @SerializedName("BottomLatitude")
    @Expose
    private String bottomLatitude;
    @SerializedName("BottomLongitude")
    @Expose
    private String bottomLongitude;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;

    public String getStateGovId() {
        return stateGovId;
    }

    public void setStateGovId(String stateGovId) {
        this.stateGovId = stateGovId;
    }

    public String getFarmRegNo() {
        return farmRegNo;
    }

    public void setFarmRegNo(String farmRegNo) {
        this.farmRegNo = farmRegNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getRightLatitude() {
        return rightLatitude;
    }

    public void setRightLatitude(String rightLatitude) {
        this.rightLatitude = rightLatitude;
    }

    public String getRightLongitude() {
        return rightLongitude;
    }

    public void setRightLongitude(String rightLongitude) {
        this.rightLongitude = rightLongitude;
    }

    public String getLeftLatitude() {
        return leftLatitude;
    }

    public void setLeftLatitude(String leftLatitude) {
        this.leftLatitude = leftLatitude;
    }

    public String getLeftLongitude() {
        return leftLongitude;
    }

    public void setLeftLongitude(String leftLongitude) {
        this.leftLongitude = leftLongitude;
    }

    public String getTopLatitude() {
        return topLatitude;
    }

    public void setTopLatitude(String topLatitude) {
        this.topLatitude = topLatitude;
    }

    public String getTopLongitude() {
        return topLongitude;
    }

    public void setTopLongitude(String topLongitude) {
        this.topLongitude = topLongitude;
    }

    public String getBottomLatitude() {
        return bottomLatitude;
    }

    public void setBottomLatitude(String bottomLatitude) {
        this.bottomLatitude = bottomLatitude;
    }

    public String getBottomLongitude() {
        return bottomLongitude;
    }

    public void setBottomLongitude(String bottomLongitude) {
        this.bottomLongitude = bottomLongitude;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
