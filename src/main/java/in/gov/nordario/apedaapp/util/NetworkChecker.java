/*
 * Wraps a context to ask the ConnectivityManager about the active network; each call queries
 * afresh, so the answer reflects the moment of the call.
 */
package in.gov.nordario.apedaapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device currently has a connected (or connecting) network.
 */
public class NetworkChecker {

    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isConnectingNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which gives false instead of an exception.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
