// Stand-in for the data-binding runtime's ObservableField (not served here): a value holder that
// notifies its callbacks when set to a different value.
package androidx.databinding;

import androidx.annotation.Nullable;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    @Nullable
    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
