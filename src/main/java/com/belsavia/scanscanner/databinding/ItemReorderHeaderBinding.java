/*
 * Abstract data binding for the reorder header layout. It exposes the layout's single text view
 * and keeps a bindable TextListItemViewModel, which a subclass applies to the view in
 * setViewModel. The static inflate and bind overloads all end in ViewDataBinding calls for the
 * item_reorder_header layout, and the shorter forms supply DataBindingUtil's default component.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.recognize.ui.languages.item.TextListItemViewModel;

public abstract class ItemReorderHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView reorderItemHeaderText;

  @Bindable
  protected TextListItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register; the
   * implementation passes 0.
   */
  protected ItemReorderHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView reorderItemHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reorderItemHeaderText = reorderItemHeaderText;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable TextListItemViewModel viewModel);

  @Nullable
  public TextListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemReorderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReorderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReorderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_reorder_header and returns the binding made for it; the cast
    // relies on that layout being bound to this type.
    return (ItemReorderHeaderBinding)ViewDataBinding.<ItemReorderHeaderBinding>inflateInternal(inflater, R.layout.item_reorder_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemReorderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must add the returned root to a
    // view tree.
    return (ItemReorderHeaderBinding)ViewDataBinding.<ItemReorderHeaderBinding>inflateInternal(inflater, R.layout.item_reorder_header, null, false, component);
  }

  public static ItemReorderHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReorderHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from item_reorder_header rather than inflating a new
    // one.
    return (ItemReorderHeaderBinding)bind(component, view, R.layout.item_reorder_header);
  }
}
