/*
 * Checks the BMR screen on tab 1, with age, weight and height in et1, et2 and et3. The BMR and
 * daily calorie lines update as fields are typed and as the spinners, sex radio and mode radio
 * change, with no button tap. assertMode checks which of two view sets the mode radio shows; the
 * other set must be INVISIBLE.
 */
package app.bmi;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvilio.blogspot.Bmi.R;

@RunWith(RobolectricTestRunner.class)
public class BmrFragmentTest {

    private static AppDriver filled() {
        // Age 30, weight 70, height 175, with the sex radio left at its starting choice.
        return new AppDriver().tab(1).type(R.id.et1, "30").type(R.id.et2, "70").type(R.id.et3, "175");
    }

    private static void assertMode(AppDriver app, int shown, int hidden) {
        int[][] views = {{R.id.sp1, R.id.tvr, R.id.tvr2}, {R.id.sp2, R.id.tvr1, R.id.tvr3}};
        for (int id : views[shown]) {
            assertEquals(View.VISIBLE, app.visibility(id));
        }
        for (int id : views[hidden]) {
            assertEquals(View.INVISIBLE, app.visibility(id));
        }
    }

    @Test
    public void bmrAndCaloriesFollowInput() {
        AppDriver app = filled();
        assertEquals("Your BMR is 1702.01 cal/day", app.text(R.id.tvr));
        assertEquals("To maintain your current weight you'll need 1978.50 calories per day", app.text(R.id.tvr1));

        app.pick(R.id.sp2, 2);
        assertEquals("To maintain your current weight you'll need 2555.56 calories per day", app.text(R.id.tvr1));

        app.tap(R.id.rb2);
        assertEquals("Your BMR is 1507.95 cal/day", app.text(R.id.tvr));
        assertEquals("To maintain your current weight you'll need 2298.26 calories per day", app.text(R.id.tvr1));

        app.type(R.id.et1, "40");
        // Raising the age to 40 lowers the calorie need.
        assertEquals("To maintain your current weight you'll need 2220.76 calories per day", app.text(R.id.tvr1));

        // Emptying a field blanks the BMR line rather than keeping the last value.
        app.type(R.id.et1, "");
        assertEquals("", app.text(R.id.tvr));

        app.pick(R.id.sp1, 1).pick(R.id.sp2, 3);
        // The line stays blank through formula and activity changes while a field is empty.
        assertEquals("", app.text(R.id.tvr));
    }

    @Test
    public void mifflinStJeorFollowsFormulaAndSex() {
        AppDriver app = filled().pick(R.id.sp1, 1);
        // 10×70 + 6.25×175 − 5×30 + 5 = 1648.75.
        assertEquals("Your BMR is 1648.75 cal/day", app.text(R.id.tvr));

        app.tap(R.id.rb2);
        // The same sum with −161 in place of +5 gives 1482.75, and 1482.75 × 1.2 = 1779.30 on the
        // next line.
        assertEquals("Your BMR is 1482.75 cal/day", app.text(R.id.tvr));
        assertEquals("To maintain your current weight you'll need 1779.30 calories per day", app.text(R.id.tvr1));
    }

    @Test
    public void modeRadioSwapsSpinnersAndLines() {
        AppDriver app = new AppDriver().tab(1);
        assertMode(app, 0, 1);
        app.tap(R.id.rb4);
        assertMode(app, 1, 0);

        app.type(R.id.et1, "30").type(R.id.et2, "70").type(R.id.et3, "175").tap(R.id.rb3);
        assertMode(app, 0, 1);
        // The BMR line shows the typed values once the mode returns.
        assertEquals("Your BMR is 1702.01 cal/day", app.text(R.id.tvr));
    }
}
