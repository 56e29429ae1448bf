// Stand-in for androidx's ViewPager, with the shrunk field name the app uses: shows one page of
// its adapter at a time and tells the listeners in S which page is shown.
package androidx.viewpager.widget;

import a.j.a.p;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    /** Page-change listeners; null until a caller makes the list. */
    public List<OnPageChangeListener> S;

    private p adapter;

    private int currentItem = -1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the adapter and shows its first page. */
    public void setAdapter(p adapter) {
        this.adapter = adapter;
        currentItem = -1;
        if (adapter.getCount() > 0) {
            show(0);
        }
    }

    /** Shows that page alone and tells each listener in S; the shown page or one outside the adapter does nothing. */
    public void setCurrentItem(int item) {
        if (adapter == null || item == currentItem || item < 0 || item >= adapter.getCount()) {
            return;
        }
        show(item);
        if (S != null) {
            for (OnPageChangeListener listener : S) {
                listener.onPageSelected(item);
            }
        }
    }

    private void show(int item) {
        currentItem = item;
        adapter.showPage(this, item);
    }
}
