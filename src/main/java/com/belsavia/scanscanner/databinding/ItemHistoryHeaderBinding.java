/*
 * Abstract data-binding class for a header row of the history list. It exposes the counter and
 * header text views and holds a HeaderHistoryItemViewModel. Its static inflate and bind helpers
 * all resolve through ViewDataBinding with R.layout.item_history_header. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that take one. A
 * subclass supplies setViewModel and the actual binding.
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
import com.belsavia.scanscanner.activities.history.items.HeaderHistoryItemViewModel;

public abstract class ItemHistoryHeaderBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView historyAdapterHeaderCounter;
  @NonNull
  public final TextView historyAdapterHeaderText;
  @Bindable
  protected HeaderHistoryItemViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass may register; the header
   * implementation passes 1.
   */
  protected ItemHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView historyAdapterHeaderCounter, TextView historyAdapterHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyAdapterHeaderCounter = historyAdapterHeaderCounter;
    this.historyAdapterHeaderText = historyAdapterHeaderText;
  }

  @NonNull
  public static ItemHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag on, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryHeaderBinding>inflateInternal(inflater, R.layout.item_history_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryHeaderBinding>inflateInternal(inflater, R.layout.item_history_header, null, false, component);
  }

  public static ItemHistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHistoryHeaderBinding)bind(component, view, R.layout.item_history_header);
  }

  /**
   * The shown implementation stores the model, marks it dirty, notifies property 3 and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable HeaderHistoryItemViewModel viewModel);

  @Nullable
  public HeaderHistoryItemViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null if none was set.
    return mViewModel;
  }
}
