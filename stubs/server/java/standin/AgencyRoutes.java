/*
 * Stand-in server (see StandInServer): routes of the app's Agency jobs.
 */
package standin;

class AgencyRoutes {

    static void register(StandInServer server) {
    }
}
