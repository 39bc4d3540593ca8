/*
 * Wraps the recognize screen layout, whose ConstraintLayout root has no child views referenced, so
 * a binding holds only that root. The inflate overloads inflate activity_recognize unattached, add
 * it to the parent on request, and pass the root to bind.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

public final class ActivityRecognizeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private ActivityRecognizeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecognizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecognizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recognize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecognizeBinding bind(@NonNull View rootView) {
        // Casting null would not fail, so this check is what stops a binding from being built
        // around a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new ActivityRecognizeBinding((ConstraintLayout) rootView);
    }
}
