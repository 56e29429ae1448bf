// Stand-in for the ads SDK's shrunk feature flags: V2 and W2 are off, and no flag source is read.
package b.b.b.a.e.a;

import android.content.Context;

public class d02 {

    public static final sz1<Boolean> V2 = new sz1<>(false);

    public static final sz1<Boolean> W2 = new sz1<>(false);

    /** Loads the flags from the context; this stand-in keeps their defaults. */
    public static void a(Context context) {
    }

    /** The flag's value. */
    public <T> T a(sz1<T> flag) {
        return flag.value;
    }
}
