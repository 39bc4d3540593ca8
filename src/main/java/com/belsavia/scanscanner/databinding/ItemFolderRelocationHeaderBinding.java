/*
 * Declares the typed binding for the header row of the folder relocation list. It holds a public
 * headerText view, a TextListItemViewModel slot mViewModel and static factories for
 * R.layout.item_folder_relocation_header. The factories without a component use DataBindingUtil's
 * default component and delegate to deprecated overloads. Those overloads inflate or bind through
 * ViewDataBinding and cast the result to this type.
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
import com.belsavia.scanscanner.activities.recognize.ui.languages.item.TextListItemViewModel;

public abstract class ItemFolderRelocationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  @Bindable
  protected TextListItemViewModel mViewModel;

  /**
   * headerText comes in already found in the inflated layout and stays fixed for the life of the
   * binding.
   */
  protected ItemFolderRelocationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  public abstract void setViewModel(@Nullable TextListItemViewModel viewModel);

  @Nullable
  public TextListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemFolderRelocationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the header is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFolderRelocationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFolderRelocationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderRelocationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFolderRelocationHeaderBinding>inflateInternal(inflater, R.layout.item_folder_relocation_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFolderRelocationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached view without parent layout parameters.
    return ViewDataBinding.<ItemFolderRelocationHeaderBinding>inflateInternal(inflater, R.layout.item_folder_relocation_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemFolderRelocationHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from item_folder_relocation_header.
    return (ItemFolderRelocationHeaderBinding)bind(component, view, R.layout.item_folder_relocation_header);
  }
}
