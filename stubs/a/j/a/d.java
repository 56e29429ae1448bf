// Stand-in for the shrunk androidx fragment that the screens extend: an android.app.Fragment
// whose view is built by v and whose activity is e().
package a.j.a;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class d extends Fragment {

    /** Builds the screen's view. */
    public abstract View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container, savedInstanceState);
    }

    public Activity e() {
        return getActivity();
    }
}
