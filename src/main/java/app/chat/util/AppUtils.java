/*
 * Static helpers for the activities: a network check, a pass-through for the configured base
 * address, and a photo URL looked up by position.
 */
package app.chat.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

/** The app's helpers. */
public class AppUtils {

    /** True when the device has a connected network. */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so this yields false instead
        // of throwing.
        return info != null && info.isConnected();
    }

    /** Gives the configured base address back as it stands. */
    public static String baseUrl(String baseUrl) {
        return baseUrl;
    }

    /** The photo URL at that position. */
    public static String photoUrl(List<String> urls, int position) {
        return urls.get(position);
    }
}
