// Stand-in for the ads SDK's shrunk initialisation listener.
package b.b.b.a.e.a;

import android.content.Context;

public class ry1 {

    public ry1(py1 settingManager, Context context) {
    }
}
