/*
 * Abstract data-binding class for a tab layout made of one TextView that is driven by a
 * SimpleTabViewModel. The inflate and bind overloads take an optional binding component or fall
 * back to DataBindingUtil's default, and delegate to ViewDataBinding, which creates the concrete
 * binding for the layout. Subclasses such as SimpleTabLayoutBindingImpl implement setViewModel and
 * turn model state into view properties.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.adapters.bindingadapters.SimpleTabViewModel;

public abstract class SimpleTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView subscriptionBannerCustomTabText;

  /**
   * Holds the model last passed to setViewModel; the subclass stores it here and getViewModel only
   * reads it back, so it is null until a model is set.
   */
  @Bindable
  protected SimpleTabViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks through its
   * listener slots.
   */
  protected SimpleTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subscriptionBannerCustomTabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscriptionBannerCustomTabText = subscriptionBannerCustomTabText;
  }

  public abstract void setViewModel(@Nullable SimpleTabViewModel viewModel);

  @Nullable
  public SimpleTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SimpleTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates simple_tab_layout and returns the binding that the data-binding
    // runtime creates for it, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<SimpleTabLayoutBinding>inflateInternal(inflater, R.layout.simple_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SimpleTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleTabLayoutBinding>inflateInternal(inflater, R.layout.simple_tab_layout, null, false, component);
  }

  @NonNull
  public static SimpleTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding for the layout id, so the result is
    // cast to this type.
    return (SimpleTabLayoutBinding)bind(component, view, R.layout.simple_tab_layout);
  }
}
