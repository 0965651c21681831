/*
 * Stand-in server (see StandInServer): routes of the app's Farmer jobs: the signed-in farmer's
 * profile and counts, the farms and their products, and the farms' application status.
 */
package standin;

import static standin.Store.row;
import static standin.Store.table;
import static standin.Store.text;

import com.google.gson.JsonObject;

import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

class FarmerRoutes {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("UniversalRegistarion/BindFarmerDetails", body -> {
            Store.Farmer f = store.farmerByAadhar(text(body, "AadharNumber"));
            if (f == null) {
                return table(Collections.singletonList(row("Error", MasterRoutes.DATANOTFOUND)));
            }
            // A profile not yet filled in reads as empty texts.
            return table(Collections.singletonList(row("Error", "SUCCESS", "AutoSystemID", f.id, "AadharNumber", f.aadhar,
                    "FarmerName", blank(f.name), "CreatedOn", f.registeredOn == null ? "" : f.registeredOn.format(DATE),
                    "FarmerAddress", blank(f.address), "FarmerAddress1", blank(f.landmark),
                    "StateName", blank(store.name("states", "State_Code", f.stateCode, "State_Name")),
                    "DistrictName", blank(store.name("districts", "District_Code", f.districtCode, "District_Name")),
                    "TalukName", blank(store.name("taluks", "talukmandalcode", f.talukCode, "talukmandalName")),
                    "Villagename", blank(store.name("villages", "VillageCode", f.villageCode, "VillageName")))));
        });
        server.route("UniversalRegistarion/InsertFarmerDetails", body -> {
            Store.Farmer f = store.farmerByAadhar(text(body, "AadharNumber"));
            f.name = text(body, "FarmerName");
            f.address = text(body, "FarmerAddress");
            f.landmark = text(body, "LandMark");
            f.stateCode = text(body, "StateCode");
            f.districtCode = text(body, "DistrictCode");
            f.talukCode = text(body, "TalukCode");
            f.villageCode = text(body, "VillageCode");
            return table(Collections.singletonList(row("Error", "Success")));
        });
        server.route("UniversalRegistarion/BindFarmerFarmCount", body -> {
            List<Store.Farm> farms = farms(store, body);
            return farms.isEmpty() ? MasterRoutes.DATANOTFOUND : table(Collections.singletonList(row("FarmCount", farms.size())));
        });
        server.route("UniversalRegistarion/BindFarmerFarmCountProduct", body -> table(farms(store, body).stream()
                .collect(Collectors.groupingBy(f -> productName(store, f), TreeMap::new, Collectors.counting()))
                .entrySet().stream().map(e -> row("ProductName", e.getKey(), "FrmProductCount", e.getValue()))
                .collect(Collectors.toList())));
        server.route("UniversalRegistarion/InsertFarmDetails", body -> {
            Store.Farm farm = new Store.Farm();
            farm.id = store.nextId();
            farm.farmer = store.farmerByAadhar(text(body, "AadharNumber"));
            farm.productId = text(body, "ProductID");
            farm.area = text(body, "AreaPerPlot");
            farm.gat = text(body, "SurveyNo");
            farm.stateCode = text(body, "StateCode");
            farm.districtCode = text(body, "DistrictCode");
            farm.talukCode = text(body, "TalukCode");
            farm.villageCode = text(body, "VillageCode");
            store.farms.add(farm);
            return table(Collections.singletonList(row("farmID", farm.id, "Error", "Success")));
        });
        server.route("UniversalRegistarion/BindFarmerFarm", body -> {
            List<JsonObject> rows = farms(store, body).stream().map(f -> farmRow(store, f)).collect(Collectors.toList());
            return rows.isEmpty() ? MasterRoutes.DATANOTFOUND : table(rows);
        });
        server.route("UniversalRegistarion/DeleteFarm", body -> {
            Store.Farm farm = store.farm(text(body, "FarmNo"));
            store.products.removeIf(p -> p.farm == farm);
            return result(store.farms.remove(farm));
        });
        server.route("UniversalRegistarion/InsertProductDetails", body -> {
            Store.FarmProduct p = new Store.FarmProduct();
            p.id = store.nextId();
            p.farm = store.farm(text(body, "FarmNo"));
            p.subProductId = text(body, "SubProductName");
            p.varietyId = text(body, "Variety");
            p.seasonId = text(body, "Season");
            p.harvestTypeId = text(body, "Harvest");
            p.production = text(body, "LikelyProduction");
            p.cropArea = text(body, "CropArea");
            p.plantingDate = text(body, "DateofPlantation");
            p.pruningDate = text(body, "DateofPruning");
            p.harvestDate = text(body, "TentativeHarvestDate");
            store.products.add(p);
            return table(Collections.singletonList(row("Error", "SUCCESS")));
        });
        server.route("UniversalRegistarion/BindFarmerFarmProductAll", body -> {
            Store.Farm farm = store.farm(text(body, "FarmNo"));
            List<JsonObject> rows = store.where(store.products, p -> p.farm == farm).stream().map(p -> row("Error", "SUCCESS",
                    "ProductName", productName(store, farm),
                    "VarietyName", store.name("varieties", "VarietyId", p.varietyId, "VarietyName"),
                    "CropArea", Double.parseDouble(p.cropArea),
                    "Season", store.name("seasons", "SeasonID", p.seasonId, "SeasonName"),
                    "HarvestType", store.name("harvestTypes", "HarvestID", p.harvestTypeId, "HarvestName"),
                    "LikelyProductionKg", Double.parseDouble(p.production),
                    "DateofPlantation", p.plantingDate)).collect(Collectors.toList());
            return table(rows.isEmpty() ? Collections.singletonList(row("Error", MasterRoutes.DATANOTFOUND)) : rows);
        });
        server.route("UniversalRegistarion/BindFarmerFarmStatus", body -> table(farms(store, body).stream().map(f -> {
            JsonObject row = farmRow(store, f);
            row.addProperty("PlotArea_Ha", (int) Double.parseDouble(f.area));
            row.addProperty("FarmStatus", f.status);
            return row;
        }).collect(Collectors.toList())));
        server.route("UniversalRegistarion/UpdateFarmStatus", body -> {
            List<String> numbers = Arrays.asList(text(body, "FarmNo").split(","));
            List<Store.Farm> applied = store.where(farms(store, body),
                    f -> numbers.contains(String.valueOf(f.id)) && "Not Applied".equals(f.status));
            applied.forEach(f -> {
                f.status = "For Approval";
                f.appliedOn = store.today;
            });
            return result(!applied.isEmpty());
        });
    }

    /** The farms of the farmer whose Aadhaar number the body names. */
    private static List<Store.Farm> farms(Store store, JsonObject body) {
        String aadhar = text(body, "AadharNumber");
        return store.where(store.farms, f -> f.farmer != null && f.farmer.aadhar.equals(aadhar));
    }

    private static JsonObject farmRow(Store store, Store.Farm f) {
        return row("AutoSystemID", f.id, "ProductID", f.productId, "ProductName", productName(store, f),
                "State_Name", store.name("states", "State_Code", f.stateCode, "State_Name"),
                "District_Name", store.name("districts", "District_Code", f.districtCode, "District_Name"),
                "talukmandalName", store.name("taluks", "talukmandalcode", f.talukCode, "talukmandalName"),
                "VillageName", store.name("villages", "VillageCode", f.villageCode, "VillageName"),
                "PlotArea_Ha", Double.parseDouble(f.area), "Survey_GATno", f.gat);
    }

    private static String productName(Store store, Store.Farm f) {
        return store.name("products", "ProductID", f.productId, "ProductName");
    }

    /** The answer of DeleteFarm and UpdateFarmStatus. */
    private static JsonObject result(boolean done) {
        return table(Collections.singletonList(row("Result", done ? "Success" : "Failed")));
    }

    private static String blank(String text) {
        return Objects.toString(text, "");
    }
}
