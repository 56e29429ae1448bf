// Stand-in for the shrunk androidx fragment pager adapter: one fragment a page, made once and
// kept in the fragment manager; the shown page's fragment is attached to the pager, the one shown
// before is detached.
package a.j.a;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.ViewGroup;

public abstract class p {

    private final i fragmentManager;

    private Fragment shown;

    public p(i fm) {
        fragmentManager = fm;
    }

    public abstract int getCount();

    /** Makes the fragment of a page; called once for each page. */
    public abstract d getItem(int position);

    /** Shows the fragment of the given page in the pager. */
    public void showPage(ViewGroup pager, int position) {
        String tag = "page:" + pager.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (shown != null && shown != fragment) {
            transaction.detach(shown);
        }
        if (fragment == null) {
            fragment = getItem(position);
            transaction.add(pager.getId(), fragment, tag);
        } else {
            transaction.attach(fragment);
        }
        transaction.commitNow();
        shown = fragment;
    }
}
