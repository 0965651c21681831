/*
 * Stand-in server (see StandInServer): routes of the app's Review jobs: a state agency reviews the farms
 * that farmers applied for and approves or rejects them, renews registered farms and their products, and
 * lists its registered farms in the MIS report.
 */
package standin;

import static standin.Store.DATE;
import static standin.Store.found;
import static standin.Store.row;
import static standin.Store.table;
import static standin.Store.tableRow;
import static standin.Store.text;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

class ReviewRoutes {

    static void register(StandInServer server) {
        Store store = server.store;
        String universal = "UniversalRegistarion/", agency = AgencyRoutes.SERVICE;

        server.route(universal + "BindFarmerFarmForSGAWiseDetails", body -> {
            List<Store.Farm> pending = pending(store, body);
            return found("Table1", pending.stream().map(f -> f.farmer).distinct().map(farmer -> {
                List<Store.Farm> farms = store.where(pending, f -> f.farmer == farmer);
                return store.placeNames(row("FarmerID", farmer.id, "FarmerName", farmer.name, "AadharNumber", farmer.aadhar,
                        "farmcount", farms.size(), "ApplicationDate", date(farms.get(0).appliedOn)),
                        "StateName,DistrictName,TalukName,Villagename", farmer);
            }).collect(Collectors.toList()));
        });
        server.route(universal + "BindFarmerFarmByProductId", body -> found("Table", store.where(pending(store, body),
                f -> f.farmer.aadhar.equals(text(body, "AadharNumber"))).stream().map(f -> store.placeNames(row("AutoSystemID", f.id,
                "PlotArea_Ha", Double.parseDouble(f.area), "LandMark", f.farmer.landmark, "ProductName", store.productName(f),
                "Survey_GATno", f.gat, "RightLatitude", f.lat, "RightLongitude", f.lng), FarmerRoutes.FARM_PLACE, f))
                .collect(Collectors.toList())));
        server.route(universal + "BindFarmerFarmIND", body -> {
            Store.Farm f = applied(store, body, "FarmNo");
            return f == null ? MasterRoutes.DATANOTFOUND : found("Table", Collections.singletonList(store.placeNames(row(
                    "Error", "SUCCESS", "AutoSystemID", f.id, "ProductID", f.productId, "ProductName", store.productName(f),
                    "PlotArea_Ha1", Double.parseDouble(f.area), "Survey_GATno", f.gat, "InsReportNo", f.inspReportNo,
                    "InsDate", f.inspDate, "CropCondition", f.cropCondition, "RecommendedForReg", f.recommended,
                    "AdvicetoFarmer", f.advice), FarmerRoutes.FARM_PLACE, f)));
        });
        server.route(universal + "UpdateFarmDetailsBySGA", body -> {
            Store.Farm f = applied(store, body, "FarmID");
            if (f == null) {
                return MasterRoutes.DATANOTFOUND;
            }
            Store.setInspection(f, body, "SurveyNo,AreaPerPlot,InsReportNo,InsDate,CropCondition,RecommendedForReg,AdvicetoFarmer");
            return tableRow("Error", "Success");
        });
        server.route(universal + "BindFarmerFarmProductSGAProductwise", body -> {
            Store.Farm f = applied(store, body, "FarmNo");
            return found("Table", store.where(store.products, p -> p.farm == f && f != null).stream().limit(1).map(p -> row(
                    "Error", "SUCCESS", "AutoSystemID", p.id, "ProductName", store.productName(f),
                    "SubProductName", store.name("subProducts", "SubProductCode", p.subProductId, "SubProductName"),
                    "VarietyName", store.name("varieties", "VarietyId", p.varietyId, "VarietyName"),
                    "LikelyProductionKg", p.production, "CropArea", p.cropArea, "DateofPlantation", p.plantingDate,
                    "TentativeHarvestDate", p.harvestDate, "DateofPruning", p.pruningDate)).collect(Collectors.toList()));
        });
        server.route(universal + "UpdateProductDetailsbySGA", body -> {
            Store.FarmProduct p = store.products.stream().filter(q -> String.valueOf(q.id).equals(text(body, "AutoSystemID"))
                    && String.valueOf(q.farm.id).equals(text(body, "FarmNo"))).findFirst().orElse(null);
            if (p == null) {
                return MasterRoutes.DATANOTFOUND;
            }
            p.varietyId = text(body, "Variety");
            p.subProductId = store.name("varieties", "VarietyId", p.varietyId, "SubProductId");
            Store.setCrop(p, body);
            p.harvestDate = text(body, "TentativeHarvestDate");
            return tableRow("Error", "Success");
        });
        server.route(universal + "UpdateCoordinateDetails", body -> Store.setPoint(applied(store, body, "FarmID"), body));
        server.route(universal + "ApproveFarm", body -> {
            Store.Farm f = store.farm(text(body, "AutoSystemIDFarm"));
            if (f == null || !"For Approval".equals(f.status)) {
                return MasterRoutes.DATANOTFOUND;
            }
            f.agencyId = text(body, "StateGovId");
            f.advice = text(body, "AdviseToFarmer");
            if (!"APPROVED".equals(text(body, "Status"))) {
                f.status = "Rejected";
                return tableRow("Error", "SUCCESS", "FarmStatus", f.status);
            }
            store.register(f);
            return table(Arrays.asList(row("Error", "SUCCESS", "FarmStatus", f.status),
                    row("FarmRegNo", f.regNo, "DateofRegistration", f.regDate.format(DATE))));
        });

        server.route(agency + "GetFarmForRenewal", body -> found("Table", registered(store, body, "StateGovId").stream()
                .map(f -> row("FarmRegNo", f.regNo, "FarmerName", f.farmer.name, "FarmerAddress", f.farmer.address,
                        "DateofFarmerReg", date(f.farmer.registeredOn))).collect(Collectors.toList())));
        server.route(agency + "GetFarmerAndFarmDeatils", body -> {
            Store.Farm f = store.farmByRegNo(text(body, "FarmRegNo"));
            Store.Farmer farmer = f == null ? null : f.farmer;
            return f == null ? MasterRoutes.DATANOTFOUND : found("Table", Collections.singletonList(store.placeNames(store.placeNames(row(
                    "Error", "SUCCESS", "FarmerID", farmer.id, "FarmerName", farmer.name, "DateofFarmerReg", date(farmer.registeredOn),
                    "FarmerAddress", farmer.address, "FarmRegNo", f.regNo, "ProductName", store.productName(f),
                    "Area_Per_Plot", f.area, "InspectionReportNo", f.inspReportNo, "DateofInspaction1", f.inspDate,
                    "DateofInspaction", f.inspDate, "RightLatitude", f.lat, "RightLongitude", f.lng),
                    AgencyRoutes.FARMER_PLACE, farmer), AgencyRoutes.FARM_PLACE, f)));
        });
        server.route(agency + "RenewFarm", body -> {
            Store.Farm f = store.farmByRegNo(text(body, "FarmRegNo"));
            if (f == null) {
                return MasterRoutes.DATANOTFOUND;
            }
            f.renewedOn = store.today;
            f.inspReportNo = text(body, "InpectionReportNo");
            f.inspDate = text(body, "InspDate");
            return tableRow("Error", "SUCCESS");
        });
        server.route(agency + "AddFarmCoordinateRenewal", body -> Store.setPoint(store.farmByRegNo(text(body, "FarmRegNo")), body));
        server.route(agency + "BindFarmDataForEdit", body -> {
            Store.Farm f = store.farmByRegNo(text(body, "FarmRegNo"));
            return f == null ? MasterRoutes.DATANOTFOUND : found("Table", Collections.singletonList(store.placeNames(row(
                    "Error", "SUCCESS", "InspectionReportNo", f.inspReportNo, "DateofInspaction", f.inspDate,
                    "Area_Per_Plot", f.area, "survey_no", f.gat, "RecommendedFlag", f.recommended,
                    "Conditionofthecrop", f.cropCondition, "Adviceoffarmer", f.advice), AgencyRoutes.FARM_PLACE, f)));
        });
        server.route(agency + "UpdateFarmDetails", body -> {
            Store.Farm f = store.farmByRegNo(text(body, "FarmRegNo"));
            if (f == null) {
                return MasterRoutes.DATANOTFOUND;
            }
            Store.setPlace(f, body);
            Store.setInspection(f, body, AgencyRoutes.INSPECTION);
            return tableRow("Error", "SUCESS");
        });
        server.route(agency + "GetFarmProductForRenewal", body -> {
            Store.Farm f = store.farmByRegNo(text(body, "FarmNo"));
            return found("Table", store.where(store.products, p -> p.farm == f && f != null).stream().map(p -> row(
                    "ProductID", f.productId, "ProductNam", store.productName(f), "SubProductId", p.subProductId,
                    "SubProductName", store.name("subProducts", "SubProductCode", p.subProductId, "SubProductName"),
                    "VarietyId", p.varietyId, "VarietyName", store.name("varieties", "VarietyId", p.varietyId, "VarietyName"),
                    "FarmRegNo", f.regNo, "Season", store.name("seasons", "SeasonID", p.seasonId, "SeasonName")))
                    .collect(Collectors.toList()));
        });
        server.route(agency + "DeleteProductVariety", body -> {
            Store.Farm f = store.farmByRegNo(text(body, "FarmRegNo"));
            boolean deleted = store.products.removeIf(p -> p.farm == f && f != null
                    && text(body, "VarietyId").equals(p.varietyId) && text(body, "SubProductId").equals(p.subProductId));
            return tableRow("Error", deleted ? "SUCESS" : "Failed");
        });
        server.route(agency + "MisReports", body -> {
            String from = text(body, "DateFrom"), to = text(body, "DateTo"), search = text(body, "SearchText").toLowerCase();
            return found("Table", store.where(registered(store, body, "StateAgencyID"), f ->
                    (from.isEmpty() || !f.regDate.isBefore(LocalDate.parse(from, DATE)))
                    && (to.isEmpty() || !f.regDate.isAfter(LocalDate.parse(to, DATE)))
                    && (f.regNo.toLowerCase().contains(search) || f.farmer.name.toLowerCase().contains(search))).stream()
                    .map(f -> row("Error", "SUCCESS", "FarmRegNo", f.regNo, "FarmerName", f.farmer.name,
                            "FarmerAddress", f.farmer.address, "DateofRegistration", f.regDate.format(DATE),
                            "Location", store.name("villages", "VillageCode", f.villageCode, "VillageName"),
                            "RightLatitude", f.lat, "RightLongitude", f.lng)).collect(Collectors.toList()));
        });
    }

    /** The farms waiting for approval of the body's product, in the body's state and district. */
    private static List<Store.Farm> pending(Store store, JsonObject body) {
        return store.where(store.farms, f -> "For Approval".equals(f.status) && f.productId.equals(text(body, "ProductID"))
                && f.stateCode.equals(text(body, "StateCode")) && f.districtCode.equals(text(body, "DistrictCode")));
    }

    /** The farm of the body's farmer (AadharNumber) by its id under the given key, or null. */
    private static Store.Farm applied(Store store, JsonObject body, String idKey) {
        Store.Farm f = store.farm(text(body, idKey));
        return f != null && f.farmer.aadhar.equals(text(body, "AadharNumber")) ? f : null;
    }

    /** The body's product's farms that the agency (under the given key) registered. */
    private static List<Store.Farm> registered(Store store, JsonObject body, String agencyKey) {
        return store.where(store.farms, f -> f.regNo != null && f.productId.equals(text(body, "ProductID"))
                && text(body, agencyKey).equals(f.agencyId));
    }

    private static String date(LocalDate date) {
        return date == null ? null : date.format(DATE);
    }
}
