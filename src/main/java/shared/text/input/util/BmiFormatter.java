package shared.text.input.util;

import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Reads the screens' number fields and builds the BMR screen's result lines.
 */
public final class BmiFormatter {

    private BmiFormatter() {
    }

    /** True when the field holds no number: no text, or text such as "." or "-" that readDouble refuses. */
    public static boolean isEmpty(EditText field) {
        try {
            readDouble(field);
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static double readDouble(EditText field) {
        return Double.parseDouble(field.getText().toString());
    }

    /** The start of a result line. */
    public static StringBuilder startText(String start) {
        return new StringBuilder(start);
    }

    /** start + the formatted value + end. */
    public static String formatText(DecimalFormat format, double value, StringBuilder start, String end) {
        return start.append(format.format(value)).append(end).toString();
    }

    /** Puts the line for value × factor into view. */
    public static void setScaledText(double value, double factor, DecimalFormat format, StringBuilder start, String end,
            TextView view) {
        view.setText(formatText(format, value * factor, start, end));
    }
}
