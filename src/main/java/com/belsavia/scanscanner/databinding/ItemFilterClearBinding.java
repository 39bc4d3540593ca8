/*
 * Base binding type for the item_filter_clear layout. It holds the ClearItemViewModel variable and
 * offers static factories that inflate the layout or attach to an already inflated view, leaving
 * setViewModel and the view updates to the concrete class.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.filter.items.ClearItemViewModel;

public abstract class ItemFilterClearBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ClearItemViewModel mViewModel;
  /**
   * Takes no view arguments, so this type exposes no view fields; _localFieldCount is the number
   * of observables the subclass watches.
   */
  protected ItemFilterClearBinding(@Nullable Object _bindingComponent, @Nullable View _root,
      int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }
  public abstract void setViewModel(@Nullable ClearItemViewModel ViewModel);
  @Nullable
  public ClearItemViewModel getViewModel() {
    return mViewModel;
  }
  // methods
  @NonNull
  public static ItemFilterClearBinding inflate(@NonNull LayoutInflater inflater) {
    // The factories without a component argument pass DataBindingUtil's default component to their
    // deprecated counterparts.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemFilterClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned unattached for the
    // caller to add.
    return ViewDataBinding.<ItemFilterClearBinding>inflateInternal(inflater, R.layout.item_filter_clear, null, false, component);
  }
  @NonNull
  public static ItemFilterClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemFilterClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterClearBinding>inflateInternal(inflater, R.layout.item_filter_clear, root, attachToRoot, component);
  }
  @NonNull
  public static ItemFilterClearBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemFilterClearBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so that a binding for this layout is built around the existing view,
    // then narrows the result to this type.
    return (ItemFilterClearBinding)bind(component, view, R.layout.item_filter_clear);
  }
}
