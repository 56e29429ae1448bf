// Stand-in for the shrunk androidx fragment pager adapter: one fragment a page, made once and
// kept in the fragment manager; the shown page's fragment is attached to the pager, the others are
// detached.
package a.j.a;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.ViewGroup;

public abstract class p {

    private final i fragmentManager;

    public p(i fm) {
        fragmentManager = fm;
    }

    public abstract int getCount();

    /** Makes the fragment of a page; called once for each page. */
    public abstract d getItem(int position);

    /** Shows the fragment of the given page in the pager and detaches the other pages'. */
    public void showPage(ViewGroup pager, int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = null;
        for (int page = 0; page < getCount(); page++) {
            Fragment found = fragmentManager.findFragmentByTag(tag(pager, page));
            if (page == position) {
                fragment = found;
            } else if (found != null) {
                transaction.detach(found);
            }
        }
        if (fragment == null) {
            transaction.add(pager.getId(), getItem(position), tag(pager, position));
        } else {
            transaction.attach(fragment);
        }
        transaction.commitNow();
    }

    private static String tag(ViewGroup pager, int position) {
        return "page:" + pager.getId() + ":" + position;
    }
}
