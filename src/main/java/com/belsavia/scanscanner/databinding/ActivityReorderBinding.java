/*
 * Provides the abstract data-binding base for the reorder screen. It holds the ReorderViewModel
 * variable and offers static inflate and bind factories, all of which go through ViewDataBinding
 * with the activity_reorder layout id. A subclass such as ActivityReorderBindingImpl implements
 * setViewModel and the binding logic.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.reorder.ReorderViewModel;

public abstract class ActivityReorderBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it may be null.
   */
  @Bindable
  protected ReorderViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * ActivityReorderBindingImpl passes 2.
   */
  protected ActivityReorderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ReorderViewModel viewModel);

  @Nullable
  public ReorderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReorderBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overloads fill in DataBindingUtil's default component and delegate to
    // the overloads that take one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_reorder and returns the binding instance tied to it, typed
    // here as ActivityReorderBinding.
    return ViewDataBinding.<ActivityReorderBinding>inflateInternal(inflater, R.layout.activity_reorder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReorderBinding>inflateInternal(inflater, R.layout.activity_reorder, null, false, component);
  }

  public static ActivityReorderBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReorderBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_reorder, the layout id passed in.
    return (ActivityReorderBinding)bind(component, view, R.layout.activity_reorder);
  }
}
