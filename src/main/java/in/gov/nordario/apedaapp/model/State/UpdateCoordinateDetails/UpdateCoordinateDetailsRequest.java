/*
 * Carries a farm's identifiers, four latitude/longitude pairs labelled right, left, top and
 * bottom, and a device identifier, which Gson maps to and from JSON through the @SerializedName
 * keys. Every field is a String with a plain getter and setter, so the object holds state and
 * nothing else. Nothing ties the eight coordinate fields together, so a caller can set some pairs
 * and leave the others null.
 */
package in.gov.nordario.apedaapp.model.State.UpdateCoordinateDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCoordinateDetailsRequest {

    @SerializedName("AadharNumber")
    @Expose
    private String aadharNumber;
    /**
     * Gson reads the field directly rather than calling getFarmID or setFarmID, so the key string,
     * not the accessor name, decides what appears in the JSON.
     */
    @SerializedName("FarmID")
    @Expose
    private String farmID;
    /**
     * Coordinates are kept as text. setRightLatitude("18.5") is written as "RightLatitude":"18.5",
     * a quoted string rather than a JSON number, and no range or format check is made.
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
    /**
     * With Gson's default settings, a field left null is left out of the serialized output rather
     * than written as null, so an unset DeviceId produces no DeviceId key at all.
     */
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;


    /**
     *
     * @return
     * The aadharNumber
     */
    public String getAadharNumber() {
        return aadharNumber;
    }

    /**
     *
     * @param aadharNumber
     * The AadharNumber
     */
    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    /**
     *
     * @return
     * The farmID
     */
    public String getFarmID() {
        return farmID;
    }

    /**
     *
     * @param farmID
     * The FarmID
     */
    public void setFarmID(String farmID) {
        this.farmID = farmID;
    }

    /**
     *
     * @return
     * The rightLatitude
     */
    public String getRightLatitude() {
        return rightLatitude;
    }

    /**
     *
     * @param rightLatitude
     * The RightLatitude
     */
    public void setRightLatitude(String rightLatitude) {
        this.rightLatitude = rightLatitude;
    }

    /**
     *
     * @return
     * The rightLongitude
     */
    public String getRightLongitude() {
        return rightLongitude;
    }

    /**
     *
     * @param rightLongitude
     * The RightLongitude
     */
    public void setRightLongitude(String rightLongitude) {
        this.rightLongitude = rightLongitude;
    }

    /**
     *
     * @return
     * The leftLatitude
     */
    public String getLeftLatitude() {
        return leftLatitude;
    }

    /**
     *
     * @param leftLatitude
     * The LeftLatitude
     */
    public void setLeftLatitude(String leftLatitude) {
        this.leftLatitude = leftLatitude;
    }

    /**
     *
     * @return
     * The leftLongitude
     */
    public String getLeftLongitude() {
        return leftLongitude;
    }

    /**
     *
     * @param leftLongitude
     * The LeftLongitude
     */
    public void setLeftLongitude(String leftLongitude) {
        this.leftLongitude = leftLongitude;
    }

    /**
     *
     * @return
     * The topLatitude
     */
    public String getTopLatitude() {
        return topLatitude;
    }

    /**
     *
     * @param topLatitude
     * The TopLatitude
     */
    public void setTopLatitude(String topLatitude) {
        this.topLatitude = topLatitude;
    }

    /**
     *
     * @return
     * The topLongitude
     */
    public String getTopLongitude() {
        return topLongitude;
    }

    /**
     *
     * @param topLongitude
     * The TopLongitude
     */
    public void setTopLongitude(String topLongitude) {
        this.topLongitude = topLongitude;
    }

    /**
     *
     * @return
     * The bottomLatitude
     */
    public String getBottomLatitude() {
        return bottomLatitude;
    }

    /**
     *
     * @param bottomLatitude
     * The BottomLatitude
     */
    public void setBottomLatitude(String bottomLatitude) {
        this.bottomLatitude = bottomLatitude;
    }

    /**
     *
     * @return
     * The bottomLongitude
     */
    public String getBottomLongitude() {
        return bottomLongitude;
    }

    /**
     *
     * @param bottomLongitude
     * The BottomLongitude
     */
    public void setBottomLongitude(String bottomLongitude) {
        this.bottomLongitude = bottomLongitude;
    }

    /**
     *
     * @return
     * The deviceId
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     *
     * @param deviceId
     * The DeviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
