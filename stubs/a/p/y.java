// Stand-in for the ads SDK's shrunk logging class: writes each line to the Android log.
package a.p;

import android.util.Log;

public class y {

    private static final String TAG = "Ads";

    public static void L2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void n3(String message) {
        Log.i(TAG, message);
    }

    public static void W2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
