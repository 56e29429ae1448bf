// Stand-in for material's TabLayout, with the shrunk names the app uses: each child view of the
// layout is a tab; tapping one selects it and tells the listeners in F.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /** Selects the tab of the page that the pager shows. */
    public static class g implements ViewPager.OnPageChangeListener {
        private final TabLayout tabLayout;

        public g(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            tabLayout.select(position);
        }
    }

    /** Shows the page of the tapped tab. */
    public static class i implements OnTabSelectedListener {
        private final ViewPager viewPager;

        public i(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(int position) {
            viewPager.setCurrentItem(position);
        }
    }

    /** Tab-selected listeners. */
    public final List<OnTabSelectedListener> F = new ArrayList<>();

    private int selected = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int k = 0; k < getChildCount(); k++) {
            final int position = k;
            getChildAt(k).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View tab) {
                    select(position);
                }
            });
        }
        select(0);
    }

    /** Marks the tab at position as selected and tells each listener; the selected tab does nothing. */
    private void select(int position) {
        if (position == selected || position < 0 || position >= getChildCount()) {
            return;
        }
        selected = position;
        for (int k = 0; k < getChildCount(); k++) {
            View tab = getChildAt(k);
            tab.setSelected(k == position);
            tab.setBackgroundColor(k == position ? Color.parseColor("#A1DCF2") : Color.WHITE);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(F)) {
            listener.onTabSelected(position);
        }
    }
}
