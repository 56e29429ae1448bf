// Stand-in for the shrunk androidx activity base that MainActivity extends (no registry serves
// this name). It is a plain android.app.Activity whose field d leads to its fragment manager.
package a.a.k;

import a.j.a.i;

import android.app.Activity;

public class h extends Activity {

    /** The activity's fragment manager; its field a is this activity, so d.a.d is d again. */
    public final i d = new i(this);
}
