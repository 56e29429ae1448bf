/*
 * Checks the body fat screen on tab 2, where et1 holds BMI and et2 age. It covers the adult and
 * child results for each sex, and a blank result line whenever a field holds no number.
 */
package app.bmi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvilio.blogspot.Bmi.R;

@RunWith(RobolectricTestRunner.class)
public class BodyFatFragmentTest {

    private static AppDriver filled() {
        return new AppDriver().tab(2).type(R.id.et1, "25").type(R.id.et2, "40");
    }

    @Test
    public void adultMaleBodyFat() {
        // 1.20×25 + 0.23×40 − 16.2 = 23.00.
        assertEquals("Your body fat percentage is 23.00 %", filled().text(R.id.tvr));
    }

    @Test
    public void childFormulaForEachSex() {
        AppDriver app = filled().pick(R.id.sp1, 1);
        // 1.51×25 − 0.70×40 − 3.6 + 1.4 = 7.55. After rb2, dropping the 3.6 term gives 11.15.
        assertEquals("Your body fat percentage is 7.55 %", app.text(R.id.tvr));

        app.tap(R.id.rb2);
        assertEquals("Your body fat percentage is 11.15 %", app.text(R.id.tvr));
    }

    @Test
    public void emptyOrNonNumericFieldClearsResult() {
        AppDriver app = filled().type(R.id.et2, "");
        assertEquals("", app.text(R.id.tvr));

        app.type(R.id.et2, "40").type(R.id.et1, ".");
        assertEquals("", app.text(R.id.tvr));

        app.type(R.id.et1, "25").type(R.id.et2, "-");
        assertEquals("", app.text(R.id.tvr));
    }
}
