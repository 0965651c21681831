/*
 * Stand-in server (see StandInServer): routes of the app's Farmer jobs: the signed-in farmer's
 * profile and counts, the farms and their products, and the farms' application status.
 */
package standin;

import static standin.Store.DATE;
import static standin.Store.row;
import static standin.Store.table;
import static standin.Store.tableRow;
import static standin.Store.text;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

class FarmerRoutes {

    /** The keys under which the farm replies name a farm's state, district, taluk and village. */
    static final String FARM_PLACE = "State_Name,District_Name,talukmandalName,VillageName";

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("UniversalRegistarion/BindFarmerDetails", body -> {
            Store.Farmer f = store.farmerByAadhar(text(body, "AadharNumber"));
            if (f == null) {
                return tableRow("Error", MasterRoutes.DATANOTFOUND);
            }
            // A profile not yet filled in reads as empty texts.
            return tableRow("Error", "SUCCESS", "AutoSystemID", f.id, "AadharNumber", f.aadhar,
                    "FarmerName", blank(f.name), "CreatedOn", f.registeredOn == null ? "" : f.registeredOn.format(DATE),
                    "FarmerAddress", blank(f.address), "FarmerAddress1", blank(f.landmark),
                    "StateName", blank(store.name("states", "State_Code", f.stateCode, "State_Name")),
                    "DistrictName", blank(store.name("districts", "District_Code", f.districtCode, "District_Name")),
                    "TalukName", blank(store.name("taluks", "talukmandalcode", f.talukCode, "talukmandalName")),
                    "Villagename", blank(store.name("villages", "VillageCode", f.villageCode, "VillageName")));
        });
        server.route("UniversalRegistarion/InsertFarmerDetails", body -> {
            Store.Farmer f = store.farmerByAadhar(text(body, "AadharNumber"));
            Store.setProfile(f, body);
            return tableRow("Error", "Success");
        });
        server.route("UniversalRegistarion/BindFarmerFarmCount", body -> {
            List<Store.Farm> farms = farms(store, body);
            return farms.isEmpty() ? MasterRoutes.DATANOTFOUND : tableRow("FarmCount", farms.size());
        });
        server.route("UniversalRegistarion/BindFarmerFarmCountProduct", body -> table(farms(store, body).stream()
                .collect(Collectors.groupingBy(store::productName, TreeMap::new, Collectors.counting()))
                .entrySet().stream().map(e -> row("ProductName", e.getKey(), "FrmProductCount", e.getValue()))
                .collect(Collectors.toList())));
        server.route("UniversalRegistarion/InsertFarmDetails", body -> {
            Store.Farm farm = store.addFarm(store.farmerByAadhar(text(body, "AadharNumber")), body);
            farm.area = text(body, "AreaPerPlot");
            farm.gat = text(body, "SurveyNo");
            return tableRow("farmID", farm.id, "Error", "Success");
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
            Store.FarmProduct p = store.addProduct(store.farm(text(body, "FarmNo")), body);
            p.subProductId = text(body, "SubProductName");
            p.varietyId = text(body, "Variety");
            p.harvestDate = text(body, "TentativeHarvestDate");
            return tableRow("Error", "SUCCESS");
        });
        server.route("UniversalRegistarion/BindFarmerFarmProductAll", body -> {
            Store.Farm farm = store.farm(text(body, "FarmNo"));
            List<JsonObject> rows = store.where(store.products, p -> p.farm == farm).stream().map(p -> row("Error", "SUCCESS",
                    "ProductName", store.productName(farm),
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
        return store.placeNames(row("AutoSystemID", f.id, "ProductID", f.productId, "ProductName", store.productName(f),
                "PlotArea_Ha", Double.parseDouble(f.area), "Survey_GATno", f.gat), FARM_PLACE, f);
    }

    /** The answer of DeleteFarm and UpdateFarmStatus. */
    private static JsonObject result(boolean done) {
        return tableRow("Result", done ? "Success" : "Failed");
    }

    private static String blank(String text) {
        return Objects.toString(text, "");
    }
}
