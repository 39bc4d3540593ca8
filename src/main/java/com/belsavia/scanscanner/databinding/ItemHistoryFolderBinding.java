/*
 * Declares the holder for a folder row of the history list. The constructor keeps the six child
 * views that a subclass extracts from the inflated item_history_folder layout. mViewModel holds
 * the FolderHistoryItemViewModel that the subclass's setViewModel stores and binds. The static
 * bind and inflate overloads all end in either bind with that layout or inflateInternal with it,
 * and they use the default binding component unless one is passed.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.history.items.FolderHistoryItemViewModel;

public abstract class ItemHistoryFolderBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox historyAdapterFolderCheckbox;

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
    protected FolderHistoryItemViewModel mViewModel;

    /**
     * The local field count passed on tells the base class how many observable fields the subclass
     * will listen to; the views are kept exactly as the subclass supplies them.
     */
    protected ItemHistoryFolderBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox historyAdapterFolderCheckbox, AppCompatTextView historyAdapterFolderCount, AppCompatTextView historyAdapterFolderDate, AppCompatImageView historyAdapterFolderIcon, AppCompatTextView historyAdapterFolderName, LinearLayout historyAdapterFolderTextContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyAdapterFolderCheckbox = historyAdapterFolderCheckbox;
        this.historyAdapterFolderCount = historyAdapterFolderCount;
        this.historyAdapterFolderDate = historyAdapterFolderDate;
        this.historyAdapterFolderIcon = historyAdapterFolderIcon;
        this.historyAdapterFolderName = historyAdapterFolderName;
        this.historyAdapterFolderTextContainer = historyAdapterFolderTextContainer;
    }

    @Nullable
    public FolderHistoryItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Left to the subclass, which decides which dirty bits a new model raises and when the views
     * are updated.
     */
    public abstract void setViewModel(@Nullable FolderHistoryItemViewModel viewModel);


    @NonNull
    public static ItemHistoryFolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryFolderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from item_history_folder, because the binding
        // type is chosen from that layout id.
        return (ItemHistoryFolderBinding) bind(bindingComponent, view, R.layout.item_history_folder);
    }

    @NonNull
    public static ItemHistoryFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoryFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // With attachToRoot false the row takes LayoutParams from root but is not added to it;
        // true would also add it to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHistoryFolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_folder, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemHistoryFolderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object bindingComponent) {
        // Same as the four-argument form with no parent and attachToRoot false.
        return (ItemHistoryFolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_folder, null, false, bindingComponent);
    }
}
