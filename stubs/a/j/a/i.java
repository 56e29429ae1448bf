// Stand-in for the shrunk androidx fragment manager: hands on to its activity's
// android.app.FragmentManager.
package a.j.a;

import a.a.k.h;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class i {

    /** The activity that hosts the fragments. */
    public final h a;

    public i(h host) {
        a = host;
    }

    Fragment findFragmentByTag(String tag) {
        return a.getFragmentManager().findFragmentByTag(tag);
    }

    FragmentTransaction beginTransaction() {
        return a.getFragmentManager().beginTransaction();
    }
}
