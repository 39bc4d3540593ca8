/*
 * Declares the data-binding holder for item_filter_recycler_filter: a checkbox, an icon, a title
 * and the FilterItemViewModel they show. setViewModel and the rebinding work are left to a
 * subclass. The static inflate and bind methods only choose the layout and a binding component,
 * then let ViewDataBinding build the instance. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones that take an Object.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.filter.items.FilterItemViewModel;

public abstract class ItemFilterRecyclerFilterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setViewModel and read by getViewModel and the subclass's callbacks;
   * null until set.
   */
  @Bindable
  protected FilterItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the three views
   * arrive already mapped.
   */
  protected ItemFilterRecyclerFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, AppCompatImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable FilterItemViewModel viewModel);

  @Nullable
  public FilterItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFilterRecyclerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every inflate form ends in inflateInternal with this layout id; when attachToRoot is true
    // the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterRecyclerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterRecyclerFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated use {#inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemFilterRecyclerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterRecyclerFilterBinding>inflateInternal(inflater, R.layout.item_filter_recycler_filter, root, attachToRoot, component);
  }

  /**
   * This routine is deprecated use {#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemFilterRecyclerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterRecyclerFilterBinding>inflateInternal(inflater, R.layout.item_filter_recycler_filter, null, false, component);
  }

  /**
   * This routine is deprecated use {#bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ItemFilterRecyclerFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The shared bind result is cast to this class, so view should be the root of this layout.
    return (ItemFilterRecyclerFilterBinding)bind(component, view, R.layout.item_filter_recycler_filter);
  }
}
