/*
 * The stand-in server's memory (see StandInServer): the master data read from standin-data.json,
 * and the farmers, farms and products that the app's routes store and change.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {

    /** The date format of the app's replies and of most dates it sends. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** Master data, each top-level array in the reply keys of the route that lists it. */
    public final JsonObject data = new JsonParser().parse(new InputStreamReader(
            Store.class.getResourceAsStream("/standin-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    public final List<Farmer> farmers = new ArrayList<>();
    public final List<Farm> farms = new ArrayList<>();
    public final List<FarmProduct> products = new ArrayList<>();
    public final List<LabRoutes.Sample> samples = new ArrayList<>();
    private int lastId = 1000;

    /** The date the stand-in takes as today; a test may move it. */
    public LocalDate today = LocalDate.now();

    /** Where a farmer lives or a farm lies: the codes of its state, district, taluk and village. */
    public static class Place {
        public String stateCode, districtCode, talukCode, villageCode;
    }

    public static class Farmer extends Place {
        public int id;
        public String aadhar, name, mobile, email, password, otp;
        public String address, landmark;
        public String agencyId, productId;
        public LocalDate registeredOn;
    }

    public static class Farm extends Place {
        public int id;
        public Farmer farmer;
        public String productId, area, gat;
        /** "Not Applied", "For Approval", "Approved" or "Rejected". */
        public String status = "Not Applied";
        public String regNo, lat, lng, agencyId;
        public String iec;
        public LocalDate regDate;
        public String inspReportNo, inspDate, cropCondition, advice, recommended;
        /** When the farmer applied (status "For Approval") and when the agency last renewed the registration. */
        public LocalDate appliedOn, renewedOn;
    }

    public static class FarmProduct {
        public int id;
        public Farm farm;
        public String subProductId, varietyId, seasonId, harvestTypeId;
        public String production, cropArea, plantingDate, pruningDate, harvestDate;
    }

    /** Loads the farms that already hold a registration number ("registeredFarms", with their farmer). */
    public Store() {
        Gson gson = new GsonBuilder().registerTypeAdapter(LocalDate.class,
                (JsonDeserializer<LocalDate>) (json, type, context) -> LocalDate.parse(json.getAsString())).create();
        for (JsonElement row : rows("registeredFarms")) {
            Farm farm = gson.fromJson(row, Farm.class);
            farm.id = nextId();
            farm.farmer.id = nextId();
            farms.add(farm);
        }
    }

    public int nextId() {
        return ++lastId;
    }

    public JsonArray rows(String name) {
        return data.getAsJsonArray(name);
    }

    /** The master-data rows of one array whose field key equals value. */
    public JsonArray rowsWhere(String name, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows(name)) {
            if (value != null && value.equals(text(row.getAsJsonObject(), key))) {
                out.add(row);
            }
        }
        return out;
    }

    public <T> List<T> where(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    public Farmer farmerByAadhar(String aadhar) {
        return farmers.stream().filter(f -> f.aadhar != null && f.aadhar.equals(aadhar)).findFirst().orElse(null);
    }

    /** Registers a farm: a registration number, today's date and status "Approved". */
    public void register(Farm farm) {
        farm.status = "Approved";
        farm.regDate = today;
        farm.regNo = farm.stateCode + "/" + farm.districtCode + "/" + farm.id;
    }

    /** The farm with this registration number, or null. */
    public Farm farmByRegNo(String regNo) {
        return farms.stream().filter(f -> f.regNo != null && f.regNo.equals(regNo)).findFirst().orElse(null);
    }

    /** The name in a master-data row found by its code, or null: name("states", "State_Code", "27", "State_Name"). */
    public String name(String rowsName, String codeKey, String code, String nameKey) {
        JsonArray found = rowsWhere(rowsName, codeKey, code);
        return found.size() == 0 ? null : text(found.get(0).getAsJsonObject(), nameKey);
    }

    public Farm farm(String id) {
        return farms.stream().filter(f -> String.valueOf(f.id).equals(id)).findFirst().orElse(null);
    }

    public String productName(Farm f) {
        return name("products", "ProductID", f.productId, "ProductName");
    }

    /** The row with the names of the place's state, district, taluk and village added under the four keys ("a,b,c,d"). */
    public JsonObject placeNames(JsonObject row, String keys, Place p) {
        String[][] lookups = {{"states", "State_Code", "State_Name"}, {"districts", "District_Code", "District_Name"},
                {"taluks", "talukmandalcode", "talukmandalName"}, {"villages", "VillageCode", "VillageName"}};
        String[] codes = {p.stateCode, p.districtCode, p.talukCode, p.villageCode};
        String[] names = keys.split(",");
        for (int i = 0; i < names.length; i++) {
            row.addProperty(names[i], name(lookups[i][0], lookups[i][1], codes[i], lookups[i][2]));
        }
        return row;
    }

    /** A new farmer with the body's MobileNo, registered today, stored. */
    public Farmer addFarmer(JsonObject body) {
        Farmer farmer = new Farmer();
        farmer.id = nextId();
        farmer.mobile = text(body, "MobileNo");
        farmer.registeredOn = today;
        farmers.add(farmer);
        return farmer;
    }

    /** A new farm of the farmer for the body's ProductID, in the body's place, stored. */
    public Farm addFarm(Farmer farmer, JsonObject body) {
        Farm farm = new Farm();
        farm.id = nextId();
        farm.farmer = farmer;
        farm.productId = text(body, "ProductID");
        setPlace(farm, body);
        farms.add(farm);
        return farm;
    }

    /** A new product of the farm with the body's crop (see setCrop), stored. */
    public FarmProduct addProduct(Farm farm, JsonObject body) {
        FarmProduct p = new FarmProduct();
        p.id = nextId();
        p.farm = farm;
        setCrop(p, body);
        products.add(p);
        return p;
    }

    /** Takes the place's codes from the body's StateCode, DistrictCode, TalukCode and VillageCode. */
    public static void setPlace(Place p, JsonObject body) {
        p.stateCode = text(body, "StateCode");
        p.districtCode = text(body, "DistrictCode");
        p.talukCode = text(body, "TalukCode");
        p.villageCode = text(body, "VillageCode");
    }

    /** Takes the farmer's FarmerName, FarmerAddress, LandMark and place from the body. */
    public static void setProfile(Farmer f, JsonObject body) {
        f.name = text(body, "FarmerName");
        f.address = text(body, "FarmerAddress");
        f.landmark = text(body, "LandMark");
        setPlace(f, body);
    }

    /** Takes the product's Season, Harvest, LikelyProduction, CropArea, DateofPlantation and DateofPruning from the body. */
    public static void setCrop(FarmProduct p, JsonObject body) {
        p.seasonId = text(body, "Season");
        p.harvestTypeId = text(body, "Harvest");
        p.production = text(body, "LikelyProduction");
        p.cropArea = text(body, "CropArea");
        p.plantingDate = text(body, "DateofPlantation");
        p.pruningDate = text(body, "DateofPruning");
    }

    /**
     * Takes the farm's survey number, area, inspection report number and date, crop condition, recommendation
     * and advice from the body's keys, named in that order ("a,b,c,d,e,f,g").
     */
    public static void setInspection(Farm f, JsonObject body, String keys) {
        String[] k = keys.split(",");
        f.gat = text(body, k[0]);
        f.area = text(body, k[1]);
        f.inspReportNo = text(body, k[2]);
        f.inspDate = text(body, k[3]);
        f.cropCondition = text(body, k[4]);
        f.recommended = text(body, k[5]);
        f.advice = text(body, k[6]);
    }

    /** A body field as text, null when missing or JSON null. */
    public static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** {"Table": rows}, the shape most routes answer with. */
    public static JsonObject table(Object rows) {
        JsonObject reply = new JsonObject();
        reply.add("Table", new Gson().toJsonTree(rows));
        return reply;
    }

    /** Stores the body's RightLatitude and RightLongitude as the farm's point: the reply of the routes that capture one. */
    public static Object setPoint(Farm f, JsonObject body) {
        if (f == null) {
            return MasterRoutes.DATANOTFOUND;
        }
        f.lat = text(body, "RightLatitude");
        f.lng = text(body, "RightLongitude");
        return tableRow("Error", "Success");
    }

    /** {"Table": [row(pairs)]}: one row. */
    public static JsonObject tableRow(Object... pairs) {
        return table(Collections.singletonList(row(pairs)));
    }

    /** Rows under the key, or DATANOTFOUND; a farm without a point keeps its null coordinates (the default Gson drops them). */
    public static Object found(String key, List<JsonObject> rows) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        JsonObject reply = new JsonObject();
        reply.add(key, gson.toJsonTree(rows));
        return rows.isEmpty() ? MasterRoutes.DATANOTFOUND : gson.toJson(reply);
    }

    /** One row {key: value, ...} from alternating keys and values. */
    public static JsonObject row(Object... pairs) {
        JsonObject row = new JsonObject();
        Gson gson = new Gson();
        for (int i = 0; i < pairs.length; i += 2) {
            row.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        }
        return row;
    }
}
