/*
 * Stand-in server (see StandInServer): routes of the app's Farmer jobs.
 */
package standin;

class FarmerRoutes {

    static void register(StandInServer server) {
    }
}
