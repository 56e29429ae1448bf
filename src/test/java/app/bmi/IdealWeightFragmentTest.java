/*
 * Checks the four ideal-weight lines on tab 3 for a height typed into etiw1, under both radio
 * choices. An empty or non-numeric height must blank every line.
 */
package app.bmi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvilio.blogspot.Bmi.R;

@RunWith(RobolectricTestRunner.class)
public class IdealWeightFragmentTest {

    private static final int[] RESULTS = {R.id.tvidw1, R.id.tvidw2, R.id.tvidw3, R.id.tvidw4};

    private static void assertResults(AppDriver app, String... expected) {
        for (int k = 0; k < RESULTS.length; k++) {
            assertEquals(expected[k], app.text(RESULTS[k]));
        }
    }

    @Test
    public void fourEstimatesForHeight() {
        AppDriver app = new AppDriver().tab(3).type(R.id.etiw1, "170");
        // 170 cm ≈ 66.93 in, which is 6.93 in over five feet. For example 52 + 1.9×6.93 ≈ 65.17
        // and 50 + 2.3×6.93 ≈ 65.94.
        assertResults(app, "65.17 kg", "65.97 kg", "66.71 kg", "65.94 kg");
    }

    @Test
    public void secondSetAndClearedResults() {
        AppDriver app = new AppDriver().tab(3).type(R.id.etiw1, "170").tap(R.id.rb2);
        // rb2 switches all four lines to the second set of estimates.
        assertResults(app, "60.78 kg", "62.52 kg", "60.74 kg", "61.44 kg");

        app.type(R.id.etiw1, "");
        assertResults(app, "", "", "", "");

        app.type(R.id.etiw1, ".");
        assertResults(app, "", "", "", "");
    }
}
