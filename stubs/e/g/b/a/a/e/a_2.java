package e.g.b.a.a.e;

import android.content.Context;

/** Stand-in for the ad SDK's initialisation: calls the listener back at once. No ads are shown. */
public class a_2 {

    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
