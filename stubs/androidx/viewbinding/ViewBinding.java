// Stand-in for androidx.viewbinding:viewbinding's ViewBinding (not served here): what the committed
// view-binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
