/*
 * Wraps a started MainActivity in chained helpers. They tap tabs and views, type into fields and
 * pick spinner items, then read back text and visibility by id. Every action idles the main looper
 * before it returns. This way listener and page work posted by the action has finished when the
 * next call reads a view.
 */
package app.bmi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.Robolectric;

import zenvilio.blogspot.Bmi.R;
import zenvilio.blogspot.SimpleBmiCalculator.MainActivity;

/** Drives the app as a person would: starts MainActivity, taps tabs, types and picks. */
public final class AppDriver {

    public final MainActivity activity;

    public AppDriver() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public AppDriver tab(int position) {
        TabLayout tabs = activity.findViewById(R.id.tbl);
        tabs.getChildAt(position).performClick();
        idle();
        return this;
    }

    public AppDriver type(int id, String text) {
        // findViewById searches the whole activity. Where pages share an id, it reaches the field
        // of whichever page is attached.
        EditText field = activity.findViewById(id);
        field.setText(text);
        idle();
        return this;
    }

    public AppDriver pick(int spinnerId, int position) {
        Spinner spinner = activity.findViewById(spinnerId);
        spinner.setSelection(position);
        idle();
        return this;
    }

    public AppDriver tap(int id) {
        activity.findViewById(id).performClick();
        idle();
        return this;
    }

    public String text(int id) {
        // Throws ClassCastException when the id names a view that is not a TextView. EditText
        // passes.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }
}
