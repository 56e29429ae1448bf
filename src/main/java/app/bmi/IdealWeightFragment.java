/*
 * Turns one height entry into four ideal-weight figures in kilograms. The figures are recomputed
 * whenever the text changes and, through a radio-group listener, whenever the radio choice
 * changes. v inflates the layout, binds the view fields and attaches one TextWatcher. That
 * watcher's callbacks are what install the radio listener, so it is not in place until the height
 * text has changed at least once. Each recomputation converts the height to inches over 60,
 * evaluates eight linear formulas and writes the four picked by the checked button, or blanks all
 * four fields when the input is empty.
 */
package app.bmi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.text.DecimalFormat;

import shared.text.input.util.BmiFormatter;

import zenvilio.blogspot.Bmi.R;

/**
 * Shows ideal-weight estimates for one number typed into heightInput, in four result fields. The
 * radio choice picks which set of four formulas fills them.
 */
public class IdealWeightFragment extends a.j.a.d {


    /**
     * Holds the height as typed; every computation reads it again with Double.parseDouble rather
     * than caching a value.
     */
    public EditText heightInput;
    /**
     * The checked id of this group picks the formula set; only R.id.rb1 and R.id.rb2 are tested
     * for.
     */
    public RadioGroup radioGroup;
    public RadioButton radioButton1;
    public RadioButton radioButton2;
    /**
     * The four output fields, always written together, either all blank or all with a value
     * formatted as "<number> kg".
     */
    public TextView resultView1;
    public TextView resultView2;
    public TextView resultView3;
    public TextView resultView4;



    /**
     * Inflates activity_ideal_weight without attaching it to container (the false argument), binds
     * every field, wires the watcher and returns the inflated root.
     */
    @Override
    public View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_ideal_weight, container, false);


        heightInput = view.findViewById(R.id.etiw1);

        radioGroup = view.findViewById(R.id.rdg);
        radioButton1= view.findViewById(R.id.rb1);
        radioButton2= view.findViewById(R.id.rb2);

        resultView1 = view.findViewById(R.id.tvidw1);
        resultView2 = view.findViewById(R.id.tvidw2);
        resultView3 = view.findViewById(R.id.tvidw3);
        resultView4 = view.findViewById(R.id.tvidw4);




        // All three computation paths below repeat the same eight formulas, so a change to one
        // formula has to be made in each copy to keep them consistent.
        heightInput.addTextChangedListener(new TextWatcher() {
            // Runs before the edit is applied, so getText still returns the old text here; the
            // radio listener is installed only if that old text was non-empty.
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (heightInput.getText().toString().isEmpty()) {
                    resultView1.setText("");
                    resultView2.setText("");
                    resultView3.setText("");
                    resultView4.setText("");


                } else {

                    // setOnCheckedChangeListener keeps a single listener, so each install replaces
                    // the previous one rather than stacking.
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup radioGroup, int i) {
                            // The listener reads the field at the moment the radio changes, so it
                            // uses the current text, not the text seen when it was installed.
                            if (BmiFormatter.isEmpty(heightInput)) {
                                resultView1.setText("");
                                resultView2.setText("");
                                resultView3.setText("");
                                resultView4.setText("");


                            } else {
                                // The pattern always prints two decimals and at least one integer
                                // digit, e.g. 65.165423 becomes "65.17"; a negative result keeps
                                // its minus sign.
                                DecimalFormat df = new DecimalFormat("####0.00");

                                // Returns -1 when no button is checked, in which case neither
                                // branch below runs and the fields keep their previous text.
                                final int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                                final double height = Double.parseDouble(heightInput.getText().toString());

                                // 0.393701 is the centimetre-to-inch factor, so the entry is taken
                                // as centimetres; 60 is then subtracted, and heights under about
                                // 152.4 cm give a negative value that lowers every formula below
                                // its constant.
                                final double inches= (0.393701*height)-60;

                                // Each formula is constant plus slope times inches over 60; for
                                // 170 cm, inches is 6.92917, so this one gives 6.92917*1.9+52 =
                                // 65.17.
                                final double mWeight = inches*1.9+52;
                                final double mcWeight = inches*1.7+49;
                                final double ddrWeight = inches*1.41+56.2;
                                final double wWeight = inches*2.7+48;
                                final double jbWeight = inches*1.36+53.1;
                                final double hWeight = inches*2.3+50;
                                final double fWeight = inches*2.2+45.5;
                                final double mfWeight = inches*2.3+45.5;


                                // First set; for 170 cm it shows 65.17, 65.97, 66.71 and 65.94 kg.
                                if (checkedRadioButtonId == R.id.rb1) {

                                    resultView1.setText(df.format(mWeight) + " kg");
                                    resultView2.setText(df.format(ddrWeight) + " kg");
                                    resultView3.setText(df.format(wWeight) + " kg");
                                    resultView4.setText(df.format(hWeight) + " kg");


                                }

                                // Second set; for 170 cm it shows 60.78, 62.52, 60.74 and 61.44
                                // kg.
                                if (checkedRadioButtonId == R.id.rb2) {
                                    resultView1.setText(df.format(mcWeight) + " kg");
                                    resultView2.setText(df.format(jbWeight) + " kg");
                                    resultView3.setText(df.format(fWeight) + " kg");
                                    resultView4.setText(df.format(mfWeight) + " kg");


                                }

                            }
                        }

                    });




                }

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after the edit with the new text, recomputes at once for the current radio
            // choice, then (re)installs the radio listener.
            @Override
            public void afterTextChanged(Editable editable) {

                // Clearing the field blanks all four results here instead of leaving stale values.
                if (BmiFormatter.isEmpty(heightInput)) {
                    resultView1.setText("");
                    resultView2.setText("");
                    resultView3.setText("");
                    resultView4.setText("");


                } else {

                    DecimalFormat df = new DecimalFormat("####0.00");

                    final int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                    final double height = Double.parseDouble(heightInput.getText().toString());

                    // Same conversion as the listener copies: 180 cm gives 70.86618-60 = 10.86618.
                    final double inches= (0.393701*height)-60;

                    final double mWeight = inches*1.9+52;
                    final double mcWeight = inches*1.7+49;
                    final double ddrWeight = inches*1.41+56.2;
                    final double wWeight = inches*2.7+48;
                    final double jbWeight = inches*1.36+53.1;
                    final double hWeight = inches*2.3+50;
                    final double fWeight = inches*2.2+45.5;
                    final double mfWeight = inches*2.3+45.5;


                    // The two ifs test the same id, so at most one of them fires.
                    if (checkedRadioButtonId == R.id.rb1) {

                        resultView1.setText(df.format(mWeight) + " kg");
                        resultView2.setText(df.format(ddrWeight) + " kg");
                        resultView3.setText(df.format(wWeight) + " kg");
                        resultView4.setText(df.format(hWeight) + " kg");


                    }

                    if (checkedRadioButtonId == R.id.rb2) {
                        resultView1.setText(df.format(mcWeight) + " kg");
                        resultView2.setText(df.format(jbWeight) + " kg");
                        resultView3.setText(df.format(fWeight) + " kg");
                        resultView4.setText(df.format(mfWeight) + " kg");


                    }

                }

                // Installed after the immediate recomputation, so a later radio change recomputes
                // from whatever text the field holds then.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        if (BmiFormatter.isEmpty(heightInput)) {
                            resultView1.setText("");
                            resultView2.setText("");
                            resultView3.setText("");
                            resultView4.setText("");


                        } else {
                            DecimalFormat df = new DecimalFormat("####0.00");

                            // Re-reading the id here (rather than using the listener's int
                            // argument) gives the same selection the other two paths use.
                            final int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
                            final double height = Double.parseDouble(heightInput.getText().toString());

                            final double inches= (0.393701*height)-60;

                            final double mWeight = inches*1.9+52;
                            final double mcWeight = inches*1.7+49;
                            final double ddrWeight = inches*1.41+56.2;
                            final double wWeight = inches*2.7+48;
                            final double jbWeight = inches*1.36+53.1;
                            final double hWeight = inches*2.3+50;
                            final double fWeight = inches*2.2+45.5;
                            final double mfWeight = inches*2.3+45.5;


                            if (checkedRadioButtonId == R.id.rb1) {

                                resultView1.setText(df.format(mWeight) + " kg");
                                resultView2.setText(df.format(ddrWeight) + " kg");
                                resultView3.setText(df.format(wWeight) + " kg");
                                resultView4.setText(df.format(hWeight) + " kg");


                            }

                            if (checkedRadioButtonId == R.id.rb2) {
                                resultView1.setText(df.format(mcWeight) + " kg");
                                resultView2.setText(df.format(jbWeight) + " kg");
                                resultView3.setText(df.format(fWeight) + " kg");
                                resultView4.setText(df.format(mfWeight) + " kg");


                            }

                        }
                    }

                });

            }



        });

        // The returned root has the watcher attached; the radio listener is attached only once
        // text has changed.
        return view;
    }
}
