/*
 * Holds a farm update as eleven String fields, each with a getter and a setter and no other logic,
 * which Gson maps to and from JSON through their @SerializedName keys. Some names resemble those
 * in the other farm update request but use different keys here, for example Landmark against
 * LandMark, InsReportNo against InpectionReportNo and AdvicetoFarmer against AdviseToFarmer. The
 * two classes therefore produce different JSON and cannot stand in for each other.
 */
package in.gov.nordario.apedaapp.model.State.UpdateFarmDetailsBySGA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateFarmDetailsSGARequest {

        /**
         * The coordinate-update request uses the same AadharNumber and FarmID keys, so a caller
         * can copy these two values from one request into the other without renaming.
         */
        @SerializedName("AadharNumber")
        @Expose
        private String aadharNumber;
        @SerializedName("FarmID")
        @Expose
        private String farmID;
        /**
         * The key Landmark has a lowercase m here, while the other update request uses LandMark.
         * Because Gson matches keys case-sensitively, JSON written by one class would leave this
         * field null when read into the other.
         */
        @SerializedName("Landmark")
        @Expose
        private String landmark;
        @SerializedName("SurveyNo")
        @Expose
        private String surveyNo;
        /**
         * AreaPerPlot is plain text like every other field, so the key carries no unit and no
         * conversion or check is made.
         */
        @SerializedName("AreaPerPlot")
        @Expose
        private String areaPerPlot;
        @SerializedName("InsReportNo")
        @Expose
        private String insReportNo;
        /**
         * InsDate is a String, so its date format is whatever the caller supplies, and Gson writes
         * it unchanged as a quoted value.
         */
        @SerializedName("InsDate")
        @Expose
        private String insDate;
        @SerializedName("CropCondition")
        @Expose
        private String cropCondition;
        /**
         * Whatever string the caller passes here, including an empty one, is stored and serialized
         * unchanged, with no check against any allowed set of values.
         */
        @SerializedName("RecommendedForReg")
        @Expose
        private String recommendedForReg;
        @SerializedName("AdvicetoFarmer")
        @Expose
        private String advicetoFarmer;
        /**
         * ProductID is declared last and its accessors come right after the fields. Gson reads
         * fields directly, so this placement does not change the JSON.
         */
        @SerializedName("ProductID")
        @Expose
        private String productID;

        public String getProductID() {
                return productID;
        }

        public void setProductID(String productID) {
                this.productID = productID;
        }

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
         * The landmark
         */
        public String getLandmark() {
                return landmark;
        }

        /**
         *
         * @param landmark
         * The Landmark
         */
        public void setLandmark(String landmark) {
                this.landmark = landmark;
        }

        /**
         *
         * @return
         * The surveyNo
         */
        public String getSurveyNo() {
                return surveyNo;
        }

        /**
         *
         * @param surveyNo
         * The SurveyNo
         */
        public void setSurveyNo(String surveyNo) {
                this.surveyNo = surveyNo;
        }

        /**
         *
         * @return
         * The areaPerPlot
         */
        public String getAreaPerPlot() {
                return areaPerPlot;
        }

        /**
         *
         * @param areaPerPlot
         * The AreaPerPlot
         */
        public void setAreaPerPlot(String areaPerPlot) {
                this.areaPerPlot = areaPerPlot;
        }

        /**
         *
         * @return
         * The insReportNo
         */
        public String getInsReportNo() {
                return insReportNo;
        }

        /**
         *
         * @param insReportNo
         * The InsReportNo
         */
        public void setInsReportNo(String insReportNo) {
                this.insReportNo = insReportNo;
        }

        /**
         *
         * @return
         * The insDate
         */
        public String getInsDate() {
                return insDate;
        }

        /**
         *
         * @param insDate
         * The InsDate
         */
        public void setInsDate(String insDate) {
                this.insDate = insDate;
        }

        /**
         *
         * @return
         * The cropCondition
         */
        public String getCropCondition() {
                return cropCondition;
        }

        /**
         *
         * @param cropCondition
         * The CropCondition
         */
        public void setCropCondition(String cropCondition) {
                this.cropCondition = cropCondition;
        }

        /**
         *
         * @return
         * The recommendedForReg
         */
        public String getRecommendedForReg() {
                return recommendedForReg;
        }

        /**
         *
         * @param recommendedForReg
         * The RecommendedForReg
         */
        public void setRecommendedForReg(String recommendedForReg) {
                this.recommendedForReg = recommendedForReg;
        }

        /**
         *
         * @return
         * The advicetoFarmer
         */
        public String getAdvicetoFarmer() {
                return advicetoFarmer;
        }

        /**
         *
         * @param advicetoFarmer
         * The AdvicetoFarmer
         */
        public void setAdvicetoFarmer(String advicetoFarmer) {
                this.advicetoFarmer = advicetoFarmer;
        }

}
