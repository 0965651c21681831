/*
 * Stand-in server (see StandInServer): routes of the app's Account jobs.
 */
package standin;

class AccountRoutes {

    static void register(StandInServer server) {
    }
}
