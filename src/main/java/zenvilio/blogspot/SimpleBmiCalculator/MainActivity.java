/*
 * Hosts a four-page ViewPager tied to a TabLayout, plus an AdView loaded with one ad request.
 * onCreate sets the content view and runs a one-time Mobile Ads setup under a lock. It then
 * requests the ad, builds TabsAdapter on the activity's fragment manager and registers, on the
 * pager and on the tab layout, a listener object built from the other. The adapter creates a new
 * fragment whenever a position is asked for.
 */
package zenvilio.blogspot.SimpleBmiCalculator;

import a.a.k.h;
import a.j.a.i;
import a.j.a.p;
import a.p.y;

import app.bmi.BmiFragment;
import app.bmi.BmrFragment;
import app.bmi.BodyFatFragment;
import app.bmi.IdealWeightFragment;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import b.b.b.a.a.d;
import b.b.b.a.a.j;
import b.b.b.a.e.a.bw1;
import b.b.b.a.e.a.d02;
import b.b.b.a.e.a.e8;
import b.b.b.a.e.a.hw1;
import b.b.b.a.e.a.iz1;
import b.b.b.a.e.a.jw1;
import b.b.b.a.e.a.lw1;
import b.b.b.a.e.a.px1;
import b.b.b.a.e.a.py1;
import b.b.b.a.e.a.ry1;
import b.b.b.a.e.a.sy1;
import b.b.b.a.e.a.sz1;
import b.b.b.a.e.a.z7;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import zenvilio.blogspot.Bmi.R;

public class MainActivity extends h {

    public ViewPager viewPager;

    public TabsAdapter pagerAdapter;

    public AdView adView;



    /**
     * Gives the pager its four pages, in the order of the tabs: BMI, BMR, body fat, ideal weight.
     */
    public class TabsAdapter extends p{

        /**
         * The fragment-manager argument is passed straight to the superclass.
         */
        public TabsAdapter(i fm){
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match the number of cases in getItem and the tabs expected by the layout.
            return 4;
        }

        @Override
        public a.j.a.d getItem(int position) {
            switch (position) {
                case 0:
                    return new BmiFragment();
                case 1:
                    return new BmrFragment();
                case 2:
                    return new BodyFatFragment();
                // default covers position 3 and any other value, so getItem never returns null.
                default:
                    return new IdealWeightFragment();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Mobile Ads SDK initialization
        py1 settingManager = py1.a();
        // Holding the monitor of py1.f makes the null check and the assignment of settingManager.a
        // one step, so concurrent or repeated onCreate calls run the setup at most once.
        synchronized (py1.f) {
            initialization: {
                // Once settingManager.a is set, including by a pass that later threw, every later
                // call skips the whole setup.
                if (settingManager.a == null) {
                    try {
                        // z7.b is created lazily and then reused.
                        if (z7.b == null) {
                            z7.b = new z7();
                        }
                        z7.b.b(this, "ca-app-pub-0000000000000000~0000000000");
                        bw1 clientFactory = lw1.i.b_4;
                        jw1<px1> managerCreator = new hw1(clientFactory, this);
                        // Stays 0 unless flag V2 is false and W2 is true; only then is the version
                        // string consulted.
                        int checkVersion = 0;
                        settingManager.a = managerCreator.b(this, false);
                        settingManager.a.k1(new e8());
                        settingManager.a.N0();
                        ry1 initListener = new ry1(settingManager, this);
                        settingManager.a.E4("ca-app-pub-0000000000000000~0000000000", new b.b.b.a.c.b_2<>(initListener));
                        // Fields a and b of settingManager.c are compared with -1, and the
                        // configuration is sent only if either differs; a failure there is logged
                        // and setup continues.
                        if (settingManager.c.a != -1 || settingManager.c.b != -1) {
                            j configuration = settingManager.c;
                            try {
                                settingManager.a.F4(new iz1(configuration));
                            } catch (RemoteException e) {
                                y.L2("Unable to set request configuration parcel.", e);
                            }
                        }
                        d02.a(this);
                        sz1<Boolean> firstFlag = d02.V2;
                        boolean firstFlagValue = lw1.i.f.a(firstFlag);
                        boolean versionSupported = true;
                        if (!firstFlagValue) {
                            sz1<Boolean> secondFlag = d02.W2;
                            if (lw1.i.f.a(secondFlag)) {
                                checkVersion = 1;
                            }
                        }
                        if (checkVersion != 0) {
                            try {
                                // versionSupported starts true, so if this call throws, the check
                                // counts as passed and setup continues.
                                versionSupported = settingManager.a.o6().endsWith("0");
                            } catch (RemoteException e) {
                                y.n3("Unable to get version string.");
                            }
                            // Leaving the labelled block skips the log line and the assignment of
                            // settingManager.d.
                            if (!versionSupported) {
                                break initialization;
                            }
                        }
                        y.n3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.d = new sy1(settingManager);
                    } catch (RemoteException e) {
                        // Any RemoteException in the block is logged and onCreate continues to the
                        // ad and pager setup.
                        y.W2("MobileAdsSettingManager initialization failed", e);
                    }
                }
            }
        }


        adView = findViewById(R.id.adView);
        // An ad request is built from a fresh d.a_2 and handed to the ad view via a; this happens
        // whether or not the setup above completed.
        d.a_2 adb = new d.a_2();
        d adRequest = new d(adb,null);
        adView.a(adRequest);

        // the activity's fragment manager (inherited field d, not the ad request class)
        pagerAdapter = new TabsAdapter(this.d.a.d);

        viewPager = findViewById(R.id.vp);

        // Setting the adapter before the tab wiring means the pager already has its pages when the
        // tab layout is linked.
        viewPager.setAdapter(pagerAdapter);


        TabLayout tabLayout = findViewById(R.id.tbl);

        // The pager's list S is created if null before the tab-layout-built object is appended to
        // it.
        TabLayout.g pageChangeListener = new TabLayout.g(tabLayout);
        if (viewPager.S == null) {
            viewPager.S = new ArrayList<>();
        }
        viewPager.S.add(pageChangeListener);
        // The pager-built object is added to the tab layout's list F only if not already present,
        // so it is never registered twice.
        TabLayout.i tabSelectedListener = new TabLayout.i(viewPager);
        if (!tabLayout.F.contains(tabSelectedListener)) {
            tabLayout.F.add(tabSelectedListener);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // There are no item cases, so every menu item goes to the superclass.
        switch (item.getItemId()) {

            default:
                return super.onOptionsItemSelected(item);
        }
    }



}
