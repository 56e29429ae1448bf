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

    private static final int[] BANDS = {R.id.lyt2, R.id.lyt3, R.id.lyt4, R.id.lyt5, R.id.lyt6, R.id.lyt7};

    private static AppDriver calculate(String weight, String height) {
        return new AppDriver().type(R.id.et1, weight).type(R.id.et2, height).tap(R.id.bt1);
    }

    /** The one highlighted band, as its index in BANDS. */
    private static int highlightedBand(AppDriver app) {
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
        AppDriver app = calculate("65", "170");
        assertEquals("Your BMI is  22.49", app.text(R.id.tv9));
        assertEquals("Normal weight", app.text(R.id.tv16));
        assertEquals(2, highlightedBand(app));
    }

    @Test
    public void bandEdgesAndGainAdvice() {
        AppDriver app = calculate("18.6", "100");
        assertEquals("Normal weight", app.text(R.id.tv16));
        assertEquals(2, highlightedBand(app));

        app.type(R.id.et1, "25").tap(R.id.bt1);
        assertEquals("Your BMI is  25", app.text(R.id.tv9));
        assertEquals("Normal weight", app.text(R.id.tv16));
        assertEquals(2, highlightedBand(app));

        app.type(R.id.et1, "18").tap(R.id.bt1);
        assertEquals("Weight (kg) to gain to normal weight = 07.00 kg", app.text(R.id.tv16));
        assertEquals(1, highlightedBand(app));
    }

    @Test
    public void poundsWithCentimetresAndWithFeetAndInches() {
        AppDriver app = new AppDriver().pick(R.id.sp2, 1).type(R.id.et1, "150").type(R.id.et2, "170").tap(R.id.bt1);
        assertEquals("Your BMI is  23.54", app.text(R.id.tv9));

        app.pick(R.id.sp1, 1).type(R.id.et3, "5").type(R.id.et4, "7").tap(R.id.bt1);
        assertEquals("Your BMI is  23.49", app.text(R.id.tv9));
    }

    @Test
    public void heightUnitSwitchTogglesInputsAndKeepsKilograms() {
        AppDriver app = calculate("70", "175");
        assertEquals("Your BMI is  22.86", app.text(R.id.tv9));

        app.pick(R.id.sp1, 1);
        assertEquals("Your BMI is 22.86", app.text(R.id.tv9));
        assertEquals(View.INVISIBLE, app.visibility(R.id.et2));
        assertEquals(View.VISIBLE, app.visibility(R.id.et3));
        assertEquals(View.VISIBLE, app.visibility(R.id.et4));

        app.pick(R.id.sp1, 0);
        assertEquals(View.VISIBLE, app.visibility(R.id.et2));
        assertEquals(View.INVISIBLE, app.visibility(R.id.et3));
        assertEquals(View.GONE, app.visibility(R.id.et4));
    }

    @Test
    public void emptyFieldsGivePlaceholders() {
        AppDriver app = new AppDriver().type(R.id.et1, "65");
        BmiFragment screen = (BmiFragment) app.activity.getFragmentManager().findFragmentById(R.id.vp);
        screen.calculateBmi();
        assertEquals("0.0", app.text(R.id.tv9));
        assertEquals("0.0", app.text(R.id.tv16));
    }
}
