/*
 * Listens on the weight-unit spinner and drives the fragment in the same order: visibility, then
 * calculateBmi, then updateResults on a selection, and visibility alone when nothing is selected.
 */
package app.bmi;

import android.view.View;
import android.widget.AdapterView;

public class SecondSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final BmiFragment fragment;

    public SecondSpinnerListener(BmiFragment fragment) {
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
