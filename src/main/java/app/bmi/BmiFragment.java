/*
 * Computes body mass index from a weight and a height typed into the fragment's inputs, in
 * kilograms or pounds and in centimetres or feet plus inches as two spinners select, then shows
 * the value, a kg amount to gain or lose, and highlights one of six BMI band rows. v binds the
 * views, fills the spinners, attaches the two listeners and calls updateResults once, so with bmi
 * still 0 the lowest band is lit at start. Every recalculation keeps one order: calculateBmi
 * writes the shared fields bmi, weightToGain and weightToLose, then updateResults reads them to
 * set text and colours; the button click and both spinner listeners follow it.
 */
package app.bmi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import shared.text.input.util.BmiFormatter;

import zenvilio.blogspot.Bmi.R;

import java.text.DecimalFormat;

/**
 * Every view field below is null until v has run, so calculateBmi, updateResults and
 * updateInputVisibility, which dereference them, must not be called before it.
 */
public class BmiFragment extends a.j.a.d {
    public TextView label1;
    public TextView label2;
    public TextView label3;
    public TextView label4;
    public TextView label5;
    public TextView label6;
    public TextView bmiResult;
    /**
     * One row per BMI band, lowest first; updateResults gives one of them the highlight colour and
     * the other five the base colour.
     */
    public RelativeLayout bandSevereThinness;
    public RelativeLayout bandModerateThinness;
    public RelativeLayout bandNormal;
    public RelativeLayout bandOverweight;
    public RelativeLayout bandObeseI;
    public RelativeLayout bandObeseII;
    /**
     * The height field serves centimetres, while the feet and inches fields serve the other unit;
     * updateInputVisibility shows one set at a time.
     */
    public EditText heightInput;
    public EditText weightInput;
    public EditText feetInput;
    public EditText inchesInput;
    public Button calculateButton;
    public TextView adviceText;
    public Spinner heightUnitSpinner;
    public Spinner weightUnitSpinner;

    /**
     * Raw numbers parsed from the inputs, in whatever unit the spinners select; calculateBmi
     * overwrites them on each call that finds the matching inputs filled.
     */
    public double heightValue;
    public double weightValue;
    public double feetValue;
    public double inchesValue;
    /**
     * Only the feet-and-inches branches write this field; the centimetre branches use a local
     * variable of the same name, so after a centimetre calculation it still holds the last
     * feet-and-inches height, or 0.
     */
    public double heightMeters;
    /**
     * Written only when the weight spinner is at position 1, where the input is converted from
     * pounds.
     */
    public double weightKg;
    /**
     * weightToGain is 18.6·h² minus the weight and weightToLose is the weight minus 25·h², so each
     * is negative when the weight lies on the other side of its limit; updateResults shows each
     * only when bmi is on its own side.
     */
    public double bmi;
    public double weightToLose;
    public double weightToGain;

    @SuppressLint("WrongViewCast")
    @Override
    public View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, container only supplies layout parameters and the inflated view
        // is returned unattached.
        View view = inflater.inflate(R.layout.activity_bmi, container, false);
        
        weightInput = view.findViewById(R.id.et1);
        heightInput = view.findViewById(R.id.et2);
        feetInput = view.findViewById(R.id.et3);
        inchesInput = view.findViewById(R.id.et4);
        
        label1 = view.findViewById(R.id.tv3);
        label2 = view.findViewById(R.id.tv4);
        label3 = view.findViewById(R.id.tv5);
        label4 = view.findViewById(R.id.tv6);
        label5 = view.findViewById(R.id.tv7);
        label6 = view.findViewById(R.id.tv8);
        bmiResult = view.findViewById(R.id.tv9);
        adviceText = view.findViewById(R.id.tv16);
        
        bandSevereThinness = view.findViewById(R.id.lyt2);
        bandModerateThinness = view.findViewById(R.id.lyt3);
        bandNormal = view.findViewById(R.id.lyt4);
        bandOverweight = view.findViewById(R.id.lyt5);
        bandObeseI = view.findViewById(R.id.lyt6);
        bandObeseII = view.findViewById(R.id.lyt7);
        
        calculateButton = view.findViewById(R.id.bt1);
        heightUnitSpinner = view.findViewById(R.id.sp1);
        weightUnitSpinner = view.findViewById(R.id.sp2);

        // The items come from string-array resources, but calculateBmi reads only the selected
        // positions, so its formulas depend on the order of these arrays.
        final ArrayAdapter<CharSequence> heightUnitAdapter = ArrayAdapter.createFromResource(
            e(), 
            R.array.Spinner_items1, 
            R.layout.spinner_dropdown_layout
        );

        heightUnitAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        heightUnitSpinner.setAdapter(heightUnitAdapter);
        
        final ArrayAdapter<CharSequence> weightUnitAdapter = ArrayAdapter.createFromResource(
            e(), 
            R.array.Spinner_items2, 
            R.layout.spinner_dropdown_layout
        );

        weightUnitAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        weightUnitSpinner.setAdapter(weightUnitAdapter);
        
        // Each listener recomputes and redraws on a new selection, so switching a unit refreshes
        // the result from whatever the inputs hold.
        heightUnitSpinner.setOnItemSelectedListener(new FirstSpinnerListener(this));
        weightUnitSpinner.setOnItemSelectedListener(new SecondSpinnerListener(this));

        // Runs before any input while bmi is still 0: the lowest band is highlighted and the
        // advice reads the gain text with 00.00 kg, since 0 <= 18.6 and weightToGain is 0.
        updateResults();

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must run before updateResults below, which only reads the fields this call
                // writes.
                calculateBmi();

                // Hide the soft keyboard
                try {
                    ((InputMethodManager) BmiFragment.this.e().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception e) {
                }

                updateResults();
                
                // Replaces the spinners' listeners with new instances bound to this same fragment;
                // they behave exactly like the ones set in v.
                heightUnitSpinner.setOnItemSelectedListener(new FirstSpinnerListener(BmiFragment.this));
                weightUnitSpinner.setOnItemSelectedListener(new SecondSpinnerListener(BmiFragment.this));

                // Overwrites the text updateResults just wrote: "##.##" drops leading and trailing
                // zeros, so 20.5 shows as 20.5, while a spinner change keeps the "00.00" form,
                // 20.50.
                DecimalFormat decimalFormat = new DecimalFormat("##.##");
                String formattedBmi = decimalFormat.format(bmi);
                bmiResult.setText("Your BMI is  " + formattedBmi);
            }
        });

        return view;
    }

    /**
     * Turns the shared bmi and kg amounts into advice text and band colours. Example: 90 kg at 175
     * cm gives bmi 29.39, so the advice reads 13.44 kg to lose and the overweight row lights.
     */
    public void updateResults() {
        // At least two integer and two fraction digits: 5.5 becomes 05.50 and 0 becomes 00.00.
        DecimalFormat decimalFormat = new DecimalFormat("00.00");
        String result = "Your BMI is "
                + decimalFormat.format(bmi);
        bmiResult.setText(result);

        // A NaN bmi fails this and every later comparison, so neither the advice nor any colour
        // changes for it.
        if (bmi <= 18.6) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Weight (kg) to gain to normal weight = ");
            stringBuilder.append(decimalFormat.format(weightToGain));
            stringBuilder.append(" kg");
            adviceText.setText(stringBuilder.toString());
        }

        if (bmi >= 25) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Weight (kg) to loose to normal weight = ");
            stringBuilder.append(decimalFormat.format(weightToLose));
            stringBuilder.append(" kg");
            adviceText.setText(stringBuilder.toString());
        }

        // Checked last so that at exactly 18.6 or 25, where an earlier block also matched, its
        // text replaces the gain or lose text; bmi 25.0, for instance, ends as "Normal weight".
        if (bmi >= 18.6 && bmi <= 25) {
            adviceText.setText("Normal weight");
        }

        // Highlight the band the BMI falls into and reset all the others
        if (bmi <= 15.9) {
            // The first colour marks the active band and the second resets the rest; each branch
            // sets all six rows so that an earlier highlight is cleared.
            bandSevereThinness.setBackgroundColor(Color.parseColor("#A1DCF2"));
            bandModerateThinness.setBackgroundColor(Color.parseColor("#617DC9"));
            bandNormal.setBackgroundColor(Color.parseColor("#617DC9"));
            bandOverweight.setBackgroundColor(Color.parseColor("#617DC9"));
            bandObeseI.setBackgroundColor(Color.parseColor("#617DC9"));
            bandObeseII.setBackgroundColor(Color.parseColor("#617DC9"));
        } else if (bmi > 15.9 && bmi < 18.6) {
            bandModerateThinness.setBackgroundColor(Color.parseColor("#A1DCF2"));
            bandNormal.setBackgroundColor(Color.parseColor("#617DC9"));
            bandOverweight.setBackgroundColor(Color.parseColor("#617DC9"));
            bandObeseI.setBackgroundColor(Color.parseColor("#617DC9"));
            bandObeseII.setBackgroundColor(Color.parseColor("#617DC9"));
            bandSevereThinness.setBackgroundColor(Color.parseColor("#617DC9"));
        } else if (bmi >= 18.6 && bmi <= 25.0) {
            bandNormal.setBackgroundColor(Color.parseColor("#A1DCF2"));
            bandOverweight.setBackgroundColor(Color.parseColor("#617DC9"));
            bandObeseI.setBackgroundColor(Color.parseColor("#617DC9"));
            bandObeseII.setBackgroundColor(Color.parseColor("#617DC9"));
            bandModerateThinness.setBackgroundColor(Color.parseColor("#617DC9"));
            bandSevereThinness.setBackgroundColor(Color.parseColor("#617DC9"));
        } else if (bmi > 25.0 && bmi < 30.1) {
            bandOverweight.setBackgroundColor(Color.parseColor("#A1DCF2"));
            bandObeseI.setBackgroundColor(Color.parseColor("#617DC9"));
            bandObeseII.setBackgroundColor(Color.parseColor("#617DC9"));
            bandNormal.setBackgroundColor(Color.parseColor("#617DC9"));
            bandModerateThinness.setBackgroundColor(Color.parseColor("#617DC9"));
            bandSevereThinness.setBackgroundColor(Color.parseColor("#617DC9"));
        } else if (bmi >= 30.1 && bmi <= 35) {
            // 35 exactly matches this branch, because the chain stops before the last test.
            bandObeseI.setBackgroundColor(Color.parseColor("#A1DCF2"));
            bandObeseII.setBackgroundColor(Color.parseColor("#617DC9"));
            bandOverweight.setBackgroundColor(Color.parseColor("#617DC9"));
            bandNormal.setBackgroundColor(Color.parseColor("#617DC9"));
            bandModerateThinness.setBackgroundColor(Color.parseColor("#617DC9"));
            bandSevereThinness.setBackgroundColor(Color.parseColor("#617DC9"));
        } else if (bmi >= 35) {
            // An infinite bmi also lands here, as a height of 0 with a positive weight would give.
            bandObeseII.setBackgroundColor(Color.parseColor("#A1DCF2"));
            bandObeseI.setBackgroundColor(Color.parseColor("#617DC9"));
            bandOverweight.setBackgroundColor(Color.parseColor("#617DC9"));
            bandNormal.setBackgroundColor(Color.parseColor("#617DC9"));
            bandModerateThinness.setBackgroundColor(Color.parseColor("#617DC9"));
            bandSevereThinness.setBackgroundColor(Color.parseColor("#617DC9"));
        }
    }

    /**
     * Two independent blocks run on every call: one for centimetre height, one for feet and
     * inches. Either can write "0.0" to the labels when its inputs are empty; text that is not a
     * number, such as ".", counts as empty. When the selected unit's inputs are empty, bmi and the
     * kg amounts stay 0, as before any input.
     */
    public void calculateBmi() {
        // Positions, not labels, pick the formula: height 0 is centimetres and 1 is feet plus
        // inches; weight 0 is kilograms and 1 is pounds.
        int selectedHeightUnit = heightUnitSpinner.getSelectedItemPosition();
        int selectedWeightUnit = weightUnitSpinner.getSelectedItemPosition();

        // The blocks below write only when their unit pair matches, so without this reset a
        // previous result would survive a switch to a unit whose fields are empty.
        bmi = 0;
        weightToGain = 0;
        weightToLose = 0;

        // This block parses the height field even when the feet unit is selected; every branch
        // then fails its unit test, so nothing is written.
        if (BmiFormatter.isEmpty(weightInput) || BmiFormatter.isEmpty(heightInput)) {
            bmiResult.setText("0.0");
            adviceText.setText("0.0");
        } else {
            weightValue = Double.parseDouble(weightInput.getText().toString());
            heightValue = Double.parseDouble(heightInput.getText().toString());

            // Example: 70 kg at 175 cm gives h = 1.75 m and h² = 3.0625, so bmi = 22.86,
            // weightToGain = 56.9625 − 70 = −13.04 and weightToLose = 70 − 76.5625 = −6.56.
            if (selectedWeightUnit == 0 && selectedHeightUnit == 0) {
                double heightMeters = heightValue / 100;
                bmi = weightValue / (heightMeters * heightMeters);
                // The float cast rounds the limit weight to single precision before the
                // subtraction, so the kg amounts carry float rounding.
                weightToGain = (float) (18.6 * (heightMeters * heightMeters)) - weightValue;
                weightToLose = weightValue - (float) (25 * (heightMeters * heightMeters));
            }

            if (selectedWeightUnit == 1 && selectedHeightUnit == 0) {
                // Converts pounds at 0.453592 kg each, so 154 lb becomes 69.85 kg.
                weightKg = 0.453592 * weightValue;
                double heightMeters = heightValue / 100;
                bmi = weightKg / (heightMeters * heightMeters);
                weightToGain = (float) (18.6 * (heightMeters * heightMeters)) - weightKg;
                weightToLose = weightKg - (float) (25 * (heightMeters * heightMeters));
            }

            if (selectedHeightUnit == 0 && selectedWeightUnit == 0) {

                double heightMeters = heightValue / 100;
                bmi = weightValue / (heightMeters * heightMeters);
                weightToGain = (float) (18.6 * (heightMeters * heightMeters)) - weightValue;
                weightToLose = weightValue - (float) (25 * (heightMeters * heightMeters));
            }

            if (selectedHeightUnit == 0 && selectedWeightUnit == 1) {
                weightKg = 0.453592 * weightValue;
                double heightMeters = heightValue / 100;
                bmi = weightKg / (heightMeters * heightMeters);
                weightToGain = (float) (18.6 * (heightMeters * heightMeters)) - weightKg;
                weightToLose = weightKg - (float) (25 * (heightMeters * heightMeters));
            }
        }

        // Runs on every call whatever the unit. Each shown caller runs updateResults right after,
        // which replaces both texts written here for any bmi that is not NaN.
        if (BmiFormatter.isEmpty(weightInput) || BmiFormatter.isEmpty(feetInput)
                || BmiFormatter.isEmpty(inchesInput)) {
            bmiResult.setText("0.0");
            adviceText.setText("0.0");
        } else {
            weightValue = Double.parseDouble(weightInput.getText().toString());
            feetValue = Double.parseDouble(feetInput.getText().toString());
            inchesValue = Double.parseDouble(inchesInput.getText().toString());

            if (selectedWeightUnit == 0 && selectedHeightUnit == 1) {
                // Both feet and inches count: 5 ft 9 in gives 0.3048·5 + 0.0254·9 = 1.7526 m, and
                // with 154 lb that is bmi 22.74.
                heightMeters = 0.0254 * inchesValue + 0.3048 * feetValue;
                bmi = weightValue / (heightMeters * heightMeters);
                weightToGain = (float) (18.6 * (heightMeters * heightMeters)) - weightValue;
                weightToLose = weightValue - (float) (25 * (heightMeters * heightMeters));
            }

            if (selectedWeightUnit == 1 && selectedHeightUnit == 1) {
                heightMeters = 0.0254 * inchesValue + 0.3048 * feetValue;
                weightKg = 0.453592 * weightValue;
                bmi = weightKg / (heightMeters * heightMeters);
                weightToGain = (float) (18.6 * (heightMeters * heightMeters)) - weightKg;
                weightToLose = weightKg - (float) (25 * (heightMeters * heightMeters));
            }

            if (selectedHeightUnit == 1 && selectedWeightUnit == 0) {
                heightMeters = 0.0254 * inchesValue + 0.3048 * feetValue;
                bmi = weightValue / (heightMeters * heightMeters);
                weightToGain = (float) (18.6 * (heightMeters * heightMeters)) - weightValue;
                weightToLose = weightValue - (float) (25 * (heightMeters * heightMeters));
            }

            if (selectedHeightUnit == 1 && selectedWeightUnit == 1) {
                weightKg = weightValue * 0.453592;
                heightMeters = 0.0254 * inchesValue + 0.3048 * feetValue;
                bmi = weightKg / (heightMeters * heightMeters);
                weightToGain = (float) (18.6 * (heightMeters * heightMeters)) - weightKg;
                weightToLose = weightKg - (float) (25 * (heightMeters * heightMeters));
            }
        }
    }

    /**
     * INVISIBLE keeps its space, GONE frees it. Any position other than 0 or 1 leaves visibility
     * as it is.
     */
    public void updateInputVisibility() {
        // Only the height spinner matters here, since every weight unit uses the one weight field.
        switch (heightUnitSpinner.getSelectedItemPosition()) {
            case 0:
                heightInput.setVisibility(View.VISIBLE);
                feetInput.setVisibility(View.INVISIBLE);
                inchesInput.setVisibility(View.GONE);
                return;
            case 1:
                heightInput.setVisibility(View.INVISIBLE);
                feetInput.setVisibility(View.VISIBLE);
                inchesInput.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
