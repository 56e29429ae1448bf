/*
 * Relays height-spinner events to the fragment. A new selection updates field visibility,
 * recomputes BMI and redraws the results, in that order; an empty selection only updates
 * visibility and leaves results unchanged.
 */
package app.bmi;

import android.view.View;
import android.widget.AdapterView;

public class FirstSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final BmiFragment fragment;

    public FirstSpinnerListener(BmiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View view, int i, long j) {
        fragment.updateInputVisibility();
        fragment.calculateBmi();
        fragment.updateResults();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
        fragment.updateInputVisibility();
    }

}
