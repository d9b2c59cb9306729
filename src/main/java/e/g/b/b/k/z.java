package e.g.b.b.k;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

/** The app's helpers. */
public class z {

    /** True when the device has a connected network. */
    public static boolean a(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Gives the configured base address back as it stands. */
    public static String a(String baseUrl) {
        return baseUrl;
    }

    /** The photo URL at that position. */
    public static String a(List<String> urls, int position) {
        return urls.get(position);
    }
}
