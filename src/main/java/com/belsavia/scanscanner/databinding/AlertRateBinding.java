/*
 * View binding for the rating layout, which has no child views to look up. It holds only its
 * LinearLayout root, obtained by inflating R.layout.alert_rate or by wrapping an existing view.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;

public final class AlertRateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AlertRateBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertRateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.alert_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertRateBinding bind(@NonNull View rootView) {
        // This null check is the only validation done, since there are no child ids to verify.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a LinearLayout fails at this cast.
        return new AlertRateBinding((LinearLayout) rootView);
    }
}
