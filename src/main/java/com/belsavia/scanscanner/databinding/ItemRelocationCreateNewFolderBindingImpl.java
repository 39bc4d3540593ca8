/*
 * Turns a "create new folder" row into a tap target that calls the bound NewFolderItemViewModel's
 * onCLick. The model is stored by setViewModel and read only when a click arrives. The click
 * listener is attached during executeBindings when bit 0x2 is set, which happens on invalidateAll,
 * run once by the constructor. The layout has no observable fields and no view data to copy.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsavia.scanscanner.R;

public class ItemRelocationCreateNewFolderBindingImpl extends ItemRelocationCreateNewFolderBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon is found by id and placed in slot 1 of the two-slot bindings array; slot 0 is
        // the root layout.
        sViewsWithIds.put(R.id.new_folder_ic, 1);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // androidx.databinding library's internal. DO NOT USE.
    private long mDirtyFlags = -1L;

    public ItemRelocationCreateNewFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemRelocationCreateNewFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots; slot 1 is passed as the icon and slot 0 as the root layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the layout's tag is cleared here, since the icon is located by id.
        this.newFolderLayout.setTag(null);
        setRootTag(root);
        // The single click callback carries source id 1, which _internalCallbackOnClick does not
        // need to inspect.
        mCallback1 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is what attaches the click
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only accepted variable id; any other returns false.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.relocation.item.NewFolderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.relocation.item.NewFolderItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is set here but executeBindings only checks 0x2, so replacing the model does
            // not re-attach the listener. The click still reaches the new model because mViewModel
            // is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belsavia.scanscanner.activities.relocation.item.NewFolderItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no model bound, a tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCLick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belsavia.scanscanner.activities.relocation.item.NewFolderItemViewModel viewModel = mViewModel;

        // The listener instance is fixed, so a single attachment on full invalidation is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.newFolderLayout.setOnClickListener(mCallback1);
        }
    }
}
