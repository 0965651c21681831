/*
 * Stand-in server (see StandInServer): routes of the app's Lab jobs. Laboratories, their users and
 * products come from standin-data.json; samples are looked up against farms that hold a
 * registration number and kept in store.samples.
 */
package standin;

import static standin.MasterRoutes.DATANOTFOUND;
import static standin.Store.row;
import static standin.Store.table;
import static standin.Store.tableRow;
import static standin.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

public class LabRoutes {

    /** Parses both d/M/yyyy (sample screen) and dd/MM/yyyy (report screen). */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d/M/yyyy");
    /** The dashboard's count keys and the lab product each counts. */
    static final String[][] DASHBOARD = {{"TotalGrapeSample", "1"}, {"TotalAnarSample", "5"},
            {"TotalVegetableSample", "2"}, {"TotalPeanutSample", "6"}};

    public static class Sample {
        public String labId, productId, code, weight, soilWater, drawnBy, userId, lat, lng, deviceId;
        public Store.Farm farm;
        public LocalDate drawnOn;
    }

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("LabDataService/GetLabDetails", body -> table(store.rows("labs")));
        server.route("LabDataService/GetLabUserDetails", body -> {
            for (JsonElement e : store.rows("labUsers")) {
                JsonObject user = e.getAsJsonObject();
                if (text(user, "UserName").equals(text(body, "UserId")) && text(user, "LabId").equals(text(body, "LabId"))
                        && text(user, "Password").equals(text(body, "Password"))) {
                    return tableRow("Error", "SUCCESS", "UserId", user.get("UserId"));
                }
            }
            return DATANOTFOUND;
        });
        server.route("LabDataService/GetLaboratoryDashBoard", body -> {
            JsonArray users = store.rowsWhere("labUsers", "UserId", text(body, "UserId"));
            if (users.size() == 0) {
                return table(List.of());
            }
            String labId = text(users.get(0).getAsJsonObject(), "LabId");
            List<Sample> samples = store.where(store.samples, s -> s.labId.equals(labId));
            JsonObject counts = row("TotalSampleColletedToday", store.where(samples, s -> s.drawnOn.equals(store.today)).size());
            for (String[] product : DASHBOARD) {
                counts.addProperty(product[0], store.where(samples, s -> s.productId.equals(product[1])).size());
            }
            return table(List.of(counts));
        });
        server.route("LabDataService/GetProducts", body -> table(store.rows("labProducts")));
        server.route("LabDataService/GetLabelNameByProduct", body -> {
            JsonObject reply = new JsonObject();
            reply.add("Table1", store.rowsWhere("labProducts", "ProductID", text(body, "ProductID")));
            return reply;
        });
        server.route("LabDataService/GetSampleDetails", body -> {
            Store.Farm farm = store.farmByRegNo(text(body, "RegConsId"));
            return farm == null ? DATANOTFOUND : tableRow("IECODE", farm.iec == null ? "" : farm.iec,
                    "Name", farm.farmer.name, "Address", farm.farmer.address);
        });
        server.route("LabDataService/SetSamplingDetails", body -> {
            Store.Farm farm = store.farmByRegNo(text(body, "RegConsId"));
            if (farm == null) {
                return DATANOTFOUND;
            }
            String code = text(body, "SampleSliplNo");
            if (store.samples.stream().anyMatch(s -> s.code.equals(code))) {
                return tableRow("STATUS", "0");
            }
            Sample sample = new Sample();
            sample.labId = text(body, "LabId");
            sample.productId = text(body, "ProductId");
            sample.code = code;
            sample.drawnOn = LocalDate.parse(text(body, "SampleDrawlDate"), DATE);
            sample.weight = text(body, "WtLabSample");
            sample.soilWater = text(body, "SoilWater");
            sample.drawnBy = text(body, "PersonDrawSample");
            sample.userId = text(body, "UserId");
            sample.lat = text(body, "Latitude");
            sample.lng = text(body, "Longitude");
            sample.deviceId = text(body, "DeviceId");
            sample.farm = farm;
            store.samples.add(sample);
            return tableRow("STATUS", "1");
        });
        server.route("LabDataService/GetSamplingMISReport", body -> {
            LocalDate from = date(text(body, "FromDate"), LocalDate.MIN);
            LocalDate to = date(text(body, "ToDate"), LocalDate.MAX);
            List<JsonObject> rows = store.samples.stream()
                    .filter(s -> s.labId.equals(text(body, "LabId")) && s.productId.equals(text(body, "ProductId"))
                            && !s.drawnOn.isBefore(from) && !s.drawnOn.isAfter(to))
                    .map(s -> row("SlipNo", s.code, "DateOfSampling", s.drawnOn.format(Store.DATE),
                            "RegConsId", s.farm.regNo, "Name", s.farm.farmer.name, "SampleWtInKg", s.weight,
                            "SampleDrawBy", s.drawnBy, "Latitude", s.lat, "Longitude", s.lng))
                    .collect(Collectors.toList());
            return rows.isEmpty() ? DATANOTFOUND : table(rows);
        });
    }

    /** A date picked on a screen; an empty field leaves the range open. */
    static LocalDate date(String text, LocalDate none) {
        return text == null || text.isEmpty() ? none : LocalDate.parse(text, DATE);
    }
}
