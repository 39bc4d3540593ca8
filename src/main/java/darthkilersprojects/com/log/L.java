package darthkilersprojects.com.log;

import android.util.Log;

/**
 * Debug log: joins its arguments with spaces and writes them under the tag "L".
 */
public final class L {

    private static final String TAG = "L";

    private L() {
    }

    public static void show(Object... args) {
        StringBuilder builder = new StringBuilder();
        if (args != null) {
            for (Object arg : args) {
                if (builder.length() > 0) builder.append(' ');
                builder.append(arg);
            }
        }
        Log.d(TAG, builder.toString());
    }
}
