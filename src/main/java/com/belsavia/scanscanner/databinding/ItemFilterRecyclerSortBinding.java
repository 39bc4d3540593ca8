/*
 * Declares the data-binding holder for item_filter_recycler_sort, which shows a SortItemViewModel
 * through two image views and a title. Unlike the filter row, the field named checkbox is an
 * AppCompatImageView, so it keeps no checked state of its own. setViewModel and rebinding are left
 * to a subclass. The static methods only resolve the layout and binding component and let
 * ViewDataBinding build the instance.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.filter.items.SortItemViewModel;

public abstract class ItemFilterRecyclerSortBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Set through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected SortItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected ItemFilterRecyclerSortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView checkbox, AppCompatImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable SortItemViewModel viewModel);

  @Nullable
  public SortItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFilterRecyclerSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component to the deprecated
    // forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterRecyclerSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterRecyclerSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated use {#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemFilterRecyclerSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id; when attachToRoot is true the new view is added to
    // root.
    return ViewDataBinding.<ItemFilterRecyclerSortBinding>inflateInternal(inflater, R.layout.item_filter_recycler_sort, root, attachToRoot, component);
  }

  /**
   * This routine is deprecated use {#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemFilterRecyclerSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterRecyclerSortBinding>inflateInternal(inflater, R.layout.item_filter_recycler_sort, null, false, component);
  }

  /**
   * This routine is deprecated use {#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemFilterRecyclerSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind result is cast to this class, so view should be the root of this layout.
    return (ItemFilterRecyclerSortBinding)bind(component, view, R.layout.item_filter_recycler_sort);
  }
}
