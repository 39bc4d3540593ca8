/*
 * Binds the filter list's title row to a TitleFilterItemViewModel: a text taken from a string
 * resource, and a close icon that is shown or removed by the model and calls onCloseClick when
 * tapped. Bit 0x1 in mDirtyFlags marks a new model and 0x2 marks a full invalidation. The model
 * exposes no observables here, so nothing changes after a bind until setViewModel or invalidateAll
 * runs again.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFilterRecyclerTitleBindingImpl extends ItemFilterRecyclerTitleBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback56;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemFilterRecyclerTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 the root LinearLayout, 1 the text view and 2 the close icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFilterRecyclerTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observables are registered, which is why
        // onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.appCompatImageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
        // Only 0x2 is set, and the 0x3 masks in executeBindings include it, so the first pass sets
        // the text, the visibility and the click listener together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one accepted; other ids return false.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.filter.items.TitleFilterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.filter.items.TitleFilterItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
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
        int viewModelHasCloseIconViewVISIBLEViewGONE = 0;
        com.belsavia.scanscanner.activities.filter.items.TitleFilterItemViewModel viewModel = mViewModel;
        int viewModelStringResource = 0;
        boolean viewModelHasCloseIcon = false;

        // Example: after setViewModel the flags are 0x1, so 0x1 & 0x3 refreshes the text and
        // visibility while 0x1 & 0x2 is zero and the listener set on the first pass is kept.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model hasCloseIcon stays false, so the icon becomes GONE and takes
                // no space in the row.
                if (viewModel != null) {
                    // read viewModel.hasCloseIcon
                    viewModelHasCloseIcon = viewModel.getHasCloseIcon();
                    // read viewModel.stringResource
                    viewModelStringResource = viewModel.getStringResource();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasCloseIcon) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.hasCloseIcon ? View.VISIBLE : View.GONE
                viewModelHasCloseIconViewVISIBLEViewGONE = ((viewModelHasCloseIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener goes on the close icon only, so only taps on that icon reach
            // onCloseClick.
            this.appCompatImageView.setOnClickListener(mCallback56);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.appCompatImageView.setVisibility(viewModelHasCloseIconViewVISIBLEViewGONE);
            // The int overload of setText treats the value from getStringResource as a string
            // resource id.
            this.mboundView1.setText(viewModelStringResource);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belsavia.scanscanner.activities.filter.items.TitleFilterItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is ignored because only callback 1 exists; a model set to null after binding
        // makes the tap do nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onCloseClick();
        }
    }

}
