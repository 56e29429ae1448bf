/*
 * Computes two energy figures from three numeric fields and keeps them current as the user types,
 * switches radio buttons or picks spinner entries. v inflates the layout, binds every view to a
 * public field, fills both spinners from array resources and attaches the shared TextWatcher TW to
 * all three fields. When beforeTextChanged or afterTextChanged finds all fields filled, it
 * recomputes a BMR line into tv from the sp position and the rgb choice. afterTextChanged also
 * writes a second line into tv1 from the sp1 position, and both callbacks install fresh listeners
 * on some of rgb, rgb1, sp and sp1 that repeat the same arithmetic. Each setter replaces the
 * listener a view held before, so the set installed by the latest callback is the one that reacts
 * to later selection changes, while rgb1's handlers mainly switch which spinner and result lines
 * are visible.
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

import shared.text.input.util.BmiFormatter;

import zenvilio.blogspot.Bmi.R;

import java.text.DecimalFormat;

/**
 * Every view is kept in a public field so the anonymous listeners built in v and in TW can read
 * the current widget state when an event fires. No computed value is stored between events: each
 * handler reads the three fields and the selections again and rebuilds its text from them.
 */
public class BmrFragment extends a.j.a.d {
    /**
     * e1, e2 and e3 feed a, b and c in every computation. In each formula b carries the largest
     * coefficient and a is always subtracted, so swapping two of these fields changes the results
     * without any error.
     */
    public EditText e1,e2,e3;
    /**
     * rgb selects between rb1 and rb2. rb1 picks resulth or resultnm, and rb2 picks resultj or
     * resultnf. getCheckedRadioButtonId returns -1 when neither is checked, and then no result
     * text is written.
     */
    public RadioGroup rgb;
    public RadioButton rb1,rb2;
    /**
     * rgb1 enters no formula. Its rb3 and rb4 buttons only decide which spinner and which result
     * lines are visible.
     */
    public RadioGroup rgb1;
    public RadioButton rb3,rb4;
    /**
     * tv receives the BMR line chosen through sp, and it is cleared whenever a handler finds a
     * field empty.
     */
    public TextView tv;
    /**
     * tv1 receives the line built by setScaledText from sp1's position. It is cleared only in the
     * two TW else branches, never by the selection listeners.
     */
    public TextView tv1;
    /**
     * tv2 and tv3 never get text in this class; they are only shown or hidden in step with tv and
     * tv1 respectively.
     */
    public TextView tv2;
    public TextView tv3;
    /**
     * sp picks the BMR formula family by position (0 or 1), and sp1 picks the factor passed to
     * setScaledText (positions 0 to 4). A toggle of rgb1 shows one of them and hides the other.
     * They are bound from ids sp1 and sp2, one index apart from the field names.
     */
    public Spinner sp,sp1;

    /**
     * Inflates activity_bmr, binds the views, fills both spinners, attaches TW to the three fields
     * and installs the first rgb1 listener, then returns the inflated view. Only rgb1 gets a
     * listener here. rgb, sp and sp1 get theirs from TW's callbacks, so before the first edit,
     * changing them updates nothing.
     */
    @Override

    public View v(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Passing false keeps the inflated view out of container. Container only supplies layout
        // parameters, and the caller receives the view from the return below.
        View view=inflater.inflate(R.layout.activity_bmr,container,false);

        // Each lookup returns null if the id is absent from activity_bmr, and the first later call
        // on that field would then throw a NullPointerException.
        e1=view.findViewById(R.id.et1);
        e2=view.findViewById(R.id.et2);
        e3=view.findViewById(R.id.et3);
        rgb=view.findViewById(R.id.rdg);
        rb1=view.findViewById(R.id.rb1);
        rb2=view.findViewById(R.id.rb2);
        rgb1=view.findViewById(R.id.rdg1);
        rb3=view.findViewById(R.id.rb3);
        rb4=view.findViewById(R.id.rb4);
        tv=view.findViewById(R.id.tvr);
        tv1=view.findViewById(R.id.tvr1);
        tv2=view.findViewById(R.id.tvr2);
        tv3=view.findViewById(R.id.tvr3);
        sp=view.findViewById(R.id.sp1);
        sp1=view.findViewById(R.id.sp2);

        // The order of entries in Spinner_items3 must match the position checks. Positions 0 and 1
        // choose the BMR formula. Reordering the array silently changes which formula is used.
        ArrayAdapter <CharSequence> adapter2=ArrayAdapter.createFromResource(e(),R.array.Spinner_items3,R.layout.spinner_dropdown_layout);
        // The closed spinner draws its item with spinner_dropdown_layout, while the open list uses
        // the platform's one-line drop-down row.
        adapter2.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp.setAdapter(adapter2);

        // sp1 takes its entries from Spinner_items4. Positions 0 through 4 choose the activity
        // factor.
        ArrayAdapter <CharSequence> adapter=ArrayAdapter.createFromResource(e(),R.array.Spinner_items4,R.layout.spinner_dropdown_layout);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        sp1.setAdapter(adapter);

        // One TW instance serves all three fields, so its callbacks cannot tell which field
        // changed and always recompute from all three.
        e1.addTextChangedListener(TW);
        e2.addTextChangedListener(TW);
        e3.addTextChangedListener(TW);

        // This listener stays in place until an afterTextChanged call replaces it, because a
        // RadioGroup keeps a single checked-change listener.
        rgb1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Acts only while at least one field is empty.
                if(BmiFormatter.isEmpty(e1) || BmiFormatter.isEmpty(e2) || BmiFormatter.isEmpty(e3)){
                    int selectedId = rgb1.getCheckedRadioButtonId();
                    // rb3 shows sp with tv and tv2 and hides sp1, tv1 and tv3; the rb4 branch
                    // below is the exact mirror. INVISIBLE keeps the hidden views' space in the
                    // layout, so nothing shifts on a toggle.
                    if(selectedId==R.id.rb3){
                        sp.setVisibility(View.VISIBLE);
                        sp1.setVisibility(View.INVISIBLE);

                        tv.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        tv1.setVisibility(View.INVISIBLE);
                        tv3.setVisibility(View.INVISIBLE);

                    }
                    if(selectedId==R.id.rb4){
                        sp1.setVisibility(View.VISIBLE);
                        sp.setVisibility(View.INVISIBLE);

                        tv1.setVisibility(View.VISIBLE);
                        tv3.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.INVISIBLE);
                        tv2.setVisibility(View.INVISIBLE);

                    }
            }

            }
         });

        return view;
    }

    /**
     * TW's three callbacks run in the order beforeTextChanged, onTextChanged, afterTextChanged on
     * each edit of e1, e2 or e3. beforeTextChanged runs before the new text is in place, so it
     * sees the field as it was. Typing the first digit into the last empty field makes
     * beforeTextChanged take its else branch and clear tv and tv1. afterTextChanged then sees all
     * three filled and writes both lines.
     */
    TextWatcher TW =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            // The guard reads the pre-edit text. If any field is still empty, control goes to the
            // else branch at the end of this method.
            if(!BmiFormatter.isEmpty(e1) && !BmiFormatter.isEmpty(e2) && !BmiFormatter.isEmpty(e3)){
                // DecimalFormat with this pattern keeps at least one integer digit and exactly two
                // fraction digits, formatting 0.5 as 0.50 and 1648.75 as 1648.75. It rounds
                // half-even past the second decimal, and the leading # signs add no grouping.
                DecimalFormat f=new DecimalFormat("####0.00");
                // Position 0 of sp selects the resulth/resultj pair and position 1 the
                // resultnm/resultnf pair. Any other position leaves tv with its previous text.
                int sc1=sp.getSelectedItemPosition();

                double  a, b, c;
                a=BmiFormatter.readDouble(e1); b=BmiFormatter.readDouble(e2); c=BmiFormatter.readDouble(e3);

                // x decides the formula variant. y, read from rgb1, only drives the spinner
                // visibility below.
                int x=rgb.getCheckedRadioButtonId();
                int y=rgb1.getCheckedRadioButtonId();

                // Harris-Benedict (men, women) and Mifflin-St Jeor (men, women)
                double resulth = (66.473 + (13.7516 * (b))) + (5.0033 * (c)) - (6.755 * (a));
                // With a=30, b=70 and c=175: resulth = 66.473 + 962.612 + 875.5775 - 202.65 =
                // 1702.0125, and resultj = 655.0955 + 669.438 + 323.68 - 140.268 = 1507.9455.
                double resultj = (655.0955 + (9.5634 * (b))) + (1.8496 * (c)) - (4.6756 * (a));

                // With the same inputs, resultnm = 700 + 1093.75 - 150 + 5 = 1648.75 and resultnf
                // = 1482.75. These two always differ by 166, since only the constant changes.
                double resultnm = (10.0 * (b)) + (6.25 * (c)) - (5.0 * (a)) + 5.0;
                double resultnf = (10.0 * (b)) + (6.25 * (c)) - (5.0 * (a)) - 161;

               // rb1 and rb2 have distinct ids, so at most one of the two inner assignments runs.
               // With nothing checked in rgb, x is -1 and neither runs.
               if(sc1 == 0) {
                    if (x == R.id.rb1) {
                        tv.setText(BmiFormatter.formatText(f,resulth,BmiFormatter.startText("Your BMR is "), " cal/day"));
                    }
                    if (x == R.id.rb2) {
                        tv.setText(BmiFormatter.formatText(f,resultj,BmiFormatter.startText("Your BMR is "), " cal/day"));
                    }
                }
                if(sc1 == 1) {
                    if (x == R.id.rb1) {
                        tv.setText(BmiFormatter.formatText(f,resultnm,BmiFormatter.startText("Your BMR is "), " cal/day"));
                    }
                    if (x == R.id.rb2) {
                        tv.setText(BmiFormatter.formatText(f,resultnf,BmiFormatter.startText("Your BMR is "), " cal/day"));
                    }
                }
                // Unlike the rgb1 listeners, this step toggles only the two spinners and leaves
                // the visibility of tv through tv3 untouched.
                if(y==R.id.rb3){
                        sp.setVisibility(View.VISIBLE);
                        sp1.setVisibility(View.INVISIBLE);
                }
                if(y==R.id.rb4){
                    sp1.setVisibility(View.VISIBLE);
                    sp.setVisibility(View.INVISIBLE);
                }

                    // This rgb listener, and those on sp and sp1 below, are replaced whenever
                    // afterTextChanged finds all fields filled. They therefore survive only an
                    // edit that leaves some field empty. In that state this guard fails and the
                    // handler clears tv.
                    rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            if(!BmiFormatter.isEmpty(e1) && !BmiFormatter.isEmpty(e2) && !BmiFormatter.isEmpty(e3)) {
                                DecimalFormat f = new DecimalFormat("####0.00");
                                int sc1 = sp.getSelectedItemPosition();

                                double a, b, c;
                                a = BmiFormatter.readDouble(e1);
                                b = BmiFormatter.readDouble(e2);
                                c = BmiFormatter.readDouble(e3);

                                int x = rgb.getCheckedRadioButtonId();
                                int y = rgb1.getCheckedRadioButtonId();

                                double resulth = (66.473 + (13.7516 * (b))) + (5.0033 * (c)) - (6.755 * (a));
                                double resultj = (655.0955 + (9.5634 * (b))) + (1.8496 * (c)) - (4.6756 * (a));

                                double resultnm = (10.0 * (b)) + (6.25 * (c)) - (5.0 * (a)) + 5.0;
                                double resultnf = (10.0 * (b)) + (6.25 * (c)) - (5.0 * (a)) - 161;

                                if (sc1 == 0) {
                                    if (x == R.id.rb1) {
                                        tv.setText(BmiFormatter.formatText(f,resulth,BmiFormatter.startText("Your BMR is "), " cal/day"));
                                    }
                                    if (x == R.id.rb2) {
                                        tv.setText(BmiFormatter.formatText(f,resultj,BmiFormatter.startText("Your BMR is "), " cal/day"));
                                    }
                                }
                                if (sc1 == 1) {
                                    if (x == R.id.rb1) {
                                        tv.setText(BmiFormatter.formatText(f,resultnm,BmiFormatter.startText("Your BMR is "), " cal/day"));
                                    }
                                    if (x == R.id.rb2) {
                                        tv.setText(BmiFormatter.formatText(f,resultnf,BmiFormatter.startText("Your BMR is "), " cal/day"));
                                    }
                                }
                                // These branches hide the other spinner with GONE, which frees its
                                // layout space. Every other handler uses INVISIBLE, which keeps
                                // that space.
                                if (y == R.id.rb3) {
                                    sp.setVisibility(View.VISIBLE);
                                    sp1.setVisibility(View.GONE);
                                }
                                if (y == R.id.rb4) {
                                    sp1.setVisibility(View.VISIBLE);
                                    sp.setVisibility(View.GONE);
                                }
                            }else {
                                // tv1 is not cleared here, so a line written earlier by
                                // setScaledText stays on screen.
                                tv.setText("");
                            }
                        }});

                // Recomputes only tv when the sp entry changes. The early return keeps an empty
                // field from reaching readDouble.
                sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {

                     if(BmiFormatter.isEmpty(e1) || BmiFormatter.isEmpty(e2) || BmiFormatter.isEmpty(e3)){
                        tv.setText("");
                        return;
                    }

                        DecimalFormat f = new DecimalFormat("####0.00");
                        int sc1 = sp.getSelectedItemPosition();

                        double a, b, c;
                        a = BmiFormatter.readDouble(e1);
                        b = BmiFormatter.readDouble(e2);
                        c = BmiFormatter.readDouble(e3);

                        int x = rgb.getCheckedRadioButtonId();
                        double resulth = (66.473 + (13.7516 * (b))) + (5.0033 * (c)) - (6.755 * (a));
                        double resultj = (655.0955 + (9.5634 * (b))) + (1.8496 * (c)) - (4.6756 * (a));
                        double resultnm = (10.0 * (b)) + (6.25 * (c)) - (5.0 * (a)) + 5.0;
                        double resultnf = (10.0 * (b)) + (6.25 * (c)) - (5.0 * (a)) - 161;

                        if(sc1 == 0) {
                            if (x == R.id.rb1) {
                                tv.setText(BmiFormatter.formatText(f,resulth,BmiFormatter.startText("Your BMR is "), " cal/day"));
                            }
                            if (x == R.id.rb2) {
                                tv.setText(BmiFormatter.formatText(f,resultj,BmiFormatter.startText("Your BMR is "), " cal/day"));
                            }
                        }
                        if(sc1 == 1) {
                            if (x == R.id.rb1) {
                                tv.setText(BmiFormatter.formatText(f,resultnm,BmiFormatter.startText("Your BMR is "), " cal/day"));
                            }
                            if (x == R.id.rb2) {
                                tv.setText(BmiFormatter.formatText(f,resultnf,BmiFormatter.startText("Your BMR is "), " cal/day"));
                            }
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView <?> parent) {
                    }});

                // tv1 ignores sp's position: whichever family tv shows, this line always starts
                // from resultnm or resultnf.
                sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {

                        // On an empty field only tv is cleared; tv1 keeps its old line.
                        if(BmiFormatter.isEmpty(e1) || BmiFormatter.isEmpty(e2) || BmiFormatter.isEmpty(e3)){
                            tv.setText("");
                            return;
                        }

                        DecimalFormat f=new DecimalFormat("####0.00");
                        // sc1 is reused for sp1's position here, unlike the sp handler above,
                        // where it holds sp's.
                        int sc1=sp1.getSelectedItemPosition();

                        double a, b, c;
                        a = BmiFormatter.readDouble(e1);
                        b = BmiFormatter.readDouble(e2);
                        c = BmiFormatter.readDouble(e3);

                        int y=rgb.getCheckedRadioButtonId();

                        double resultnm = (10.0 * (b)) + (6.25 * (c)) - (5.0 * (a)) + 5.0;
                        double resultnf = (10.0 * (b)) + (6.25 * (c)) - (5.0 * (a)) - 161;

                        // y is the sex selection
                         if(sc1==0&& y==R.id.rb1){
                            // Each pair of branches passes the same factor, and y picks resultnm
                            // for rb1 or resultnf for rb2. With a=30, b=70 and c=175, that is
                            // 1648.75 or 1482.75 passed alongside 1.2.
                            BmiFormatter.setScaledText(resultnm, 1.2,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==0&& y==R.id.rb2){
                            BmiFormatter.setScaledText(resultnf, 1.2,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==1&& y==R.id.rb1){
                            BmiFormatter.setScaledText(resultnm, 1.375,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==1&& y==R.id.rb2){
                            BmiFormatter.setScaledText(resultnf, 1.375,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==2&& y==R.id.rb1){
                            BmiFormatter.setScaledText(resultnm, 1.55,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==2&& y==R.id.rb2){
                            BmiFormatter.setScaledText(resultnf, 1.55,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==3&& y==R.id.rb1){
                            BmiFormatter.setScaledText(resultnm, 1.725,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==3&& y==R.id.rb2){
                            BmiFormatter.setScaledText(resultnf, 1.725,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==4&& y==R.id.rb1){
                            BmiFormatter.setScaledText(resultnm, 1.9,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==4&& y==R.id.rb2){
                            BmiFormatter.setScaledText(resultnf, 1.9,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView <?> parent) {
                    }});

            }else {
                // Both lines are cleared whenever the pre-edit text had an empty field, even if
                // this edit fills it. afterTextChanged then fills them again if it finds all
                // fields filled.
                tv.setText("");tv1.setText("");
            }

        }
        // Nothing is done here; the work is split between the callbacks that run before and after
        // this one.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // As the last callback of an edit, this one decides which listeners are in force
        // afterwards. With all fields filled, it writes tv and tv1 and installs handlers on rgb1,
        // rgb, sp and sp1. Otherwise it clears both lines and replaces only the rgb1 handler,
        // leaving the rgb, sp and sp1 handlers from an earlier callback in place.
        @Override
        public void afterTextChanged(Editable s) {
            if(!BmiFormatter.isEmpty(e1) && !BmiFormatter.isEmpty(e2) && !BmiFormatter.isEmpty(e3)){
                DecimalFormat f=new DecimalFormat("####0.00");
                int sc1=sp.getSelectedItemPosition();

                double  a, b, c;
                a=BmiFormatter.readDouble(e1); b=BmiFormatter.readDouble(e2); c=BmiFormatter.readDouble(e3);

                // Here x drives both the formula variant for tv and the resultnm/resultnf choice
                // for tv1. rgb1 is not read in this callback.
                int x=rgb.getCheckedRadioButtonId();

                double resulth = (66.473 + (13.7516 * (b))) + (5.0033 * (c)) - (6.755 * (a));
                double resultj = (655.0955 + (9.5634 * (b))) + (1.8496 * (c)) - (4.6756 * (a));

                double resultnm = (10.0*(b)) + (6.25*(c)) - (5.0*(a)) + 5.0;
                double resultnf = (10.0*(b)) + (6.25*(c)) - (5.0*(a)) - 161;

                if(sc1 == 0) {
                    if (x == R.id.rb1) {
                        tv.setText(BmiFormatter.formatText(f,resulth,BmiFormatter.startText("Your BMR is "), " cal/day"));
                    }
                    if (x == R.id.rb2) {
                        tv.setText(BmiFormatter.formatText(f,resultj,BmiFormatter.startText("Your BMR is "), " cal/day"));
                    }
                }
                if(sc1 == 1) {
                    if (x == R.id.rb1) {
                        tv.setText(BmiFormatter.formatText(f,resultnm,BmiFormatter.startText("Your BMR is "), " cal/day"));
                    }
                    if (x == R.id.rb2) {
                        tv.setText(BmiFormatter.formatText(f,resultnf,BmiFormatter.startText("Your BMR is "), " cal/day"));
                    }
                }
                // The activity factor follows the sp1 position: 0 gives 1.2, 1 gives 1.375, 2 gives
                // 1.55, 3 gives 1.725, 4 gives 1.9. It is always paired with the Mifflin-St Jeor
                // value for the selected sex. Any other position leaves tv1 as it was.
                sc1=sp1.getSelectedItemPosition();
                // x is tested in every condition, so with no rgb button checked, tv1 is left
                // unchanged even for a valid sp1 position.
                if (sc1 == 0 && x == R.id.rb1) {
                    BmiFormatter.setScaledText(resultnm, 1.2,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                }
                if (sc1 == 0 && x == R.id.rb2) {
                    BmiFormatter.setScaledText(resultnf, 1.2,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                }
                if (sc1 == 1 && x == R.id.rb1) {
                    BmiFormatter.setScaledText(resultnm, 1.375,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                }
                if (sc1 == 1 && x == R.id.rb2) {
                    BmiFormatter.setScaledText(resultnf, 1.375,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                }
                if (sc1 == 2 && x == R.id.rb1) {
                    BmiFormatter.setScaledText(resultnm, 1.55,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                }
                if (sc1 == 2 && x == R.id.rb2) {
                    BmiFormatter.setScaledText(resultnf, 1.55,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                }
                if (sc1 == 3 && x == R.id.rb1) {
                    BmiFormatter.setScaledText(resultnm, 1.725,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                }
                if (sc1 == 3 && x == R.id.rb2) {
                    BmiFormatter.setScaledText(resultnf, 1.725,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                }
                if (sc1 == 4 && x == R.id.rb1) {
                    BmiFormatter.setScaledText(resultnm, 1.9,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                }
                if (sc1 == 4 && x == R.id.rb2) {
                    BmiFormatter.setScaledText(resultnf, 1.9,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                }

                // This handler replaces the rgb1 listener from v or from the else branch below. It
                // toggles visibility only while all three fields are filled; with a field empty,
                // it clears tv instead.
                rgb1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (!BmiFormatter.isEmpty(e1) && !BmiFormatter.isEmpty(e2) && !BmiFormatter.isEmpty(e3)) {
                            int selectedId = rgb1.getCheckedRadioButtonId();
                            if(selectedId==R.id.rb3){
                                sp.setVisibility(View.VISIBLE);
                                sp1.setVisibility(View.INVISIBLE);
                                tv.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv1.setVisibility(View.INVISIBLE);
                                tv3.setVisibility(View.INVISIBLE);
                            }
                            if(selectedId==R.id.rb4){
                                sp1.setVisibility(View.VISIBLE);
                                sp.setVisibility(View.INVISIBLE);
                                tv1.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv.setVisibility(View.INVISIBLE);
                                tv2.setVisibility(View.INVISIBLE);
                        }}else   {
                            tv.setText("");
                        }
                    }});

                // Changing the sex radio group after all fields are filled recomputes both tv and
                // tv1. tv uses the current sp position and tv1 the sp1 one, mirroring
                // afterTextChanged.
                rgb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if(!BmiFormatter.isEmpty(e1) && !BmiFormatter.isEmpty(e2) && !BmiFormatter.isEmpty(e3)) {
                            DecimalFormat f = new DecimalFormat("####0.00");
                            int sc1 = sp.getSelectedItemPosition();

                            double a, b, c;
                            a = BmiFormatter.readDouble(e1);
                            b = BmiFormatter.readDouble(e2);
                            c = BmiFormatter.readDouble(e3);

                            int x = rgb.getCheckedRadioButtonId();

                            double resulth = (66.473 + (13.7516 * (b))) + (5.0033 * (c)) - (6.755 * (a));
                            double resultj = (655.0955 + (9.5634 * (b))) + (1.8496 * (c)) - (4.6756 * (a));

                            double resultnm = (10.0 * (b)) + (6.25 * (c)) - (5.0 * (a)) + 5.0;
                            double resultnf = (10.0 * (b)) + (6.25 * (c)) - (5.0 * (a)) - 161;


                            if (sc1 == 0) {
                                if (x == R.id.rb1) {
                                    tv.setText(BmiFormatter.formatText(f,resulth,BmiFormatter.startText("Your BMR is "), " cal/day"));
                                }
                                if (x == R.id.rb2) {
                                    tv.setText(BmiFormatter.formatText(f,resultj,BmiFormatter.startText("Your BMR is "), " cal/day"));
                                }
                            }
                            if (sc1 == 1) {
                                if (x == R.id.rb1) {
                                    tv.setText(BmiFormatter.formatText(f,resultnm,BmiFormatter.startText("Your BMR is "), " cal/day"));
                                }
                                if (x == R.id.rb2) {
                                    tv.setText(BmiFormatter.formatText(f,resultnf,BmiFormatter.startText("Your BMR is "), " cal/day"));
                                }
                            }
                            // sc1 is reassigned only after the tv block above has used sp's
                            // position. Moving this line earlier would make tv follow sp1's index.
                            sc1 = sp1.getSelectedItemPosition();
                            if (sc1 == 0 && x == R.id.rb1) {
                                BmiFormatter.setScaledText(resultnm, 1.2,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                            }
                            if (sc1 == 0 && x == R.id.rb2) {
                                BmiFormatter.setScaledText(resultnf, 1.2,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                            }
                            if (sc1 == 1 && x == R.id.rb1) {
                                BmiFormatter.setScaledText(resultnm, 1.375,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                            }
                            if (sc1 == 1 && x == R.id.rb2) {
                                BmiFormatter.setScaledText(resultnf, 1.375,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                            }
                            if (sc1 == 2 && x == R.id.rb1) {
                                BmiFormatter.setScaledText(resultnm, 1.55,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                            }
                            if (sc1 == 2 && x == R.id.rb2) {
                                BmiFormatter.setScaledText(resultnf, 1.55,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                            }
                            if (sc1 == 3 && x == R.id.rb1) {
                                BmiFormatter.setScaledText(resultnm, 1.725,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                            }
                            if (sc1 == 3 && x == R.id.rb2) {
                                BmiFormatter.setScaledText(resultnf, 1.725,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                            }
                            if (sc1 == 4 && x == R.id.rb1) {
                                BmiFormatter.setScaledText(resultnm, 1.9,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                            }
                            if (sc1 == 4 && x == R.id.rb2) {
                                BmiFormatter.setScaledText(resultnf, 1.9,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                            }
                        }
                        else{
                            tv.setText("");
                        }
                    }
                });

                // This sp handler replaces the one set in beforeTextChanged, and it again writes
                // only tv.
                sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {
                        if(BmiFormatter.isEmpty(e1) || BmiFormatter.isEmpty(e2) || BmiFormatter.isEmpty(e3)){
                            tv.setText("");
                        }
                        DecimalFormat f = new DecimalFormat("####0.00");
                        int sc1 = sp.getSelectedItemPosition();

                        double a, b, c;
                        a = BmiFormatter.readDouble(e1);
                        b = BmiFormatter.readDouble(e2);
                        c = BmiFormatter.readDouble(e3);

                        int x = rgb.getCheckedRadioButtonId();
                        double resulth = (66.473 + (13.7516 * (b))) + (5.0033 * (c)) - (6.755 * (a));
                        double resultj = (655.0955 + (9.5634 * (b))) + (1.8496 * (c)) - (4.6756 * (a));
                        double resultnm = (10.0 * (b)) + (6.25 * (c)) - (5.0 * (a)) + 5.0;
                        double resultnf = (10.0 * (b)) + (6.25 * (c)) - (5.0 * (a)) - 161;

                        if(sc1==0) {
                            if (x == R.id.rb1) {
                                tv.setText(BmiFormatter.formatText(f,resulth,BmiFormatter.startText("Your BMR is "), " cal/day"));
                            }
                            if (x == R.id.rb2) {
                                tv.setText(BmiFormatter.formatText(f,resultj,BmiFormatter.startText("Your BMR is "), " cal/day"));
                            }
                        }
                        if(sc1==1) {
                            if (x == R.id.rb1) {
                                tv.setText(BmiFormatter.formatText(f,resultnm,BmiFormatter.startText("Your BMR is "), " cal/day"));
                            }
                            if (x == R.id.rb2) {
                                tv.setText(BmiFormatter.formatText(f,resultnf,BmiFormatter.startText("Your BMR is "), " cal/day"));
                            }
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView <?> parent) {
                    }});

                // tv1 here follows the sp1 position and the rgb choice x, and its factor table
                // matches the one in afterTextChanged above.
                sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {

                        if(BmiFormatter.isEmpty(e1) || BmiFormatter.isEmpty(e2) || BmiFormatter.isEmpty(e3)){
                            tv.setText("");
                        }

                        DecimalFormat f=new DecimalFormat("####0.00");
                        int sc1=sp1.getSelectedItemPosition();

                        double a, b, c;
                        a = BmiFormatter.readDouble(e1);
                        b = BmiFormatter.readDouble(e2);
                        c = BmiFormatter.readDouble(e3);

                        int x=rgb.getCheckedRadioButtonId();

                        double resultnm = (10.0 * (b)) + (6.25 * (c)) - (5.0 * (a)) + 5.0;
                        double resultnf = (10.0 * (b)) + (6.25 * (c)) - (5.0 * (a)) - 161;

                        if(sc1==0&& x==R.id.rb1){
                            BmiFormatter.setScaledText(resultnm, 1.2,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==0&& x==R.id.rb2){
                            BmiFormatter.setScaledText(resultnf, 1.2,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==1&& x==R.id.rb1){
                            BmiFormatter.setScaledText(resultnm, 1.375,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==1&& x==R.id.rb2){
                            BmiFormatter.setScaledText(resultnf, 1.375,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==2&& x==R.id.rb1){
                            BmiFormatter.setScaledText(resultnm, 1.55,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==2&& x==R.id.rb2){
                            BmiFormatter.setScaledText(resultnf, 1.55,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==3&& x==R.id.rb1){
                            BmiFormatter.setScaledText(resultnm, 1.725,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==3&& x==R.id.rb2){
                            BmiFormatter.setScaledText(resultnf, 1.725,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==4&& x==R.id.rb1){
                            BmiFormatter.setScaledText(resultnm, 1.9,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                        if(sc1==4&& x==R.id.rb2){
                            BmiFormatter.setScaledText(resultnf, 1.9,f,BmiFormatter.startText("To maintain your current weight you'll need "), " calories per day", tv1);
                        }
                    }
                    @Override
                    public void onNothingSelected(AdapterView <?> parent) {
                    }});

            }else{
                // Both result lines are cleared here.
                tv.setText("");tv1.setText("");
                // Installed while some field is empty, this rgb1 handler clears tv and then
                // toggles visibility exactly like the one in v. It stays until a later
                // afterTextChanged finds all fields filled.
                rgb1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The guard is evaluated again at toggle time, and with all fields filled
                        // this handler does nothing.
                        if (BmiFormatter.isEmpty(e1) || BmiFormatter.isEmpty(e2) || BmiFormatter.isEmpty(e3)) {
                            tv.setText("");
                            int selectedId = rgb1.getCheckedRadioButtonId();
                            if(selectedId==R.id.rb3){
                                sp.setVisibility(View.VISIBLE);
                                sp1.setVisibility(View.INVISIBLE);
                                tv.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                tv1.setVisibility(View.INVISIBLE);
                                tv3.setVisibility(View.INVISIBLE);
                            }
                            if(selectedId==R.id.rb4){
                                sp1.setVisibility(View.VISIBLE);
                                sp.setVisibility(View.INVISIBLE);
                                tv1.setVisibility(View.VISIBLE);
                                tv3.setVisibility(View.VISIBLE);
                                tv.setVisibility(View.INVISIBLE);
                                tv2.setVisibility(View.INVISIBLE);
                            }}
                    }
                });
            }

        }
    };
}
