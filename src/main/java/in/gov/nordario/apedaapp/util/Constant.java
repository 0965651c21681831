/*
 * Collects the fixed strings used to call the farm traceability web services: endpoint addresses,
 * the XML namespace, and for each remote operation a pair of constants holding its name and its
 * SOAP action. Each action value is the namespace followed by the operation name, so a caller sets
 * the pair on the request envelope and the action header together. The one mutable member is a
 * static byte array that any class can set and read.
 */
package in.gov.nordario.apedaapp.util;

/**
 * All string fields are compile-time constants, which Java copies into each class that reads them;
 * after changing a value, rebuild every class that uses it or the old text stays in use.
 */
public class Constant {

    /**
     * Points at an ASMX service file, so requests to it are SOAP posts to this exact address with
     * no extra path appended.
     */
    public static final String URL_FARMER = "https://www.produce-board.example/TraceabilityServicesWithoutlogin/UniversalRegistarion.asmx";
    /**
     * Unlike the ASMX addresses it ends with a slash, so relative paths are added after it; it has
     * the same host and path as the UAT base in APIClient plus one more segment.
     */
    public static final String URL_FARMER_UAT = "https://203.0.113.165/TraceabilityAPI/api/UniversalRegistarion/";


    /**
     * Second ASMX endpoint; the operation pairs below do not record which endpoint serves them, so
     * the caller must pick the address that hosts a given operation.
     */
    public static final String URL_STATE = "https://www.produce-board.example/TraceabilityServicesWithoutlogin/StateGovAgencyServices.asmx";
    /**
     * Third ASMX endpoint, on the same host and folder as the other two and differing only in the
     * file name.
     */
    public static final String URL_LAB= "https://www.produce-board.example/TraceabilityServicesWithoutlogin/labmoduleservice.asmx";
    /**
     * Every SOAP action below starts with this namespace, but each is written out in full rather
     * than built from it, so a change to the namespace must be repeated in every action.
     */
    public static final String NAMESPACE = "http://tempuri.org/";



    /**
     * Pattern for every pair that follows: the METHOD_NAME value is the operation name and the
     * SOAP action is NAMESPACE plus that name, so for DeleteFarm the action ends in /DeleteFarm;
     * editing one side alone breaks the match.
     */
    public static final String METHOD_NAME_DELETEFARM = "DeleteFarm";
    public static final String HelloWorld_SOAP_ACTION_DELETEFARM = "http://tempuri.org/DeleteFarm";

    public static final String METHOD_NAME_UPDATEFARMSTATUS = "UpdateFarmStatus";
    public static final String HelloWorld_SOAP_ACTION_UPDATEFARMSTATUS = "http://tempuri.org/UpdateFarmStatus";

    /**
     * BindFarmerDetailsMain and BindFarmerDetails, further down, are distinct operations with
     * distinct strings, so pick the pair by its full name.
     */
    public static final String METHOD_NAME_BINDFARMERDETAILSMAIN = "BindFarmerDetailsMain";
    public static final String HelloWorld_SOAP_ACTION_BINDFARMERDETAILSMAIN = "http://tempuri.org/BindFarmerDetailsMain";

    public static final String METHOD_NAME_UPDATEFARMERDETAILS = "UpdateFarmerDetails";
    public static final String HelloWorld_SOAP_ACTION_UPDATEFARMERDETAILS = "http://tempuri.org/UpdateFarmerDetails";

    /**
     * Constant suffixes mix upper case and the operation's own casing; only the string value
     * reaches the request, and it must keep the operation's exact case, as in BindFarmerFarmIND.
     */
    public static final String METHOD_NAME_BindFarmerFarmIND = "BindFarmerFarmIND";
    public static final String HelloWorld_SOAP_ACTION_BindFarmerFarmIND = "http://tempuri.org/BindFarmerFarmIND";

    public static final String METHOD_NAME_BINDFARMERFARMPRODUCTALL = "BindFarmerFarmProductAll";
    public static final String HelloWorld_SOAP_ACTION_BINDFARMERFARMPRODUCTALL = "http://tempuri.org/BindFarmerFarmProductAll";

    public static final String METHOD_NAME_BindFarmerByFarmIdSGA = "BindFarmerByFarmIdSGA";
    public static final String HelloWorld_SOAP_ACTION_BindFarmerByFarmIdSGA = "http://tempuri.org/BindFarmerByFarmIdSGA";

    public static final String METHOD_NAME_UpdateProductDetailsbySGA = "UpdateProductDetailsbySGA";
    public static final String HelloWorld_SOAP_ACTION_UpdateProductDetailsbySGA = "http://tempuri.org/UpdateProductDetailsbySGA";

    public static final String METHOD_NAME_DeleteProductVariety = "DeleteProductVariety";
    public static final String HelloWorld_SOAP_ACTION_DeleteProductVariety = "http://tempuri.org/DeleteProductVariety";

    public static final String METHOD_NAME_UpdateFarmDetailsBySGA = "UpdateFarmDetailsBySGA";
    public static final String HelloWorld_SOAP_ACTION_UpdateFarmDetailsBySGA = "http://tempuri.org/UpdateFarmDetailsBySGA";

    public static final String METHOD_NAME_BindVillage = "BindVillage";
    public static final String HelloWorld_SOAP_ACTION_BindVillage = "http://tempuri.org/BindVillage";

    public static final String METHOD_NAME_BindTaluk = "BindTaluk";
    public static final String HelloWorld_SOAP_ACTION_BindTaluk = "http://tempuri.org/BindTaluk";

    public static final String METHOD_NAME_BindDistrict = "BindDistrict";
    public static final String HelloWorld_SOAP_ACTION_BindDistrict = "http://tempuri.org/BindDistrict";

    /**
     * The value is the name sent in the request, so its spelling (Deatils) must stay as is;
     * correcting it would name a different operation.
     */
    public static final String METHOD_NAME_GetFarmerAndFarmDeatils = "GetFarmerAndFarmDeatils";
    public static final String HelloWorld_SOAP_ACTION_GetFarmerAndFarmDeatils = "http://tempuri.org/GetFarmerAndFarmDeatils";

    public static final String METHOD_NAME_UpdateFarmDetails = "UpdateFarmDetails";
    public static final String HelloWorld_SOAP_ACTION_UpdateFarmDetails = "http://tempuri.org/UpdateFarmDetails";

    /**
     * Holds the same strings as the UPDATEFARMERDETAILS pair above; they are separate constants,
     * so editing one pair leaves the other unchanged.
     */
    public static final String METHOD_NAME_UpdateFarmerDetails = "UpdateFarmerDetails";
    public static final String HelloWorld_SOAP_ACTION_UpdateFarmerDetails = "http://tempuri.org/UpdateFarmerDetails";

    public static final String METHOD_NAME_UpdateCoordinateDetails = "UpdateCoordinateDetails";
    public static final String HelloWorld_SOAP_ACTION_UpdateCoordinateDetails = "http://tempuri.org/UpdateCoordinateDetails";

    /**
     * BindFarmerFarmCountProduct and BindFarmerFarmCount are separate operations with distinct
     * strings; the one-word difference is easy to mix up when choosing a pair.
     */
    public static final String METHOD_NAME_BINDFARMERFARMCOUNTPRODUCT = "BindFarmerFarmCountProduct";
    public static final String HelloWorld_SOAP_ACTION_BINDFARMERFARMCOUNTPRODUCT = "http://tempuri.org/BindFarmerFarmCountProduct";

    public static final String METHOD_NAME_BindFarmerFarmCount = "BindFarmerFarmCount";
    public static final String HelloWorld_SOAP_ACTION_BindFarmerFarmCount = "http://tempuri.org/BindFarmerFarmCount";

    public static final String METHOD_NAME_BindFarmerFarmProduct = "BindFarmerFarmProduct";
    public static final String HelloWorld_SOAP_ACTION_BindFarmerFarmProduct = "http://tempuri.org/BindFarmerFarmProduct";

    public static final String METHOD_NAME_BindFarmerFarmProductSGAProductwise = "BindFarmerFarmProductSGAProductwise";
    public static final String HelloWorld_SOAP_ACTION_BindFarmerFarmProductSGAProductwise = "http://tempuri.org/BindFarmerFarmProductSGAProductwise";

    public static final String METHOD_NAME_BindFarmerFarmByProductId = "BindFarmerFarmByProductId";
    public static final String HelloWorld_SOAP_ACTION_BindFarmerFarmByProductId = "http://tempuri.org/BindFarmerFarmByProductId";

    public static final String METHOD_NAME_BindFarmerFarmForSGAWiseDetails = "BindFarmerFarmForSGAWiseDetails";
    public static final String HelloWorld_SOAP_ACTION_BindFarmerFarmForSGAWiseDetails = "http://tempuri.org/BindFarmerFarmForSGAWiseDetails";

    public static final String METHOD_NAME_AddNewProducts = "AddNewProducts";
    public static final String HelloWorld_SOAP_ACTION_AddNewProducts = "http://tempuri.org/AddNewProducts";

    public static final String METHOD_NAME_BindFarmDataBasedOnFarmerId = "BindFarmDataBasedOnFarmerId";
    public static final String HelloWorld_SOAP_ACTION_BindFarmDataBasedOnFarmerId = "http://tempuri.org/BindFarmDataBasedOnFarmerId";

    public static final String METHOD_NAME_BindFarmDataForEdit = "BindFarmDataForEdit";
    public static final String HelloWorld_SOAP_ACTION_BindFarmDataForEdit = "http://tempuri.org/BindFarmDataForEdit";

    public static final String METHOD_NAME_BindFarmerDataForEdit = "BindFarmerDataForEdit";
    public static final String HelloWorld_SOAP_ACTION_BindFarmerDataForEdit = "http://tempuri.org/BindFarmerDataForEdit";

    /**
     * BindFarmerFarm is a distinct operation from the longer BindFarmerFarm names above; each pair
     * holds its own full string, so a shared prefix never selects the other operations.
     */
    public static final String METHOD_NAME_BINDFARMERFARM = "BindFarmerFarm";
    public static final String HelloWorld_SOAP_ACTION_BINDFARMERFARM = "http://tempuri.org/BindFarmerFarm";

    /**
     * Spelled Varify in both the name and the action; the two must stay identical in spelling or
     * the action will not match the operation.
     */
    public static final String METHOD_NAME_VarifyOTP = "VarifyOTP";
    public static final String HelloWorld_SOAP_ACTION_VarifyOTP = "http://tempuri.org/VarifyOTP";

    public static final String METHOD_NAME_RESENDOTP = "ResendOTP";
    public static final String HelloWorld_SOAP_ACTION_RESENDOTP = "http://tempuri.org/ResendOTP";

    public static final String METHOD_NAME_CHANGEPASSWORD = "ChangePassword";
    public static final String HelloWorld_SOAP_ACTION_CHANGEPASSWORD = "http://tempuri.org/ChangePassword";

    public static final String METHOD_NAME_SignUp = "SignUp";
    public static final String HelloWorld_SOAP_ACTION_SignUp = "http://tempuri.org/SignUp";

    public static final String METHOD_NAME_FARMERLOGIN = "FarmerLogin";
    public static final String HelloWorld_SOAP_ACTION_FARMERLOGIN = "http://tempuri.org/FarmerLogin";

    public static final String METHOD_NAME_FarmerLoginCreation = "FarmerLoginCreation";
    public static final String HelloWorld_SOAP_ACTION_FarmerLoginCreation = "http://tempuri.org/FarmerLoginCreation";

    /**
     * Like every pair here these are plain strings, so a mistyped name or action is only found
     * when the request runs, not when the code compiles.
     */
    public static final String METHOD_NAME_RegisterNewFarmer = "RegisterNewFarmer";
    public static final String HelloWorld_SOAP_ACTION_RegisterNewFarmer = "http://tempuri.org/RegisterNewFarmer";

    public static final String METHOD_NAME_RenewFarm = "RenewFarm";
    public static final String HelloWorld_SOAP_ACTION_RenewFarm = "http://tempuri.org/RenewFarm";

    public static final String METHOD_NAME_AddNewProductsInRenewal = "AddNewProductsInRenewal";
    public static final String HelloWorld_SOAP_ACTION_AddNewProductsInRenewal = "http://tempuri.org/AddNewProductsInRenewal";

    public static final String METHOD_NAME_AddFarmCoordinateRenewal = "AddFarmCoordinateRenewal";
    public static final String HelloWorld_SOAP_ACTION_AddFarmCoordinateRenewal = "http://tempuri.org/AddFarmCoordinateRenewal";

    public static final String METHOD_NAME_GetFarmForRenewal = "GetFarmForRenewal";
    public static final String HelloWorld_SOAP_ACTION_GetFarmForRenewal = "http://tempuri.org/GetFarmForRenewal";

    public static final String METHOD_NAME_ApproveFarm = "ApproveFarm";
    public static final String HelloWorld_SOAP_ACTION_ApproveFarm = "http://tempuri.org/ApproveFarm";

    public static final String METHOD_NAME_AddNewFarm = "AddNewFarm";
    public static final String HelloWorld_SOAP_ACTION_AddNewFarm = "http://tempuri.org/AddNewFarm";

    /**
     * Registred is spelled this way in both strings; any correction must be made in both and must
     * match the operation name exactly.
     */
    public static final String METHOD_NAME_AddNewRegistredFarmCoordinate = "AddNewRegistredFarmCoordinate";
    public static final String HelloWorld_SOAP_ACTION_AddNewRegistredFarmCoordinate = "http://tempuri.org/AddNewRegistredFarmCoordinate";

    public static final String METHOD_NAME_GetRegisteredFarmers = "GetRegisteredFarmers";
    public static final String HelloWorld_SOAP_ACTION_GetRegisteredFarmers = "http://tempuri.org/GetRegisteredFarmers";

    public static final String METHOD_NAME_GetFarmProductForRenewal = "GetFarmProductForRenewal";
    public static final String HelloWorld_SOAP_ACTION_GetFarmProductForRenewal = "http://tempuri.org/GetFarmProductForRenewal";

    public static final String METHOD_NAME_GetFarmProduct = "GetFarmProduct";
    public static final String HelloWorld_SOAP_ACTION_GetFarmProduct = "http://tempuri.org/GetFarmProduct";

    /**
     * InsertFarmerDetails, InsertFarmDetails and InsertProductDetails differ by one word each;
     * each pair's action matches only its own name.
     */
    public static final String METHOD_NAME_INSERTFARMERDETAILS = "InsertFarmerDetails";
    public static final String HelloWorld_SOAP_ACTION_INSERTFARMERDETAILS = "http://tempuri.org/InsertFarmerDetails";


    public static final String METHOD_NAME_GETLABDETAILS = "GetLabDetails";
    public static final String HelloWorld_SOAP_ACTION_GETLABDETAILS = "http://tempuri.org/GetLabDetails";

    public static final String METHOD_NAME_LEGALSTATUS = "LegalStatus";
    public static final String HelloWorld_SOAP_ACTION_LEGALSTATUS = "http://tempuri.org/LegalStatus";

    public static final String METHOD_NAME_BINDFARMERDETAILS = "BindFarmerDetails";
    public static final String HelloWorld_SOAP_ACTION_BINDFARMERDETAILS = "http://tempuri.org/BindFarmerDetails";

    /**
     * Shares its values with the GetProducts pair further down; two constant names lead to one
     * operation, and only the string values matter.
     */
    public static final String METHOD_NAME_GETPRODUCTS = "GetProducts";
    public static final String HelloWorld_SOAP_ACTION_GETPRODUCTS = "http://tempuri.org/GetProducts";

    public static final String METHOD_NAME_MisReports = "MisReports";
    public static final String HelloWorld_SOAP_ACTION_MisReports = "http://tempuri.org/MisReports";

    public static final String METHOD_NAME_BINDFARMERFARMSTATUS = "BindFarmerFarmStatus";
    public static final String HelloWorld_SOAP_ACTION_BINDFARMERFARMSTATUS = "http://tempuri.org/BindFarmerFarmStatus";

    public static final String METHOD_NAME_INSERTFARMDETAILS = "InsertFarmDetails";
    public static final String HelloWorld_SOAP_ACTION_INSERTFARMDETAILS = "http://tempuri.org/InsertFarmDetails";

    public static final String METHOD_NAME_INSERTPRODUCTDETAILS = "InsertProductDetails";
    public static final String HelloWorld_SOAP_ACTION_INSERTPRODUCTDETAILS = "http://tempuri.org/InsertProductDetails";

    public static final String METHOD_NAME_BINDSEASONTYPE = "BindSeasonType";
    public static final String HelloWorld_SOAP_ACTION_BINDSEASONTYPE = "http://tempuri.org/BindSeasonType";

    public static final String METHOD_NAME_BINDSUBVARIETY = "BindSubVariety";
    public static final String HelloWorld_SOAP_ACTION_BINDSUBVARIETY = "http://tempuri.org/BindSubVariety";

    public static final String METHOD_NAME_BINDVARIETY= "BindVariety";
    public static final String HelloWorld_SOAP_ACTION_BINDVARIETY = "http://tempuri.org/BindVariety";

    public static final String METHOD_NAME_BindProduct= "BindProduct";
    public static final String HelloWorld_SOAP_ACTION_BindProduct = "http://tempuri.org/BindProduct";

    public static final String METHOD_NAME_BindState= "BindState";
    public static final String HelloWorld_SOAP_ACTION_BindState = "http://tempuri.org/BindState";

    public static final String METHOD_NAME_AgencyLogin= "AgencyLogin";
    public static final String HelloWorld_SOAP_ACTION_AgencyLogin = "http://tempuri.org/AgencyLogin";

    public static final String METHOD_NAME_BINDHARVESTTYPE= "BindHarvestType";
    public static final String HelloWorld_SOAP_ACTION_BINDHARVESTTYPE = "http://tempuri.org/BindHarvestType";


    public static final String METHOD_NAME_GetLabUserDetails= "GetLabUserDetails";
    public static final String HelloWorld_SOAP_ACTION_GetLabUserDetails = "http://tempuri.org/GetLabUserDetails";

    public static final String METHOD_NAME_GetLaboratoryDashBoard= "GetLaboratoryDashBoard";
    public static final String HelloWorld_SOAP_ACTION_GetLaboratoryDashBoard = "http://tempuri.org/GetLaboratoryDashBoard";

    public static final String METHOD_NAME_GetProducts= "GetProducts";
    public static final String HelloWorld_SOAP_ACTION_GetProducts = "http://tempuri.org/GetProducts";

    public static final String METHOD_NAME_GetSampleDetails= "GetSampleDetails";
    public static final String HelloWorld_SOAP_ACTION_GetSampleDetails = "http://tempuri.org/GetSampleDetails";


    public static final String METHOD_NAME_SetSamplingDetails= "SetSamplingDetails";
    public static final String HelloWorld_SOAP_ACTION_SetSamplingDetails = "http://tempuri.org/SetSamplingDetails";

    public static final String METHOD_NAME_GetSamplingMISReport= "GetSamplingMISReport";
    public static final String HelloWorld_SOAP_ACTION_GetSamplingMISReport = "http://tempuri.org/GetSamplingMISReport";

    public static final String METHOD_NAME_GETLABELNAMEBYPRODUCT= "GetLabelNameByProduct";
    public static final String HelloWorld_SOAP_ACTION_GETLABELNAMEBYPRODUCT = "http://tempuri.org/GetLabelNameByProduct";

    /**
     * Same strings as the BindProduct pair above, under a second name; a caller using either pair
     * sends the operation BindProduct.
     */
    public static final String METHOD_NAME_BindProductState= "BindProduct";
    public static final String HelloWorld_SOAP_ACTION_BindProductState = "http://tempuri.org/BindProduct";

    /**
     * New operations can follow the same two-line form, with the action equal to NAMESPACE plus
     * the name.
     */
    public static final String METHOD_NAME_BindDashBoardData= "BindDashBoardData";
    public static final String HelloWorld_SOAP_ACTION_BindDashBoardData = "http://tempuri.org/BindDashBoardData";

    /**
     * Public, static and not final: it starts as null, any class can replace it, and the value
     * lasts while the class stays loaded, so readers must handle null before the first assignment.
     */
    public static byte[] byteArrayFlag ;


}
