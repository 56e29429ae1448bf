// Stand-in for the ads SDK's banner view: a plain view that takes a request and loads no ad.
package com.google.android.gms.ads;

import a.p.y;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.b.b.a.a.d;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes an ad request; no ad is loaded. */
    public void a(d request) {
        y.n3("Banner ad request received; no ad is loaded here.");
    }
}
