/*
 * Declares the abstract data binding for the activity_folder_relocation layout: typed references
 * to its move and reset text views and a HistoryFilePathView, plus a bindable
 * FolderRelocationViewModel slot. Every inflate and bind overload hands
 * R.layout.activity_folder_relocation to ViewDataBinding.inflateInternal or bind, which produce
 * the concrete subclass. The overloads without a component use DataBindingUtil's default
 * component. The subclass implements setViewModel and stores the model in mViewModel, which
 * getViewModel returns.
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
import com.belsavia.scanscanner.activities.relocation.FolderRelocationViewModel;
import com.belsavia.scanscanner.customview.HistoryFilePathView;

public abstract class ActivityFolderRelocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView moveBtn;

  @NonNull
  public final HistoryFilePathView pathView;

  @NonNull
  public final TextView resetBtn;

  /**
   * Null until setViewModel is called, so getViewModel returns null before then.
   */
  @Bindable
  protected FolderRelocationViewModel mViewModel;

  protected ActivityFolderRelocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView moveBtn, HistoryFilePathView pathView, TextView resetBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moveBtn = moveBtn;
    this.pathView = pathView;
    this.resetBtn = resetBtn;
  }

  public abstract void setViewModel(@Nullable FolderRelocationViewModel viewModel);

  @Nullable
  public FolderRelocationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFolderRelocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFolderRelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFolderRelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is forwarded to the inflater here, so unlike the ViewBinding classes the
    // inflater itself attaches the root.
    return ViewDataBinding.<ActivityFolderRelocationBinding>inflateInternal(inflater, R.layout.activity_folder_relocation, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFolderRelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFolderRelocationBinding>inflateInternal(inflater, R.layout.activity_folder_relocation, null, false, component);
  }

  @NonNull
  public static ActivityFolderRelocationBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component argument do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFolderRelocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFolderRelocationBinding)bind(component, view, R.layout.activity_folder_relocation);
  }
}
