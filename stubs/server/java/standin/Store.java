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
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {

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

    public static class Farmer {
        public int id;
        public String aadhar, name, mobile, email, password, otp;
        public String address, landmark, stateCode, districtCode, talukCode, villageCode;
        public String agencyId, productId;
        public LocalDate registeredOn;
    }

    public static class Farm {
        public int id;
        public Farmer farmer;
        public String productId, area, gat;
        public String stateCode, districtCode, talukCode, villageCode;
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
