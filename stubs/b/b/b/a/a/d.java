// Stand-in for the ads SDK's ad request (shrunk name), built from its builder a_2.
package b.b.b.a.a;

import android.os.Bundle;

public class d {

    /** Builder of a request; every setting keeps its default. */
    public static class a_2 {
    }

    public d(a_2 builder, Bundle extras) {
    }
}
