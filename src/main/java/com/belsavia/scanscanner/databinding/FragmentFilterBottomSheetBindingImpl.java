package com.belsavia.scanscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFilterBottomSheetBindingImpl extends FragmentFilterBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFilterBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 reserves two local field slots, one for each observable; onFieldChange
        // receives these slots as localFieldId 0 and 1. mapBindings fills bindings with the root
        // at index 0 and the recycler at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag the view carried once it has been mapped into bindings.
        this.filterOptionsRecycler.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup for the same view can find it.
        setRootTag(root);
        // Sets every kind of change as pending, so the first executeBindings reads both fields and
        // registers their listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because bit 3 by itself already passes both the 0xd
                // and the 0xe masks, so every value is re-read.
                mDirtyFlags = 0x8L;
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

    /**
     * Returns false for any id other than the view model's, so the caller can tell the variable
     * does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 passes both masks, so a new view model makes the next pass re-read both of its
            // fields and re-register their listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 was registered with updateRegistration(0, ...) in executeBindings, so
                // changes to animationTransition arrive here. A true result reports that the
                // change needs a rebind.
                return onChangeViewModelAnimationTransition((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFilterItems((androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnimationTransition(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAnimationTransition, int fieldId) {
        // 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterItems(androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>> ViewModelFilterItems, int fieldId) {
        // Only a whole-value change of filterItems sets bit 1; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change that arrives while this
        // pass runs sets fresh bits and is applied on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelAnimationTransitionGet = null;
        java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem> viewModelFilterItemsGet = null;
        com.belsavia.scanscanner.activities.filter.FilterBottomSheetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>> viewModelFilterItems = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAnimationTransition = null;

        // 0xf is true when any of the four bits is set. If nothing is pending, both reads are
        // skipped and the locals stay null.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3. For example, dirty 0x2, a filterItems change only, fails
            // this test and skips the animation read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.animationTransition
                        viewModelAnimationTransition = viewModel.getAnimationTransition();
                    }
                    // Runs even when the view model is null, so slot 0 follows whichever field is
                    // current, including none.
                    updateRegistration(0, viewModelAnimationTransition);


                    if (viewModelAnimationTransition != null) {
                        // read viewModel.animationTransition.get()
                        viewModelAnimationTransitionGet = viewModelAnimationTransition.get();
                    }
            }
            // 0xe covers bits 1, 2 and 3. With dirty 0x1, an animation change only, the item list
            // is not re-read.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterItems
                        viewModelFilterItems = viewModel.getFilterItems();
                    }
                    updateRegistration(1, viewModelFilterItems);


                    if (viewModelFilterItems != null) {
                        // read viewModel.filterItems.get()
                        viewModelFilterItemsGet = viewModelFilterItems.get();
                    }
            }
        }
        // Reuses the 0xe mask, so the adapter receives the list read above. That list is null when
        // the view model, the field or the field's value is null.
        if ((dirtyFlags & 0xeL) != 0) {

            com.belsavia.scanscanner.adapters.bindingadapters.RecyclerViewBindingAdapters.setRecyclerView(this.filterOptionsRecycler, viewModelFilterItemsGet);
        }
        // The adapter can receive a null Boolean when the view model or its field is absent, so it
        // must cope with null.
        if ((dirtyFlags & 0xdL) != 0) {

            com.belsavia.scanscanner.adapters.bindingadapters.ViewBindingAdapters.setAnimationTransition(this.filterOptionsRecycler, viewModelAnimationTransitionGet, 200L);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.animationTransition
        flag 1 (0x2L): viewModel.filterItems
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
