// Stand-in for the ads SDK's shrunk start-up helper: one shared instance; b takes the app id.
package b.b.b.a.e.a;

import android.content.Context;

public class z7 {

    public static z7 b;

    public void b(Context context, String appId) {
    }
}
