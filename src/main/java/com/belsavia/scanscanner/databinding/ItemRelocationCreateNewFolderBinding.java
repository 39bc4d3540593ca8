package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.relocation.item.NewFolderItemViewModel;

/**
 * Base type for the item_relocation_create_new_folder layout binding. It exposes the icon and the
 * clickable layout.
 */
public abstract class ItemRelocationCreateNewFolderBinding extends ViewDataBinding {

    @Bindable
    protected NewFolderItemViewModel mViewModel;

    /**
     * Found by id, because the icon carries no binding expression.
     */
    @NonNull
    public final ImageView newFolderIc;
    /**
     * Also the root view. The Impl subclass attaches the click listener here.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout newFolderLayout;

    /**
     * _localFieldCount is the number of observable slots that the subclass tracks. The view
     * references are final and fixed after construction.
     */
    protected ItemRelocationCreateNewFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView newFolderIc, androidx.constraintlayout.widget.ConstraintLayout newFolderLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newFolderIc = newFolderIc;
        this.newFolderLayout = newFolderLayout;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable NewFolderItemViewModel viewModel);

    @Nullable
    public NewFolderItemViewModel getViewModel() { return mViewModel; }

    @NonNull
    public static ItemRelocationCreateNewFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRelocationCreateNewFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRelocationCreateNewFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload uses the given component instead of the default one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_relocation_create_new_folder, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRelocationCreateNewFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root.
        return ViewDataBinding.<ItemRelocationCreateNewFolderBinding>inflateInternal(inflater, R.layout.item_relocation_create_new_folder, null, false, component);
    }
    public static ItemRelocationCreateNewFolderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRelocationCreateNewFolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_relocation_create_new_folder layout for this cast
        // to hold.
        return (ItemRelocationCreateNewFolderBinding)bind(component, view, R.layout.item_relocation_create_new_folder);
    }
}
