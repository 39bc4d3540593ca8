/*
 * Declares the abstract data binding for the activity_ccpa layout: typed references to its switch,
 * scroll view and two text views, plus a bindable CcpaViewModel slot. Every inflate and bind
 * overload hands R.layout.activity_ccpa to ViewDataBinding.inflateInternal or bind, which produce
 * the concrete subclass. The overloads without a component argument pass DataBindingUtil's default
 * component. The subclass's setViewModel fills mViewModel, and getViewModel reads it back.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.ccpa.CcpaViewModel;

public abstract class ActivityCcpaBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat agreementSwitch;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  /**
   * Null until setViewModel is called; the subclass reads it each time bindings run and each time
   * the switch callback fires.
   */
  @Bindable
  protected CcpaViewModel mViewModel;

  protected ActivityCcpaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat agreementSwitch, ScrollView scrollView2, TextView textView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementSwitch = agreementSwitch;
    this.scrollView2 = scrollView2;
    this.textView = textView;
    this.title = title;
  }

  /**
   * The subclass also marks the bindings dirty and schedules a rebind here, so the switch picks up
   * the new model's state.
   */
  public abstract void setViewModel(@Nullable CcpaViewModel viewModel);

  @Nullable
  public CcpaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCcpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCcpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCcpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates by layout id so the result is the concrete subclass for activity_ccpa. Unlike the
    // ViewBinding classes, attachToParent is forwarded to the inflater, which does any attaching
    // itself.
    return ViewDataBinding.<ActivityCcpaBinding>inflateInternal(inflater, R.layout.activity_ccpa, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCcpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCcpaBinding>inflateInternal(inflater, R.layout.activity_ccpa, null, false, component);
  }

  @NonNull
  public static ActivityCcpaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCcpaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCcpaBinding)bind(component, view, R.layout.activity_ccpa);
  }
}
