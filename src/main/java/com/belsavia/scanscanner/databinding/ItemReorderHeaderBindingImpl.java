/*
 * Shows a string resource taken from a TextListItemViewModel in the header text view. No
 * observables are registered, so only setViewModel (flag 1) or invalidateAll (flag 2) lead to a
 * rebind. executeBindings then takes and clears the flags under the object lock, reads
 * getStringResource and sets the text.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Item binding impl class
 */
public class ItemReorderHeaderBindingImpl extends ItemReorderHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param bindingComponent binding component
     * @param root             root view
     */
    public ItemReorderHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: the root view is itself the header text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * private constructor
     *
     * @param bindingComponent binding component
     * @param root             root view
     * @param bindings         bindings
     */
    private ItemReorderHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );

        reorderItemHeaderText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is full invalidation; the 0x3 mask in executeBindings covers it together with the
            // view model bit 1.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3, the view model, is accepted; other ids return false.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.recognize.ui.languages.item.TextListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.recognize.ui.languages.item.TextListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 marks the view model replaced; the rebind request makes executeBindings reread
            // the resource.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int viewModelStringResource = 0;
        com.belsavia.scanscanner.activities.recognize.ui.languages.item.TextListItemViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model gives resource id 0 instead of a read.
            viewModelStringResource = (viewModel != null) ? viewModel.getStringResource() : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setText(int) resolves the id as a string resource on the view's context.
            this.reorderItemHeaderText.setText(viewModelStringResource);
        }
    }

}
