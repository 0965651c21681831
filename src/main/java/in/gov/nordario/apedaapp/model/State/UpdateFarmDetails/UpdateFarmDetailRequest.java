/*
 * Gathers the values for updating a farm as Strings that Gson maps to JSON through their
 * @SerializedName keys: identifiers, inspection details and dates, location codes, area, remarks,
 * one Lat/Long pair and updatedBy. Fields and accessors are mixed together rather than grouped.
 * Gson reads the fields themselves, so where a field sits in the class has no bearing on its key.
 * Each setter only stores its argument and each getter only returns it, so callers must fill every
 * wanted field before serialization, and any field left unset stays null.
 */
package in.gov.nordario.apedaapp.model.State.UpdateFarmDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateFarmDetailRequest {

        /**
         * The renewal request uses the same FarmRegNo key, but each class declares its own copy,
         * and neither shares fields or code with the other.
         */
        @SerializedName("FarmRegNo")
        @Expose
        private String farmRegNo;
        @SerializedName("RecomnforReg")
        @Expose
        private String RecomnforReg;

        @SerializedName("HortiOfficerName")
        @Expose
        private String hortiOfficerName;

        public String getRecomnforReg() {
                return RecomnforReg;
        }

        public void setRecomnforReg(String recomnforReg) {
                // This plain assignment works only because the lowercase parameter is a different
                // identifier from the capitalized field. If the field were renamed to
                // recomnforReg, this line would assign the parameter to itself and leave the field
                // null.
                RecomnforReg = recomnforReg;
        }

        /**
         * These accessors use stateGovAgencyId, which is declared further down, since Java lets a
         * method refer to a field declared later in the class body.
         */
        public String getStateGovAgencyId() {
                return stateGovAgencyId;
        }

        public void setStateGovAgencyId(String stateGovAgencyId) {
                this.stateGovAgencyId = stateGovAgencyId;
        }

        /**
         * The renewal request uses the same StateGovAgencyId key, so both objects put this value
         * under the same JSON name.
         */
        @SerializedName("StateGovAgencyId")
        @Expose
        private String stateGovAgencyId;
        /**
         *
         * @return
         * The farmRegNo
         */
        public String getFarmRegNo() {
                return farmRegNo;
        }

        /**
         *
         * @param farmRegNo
         * The FarmRegNo
         */
        public void setFarmRegNo(String farmRegNo) {
                this.farmRegNo = farmRegNo;
        }

        public String getHortiOfficerName() {
                return hortiOfficerName;
        }

        public void setHortiOfficerName(String hortiOfficerName) {
                this.hortiOfficerName = hortiOfficerName;
        }

        /**
         * Each field below follows the same pattern: a String with a fixed key and no parsing.
         * Dates such as InspDate and FirstInspDate are therefore written in whatever text format
         * the caller supplies.
         */
        @SerializedName("ProductID")
        @Expose
        private String productID;
        @SerializedName("FarmerId")
        @Expose
        private String farmerId;
        /**
         * InpectionReportNo and FirstInspDate use the same keys as the renewal request, so values
         * read from one can be copied into the other without renaming.
         */
        @SerializedName("InpectionReportNo")
        @Expose
        private String inpectionReportNo;
        @SerializedName("FirstInspDate")
        @Expose
        private String firstInspDate;
        @SerializedName("InspDate")
        @Expose
        private String inspDate;
        /**
         * StateCode, DistrictCode, TalukCode and VillageCode are four separate strings, and
         * nothing here checks that they fit together, so keeping them consistent falls to whoever
         * fills them.
         */
        @SerializedName("StateCode")
        @Expose
        private String stateCode;
        @SerializedName("DistrictCode")
        @Expose
        private String districtCode;
        @SerializedName("TalukCode")
        @Expose
        private String talukCode;
        @SerializedName("VillageCode")
        @Expose
        private String villageCode;
        @SerializedName("FarmAria")
        @Expose
        private String farmAria;
        /**
         * Keys such as ServayGateNo, FarmAria and DateOfPurining must stay spelled exactly as they
         * are, because Gson matches JSON names exactly and case-sensitively, and changing a key
         * string changes the name that is written and read.
         */
        @SerializedName("ServayGateNo")
        @Expose
        private String servayGateNo;
        /**
         * Area is also text: setAreaPerPlotInHa("1.25") serializes as "AreaPerPlotInHa":"1.25"
         * with quotes, so any arithmetic on it must parse it first.
         */
        @SerializedName("AreaPerPlotInHa")
        @Expose
        private String areaPerPlotInHa;
        @SerializedName("CropCondiRemark")
        @Expose
        private String cropCondiRemark;
        @SerializedName("AdviseToFarmer")
        @Expose
        private String adviseToFarmer;
        @SerializedName("DateOfPurining")
        @Expose
        private String dateOfPurining;
        @SerializedName("LandMark")
        @Expose
        private String landMark;
        /**
         * The coordinate-update request has four named latitude/longitude pairs, while this class
         * holds a single Lat and a single Long.
         */
        @SerializedName("Lat")
        @Expose
        private String lat;
        /**
         * The field cannot be called long because long is a Java keyword, so it is named _long,
         * while the key stays Long and the accessors are getLong and setLong.
         */
        @SerializedName("Long")
        @Expose
        private String _long;
        /**
         * Unlike every other key in this class, updatedBy begins in lower case. Since Gson
         * compares keys case-sensitively, JSON carrying UpdatedBy would not fill this field.
         */
        @SerializedName("updatedBy")
        @Expose
        private String updatedBy;

        /**
         *
         * @return
         * The productID
         */
        public String getProductID() {
                return productID;
        }

        /**
         *
         * @param productID
         * The ProductID
         */
        public void setProductID(String productID) {
                this.productID = productID;
        }

        /**
         *
         * @return
         * The farmerId
         */
        public String getFarmerId() {
                return farmerId;
        }

        /**
         *
         * @param farmerId
         * The FarmerId
         */
        public void setFarmerId(String farmerId) {
                this.farmerId = farmerId;
        }

        /**
         *
         * @return
         * The inpectionReportNo
         */
        public String getInpectionReportNo() {
                return inpectionReportNo;
        }

        /**
         *
         * @param inpectionReportNo
         * The InpectionReportNo
         */
        public void setInpectionReportNo(String inpectionReportNo) {
                this.inpectionReportNo = inpectionReportNo;
        }

        /**
         *
         * @return
         * The firstInspDate
         */
        public String getFirstInspDate() {
                return firstInspDate;
        }

        /**
         *
         * @param firstInspDate
         * The FirstInspDate
         */
        public void setFirstInspDate(String firstInspDate) {
                this.firstInspDate = firstInspDate;
        }

        /**
         *
         * @return
         * The inspDate
         */
        public String getInspDate() {
                return inspDate;
        }

        /**
         *
         * @param inspDate
         * The InspDate
         */
        public void setInspDate(String inspDate) {
                this.inspDate = inspDate;
        }

        /**
         *
         * @return
         * The stateCode
         */
        public String getStateCode() {
                return stateCode;
        }

        /**
         *
         * @param stateCode
         * The StateCode
         */
        public void setStateCode(String stateCode) {
                this.stateCode = stateCode;
        }

        /**
         *
         * @return
         * The districtCode
         */
        public String getDistrictCode() {
                return districtCode;
        }

        /**
         *
         * @param districtCode
         * The DistrictCode
         */
        public void setDistrictCode(String districtCode) {
                this.districtCode = districtCode;
        }

        /**
         *
         * @return
         * The talukCode
         */
        public String getTalukCode() {
                return talukCode;
        }

        /**
         *
         * @param talukCode
         * The TalukCode
         */
        public void setTalukCode(String talukCode) {
                this.talukCode = talukCode;
        }

        /**
         *
         * @return
         * The villageCode
         */
        public String getVillageCode() {
                return villageCode;
        }

        /**
         *
         * @param villageCode
         * The VillageCode
         */
        public void setVillageCode(String villageCode) {
                this.villageCode = villageCode;
        }

        /**
         *
         * @return
         * The farmAria
         */
        public String getFarmAria() {
                return farmAria;
        }

        /**
         *
         * @param farmAria
         * The FarmAria
         */
        public void setFarmAria(String farmAria) {
                this.farmAria = farmAria;
        }

        /**
         *
         * @return
         * The servayGateNo
         */
        public String getServayGateNo() {
                return servayGateNo;
        }

        /**
         *
         * @param servayGateNo
         * The ServayGateNo
         */
        public void setServayGateNo(String servayGateNo) {
                this.servayGateNo = servayGateNo;
        }

        /**
         *
         * @return
         * The areaPerPlotInHa
         */
        public String getAreaPerPlotInHa() {
                return areaPerPlotInHa;
        }

        /**
         *
         * @param areaPerPlotInHa
         * The AreaPerPlotInHa
         */
        public void setAreaPerPlotInHa(String areaPerPlotInHa) {
                this.areaPerPlotInHa = areaPerPlotInHa;
        }

        /**
         *
         * @return
         * The cropCondiRemark
         */
        public String getCropCondiRemark() {
                return cropCondiRemark;
        }

        /**
         *
         * @param cropCondiRemark
         * The CropCondiRemark
         */
        public void setCropCondiRemark(String cropCondiRemark) {
                this.cropCondiRemark = cropCondiRemark;
        }

        /**
         *
         * @return
         * The adviseToFarmer
         */
        public String getAdviseToFarmer() {
                return adviseToFarmer;
        }

        /**
         *
         * @param adviseToFarmer
         * The AdviseToFarmer
         */
        public void setAdviseToFarmer(String adviseToFarmer) {
                this.adviseToFarmer = adviseToFarmer;
        }

        /**
         *
         * @return
         * The dateOfPurining
         */
        public String getDateOfPurining() {
                return dateOfPurining;
        }

        /**
         *
         * @param dateOfPurining
         * The DateOfPurining
         */
        public void setDateOfPurining(String dateOfPurining) {
                this.dateOfPurining = dateOfPurining;
        }

        /**
         *
         * @return
         * The landMark
         */
        public String getLandMark() {
                return landMark;
        }

        /**
         *
         * @param landMark
         * The LandMark
         */
        public void setLandMark(String landMark) {
                this.landMark = landMark;
        }

        /**
         *
         * @return
         * The lat
         */
        public String getLat() {
                return lat;
        }

        /**
         *
         * @param lat
         * The Lat
         */
        public void setLat(String lat) {
                this.lat = lat;
        }

        /**
         *
         * @return
         * The _long
         */
        public String getLong() {
                // The getter name drops the underscore. That matters only to code that calls it,
                // since Gson goes through the field.
                return _long;
        }

        /**
         *
         * @param _long
         * The Long
         */
        public void setLong(String _long) {
                this._long = _long;
        }

        /**
         *
         * @return
         * The updatedBy
         */
        public String getUpdatedBy() {
                return updatedBy;
        }

        /**
         *
         * @param updatedBy
         * The updatedBy
         */
        public void setUpdatedBy(String updatedBy) {
                this.updatedBy = updatedBy;
        }

}
