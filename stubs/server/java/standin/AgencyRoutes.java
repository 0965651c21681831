/*
 * Stand-in server (see StandInServer): routes of the app's Agency jobs: a state agency signs in, sees
 * today's counts, registers farmers, adds their farms (registered at once) and the farms' products,
 * and captures a farm's point.
 */
package standin;

import static standin.Store.row;
import static standin.Store.table;
import static standin.Store.text;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class AgencyRoutes {

    static final String SERVICE = "StateGovAgencyServices/";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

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
            JsonObject reply = table(Collections.singletonList(row("Error", "SUCCESS", "FarmRegistredToday", today.size(),
                    "ApplicationPending", store.where(local, f -> "For Approval".equals(f.status)).size())));
            reply.add("Table1", table(perProduct).get("Table"));
            return reply;
        });
        server.route(SERVICE + "RegisterNewFarmer", body -> {
            Store.Farmer farmer = new Store.Farmer();
            farmer.id = store.nextId();
            farmer.aadhar = text(body, "AadharNumber");
            farmer.name = text(body, "FarmerName");
            farmer.mobile = text(body, "MobileNo");
            farmer.address = text(body, "FarmerAddress");
            farmer.landmark = text(body, "LandMark");
            farmer.stateCode = text(body, "StateCode");
            farmer.districtCode = text(body, "DistrictCode");
            farmer.talukCode = text(body, "TalukCode");
            farmer.villageCode = text(body, "VillageCode");
            farmer.agencyId = text(body, "STAId");
            farmer.productId = text(body, "ProductID");
            farmer.registeredOn = store.today;
            store.farmers.add(farmer);
            return table(Collections.singletonList(row("Error", "Success", "FarmerId", String.valueOf(farmer.id))));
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
            return f == null ? MasterRoutes.DATANOTFOUND : table(Collections.singletonList(row("farmername", f.name,
                    "dateofregistration", f.registeredOn.format(DATE), "farmeraddress", f.address, "MobileNo", f.mobile,
                    "State_NAME", store.name("states", "State_Code", f.stateCode, "State_Name"),
                    "District_Name", store.name("districts", "District_Code", f.districtCode, "District_Name"),
                    "talukmandalname", store.name("taluks", "talukmandalcode", f.talukCode, "talukmandalName"),
                    "Villagename", store.name("villages", "VillageCode", f.villageCode, "VillageName"))));
        });
        server.route(SERVICE + "BindFarmDataBasedOnFarmerId", body -> {
            Store.Farmer farmer = farmer(store, text(body, "FarmerId"));
            JsonArray rows = new JsonArray();
            for (Store.Farm f : farms(store, farmer, text(body, "ProductID"))) {
                rows.add(row("FarmRegNo", f.regNo, "ProductName", store.name("products", "ProductID", f.productId, "ProductName"),
                        "FarmState", store.name("states", "State_Code", f.stateCode, "State_Name"),
                        "FarmDistrict", store.name("districts", "District_Code", f.districtCode, "District_Name"),
                        "FarmTaluk", store.name("taluks", "talukmandalcode", f.talukCode, "talukmandalName"),
                        "FarmVillage", store.name("villages", "VillageCode", f.villageCode, "VillageName"),
                        "LandMark", farmer.landmark, "Area_Per_Plot", f.area, "survey_no", f.gat,
                        "RightLatitude", f.lat, "RightLongitude", f.lng));
            }
            // A farm without a point has null coordinates, which the default Gson would leave out.
            JsonObject reply = new JsonObject();
            reply.add("Table", rows);
            return rows.size() == 0 ? MasterRoutes.DATANOTFOUND : new GsonBuilder().serializeNulls().create().toJson(reply);
        });
        server.route(SERVICE + "AddNewFarm", body -> {
            Store.Farm farm = new Store.Farm();
            farm.id = store.nextId();
            farm.farmer = farmer(store, text(body, "FarmerId"));
            farm.productId = text(body, "ProductID");
            farm.area = text(body, "AreaPerPlotInHa");
            farm.gat = text(body, "ServayGateNo");
            farm.stateCode = text(body, "StateCode");
            farm.districtCode = text(body, "DistrictCode");
            farm.talukCode = text(body, "TalukCode");
            farm.villageCode = text(body, "VillageCode");
            farm.agencyId = text(body, "StateGovAgencyId");
            farm.inspReportNo = text(body, "InpectionReportNo");
            farm.inspDate = text(body, "InspDate");
            farm.cropCondition = text(body, "CropCondiRemark");
            farm.advice = text(body, "AdviseToFarmer");
            farm.recommended = text(body, "RecomnforReg");
            store.register(farm);
            store.farms.add(farm);
            return table(Collections.singletonList(row("Error", "Success", "FarmRegNo", farm.regNo)));
        });
        server.route(SERVICE + "AddNewProducts", body -> addProduct(store, body));
        server.route(SERVICE + "AddNewProductsInRenewal", body -> addProduct(store, body));
        server.route(SERVICE + "GetFarmProduct", body -> {
            Store.Farm farm = store.farmByRegNo(text(body, "FarmNo"));
            List<JsonObject> rows = new ArrayList<>();
            for (Store.FarmProduct p : store.where(store.products, p -> p.farm == farm)) {
                rows.add(row("Error", "SUCCESS", "ProductNam", store.name("products", "ProductID", farm.productId, "ProductName"),
                        "VarietyName", store.name("varieties", "VarietyId", p.varietyId, "VarietyName"), "CropArea", p.cropArea,
                        "FinancialYear", store.name("seasons", "SeasonID", p.seasonId, "SeasonName"),
                        "HarwestType", store.name("harvestTypes", "HarvestID", p.harvestTypeId, "HarvestName"),
                        "LiklyProduction", p.production, "DateofPlantation", p.plantingDate));
            }
            return table(rows.isEmpty() ? Collections.singletonList(row("Error", "No product added on this farm", "ProductNam", "",
                    "VarietyName", "", "CropArea", "", "FinancialYear", "", "HarwestType", "", "LiklyProduction", "",
                    "DateofPlantation", "")) : rows);
        });
        server.route(SERVICE + "AddNewRegistredFarmCoordinate", body -> {
            Store.Farm farm = store.farmByRegNo(text(body, "FarmRegNo"));
            if (farm == null) {
                return MasterRoutes.DATANOTFOUND;
            }
            farm.lat = text(body, "RightLatitude");
            farm.lng = text(body, "RightLongitude");
            return table(Collections.singletonList(row("Error", "Success")));
        });
    }

    /** Stores a product on the farm named by its registration number (AddNewProducts and AddNewProductsInRenewal). */
    private static Object addProduct(Store store, JsonObject body) {
        Store.Farm farm = store.farmByRegNo(text(body, "FarmRegNoNo"));
        if (farm == null) {
            return MasterRoutes.DATANOTFOUND;
        }
        Store.FarmProduct p = new Store.FarmProduct();
        p.id = store.nextId();
        p.farm = farm;
        for (JsonElement s : store.rowsWhere("subProducts", "SubProductName", text(body, "SubProductName"))) {
            p.subProductId = text(s.getAsJsonObject(), "SubProductCode");
        }
        p.varietyId = text(body, "VarietyId");
        p.seasonId = text(body, "Season");
        p.harvestTypeId = text(body, "Harvest");
        p.production = text(body, "LikelyProduction");
        p.cropArea = text(body, "CropArea");
        p.plantingDate = text(body, "DateofPlantation");
        p.pruningDate = text(body, "DateofPruning");
        p.harvestDate = text(body, "HarvestingDt");
        store.products.add(p);
        return table(Collections.singletonList(row("Error", "Success")));
    }

    private static Store.Farmer farmer(Store store, String id) {
        return store.farmers.stream().filter(f -> String.valueOf(f.id).equals(id)).findFirst().orElse(null);
    }

    private static List<Store.Farm> farms(Store store, Store.Farmer farmer, String productId) {
        return store.where(store.farms, f -> f.farmer == farmer && productId != null && productId.equals(f.productId));
    }
}
