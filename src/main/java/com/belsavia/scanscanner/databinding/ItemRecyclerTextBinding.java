/*
 * Base type for a list row that shows text from a TextListItemViewModel. It holds the bindable
 * model field and offers static factories. Every inflate and bind overload resolves to the
 * item_recycler_text layout; the overloads without a component argument pass the default binding
 * component.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.recognize.ui.languages.item.TextListItemViewModel;

public abstract class ItemRecyclerTextBinding extends ViewDataBinding {

    /**
     * The model is stored by the subclass's setViewModel and read in its executeBindings;
     * getViewModel returns it unchanged, null included.
     */
    @Bindable
    protected TextListItemViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the subclass passes
     * 0.
     */
    protected ItemRecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable TextListItemViewModel viewModel);

    @Nullable
    public TextListItemViewModel getViewModel() { return mViewModel; }

    @NonNull
    public static ItemRecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The ViewGroup is used for layout parameters, and attachToRoot decides whether the
        // inflated root is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_recycler_text, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRecyclerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false means the caller must add the
        // returned root view to a container itself.
        return ViewDataBinding.<ItemRecyclerTextBinding>inflateInternal(inflater, R.layout.item_recycler_text, null, false, component);
    }
    public static ItemRecyclerTextBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRecyclerTextBinding bind(@NonNull View view, @Nullable Object component) {
        // This maps an already inflated view to its binding for this layout and casts the result
        // to this type.
        return (ItemRecyclerTextBinding)bind(component, view, R.layout.item_recycler_text);
    }
}
