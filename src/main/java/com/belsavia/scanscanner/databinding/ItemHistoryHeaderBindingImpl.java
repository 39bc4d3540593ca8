/*
 * Header row binding: shows the view model's name and its observable sectionCountText, and sends
 * every root click to onSelectAllClick. Dirty bits are 0x1 for a sectionCountText change, 0x2 for
 * a new view model and 0x4 for a full invalidate. Setters and the change handler set bits and
 * request a rebind. executeBindings takes and clears the mask and updates only the views those
 * bits cover.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHistoryHeaderBindingImpl extends ItemHistoryHeaderBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every view this binding uses comes from the layout's own slots, so no extra
        // ids are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemHistoryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the header text and 2 the counter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHistoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, sectionCountText, at local id 0. Slot 2 is the counter and
        // slot 1 the header text.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.historyAdapterHeaderCounter.setTag(null);
        this.historyAdapterHeaderText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it runs everything, since masks 0x7, 0x6 and 0x4 all
                // contain it.
                mDirtyFlags = 0x4L;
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
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.history.items.HeaderHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.history.items.HeaderHistoryItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is covered by masks 0x7 and 0x6 but not 0x4, so a new view model refreshes both
            // texts without attaching the click listener again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is sectionCountText, matching the updateRegistration(0, ...) call in
                // executeBindings.
                return onChangeViewModelSectionCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSectionCountText(androidx.databinding.ObservableField<java.lang.String> ViewModelSectionCountText, int fieldId) {
        // Only the whole-value change id 0 counts. Any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock keeps changes made during this pass for
            // the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSectionCountTextGet = null;
        java.lang.String viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSectionCountText = null;

        com.belsavia.scanscanner.activities.history.items.HeaderHistoryItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // The name is not observed, so it is re-read only on a new view model or a full
            // invalidate. A sectionCountText change alone (mask 0x1) leaves the header text
            // untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sectionCountText
                        viewModelSectionCountText = viewModel.getSectionCountText();
                    }
                    // Registering on each pass keeps the watch on the field of the current view
                    // model, or on null when there is none.
                    updateRegistration(0, viewModelSectionCountText);


                    // A null view model or field leaves the counter text value null.
                    if (viewModelSectionCountText != null) {
                        // read viewModel.sectionCountText.get()
                        viewModelSectionCountTextGet = viewModelSectionCountText.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historyAdapterHeaderCounter, viewModelSectionCountTextGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historyAdapterHeaderText, viewModelName);
        }
        // The click listener is attached only when bit 0x4 is set, which happens after
        // construction and after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belsavia.scanscanner.activities.history.items.HeaderHistoryItemViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set is ignored.
        if (viewModelJavaLangObjectNull) {
            viewModel.onSelectAllClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
