/*
 * Stand-in server (see StandInServer): routes of the app's Lab jobs.
 */
package standin;

class LabRoutes {

    static void register(StandInServer server) {
    }
}
