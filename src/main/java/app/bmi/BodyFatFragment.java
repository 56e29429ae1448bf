/*
 * Turns a BMI and an age typed into two text fields into a body fat percentage shown in a text
 * view. The method v inflates the layout, binds the views to the fields, fills the spinner and
 * attaches one text watcher to each field. The spinner and radio listeners are installed only
 * inside those watchers, so changing the spinner or the radio buttons does nothing until a field
 * has been edited. Every computing path reads all inputs afresh from the views and applies the
 * same two linear formulas. It then picks one of four values by spinner position and checked
 * button id, and formats it with two decimals.
 */
package app.bmi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;

import shared.text.input.util.BmiFormatter;

import zenvilio.blogspot.Bmi.R;

/**
 * Screen that estimates body fat from a BMI value and an age typed into two fields. The spinner
 * position picks one of two coefficient sets and the checked radio button picks one of two offsets
 * within that set. Nothing is shown until both fields hold a number.
 */
public class BodyFatFragment extends a.j.a.d {
    /**
     * These views are looked up once in v and then read by the listeners on each event, never
     * cached as values. The listeners are attached in v only after the lookups, so none of them
     * can see a null field.
     */
    public EditText bmiInput,ageInput;
    public RadioGroup genderGroup;
    public RadioButton button1,button2;
    public Spinner formulaSpinner;
    public TextView resultText;
    @Override
    public View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves adding the view to container to the caller; v
        // returns it instead.
        View view=inflater.inflate(R.layout.activity_body_fat_percentage,container,false);
        bmiInput=view.findViewById(R.id.et1);
        ageInput=view.findViewById(R.id.et2);
        resultText=view.findViewById(R.id.tvr);
        genderGroup=view.findViewById(R.id.rdg);
        button1=view.findViewById(R.id.rb1);
        button2=view.findViewById(R.id.rb2);
        formulaSpinner=view.findViewById(R.id.sp1);
        //Spinner
        ArrayAdapter<CharSequence> adapter
                = ArrayAdapter.createFromResource(
                e(),
                R.array.Spinner_items5,
                R.layout.spinner_dropdown_layout);
        // The closed spinner draws its item with the app's own layout, while this sets the rows of
        // the open list to the platform's single-line item.
        adapter.setDropDownViewResource(
                android.R.layout
                        .simple_dropdown_item_1line);
        // Item order in R.array.Spinner_items5 matters. Only positions 0 and 1 are handled below,
        // choosing the first or the second coefficient set.
        formulaSpinner.setAdapter(adapter);

        // This watcher and the one on ageInput do the same steps. Each edit runs beforeTextChanged
        // on the old text and then afterTextChanged on the new text. When afterTextChanged reaches
        // its else branch, the listeners it sets replace the ones set moments before, because a
        // spinner or radio group holds one listener of each kind.
        bmiInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // String.isEmpty only tests for zero length, and it sees the text as it was before
                // this edit.
                if(bmiInput.getText().toString().isEmpty() ||ageInput.getText().toString().isEmpty() ){
                    resultText.setText("");
                }
                else{
                    // This spinner listener computes nothing itself. Selecting an item only
                    // installs a fresh radio listener, so the result changes on the next button
                    // change, not on the selection.
                    formulaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if(bmiInput.getText().toString().isEmpty() ||ageInput.getText().toString().isEmpty() ){
                                resultText.setText("");
                            }

                            // Each spinner selection replaces the group's previous checked-change
                            // listener with this new one.
                            genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    // This check runs when a button changes, so it sees the field
                                    // text at that moment, not the text at the time the listener
                                    // was installed.
                                    if(BmiFormatter.isEmpty(bmiInput)||BmiFormatter.isEmpty(ageInput)){
                                        resultText.setText("");

                                    }
                                    else {
                                        // "####0.00" prints at least one integer digit and exactly
                                        // two decimals, rounding with the DecimalFormat default,
                                        // half-even. For example, 24.4 prints as "24.40" and 0.5
                                        // as "0.50".
                                        DecimalFormat d=new DecimalFormat("####0.00");

                                        // The position is read at event time, so the branch
                                        // follows the spinner's current item even though this
                                        // listener was created under an earlier one.
                                        int p1=formulaSpinner.getSelectedItemPosition();
                                        // parseDouble ignores the locale. Text it refuses, such
                                        // as "." or "-", and also "25,5", counts as empty above.
                                        double age=Double.parseDouble(ageInput.getText().toString());
                                        double Bmi=Double.parseDouble(bmiInput.getText().toString());
                                        // getCheckedRadioButtonId returns -1 when no button is
                                        // checked. That matches neither id, so the text view keeps
                                        // whatever it showed before.
                                        int id=genderGroup.getCheckedRadioButtonId();

                                        // Worked example with BMI 25 and age 40: r1 = 30 + 9.2 =
                                        // 39.2, adultMale = 23.0 and adultFemale = 33.8.
                                        double r1=(1.20*Bmi)+(0.23*age);
                                        double adultMale=r1-16.2;
                                        double adultFemale=r1-5.4;
                                        // With the same input, m = 37.75 - 28 = 9.75, childMale =
                                        // 7.55 and childFemale = 11.15. m turns negative for a low BMI
                                        // and high age: BMI 20 and age 60 give m = -11.8, so
                                        // childMale = -14.00 is shown as is.
                                        double m=(1.51*Bmi)-(0.70*age);
                                        double childMale=m-2.2;
                                        double childFemale=m+1.4;

                                        // The position tests and the id tests are separate ifs.
                                        // The positions and ids are distinct, so at most one
                                        // setText runs. A position other than 0 or 1 writes
                                        // nothing and leaves the old text.
                                        if(p1==0){
                                            if(id==R.id.rb1) {
                                                resultText.setText("Your body fat percentage is " + d.format(adultMale) + " %");
                                            }
                                            if(id==R.id.rb2) {
                                                resultText.setText("Your body fat percentage is " + d.format(adultFemale) + " %");
                                            }

                                        }
                                        // Position 1 uses m, which falls by 0.70 for each year of
                                        // age, where r1 rises by 0.23.
                                        if(p1==1){

                                            if(id==R.id.rb1) {
                                                resultText.setText("Your body fat percentage is " + d.format(childMale) + " %");
                                            }

                                            if(id==R.id.rb2) {
                                                resultText.setText("Your body fat percentage is " + d.format(childFemale) + " %");
                                            }

                                        }

                                    }

                                }
                            });

                        }

                        // Left empty, so losing the selection leaves the result text and the radio
                        // listener as they are.
                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
            }

            // Left empty; the work is split between the calls before and after the edit.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the check in beforeTextChanged, this one sees the text after the edit.
                // Deleting the last character of either field therefore blanks the result here,
                // and no listener is reinstalled on that edit.
                if(BmiFormatter.isEmpty(bmiInput)||BmiFormatter.isEmpty(ageInput)){
                    resultText.setText("");

                }
                else {
                    // The result is computed straight away, so the shown value follows each
                    // keystroke, using whichever spinner position and button are current.
                    DecimalFormat d=new DecimalFormat("####0.00");

                    int p1=formulaSpinner.getSelectedItemPosition();
                    double age=Double.parseDouble(ageInput.getText().toString());
                    double Bmi=Double.parseDouble(bmiInput.getText().toString());
                    int id=genderGroup.getCheckedRadioButtonId();

                    // Worked example with BMI 30 and age 20: r1 = 36 + 4.6 = 40.6, so adultMale =
                    // 24.4 and adultFemale = 35.2. They are shown as "Your body fat percentage is
                    // 24.40 %" and "35.20 %".
                    double r1=(1.20*Bmi)+(0.23*age);
                    double adultMale=r1-16.2;
                    double adultFemale=r1-5.4;
                    // With the same input, m = 45.3 - 14 = 31.3, so childMale = 29.1 and
                    // childFemale = 32.7. The two child values always differ by 3.6 and the two
                    // adult values by 10.8, whatever the input.
                    double m=(1.51*Bmi)-(0.70*age);
                    double childMale=m-2.2;
                    double childFemale=m+1.4;

                    // Position 0 picks adultMale or adultFemale and position 1 picks childMale or
                    // childFemale. rb1 selects the first of each pair and rb2 the second.
                    if(p1==0){
                        if(id==R.id.rb1) {
                            resultText.setText("Your body fat percentage is " + d.format(adultMale) + " %");
                        }
                        if(id==R.id.rb2) {
                            resultText.setText("Your body fat percentage is " + d.format(adultFemale) + " %");
                        }

                    }
                    if(p1==1){

                        if(id==R.id.rb1) {
                            resultText.setText("Your body fat percentage is " + d.format(childMale) + " %");
                        }

                        if(id==R.id.rb2) {
                            resultText.setText("Your body fat percentage is " + d.format(childFemale) + " %");
                        }

                    }

                    // This listener is installed after the immediate result and is what makes
                    // later button changes recompute. It replaces any radio listener set earlier
                    // by either watcher or by a spinner selection.
                    genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // A field emptied after this listener was installed leaves the
                            // listener in place, because afterTextChanged then skips its else
                            // branch. The check is therefore still needed at click time.
                            if(BmiFormatter.isEmpty(bmiInput)||BmiFormatter.isEmpty(ageInput)){
                                resultText.setText("");

                            }
                            else {
                                DecimalFormat d=new DecimalFormat("####0.00");

                                int p1=formulaSpinner.getSelectedItemPosition();
                                double age=Double.parseDouble(ageInput.getText().toString());
                                double Bmi=Double.parseDouble(bmiInput.getText().toString());
                                int id=genderGroup.getCheckedRadioButtonId();

                                // Each recompute derives all six values, though only one of them
                                // is shown.
                                double r1=(1.20*Bmi)+(0.23*age);
                                double adultMale=r1-16.2;
                                double adultFemale=r1-5.4;
                                double m=(1.51*Bmi)-(0.70*age);
                                double childMale=m-2.2;
                                double childFemale=m+1.4;

                                if(p1==0){
                                    if(id==R.id.rb1) {
                                        resultText.setText("Your body fat percentage is " + d.format(adultMale) + " %");
                                    }
                                    if(id==R.id.rb2) {
                                        resultText.setText("Your body fat percentage is " + d.format(adultFemale) + " %");
                                    }

                                }
                                if(p1==1){

                                    if(id==R.id.rb1) {
                                        resultText.setText("Your body fat percentage is " + d.format(childMale) + " %");
                                    }

                                    if(id==R.id.rb2) {
                                        resultText.setText("Your body fat percentage is " + d.format(childFemale) + " %");
                                    }

                                }

                            }

                        }
                    });

                    // Unlike the spinner listener from beforeTextChanged, this one recomputes and
                    // shows the result for the newly selected position without waiting for a
                    // button change.
                    formulaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if(bmiInput.getText().toString().isEmpty()||ageInput.getText().toString().isEmpty()){
                                resultText.setText("");

                            }
                            DecimalFormat d=new DecimalFormat("####0.00");

                            // p1 is read from the spinner, not taken from the position argument i.
                            int p1=formulaSpinner.getSelectedItemPosition();
                            double age=Double.parseDouble(ageInput.getText().toString());
                            double Bmi=Double.parseDouble(bmiInput.getText().toString());
                            int id=genderGroup.getCheckedRadioButtonId();

                            double r1=(1.20*Bmi)+(0.23*age);
                            double adultMale=r1-16.2;
                            double adultFemale=r1-5.4;
                            double m=(1.51*Bmi)-(0.70*age);
                            double childMale=m-2.2;
                            double childFemale=m+1.4;

                            if(p1==0){
                                if(id==R.id.rb1) {
                                    resultText.setText("Your body fat percentage is " + d.format(adultMale) + " %");
                                }
                                if(id==R.id.rb2) {
                                    resultText.setText("Your body fat percentage is " + d.format(adultFemale) + " %");
                                }

                            }
                            if(p1==1){

                                if(id==R.id.rb1) {
                                    resultText.setText("Your body fat percentage is " + d.format(childMale) + " %");
                                }

                                if(id==R.id.rb2) {
                                    resultText.setText("Your body fat percentage is " + d.format(childFemale) + " %");
                                }

                            }

                        }

                        // Left empty, as in the other spinner listeners.
                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }

            }

        });
        // The age field gets the same steps as the BMI field, so an edit to either one refreshes
        // the result and reinstalls the listeners. The listeners in place at any time are the ones
        // created by the most recent qualifying edit.
        ageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This tests the old text of both fields. On the first character typed into an
                // empty age field, this branch clears the result and installs nothing.
                if(bmiInput.getText().toString().isEmpty()|| ageInput.getText().toString().isEmpty()) {
                    resultText.setText("");
                }
                else {
                    // As in the BMI watcher, this spinner listener only installs a radio listener
                    // and computes nothing on selection.
                    formulaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if(bmiInput.getText().toString().isEmpty() ||ageInput.getText().toString().isEmpty() ){
                                resultText.setText("");
                            }

                            // A later spinner selection replaces this radio listener with a new
                            // one created the same way.
                            genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                    if(BmiFormatter.isEmpty(bmiInput)|| BmiFormatter.isEmpty(ageInput)) {
                                        resultText.setText("");
                                    }
                                    else {
                                        DecimalFormat d = new DecimalFormat("####0.00");

                                        int p1 = formulaSpinner.getSelectedItemPosition();
                                        // Both fields are parsed at click time, so an edit made
                                        // after this listener was installed is still picked up.
                                        double age = Double.parseDouble(ageInput.getText().toString());
                                        double Bmi = Double.parseDouble(bmiInput.getText().toString());
                                        int id = genderGroup.getCheckedRadioButtonId();

                                        double r1 = (1.20 * Bmi) + (0.23 * age);
                                        double adultMale = r1 - 16.2;
                                        double adultFemale = r1 - 5.4;
                                        double m = (1.51 * Bmi) - (0.70 * age);
                                        double childMale = m - 2.2;
                                        double childFemale = m + 1.4;

                                        // The same four-way choice of position and button id as in
                                        // the BMI watcher.
                                        if (p1 == 0) {
                                            if (id == R.id.rb1) {
                                                resultText.setText("Your body fat percentage is " + d.format(adultMale) + " %");
                                            }
                                            if (id == R.id.rb2) {
                                                resultText.setText("Your body fat percentage is " + d.format(adultFemale) + " %");
                                            }

                                        }
                                        if (p1 == 1) {

                                            if (id == R.id.rb1) {
                                                resultText.setText("Your body fat percentage is " + d.format(childMale) + " %");
                                            }

                                            if (id == R.id.rb2) {
                                                resultText.setText("Your body fat percentage is " + d.format(childFemale) + " %");
                                            }

                                        }
                                    }
                                }
                            });

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }

            }

            // Left empty; nothing is done while the age text is mid-change.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // This runs after the new age text is in place, so the gate below sees the edited
            // field.
            @Override
            public void afterTextChanged(Editable editable) {
                // Clears the result as soon as either field holds no number. This happens before
                // any parsing, so such text never reaches parseDouble on this path.
                if(BmiFormatter.isEmpty(bmiInput)||BmiFormatter.isEmpty(ageInput)){
                    resultText.setText("");
                }
                else {
                    // A fresh formatter is built on each call, as in every other path.
                    DecimalFormat d = new DecimalFormat("####0.00");

                    int p1 = formulaSpinner.getSelectedItemPosition();
                    double age = Double.parseDouble(ageInput.getText().toString());
                    double Bmi = Double.parseDouble(bmiInput.getText().toString());
                    int id = genderGroup.getCheckedRadioButtonId();

                    // The formulas are repeated rather than shared, so a change to a coefficient
                    // or offset has to be made in all eight copies across both watchers to keep
                    // every path giving the same result.
                    double r1 = (1.20 * Bmi) + (0.23 * age);
                    double adultMale = r1 - 16.2;
                    double adultFemale = r1 - 5.4;
                    double m = (1.51 * Bmi) - (0.70 * age);
                    double childMale = m - 2.2;
                    double childFemale = m + 1.4;

                    if (p1 == 0) {
                        if (id == R.id.rb1) {
                            resultText.setText("Your body fat percentage is " + d.format(adultMale) + " %");
                        }
                        if (id == R.id.rb2) {
                            resultText.setText("Your body fat percentage is " + d.format(adultFemale) + " %");
                        }

                    }
                    if (p1 == 1) {

                        if (id == R.id.rb1) {
                            resultText.setText("Your body fat percentage is " + d.format(childMale) + " %");
                        }

                        if (id == R.id.rb2) {
                            resultText.setText("Your body fat percentage is " + d.format(childFemale) + " %");
                        }

                    }

                    // This replaces whatever radio listener was set before, including one set from
                    // the BMI watcher.
                    genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // This check repeats at click time, for the same reason as in the BMI
                            // watcher's radio listener.
                            if(BmiFormatter.isEmpty(bmiInput)||BmiFormatter.isEmpty(ageInput)){
                                resultText.setText("");

                            }
                            else {
                                DecimalFormat d=new DecimalFormat("####0.00");

                                int p1=formulaSpinner.getSelectedItemPosition();
                                double age=Double.parseDouble(ageInput.getText().toString());
                                double Bmi=Double.parseDouble(bmiInput.getText().toString());
                                int id=genderGroup.getCheckedRadioButtonId();

                                double r1=(1.20*Bmi)+(0.23*age);
                                double adultMale=r1-16.2;
                                double adultFemale=r1-5.4;
                                double m=(1.51*Bmi)-(0.70*age);
                                double childMale=m-2.2;
                                double childFemale=m+1.4;

                                if(p1==0){
                                    if(id==R.id.rb1) {
                                        resultText.setText("Your body fat percentage is " + d.format(adultMale) + " %");
                                    }
                                    if(id==R.id.rb2) {
                                        resultText.setText("Your body fat percentage is " + d.format(adultFemale) + " %");
                                    }

                                }
                                // Position 1 again maps rb1 to childMale and rb2 to childFemale.
                                if(p1==1){

                                    if(id==R.id.rb1) {
                                        resultText.setText("Your body fat percentage is " + d.format(childMale) + " %");
                                    }

                                    if(id==R.id.rb2) {
                                        resultText.setText("Your body fat percentage is " + d.format(childFemale) + " %");
                                    }

                                }

                            }

                        }
                    });

                    // This listener is set last, so after an age edit the spinner recomputes
                    // directly, as it does after a BMI edit.
                    formulaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if(bmiInput.getText().toString().isEmpty()||ageInput.getText().toString().isEmpty()){
                                resultText.setText("");

                            }
                            DecimalFormat d=new DecimalFormat("####0.00");

                            int p1=formulaSpinner.getSelectedItemPosition();
                            double age=Double.parseDouble(ageInput.getText().toString());
                            double Bmi=Double.parseDouble(bmiInput.getText().toString());
                            // The button id is read from the group at selection time, so a button
                            // changed earlier is reflected here.
                            int id=genderGroup.getCheckedRadioButtonId();

                            double r1=(1.20*Bmi)+(0.23*age);
                            double adultMale=r1-16.2;
                            double adultFemale=r1-5.4;
                            double m=(1.51*Bmi)-(0.70*age);
                            double childMale=m-2.2;
                            double childFemale=m+1.4;

                            // If no button is checked, neither id test matches and the selection
                            // leaves the text unchanged.
                            if(p1==0){
                                if(id==R.id.rb1) {
                                    resultText.setText("Your body fat percentage is " + d.format(adultMale) + " %");
                                }
                                if(id==R.id.rb2) {
                                    resultText.setText("Your body fat percentage is " + d.format(adultFemale) + " %");
                                }

                            }
                            if(p1==1){

                                if(id==R.id.rb1) {
                                    resultText.setText("Your body fat percentage is " + d.format(childMale) + " %");
                                }

                                if(id==R.id.rb2) {
                                    resultText.setText("Your body fat percentage is " + d.format(childFemale) + " %");
                                }

                            }

                        }

                        // Left empty, matching the BMI watcher's spinner listener.
                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }

            }
        });

        // Returns the inflated layout. The fields set above keep references to its children, which
        // the listeners read on each event.
        return view;
    }
}
