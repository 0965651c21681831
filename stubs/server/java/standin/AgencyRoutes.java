/*
 * Stand-in server (see StandInServer): routes of the app's Agency jobs: a state agency signs in, sees
 * today's counts, registers farmers, adds their farms (registered at once) and the farms' products,
 * and captures a farm's point.
 */
package standin;

import static standin.Store.DATE;
import static standin.Store.found;
import static standin.Store.row;
import static standin.Store.table;
import static standin.Store.tableRow;
import static standin.Store.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

class AgencyRoutes {

    static final String SERVICE = "StateGovAgencyServices/";
    /** The keys under which the agency's replies name a farmer's and a farm's state, district, taluk and village. */
    static final String FARMER_PLACE = "State_NAME,District_Name,talukmandalname,Villagename";
    static final String FARM_PLACE = "FarmState,FarmDistrict,FarmTaluk,FarmVillage";
    /** The keys of a farm's survey number, area and inspection (see Store.setInspection) in AddNewFarm and UpdateFarmDetails. */
    static final String INSPECTION = "ServayGateNo,AreaPerPlotInHa,InpectionReportNo,InspDate,CropCondiRemark,RecomnforReg,AdviseToFarmer";

    static void register(StandInServer server) {
        Store store = server.store;
        server.route(SERVICE + "AgencyLogin", body -> {
            for (JsonElement e : store.rowsWhere("agencyUsers", "UserId", text(body, "UserId"))) {
                JsonObject user = e.getAsJsonObject();
                if (text(user, "Password").equals(text(body, "PlanPwd"))) {
                    JsonObject reply = user.deepCopy();
                    reply.remove("Password");
                    reply.addProperty("Error", "SUCCESS");
                    return table(Collections.singletonList(reply));
                }
            }
            return MasterRoutes.DATANOTFOUND;
        });
        server.route(SERVICE + "BindDashBoardData", body -> {
            List<Store.Farm> local = store.where(store.farms, f -> text(body, "StateCode").equals(f.stateCode)
                    && text(body, "DistrictCode").equals(f.districtCode));
            List<Store.Farm> today = store.where(local, f -> store.today.equals(f.regDate));
            List<JsonObject> perProduct = new ArrayList<>();
            for (JsonElement p : store.rows("products")) {
                String id = text(p.getAsJsonObject(), "ProductID");
                perProduct.add(row("Error", "SUCCESS", "FarmRegistredToday", store.where(today, f -> id.equals(f.productId)).size(),
                        "ProductName", text(p.getAsJsonObject(), "ProductName")));
            }
            JsonObject reply = tableRow("Error", "SUCCESS", "FarmRegistredToday", today.size(),
                    "ApplicationPending", store.where(local, f -> "For Approval".equals(f.status)).size());
            reply.add("Table1", table(perProduct).get("Table"));
            return reply;
        });
        server.route(SERVICE + "RegisterNewFarmer", body -> {
            Store.Farmer farmer = store.addFarmer(body);
            farmer.aadhar = text(body, "AadharNumber");
            Store.setProfile(farmer, body);
            farmer.agencyId = text(body, "STAId");
            farmer.productId = text(body, "ProductID");
            return tableRow("Error", "Success", "FarmerId", String.valueOf(farmer.id));
        });
        server.route(SERVICE + "GetRegisteredFarmers", body -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Farmer f : store.where(store.farmers, f -> text(body, "StateGovId").equals(f.agencyId)
                    && text(body, "ProductID").equals(f.productId))) {
                rows.add(row("FarmerID", f.id, "FarmerName", f.name, "FarmerAddress", f.address,
                        "DateofRegistration", f.registeredOn.format(DATE), "TotalFarms", farms(store, f, f.productId).size()));
            }
            return rows.isEmpty() ? MasterRoutes.DATANOTFOUND : table(rows);
        });
        server.route(SERVICE + "BindFarmerDataForEdit", body -> {
            Store.Farmer f = farmer(store, text(body, "FarmerId"));
            return f == null ? MasterRoutes.DATANOTFOUND : table(Collections.singletonList(store.placeNames(row("farmername", f.name,
                    "dateofregistration", f.registeredOn.format(DATE), "farmeraddress", f.address, "MobileNo", f.mobile),
                    FARMER_PLACE, f)));
        });
        server.route(SERVICE + "BindFarmDataBasedOnFarmerId", body -> {
            Store.Farmer farmer = farmer(store, text(body, "FarmerId"));
            return found("Table", farms(store, farmer, text(body, "ProductID")).stream().map(f -> store.placeNames(row(
                    "FarmRegNo", f.regNo, "ProductName", store.productName(f), "LandMark", farmer.landmark, "Area_Per_Plot", f.area,
                    "survey_no", f.gat, "RightLatitude", f.lat, "RightLongitude", f.lng), FARM_PLACE, f)).collect(Collectors.toList()));
        });
        server.route(SERVICE + "AddNewFarm", body -> {
            Store.Farm farm = store.addFarm(farmer(store, text(body, "FarmerId")), body);
            farm.agencyId = text(body, "StateGovAgencyId");
            Store.setInspection(farm, body, INSPECTION);
            store.register(farm);
            return tableRow("Error", "Success", "FarmRegNo", farm.regNo);
        });
        server.route(SERVICE + "AddNewProducts", body -> addProduct(store, body));
        server.route(SERVICE + "AddNewProductsInRenewal", body -> addProduct(store, body));
        server.route(SERVICE + "GetFarmProduct", body -> {
            Store.Farm farm = store.farmByRegNo(text(body, "FarmNo"));
            List<JsonObject> rows = new ArrayList<>();
            for (Store.FarmProduct p : store.where(store.products, p -> p.farm == farm)) {
                rows.add(row("Error", "SUCCESS", "ProductNam", store.productName(farm),
                        "VarietyName", store.name("varieties", "VarietyId", p.varietyId, "VarietyName"), "CropArea", p.cropArea,
                        "FinancialYear", store.name("seasons", "SeasonID", p.seasonId, "SeasonName"),
                        "HarwestType", store.name("harvestTypes", "HarvestID", p.harvestTypeId, "HarvestName"),
                        "LiklyProduction", p.production, "DateofPlantation", p.plantingDate));
            }
            return table(rows.isEmpty() ? Collections.singletonList(row("Error", "No product added on this farm", "ProductNam", "",
                    "VarietyName", "", "CropArea", "", "FinancialYear", "", "HarwestType", "", "LiklyProduction", "",
                    "DateofPlantation", "")) : rows);
        });
        server.route(SERVICE + "AddNewRegistredFarmCoordinate", body -> Store.setPoint(store.farmByRegNo(text(body, "FarmRegNo")), body));
    }

    /** Stores a product on the farm named by its registration number (AddNewProducts and AddNewProductsInRenewal). */
    private static Object addProduct(Store store, JsonObject body) {
        Store.Farm farm = store.farmByRegNo(text(body, "FarmRegNoNo"));
        if (farm == null) {
            return MasterRoutes.DATANOTFOUND;
        }
        Store.FarmProduct p = store.addProduct(farm, body);
        for (JsonElement s : store.rowsWhere("subProducts", "SubProductName", text(body, "SubProductName"))) {
            p.subProductId = text(s.getAsJsonObject(), "SubProductCode");
        }
        p.varietyId = text(body, "VarietyId");
        p.harvestDate = text(body, "HarvestingDt");
        return tableRow("Error", "Success");
    }

    private static Store.Farmer farmer(Store store, String id) {
        return store.farmers.stream().filter(f -> String.valueOf(f.id).equals(id)).findFirst().orElse(null);
    }

    private static List<Store.Farm> farms(Store store, Store.Farmer farmer, String productId) {
        return store.where(store.farms, f -> f.farmer == farmer && productId != null && productId.equals(f.productId));
    }
}
