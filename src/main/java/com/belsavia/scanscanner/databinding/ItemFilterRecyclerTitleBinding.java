/*
 * Declares the typed binding for the filter list's title row. It holds a public image-view field,
 * the mViewModel slot and static factories that inflate or bind
 * R.layout.item_filter_recycler_title. The factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads go through
 * ViewDataBinding and cast the result to this type, while the subclass supplies setViewModel.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.filter.items.TitleFilterItemViewModel;

public abstract class ItemFilterRecyclerTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @Bindable
  protected TitleFilterItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass can watch; the image view arrives
   * already located in the inflated layout.
   */
  protected ItemFilterRecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
  }

  public abstract void setViewModel(@Nullable TitleFilterItemViewModel viewModel);

  @Nullable
  public TitleFilterItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFilterRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterRecyclerTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterRecyclerTitleBinding>inflateInternal(inflater, R.layout.item_filter_recycler_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFilterRecyclerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view without parent layout parameters.
    return ViewDataBinding.<ItemFilterRecyclerTitleBinding>inflateInternal(inflater, R.layout.item_filter_recycler_title, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemFilterRecyclerTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_filter_recycler_title.
    return (ItemFilterRecyclerTitleBinding)bind(component, view, R.layout.item_filter_recycler_title);
  }
}
