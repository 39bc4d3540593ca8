/*
 * Base type for a reorder row bound to a ReorderItemViewModel. It exposes the counter text, its
 * container and the row image as final view fields, and offers static factories. Every inflate and
 * bind overload resolves to the item_reorder layout; the overloads without a component use the
 * default binding component.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.reorder.item.ReorderItemViewModel;

public abstract class ItemReorderBinding extends ViewDataBinding {

    /**
     * The model is stored through the abstract setViewModel; getViewModel returns whatever was
     * last stored, null included.
     */
    @Bindable
    protected ReorderItemViewModel mViewModel;

    /**
     * The views are fixed when the binding is built, and callers may read them directly for
     * changes not made through the model.
     */
    @NonNull
    public final TextView reorderItemHeaderCounter;
    @NonNull
    public final FrameLayout reorderItemHeaderCounterContainer;
    @NonNull
    public final AppCompatImageView reorderItemRowImage;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the three views
     * come from the subclass's mapped bindings array.
     */
    protected ItemReorderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView reorderItemHeaderCounter, FrameLayout reorderItemHeaderCounterContainer
        , AppCompatImageView reorderItemRowImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reorderItemHeaderCounter = reorderItemHeaderCounter;
        this.reorderItemHeaderCounterContainer = reorderItemHeaderCounterContainer;
        this.reorderItemRowImage = reorderItemRowImage;
    }

    public abstract void setViewModel(@Nullable ReorderItemViewModel viewModel);

    @Nullable
    public ReorderItemViewModel getViewModel() { return mViewModel; }

    @NonNull
    public static ItemReorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The ViewGroup supplies layout parameters, and attachToRoot decides whether the new root
        // is added to it right away.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemReorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_reorder, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemReorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false returns a detached root with no parent
        // layout parameters, which the caller must add to a container.
        return ViewDataBinding.<ItemReorderBinding>inflateInternal(inflater, R.layout.item_reorder, null, false, component);
    }
    public static ItemReorderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemReorderBinding bind(@NonNull View view, @Nullable Object component) {
        // This looks up the binding for an already inflated item_reorder view and casts it to this
        // type.
        return (ItemReorderBinding)bind(component, view, R.layout.item_reorder);
    }
}
