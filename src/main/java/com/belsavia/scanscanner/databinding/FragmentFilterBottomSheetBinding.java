package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel;

public abstract class FragmentFilterBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filterOptionsRecycler;

  @Bindable
  protected FilterBottomSheetViewModel mViewModel;

  protected FragmentFilterBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView filterOptionsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterOptionsRecycler = filterOptionsRecycler;
  }

  /**
   * Left abstract so the concrete class can both store the value and mark its bindings as dirty.
   */
  public abstract void setViewModel(@Nullable FilterBottomSheetViewModel viewModel);

  @Nullable
  public FilterBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout and returns the binding object for it, typed here
    // as this class.
    return ViewDataBinding.<FragmentFilterBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_filter_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_filter_bottom_sheet, null, false, component);
  }

  public static FragmentFilterBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id; the cast assumes the view was
    // inflated from fragment_filter_bottom_sheet.
    return (FragmentFilterBottomSheetBinding)bind(component, view, R.layout.fragment_filter_bottom_sheet);
  }
}
