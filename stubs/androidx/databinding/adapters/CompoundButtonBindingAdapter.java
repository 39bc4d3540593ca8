// Stand-in for the data-binding adapters library's CompoundButtonBindingAdapter (databinding-adapters,
// not served here).
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    /** Sets the checked state only when it differs, so no listener hears a change that is none. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
