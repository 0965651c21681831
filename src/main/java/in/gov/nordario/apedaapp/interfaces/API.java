/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface, so no code here runs
 * on its own. A Retrofit instance turns the interface into an implementation, and each method then
 * builds a POST to a path resolved against that instance's base URL. Paths fall into three server
 * groups: UniversalRegistarion, LabDataService and StateGovAgencyServices. Where a method has a
 * request model, that model is serialized into the body. Typed results rely on a converter
 * registered on the Retrofit instance, while ResponseBody results hand the raw bytes to the caller
 * to parse.
 */
package in.gov.nordario.apedaapp.interfaces;

import in.gov.nordario.apedaapp.model.Farmer.BindDistrict.Request.districtRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindDistrict.Response.districtResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Request.bindFarmerRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Response.bindFarmerData;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerDetails.Response.bindFarmerResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmCountProduct.farmCountProductResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmIND.FarmerFarmIndRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmProduct.FarmerFarmProductResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindFarmerFarmStatus.bindFarmerFarmStatusResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindHarvestType.bindHarvestTypeResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindProduct.productResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindSeasonType.bindSeasonTypeResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindState.stateResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindSubVariety.bindSubVarietyRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindSubVariety.bindSubVarietyResponse;
import in.gov.nordario.apedaapp.model.Farmer.BindTaluka.Request.talukaRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindVariety.bindVarietyRequest;
import in.gov.nordario.apedaapp.model.Farmer.BindVillage.Request.villageRequest;
import in.gov.nordario.apedaapp.model.Farmer.ChangePassword.Request.changePasswordRequest;
import in.gov.nordario.apedaapp.model.Farmer.ChangePassword.Response.changePasswordResponse;
import in.gov.nordario.apedaapp.model.Farmer.FarmerLogin.farmerLoginRequest;
import in.gov.nordario.apedaapp.model.Farmer.FarmerLoginCreation.farmerLoginCreationRequest;
import in.gov.nordario.apedaapp.model.Farmer.FarmerLoginCreation.farmerLoginCreationResponse;
import in.gov.nordario.apedaapp.model.Farmer.FarmerSignUp.farmerSignUpRequest;
import in.gov.nordario.apedaapp.model.Farmer.InsertFarmDetails.insertFarmRequest;
import in.gov.nordario.apedaapp.model.Farmer.InsertFarmDetails.insertFarmResponse;
import in.gov.nordario.apedaapp.model.Farmer.ResendOTP.resendOTPResponse;
import in.gov.nordario.apedaapp.model.Farmer.UpdateFarmStatus.Request.updateFarmStatusRequest;
import in.gov.nordario.apedaapp.model.Farmer.UpdateFarmStatus.Response.updateFarmStatusResponse;
import in.gov.nordario.apedaapp.model.Farmer.VarifyOTP.varifyOTPResponse;
import in.gov.nordario.apedaapp.model.Farmer.insertFarmerDetails.insertFarmerDetailsRequest;
import in.gov.nordario.apedaapp.model.Farmer.insertFarmerDetails.insertFarmerDetailsResponse;
import in.gov.nordario.apedaapp.model.Farmer.insertProductDetails.insertProductRequest;
import in.gov.nordario.apedaapp.model.Farmer.insertProductDetails.insertProductResponse;
import in.gov.nordario.apedaapp.model.LAB.GetLabDetails.labDetailsResponse;
import in.gov.nordario.apedaapp.model.LAB.GetLabUserDetails.labUserDetailsRequest;
import in.gov.nordario.apedaapp.model.LAB.GetLabVsProduct.LabVsProductRequest;
import in.gov.nordario.apedaapp.model.LAB.GetLabelNameByProduct.GetLabelNameProductResponse;
import in.gov.nordario.apedaapp.model.LAB.GetLaboratoryDashBoard.laboratoryDashBoardResponse;
import in.gov.nordario.apedaapp.model.LAB.GetProducts.getProductsResponse;
import in.gov.nordario.apedaapp.model.LAB.GetSamplingMISReport.samplingMISReportRequest;
import in.gov.nordario.apedaapp.model.LAB.SetSamplingDetails.setSamplingDetailsRequest;
import in.gov.nordario.apedaapp.model.State.AddFarmCoordinateRenewal.FarmCordintRenewalRequest;
import in.gov.nordario.apedaapp.model.State.AddNewFarm.AddFarmRequest;
import in.gov.nordario.apedaapp.model.State.AddNewFarm.AddFarmResponse;
import in.gov.nordario.apedaapp.model.State.AddNewProducts.addProductsRequest;
import in.gov.nordario.apedaapp.model.State.ApproveFarm.ApproveFarmRequest;
import in.gov.nordario.apedaapp.model.State.BindDashBoardData.BindDashBoardRequest;
import in.gov.nordario.apedaapp.model.State.BindDashBoardData.BindDashboardResponse;
import in.gov.nordario.apedaapp.model.State.BindFarmDataBasedOnFarmerId.FarmDataBasedFarmerIdRequest;
import in.gov.nordario.apedaapp.model.State.BindFarmDataForEdit.BindFarmDataEditRequest;
import in.gov.nordario.apedaapp.model.State.BindFarmerDataForEdit.FarmerDataRequest;
import in.gov.nordario.apedaapp.model.State.BindFarmerFarmByProductId.FarmerFarmProductRequest;
import in.gov.nordario.apedaapp.model.State.BindFarmerFarmForSGAWiseDetails.FarmerFarmSGAWiseRequest;
import in.gov.nordario.apedaapp.model.State.BindFarmerFarmProductSGAProductwise.BindFarmerFarmProductSGAProductwiseRequest;
import in.gov.nordario.apedaapp.model.State.DeleteProductVariety.DeleteProductVarietyRequest;
import in.gov.nordario.apedaapp.model.State.GetFarmForRenewal.farmRenewalRequest;
import in.gov.nordario.apedaapp.model.State.GetFarmProduct.GetFarmProductRequest;
import in.gov.nordario.apedaapp.model.State.GetFarmProductForRenewal.FarmProductRenewalRequest;
import in.gov.nordario.apedaapp.model.State.Login.AgencyLoginRequest;
import in.gov.nordario.apedaapp.model.State.MisReports.MisReportRequest;
import in.gov.nordario.apedaapp.model.State.RegisterNewFarmer.registerFarmerRequest;
import in.gov.nordario.apedaapp.model.State.RegisterNewFarmer.registerFarmerResponse;
import in.gov.nordario.apedaapp.model.State.RenewFarm.renewFarmRequest;
import in.gov.nordario.apedaapp.model.State.UpdateCoordinateDetails.UpdateCoordinateDetailsRequest;
import in.gov.nordario.apedaapp.model.State.UpdateFarmDetails.UpdateFarmDetailRequest;
import in.gov.nordario.apedaapp.model.State.UpdateFarmDetailsBySGA.UpdateFarmDetailsSGARequest;
import in.gov.nordario.apedaapp.model.State.UpdateFarmerDetails.UpdateFarmerDetailRequest;
import in.gov.nordario.apedaapp.model.State.UpdateProductDetails.UpdateProductDetailRequest;
import in.gov.nordario.apedaapp.model.State.UpdateProductDetailsbySGA.UpdateProductDetailsSGARequest;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface API {
    @POST("UniversalRegistarion/BindState")
    Call<stateResponse> getStates();

    /**
     * The districtRequest object is serialized as the body, so its fields decide the JSON keys the
     * server receives. getGovDistrict reuses the same request and response types against the
     * StateGovAgencyServices group.
     */
    @POST("UniversalRegistarion/BindDistrict")
    Call<districtResponse> getDistrict(@Body districtRequest request);

    /**
     * Returns the raw ResponseBody instead of a model, so the caller must read and parse the
     * stream itself. It must also close the body afterwards, since an unclosed OkHttp ResponseBody
     * keeps its connection held.
     */
    @POST("UniversalRegistarion/BindTaluk")
    Call<ResponseBody> getTaluka(@Body talukaRequest request);

    @POST("UniversalRegistarion/BindVillage")
    Call<ResponseBody> getVillage(@Body villageRequest request);

    /**
     * Sends a villageRequest as the body even though the reply is a productResponse, so the fields
     * of that village model are what this route receives.
     */
    @POST("UniversalRegistarion/BindProduct")
    Call<productResponse> getProductDetails(@Body villageRequest request);

    @POST("UniversalRegistarion/BindSeasonType")
    Call<bindSeasonTypeResponse> getSeasonType();

    @POST("UniversalRegistarion/BindVariety")
    Call<ResponseBody> getVariety(@Body bindVarietyRequest request);

    @POST("UniversalRegistarion/BindSubVariety")
    Call<bindSubVarietyResponse> getSubVariety(@Body bindSubVarietyRequest request);

    @POST("UniversalRegistarion/BindHarvestType")
    Call<bindHarvestTypeResponse> getHarvestType();

    @POST("UniversalRegistarion/InsertFarmerDetails")
    Call<insertFarmerDetailsResponse> insertFarmerDetails(@Body insertFarmerDetailsRequest request);

    @POST("UniversalRegistarion/InsertFarmDetails")
    Call<insertFarmResponse> insertFarmDetails(@Body insertFarmRequest request);

    @POST("UniversalRegistarion/InsertProductDetails")
    Call<insertProductResponse> insertProductDetails(@Body insertProductRequest request);

    /**
     * The explicit Content-Type header fixes the request's media type as application/json for this
     * call. farmerSignUp and varifyOTPAPI are the only methods in the interface that declare a
     * header.
     */
    @Headers("Content-Type: application/json")
    @POST("UniversalRegistarion/SignUp")
    Call<ResponseBody> farmerSignUp(@Body farmerSignUpRequest request);

    /**
     * Reuses insertFarmerDetailsRequest as the body, so an object already built for
     * insertFarmerDetails can be passed to this route as well.
     */
    @POST("UniversalRegistarion/ResendOTP")
    Call<resendOTPResponse> resendOTP(@Body insertFarmerDetailsRequest request);

    /**
     * The body type is bindFarmerData, a class from a Response package, and the result is declared
     * as a List. The converter therefore expects a top-level JSON array; a JSON object reply fails
     * conversion and reaches the caller as a failure, not a response.
     */
    @Headers("Content-Type: application/json")
    @POST("UniversalRegistarion/VarifyOTP")
    Call<List<varifyOTPResponse>> varifyOTPAPI(@Body bindFarmerData request);

    @POST("UniversalRegistarion/BindFarmerDetails")
    Call<bindFarmerResponse> getFarmerDetails(@Body bindFarmerRequest request);

    /**
     * Posts the same bindFarmerRequest as getFarmerDetails but to the Main route, and its reply is
     * converted into productResponse rather than bindFarmerResponse.
     */
    @POST("UniversalRegistarion/BindFarmerDetailsMain")
    Call<productResponse> getFarmerDetailsMain(@Body bindFarmerRequest request);

    @POST("UniversalRegistarion/BindFarmerFarmCount")
    Call<ResponseBody> getFarmerFarmCount(@Body bindFarmerRequest request);

    @POST("UniversalRegistarion/BindFarmerFarm")
    Call<ResponseBody> getFarmerFarmDetails(@Body bindFarmerRequest request);

    /**
     * Uses insertProductRequest as the body of a read call, so the fields of that insertion model
     * are what this route receives.
     */
    @POST("UniversalRegistarion/BindFarmerFarmProductAll")
    Call<FarmerFarmProductResponse> getFarmerFarmProducts(@Body insertProductRequest request);

    @POST("UniversalRegistarion/BindFarmerFarmStatus")
    Call<bindFarmerFarmStatusResponse> getFarmerFarmStatus(@Body bindFarmerRequest request);

    @POST("UniversalRegistarion/UpdateFarmStatus")
    Call<updateFarmStatusResponse> updateFarmStatus(@Body updateFarmStatusRequest request);

    /**
     * Declared as a List of responses, so, as with varifyOTPAPI, the converter needs a top-level
     * JSON array in the reply.
     */
    @POST("UniversalRegistarion/FarmerLoginCreation")
    Call<List<farmerLoginCreationResponse>> farmerLoginCreation(@Body farmerLoginCreationRequest request);

    @POST("UniversalRegistarion/FarmerLogin")
    Call<ResponseBody> farmerLogin(@Body farmerLoginRequest request);

    /**
     * Takes the same setSamplingDetailsRequest body that setSamplingDetails posts, so one
     * populated request object fits both calls.
     */
    @POST("LabDataService/GetSampleDetails")
    Call<ResponseBody> getSampleDetails(@Body setSamplingDetailsRequest request);

    @POST("UniversalRegistarion/ChangePassword")
    Call<changePasswordResponse> changePassword(@Body changePasswordRequest request);

    @POST("UniversalRegistarion/BindFarmerFarmCountProduct")
    Call<farmCountProductResponse> getFarmerFarmCountProductDetails(@Body bindFarmerRequest request);

    @POST("UniversalRegistarion/BindFarmerFarmIND")
    Call<ResponseBody> getFarmerFarmIND(@Body FarmerFarmIndRequest request);

    @POST("LabDataService/GetLabDetails")
    Call<labDetailsResponse> getLabDetails();

    @POST("LabDataService/GetLabUserDetails")
    Call<ResponseBody> getLabUserDetails(@Body labUserDetailsRequest request);

    @POST("LabDataService/SetSamplingDetails")
    Call<ResponseBody> setSamplingDetails(@Body setSamplingDetailsRequest request);

    @POST("LabDataService/GetProducts")
    Call<getProductsResponse> getProducts();

    @POST("LabDataService/GetLaboratoryDashBoard")
    Call<laboratoryDashBoardResponse> getLabDashboard(@Body labUserDetailsRequest request);

    @POST("LabDataService/GetSamplingMISReport")
    Call<ResponseBody> getSampleMisReport(@Body samplingMISReportRequest request);

    @POST("LabDataService/GetLabelNameByProduct")
    Call<GetLabelNameProductResponse> getLabelNameByProduct(@Body LabVsProductRequest request);

    /**
     * Shares both its request and response types with updateFarmStatus. A caller therefore picks
     * between the two routes only by which method it invokes, and reads either result the same
     * way.
     */
    @POST("UniversalRegistarion/DeleteFarm")
    Call<updateFarmStatusResponse> deleteFarm(@Body updateFarmStatusRequest request);

    @POST("UniversalRegistarion/UpdateCoordinateDetails")
    Call<ResponseBody> updateCoordinateDetails(@Body UpdateCoordinateDetailsRequest request);

    /**
     * Agency login returns the raw body, so the caller parses the outcome from the stream, as it
     * also does for FarmerLogin.
     */
    @POST("StateGovAgencyServices/AgencyLogin")
    Call<ResponseBody> agencyLogin(@Body AgencyLoginRequest request);

    @POST("StateGovAgencyServices/GetRegisteredFarmers")
    Call<ResponseBody> getRegisteredFarmers(@Body FarmerDataRequest request);

    /**
     * Lists registered farms using AddFarmRequest, the same body type that addNewFarm sends.
     */
    @POST("StateGovAgencyServices/GetRegisteredFarms")
    Call<ResponseBody> getRegisteredFarms(@Body AddFarmRequest request);

    @POST("StateGovAgencyServices/GetFarmProduct")
    Call<ResponseBody> getFarmProduct(@Body GetFarmProductRequest request);

    /**
     * Same types as getStates but on the StateGovAgencyServices route, so the two differ only in
     * which server group answers.
     */
    @POST("StateGovAgencyServices/BindState")
    Call<stateResponse> getGovStates();

    @POST("StateGovAgencyServices/BindDistrict")
    Call<districtResponse> getGovDistrict(@Body districtRequest request);

    /**
     * The SGA routes from here through UpdateProductDetailsbySGA all return ResponseBody. Even the
     * two update calls report their outcome only as raw bytes that the caller must parse.
     */
    @POST("UniversalRegistarion/BindFarmerFarmForSGAWiseDetails")
    Call<ResponseBody> getFarmerFarmSGAWiseDetails(@Body FarmerFarmSGAWiseRequest request);

    @POST("UniversalRegistarion/BindFarmerFarmProductSGAProductwise")
    Call<ResponseBody> BindFarmerFarmProductSGAProductwise(@Body BindFarmerFarmProductSGAProductwiseRequest request);
    @POST("UniversalRegistarion/BindFarmerFarmByProductId")
    Call<ResponseBody> BindFarmerFarmByProductId(@Body FarmerFarmProductRequest request);

    @POST("UniversalRegistarion/UpdateFarmDetailsBySGA")
    Call<ResponseBody> UpdateFarmDetailsbySGA(@Body UpdateFarmDetailsSGARequest request);

    @POST("UniversalRegistarion/UpdateProductDetailsbySGA")
    Call<ResponseBody> UpdateProductDetailsbySGA(@Body UpdateProductDetailsSGARequest request);

    @POST("StateGovAgencyServices/MisReports")
    Call<ResponseBody> getMISReport(@Body MisReportRequest request);

    @POST("StateGovAgencyServices/BindFarmerDataForEdit")
    Call<ResponseBody> getFarmerDataForEdit(@Body FarmerDataRequest request);

    /**
     * Returns registerFarmerResponse, the same type registerNewFarmerDetails uses, so one handling
     * path can read both results.
     */
    @POST("StateGovAgencyServices/UpdateFarmerDetails")
    Call<registerFarmerResponse> updateFarmerDetails(@Body UpdateFarmerDetailRequest request);

    @POST("StateGovAgencyServices/BindFarmDataForEdit")
    Call<ResponseBody> BindFarmDataForEdit(@Body BindFarmDataEditRequest request);

    @POST("StateGovAgencyServices/UpdateFarmDetails")
    Call<ResponseBody> UpdateFarmDetails(@Body UpdateFarmDetailRequest request);

    @POST("StateGovAgencyServices/DeleteProductVariety")
    Call<ResponseBody> deleteProductVariety(@Body DeleteProductVarietyRequest request);

    @POST("StateGovAgencyServices/UpdateProductDetails")
    Call<ResponseBody> UpdateProductDetails(@Body UpdateProductDetailRequest request);

    @POST("StateGovAgencyServices/RegisterNewFarmer")
    Call<registerFarmerResponse> registerNewFarmerDetails(@Body registerFarmerRequest request);

    /**
     * addNewFarm and addNewProducts both convert their replies into AddFarmResponse.
     */
    @POST("StateGovAgencyServices/AddNewFarm")
    Call<AddFarmResponse> addNewFarm(@Body AddFarmRequest request);

    @POST("StateGovAgencyServices/AddNewProducts")
    Call<AddFarmResponse> addNewProducts(@Body addProductsRequest request);

    /**
     * Shares farmRenewalRequest with getFarmForRenewal, so one lookup object can feed both the
     * farmer-and-farm query and the farm query.
     */
    @POST("StateGovAgencyServices/GetFarmerAndFarmDeatils")
    Call<ResponseBody> getFarmerAndFarmDeatils(@Body farmRenewalRequest request);

    @POST("StateGovAgencyServices/RenewFarm")
    Call<ResponseBody> renewFarm(@Body renewFarmRequest request);

    /**
     * This method and addNewRegistredFarmCoordinate send the same FarmCordintRenewalRequest body
     * to different routes. The method chosen alone decides which route receives the coordinates.
     */
    @POST("StateGovAgencyServices/AddFarmCoordinateRenewal")
    Call<ResponseBody> addFarmCoordinatesRenewal(@Body FarmCordintRenewalRequest request);

    @POST("StateGovAgencyServices/AddNewRegistredFarmCoordinate")
    Call<ResponseBody> addNewRegistredFarmCoordinate(@Body FarmCordintRenewalRequest request);


    @POST("StateGovAgencyServices/GetFarmForRenewal")
    Call<ResponseBody> getFarmForRenewal(@Body farmRenewalRequest request);

    @POST("StateGovAgencyServices/GetFarmProductForRenewal")
    Call<ResponseBody> getFarmProductForRenewal(@Body FarmProductRenewalRequest request);

    /**
     * Sends addProductsRequest like addNewProducts but returns ResponseBody instead of
     * AddFarmResponse, so the two results must be read differently.
     */
    @POST("StateGovAgencyServices/AddNewProductsInRenewal")
    Call<ResponseBody> addNewProductsInRenewal(@Body addProductsRequest request);

    /**
     * Unlike most StateGovAgencyServices methods here, this one returns a typed model; the
     * converter maps the dashboard JSON into BindDashboardResponse.
     */
    @POST("StateGovAgencyServices/BindDashBoardData")
    Call<BindDashboardResponse> BindDashBoardData(@Body BindDashBoardRequest request);

    /**
     * Posts to the UniversalRegistarion group although it sits among agency calls, and returns the
     * raw body for the caller to parse.
     */
    @POST("UniversalRegistarion/ApproveFarm")
    Call<ResponseBody> ApproveFarm(@Body ApproveFarmRequest request);

    /**
     * Returns raw ResponseBody, so the caller parses the farm data for the farmer named in the
     * request.
     */
    @POST("StateGovAgencyServices/BindFarmDataBasedOnFarmerId")
    Call<ResponseBody> BindFarmDataBasedOnFarmerId(@Body FarmDataBasedFarmerIdRequest request);

}
