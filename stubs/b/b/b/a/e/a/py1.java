// Stand-in for the ads SDK's settings manager (shrunk name): the one instance, its lock and the
// fields MainActivity's set-up block fills.
package b.b.b.a.e.a;

import b.b.b.a.a.j;

public class py1 {

    /** Lock of the set-up block. */
    public static final Object f = new Object();

    private static py1 instance;

    /** The settings client; null until set up. */
    public px1 a;

    public final j c = new j();

    public sy1 d;

    public static py1 a() {
        synchronized (f) {
            if (instance == null) {
                instance = new py1();
            }
            return instance;
        }
    }
}
