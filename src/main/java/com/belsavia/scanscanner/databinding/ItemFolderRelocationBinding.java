/*
 * Declares the typed binding for a folder row in the relocation list. It holds public fields for
 * the row's count, date, name, icon and text container, the FolderItemViewModel slot mFolderItem,
 * and static factories that inflate or bind R.layout.item_folder_relocation. The subclass supplies
 * setFolderItem. The factories without a component argument fall back to DataBindingUtil's default
 * component and delegate to the deprecated overloads, which cast the ViewDataBinding result to
 * this type.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.relocation.item.FolderItemViewModel;

public abstract class ItemFolderRelocationBinding extends ViewDataBinding {
  /**
   * Each of the five view fields is final and is set once in the constructor from views found in
   * the inflated layout.
   */
  @NonNull
  public final AppCompatTextView historyAdapterFolderCount;

  @NonNull
  public final AppCompatTextView historyAdapterFolderDate;

  @NonNull
  public final AppCompatImageView historyAdapterFolderIcon;

  @NonNull
  public final AppCompatTextView historyAdapterFolderName;

  @NonNull
  public final LinearLayout historyAdapterFolderTextContainer;

  @Bindable
  protected FolderItemViewModel mFolderItem;

  protected ItemFolderRelocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView historyAdapterFolderCount, AppCompatTextView historyAdapterFolderDate,
      AppCompatImageView historyAdapterFolderIcon, AppCompatTextView historyAdapterFolderName,
      LinearLayout historyAdapterFolderTextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyAdapterFolderCount = historyAdapterFolderCount;
    this.historyAdapterFolderDate = historyAdapterFolderDate;
    this.historyAdapterFolderIcon = historyAdapterFolderIcon;
    this.historyAdapterFolderName = historyAdapterFolderName;
    this.historyAdapterFolderTextContainer = historyAdapterFolderTextContainer;
  }

  public abstract void setFolderItem(@Nullable FolderItemViewModel folderItem);

  @Nullable
  public FolderItemViewModel getFolderItem() {
    return mFolderItem;
  }

  @NonNull
  public static ItemFolderRelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFolderRelocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFolderRelocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFolderRelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFolderRelocationBinding>inflateInternal(inflater, R.layout.item_folder_relocation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFolderRelocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row is created detached and without parent layout parameters.
    return ViewDataBinding.<ItemFolderRelocationBinding>inflateInternal(inflater, R.layout.item_folder_relocation, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemFolderRelocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_folder_relocation.
    return (ItemFolderRelocationBinding)bind(component, view, R.layout.item_folder_relocation);
  }
}
