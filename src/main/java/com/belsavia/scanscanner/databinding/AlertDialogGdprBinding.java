/*
 * Abstract binding for the GDPR alert layout. It exposes the layout's three named views and a
 * GdprAlertViewModel variable, and offers static factories that inflate or bind
 * R.layout.alert_dialog_gdpr through the ViewDataBinding machinery. The non-deprecated overloads
 * pass DataBindingUtil's default component to the deprecated ones, which do the work. The subclass
 * supplies setViewModel and the binding logic.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.ads.gdpr.GdprAlertViewModel;

public abstract class AlertDialogGdprBinding extends ViewDataBinding {
    @NonNull
    public final TextView adsFreeButton;
    @NonNull
    public final AppCompatTextView body;
    @NonNull
    public final TextView confirmButton;

    @Bindable
    protected GdprAlertViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass uses.
     */
    protected AlertDialogGdprBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView adsFreeButton, AppCompatTextView body, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsFreeButton = adsFreeButton;
        this.body = body;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(@Nullable GdprAlertViewModel viewModel);

    @Nullable
    public GdprAlertViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AlertDialogGdprBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot and root are forwarded unchanged, with the default component added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertDialogGdprBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AlertDialogGdprBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlertDialogGdprBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding registered for it; the type argument fixes
        // the return type.
        return ViewDataBinding.<AlertDialogGdprBinding>inflateInternal(inflater, R.layout.alert_dialog_gdpr, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AlertDialogGdprBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AlertDialogGdprBinding>inflateInternal(inflater, R.layout.alert_dialog_gdpr, null, false, component);
    }
    @NonNull
    @Deprecated
    public static AlertDialogGdprBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view of this layout and casts the result to this type.
        return (AlertDialogGdprBinding)bind(component, view, R.layout.alert_dialog_gdpr);
    }
}
