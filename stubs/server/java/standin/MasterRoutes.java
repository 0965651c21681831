/*
 * Stand-in server (see StandInServer): the master-data routes that list states, districts, taluks,
 * villages, products and their sub-products, varieties, seasons and harvest types from standin-data.json.
 */
package standin;

import static standin.Store.table;
import static standin.Store.text;

import com.google.gson.JsonArray;

class MasterRoutes {

    /** Taluk and village lists answer this text when nothing is found. */
    static final String DATANOTFOUND = "DATANOTFOUND";

    static void register(StandInServer server) {
        Store store = server.store;
        for (String service : new String[] {"UniversalRegistarion/", "StateGovAgencyServices/"}) {
            server.route(service + "BindState", body -> table(store.rows("states")));
            server.route(service + "BindDistrict", body -> table(store.rowsWhere("districts", "State_Code", text(body, "StateCode"))));
        }
        server.route("UniversalRegistarion/BindTaluk", body -> found(store.rowsWhere("taluks", "District_Code", text(body, "District"))));
        server.route("UniversalRegistarion/BindVillage", body -> found(store.rowsWhere("villages", "talukmandalcode", text(body, "Taluk"))));
        server.route("UniversalRegistarion/BindProduct", body -> table(store.rows("products")));
        server.route("UniversalRegistarion/BindVariety", body -> found(store.rowsWhere("subProducts", "ProductID", text(body, "ProductID"))));
        server.route("UniversalRegistarion/BindSubVariety", body -> table(store.rowsWhere("varieties", "SubProductId", text(body, "SubProductId"))));
        server.route("UniversalRegistarion/BindSeasonType", body -> table(store.rows("seasons")));
        server.route("UniversalRegistarion/BindHarvestType", body -> table(store.rows("harvestTypes")));
    }

    static Object found(JsonArray rows) {
        return rows.size() == 0 ? DATANOTFOUND : table(rows);
    }
}
