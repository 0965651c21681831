/*
 * Stand-in server (see StandInServer): routes of the app's Review jobs.
 */
package standin;

class ReviewRoutes {

    static void register(StandInServer server) {
    }
}
