// Stand-in for qyma.app.Dialog (a library that is not served here and whose behaviour is unknown):
// a plain stand-in so that SettingsActivity's call to ShowDialog stays and runs; it shows nothing.
package qyma.app;

import android.app.Activity;
import android.content.Context;

public class Dialog {
    public static void ShowDialog(Context context, Activity activity) {
    }
}
