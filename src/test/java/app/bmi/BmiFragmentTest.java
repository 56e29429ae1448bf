/*
 * Checks the BMI screen: the result line for a typed weight (et1) and height (et2) after tapping
 * bt1, the advice line, and which of six bands is highlighted. It also covers pound and
 * feet-and-inch input, the height unit switch, and placeholders for empty input. highlightedBand
 * reads each band's background colour and fails unless at most one band carries the highlight
 * colour.
 */
package app.bmi;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zenvilio.blogspot.Bmi.R;

@RunWith(RobolectricTestRunner.class)
public class BmiFragmentTest {

    /**
     * The band containers, in the order the index from highlightedBand counts.
     */
    private static final int[] BANDS = {R.id.lyt2, R.id.lyt3, R.id.lyt4, R.id.lyt5, R.id.lyt6, R.id.lyt7};

    private static AppDriver calculate(String weight, String height) {
        return new AppDriver().type(R.id.et1, weight).type(R.id.et2, height).tap(R.id.bt1);
    }

    /** The one highlighted band, as its index in BANDS. */
    private static int highlightedBand(AppDriver app) {
        // Stays -1 when no band carries the highlight colour. Every band not highlighted must show
        // the plain colour exactly.
        int highlighted = -1;
        for (int k = 0; k < BANDS.length; k++) {
            int color = ((ColorDrawable) app.activity.findViewById(BANDS[k]).getBackground()).getColor();
            if (color == 0xFFA1DCF2) {
                assertEquals("one band highlighted", -1, highlighted);
                highlighted = k;
            } else {
                assertEquals(0xFF617DC9, color);
            }
        }
        return highlighted;
    }

    @Test
    public void calculateShowsBmiAdviceAndBand() {
        // 65 / 1.70² = 65 / 2.89 ≈ 22.49, which falls in band 2, the normal-weight band.
        AppDriver app = calculate("65", "170");
        assertEquals("Your BMI is  22.49", app.text(R.id.tv9));
        assertEquals("Normal weight", app.text(R.id.tv16));
        assertEquals(2, highlightedBand(app));
    }

    @Test
    public void bandEdgesGapsAndAdvice() {
        // At 100 cm the weight in kg equals the BMI, so these values sit right on band limits:
        // 18.6 and 25 both count as normal.
        AppDriver app = calculate("18.6", "100");
        assertEquals("Normal weight", app.text(R.id.tv16));
        assertEquals(2, highlightedBand(app));

        app.type(R.id.et1, "25").tap(R.id.bt1);
        assertEquals("Your BMI is  25", app.text(R.id.tv9));
        assertEquals("Normal weight", app.text(R.id.tv16));
        assertEquals(2, highlightedBand(app));

        app.type(R.id.et1, "18").tap(R.id.bt1);
        // 18 kg at 100 cm is 0.60 kg short of 18.6, the lowest normal weight above. The advice
        // number is zero-padded to two integer digits.
        assertEquals("Weight (kg) to gain to normal weight = 00.60 kg", app.text(R.id.tv16));
        assertEquals(1, highlightedBand(app));

        app.type(R.id.et1, "32").tap(R.id.bt1);
        // 32 − 25 = 7.00 kg over the highest normal weight.
        assertEquals("Weight (kg) to loose to normal weight = 07.00 kg", app.text(R.id.tv16));
        assertEquals(4, highlightedBand(app));

        // Values between two bands' printed bounds at 100 cm: each lands in one band.
        String[] weights = {"15.95", "18.55", "25.05", "30.05"};
        int[] bands = {1, 1, 3, 3};
        for (int k = 0; k < weights.length; k++) {
            // Calculating 100 kg first moves the highlight to another band, so a highlight left
            // from the previous weight cannot satisfy the check.
            app.type(R.id.et1, "100").tap(R.id.bt1);
            app.type(R.id.et1, weights[k]).tap(R.id.bt1);
            assertEquals(weights[k], bands[k], highlightedBand(app));
        }
    }

    @Test
    public void poundsWithCentimetresAndWithFeetAndInches() {
        // sp2 position 1 reads weight in pounds. 220 lb ≈ 99.79 kg, and 99.79 / 2.89 ≈ 34.53.
        // Subtracting 72.25 kg (BMI 25 at 170 cm) leaves ≈ 27.54 kg to lose.
        AppDriver app = new AppDriver().pick(R.id.sp2, 1).type(R.id.et1, "220").type(R.id.et2, "170").tap(R.id.bt1);
        assertEquals("Your BMI is  34.53", app.text(R.id.tv9));
        assertEquals("Weight (kg) to loose to normal weight = 27.54 kg", app.text(R.id.tv16));

        app.type(R.id.et1, "150").tap(R.id.bt1);
        assertEquals("Your BMI is  23.54", app.text(R.id.tv9));

        // sp1 position 1 reads height in feet and inches. 5 ft 7 in = 67 in ≈ 170.18 cm, and 150
        // lb ≈ 68.04 kg gives about 23.49.
        app.pick(R.id.sp1, 1).type(R.id.et3, "5").type(R.id.et4, "7").tap(R.id.bt1);
        assertEquals("Your BMI is  23.49", app.text(R.id.tv9));
    }

    @Test
    public void heightUnitSwitchTogglesInputsAndDropsTheOldResult() {
        AppDriver app = calculate("70", "175");
        assertEquals("Your BMI is  22.86", app.text(R.id.tv9));

        // Feet and inches are empty, and the centimetres left in the hidden field are not read.
        app.pick(R.id.sp1, 1);
        // With feet and inches still empty, the line shows a zero result in a one-space,
        // zero-padded form.
        assertEquals("Your BMI is 00.00", app.text(R.id.tv9));
        assertEquals(View.INVISIBLE, app.visibility(R.id.et2));
        assertEquals(View.VISIBLE, app.visibility(R.id.et3));
        assertEquals(View.VISIBLE, app.visibility(R.id.et4));

        app.pick(R.id.sp1, 0);
        assertEquals(View.VISIBLE, app.visibility(R.id.et2));
        assertEquals(View.INVISIBLE, app.visibility(R.id.et3));
        // Back in centimetres the inch field is GONE, while the feet field is only INVISIBLE.
        assertEquals(View.GONE, app.visibility(R.id.et4));
    }

    @Test
    public void emptyFieldsGivePlaceholders() {
        AppDriver app = new AppDriver().type(R.id.et1, "65");
        // Page fragments are added into the pager's own id, so findFragmentById on R.id.vp gives
        // the shown page's fragment.
        BmiFragment screen = (BmiFragment) app.activity.getFragmentManager().findFragmentById(R.id.vp);
        // Calling calculateBmi directly, with the height still empty, leaves both lines at the
        // placeholder 0.0.
        screen.calculateBmi();
        assertEquals("0.0", app.text(R.id.tv9));
        assertEquals("0.0", app.text(R.id.tv16));

        // A lone "." as the height, through the button, gives a BMI of 0 instead of the
        // placeholder.
        app.type(R.id.et2, ".").tap(R.id.bt1);
        assertEquals("Your BMI is  0", app.text(R.id.tv9));
    }
}
