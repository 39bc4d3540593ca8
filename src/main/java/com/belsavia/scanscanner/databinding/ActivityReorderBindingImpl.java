/*
 * Keeps a RecyclerView and a SpinKitView in sync with a ReorderViewModel. Setting the view model,
 * or a change in its isLoading ObservableBoolean or recyclerList ObservableField, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those flags under the
 * lock, re-reads only the inputs whose bits are set, moves its listeners to the current
 * observables, and pushes the list to setReorderRecycler and the loading state to the spinner's
 * visibility. Item moves come back through _internalCallbackOnItemMoved and are forwarded to the
 * view model.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityReorderBindingImpl extends ActivityReorderBinding implements com.belsavia.scanscanner.generated.callback.OnItemMoved.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views to collect, so mapBindings gathers
        // only the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final com.github.ybq.android.spinkit.SpinKitView mboundView2;
    // variables
    @Nullable
    private final com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.Companion.OnItemMoved mCallback6;

    // ================================================================================================================
    // LIFECYCLE METHODS ==============================================================================================
    // ================================================================================================================

    public ActivityReorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: index 0 is the root, 1 the RecyclerView, 2 the SpinKitView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityReorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is isLoading and slot 1 is recyclerList, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each view, once it has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.github.ybq.android.spinkit.SpinKitView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.belsavia.scanscanner.generated.callback.OnItemMoved(this, 1);
        // Ensures the first executeBindings binds both the list and the spinner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit. It overlaps both masks, 0xd and 0xe, so the next pass
                // recomputes everything. Assigning rather than OR-ing is enough because it already
                // covers all bindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding has no child bindings, so its own flags alone decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.reorder.ReorderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.reorder.ReorderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so a new view model causes both isLoading and
            // recyclerList to be re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners on this binding that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // ================================================================================================================
    // CALLBACKS ======================================================================================================
    // ================================================================================================================

    // callback impls
    @Override
    public final void _internalCallbackOnItemMoved(int callbackArg_0, int callbackArg_1, int callbackArg_2) {
        // The first argument is not used; the second and third go to onItemMoved. When no view
        // model is set, the move is dropped.
        com.belsavia.scanscanner.activities.reorder.ReorderViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onItemMoved(callbackArg_1, callbackArg_2);
        }
    }

    // ================================================================================================================
    // OBSERVERS ======================================================================================================
    // ================================================================================================================

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRecyclerList((androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only a change reported with field id 0 marks the flag; any other field id returns false
        // and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies only in 0xd, so a loading change recomputes the spinner visibility
                    // and leaves the list alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecyclerList(androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>> ViewModelRecyclerList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies only in 0xe, so a list change rebinds the RecyclerView without
                    // touching the spinner.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // ================================================================================================================
    // INTERNALS ======================================================================================================
    // ================================================================================================================

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means any change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belsavia.scanscanner.activities.reorder.ReorderViewModel viewModel = mViewModel;
        java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem> viewModelRecyclerListGet = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        int viewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>> viewModelRecyclerList = null;

        // 0xf is the union of the four input bits: isLoading, recyclerList, viewModel and
        // catch-all.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers isLoading, viewModel and catch-all.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Moves the slot-0 listener to the current observable, or drops it when that
                    // is null, so an observable from a replaced view model stops triggering
                    // rebinds.
                    updateRegistration(0, viewModelIsLoading);


                    // With no view model or no observable the flag stays false, so the spinner
                    // ends up GONE.
                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe covers recyclerList, viewModel and catch-all.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.recyclerList
                        viewModelRecyclerList = viewModel.getRecyclerList();
                    }
                    // Same listener swap as slot 0, for the list field in slot 1.
                    updateRegistration(1, viewModelRecyclerList);


                    // A missing view model or field leaves the list null, and that null is what
                    // reaches setReorderRecycler.
                    if (viewModelRecyclerList != null) {
                        // read viewModel.recyclerList.get()
                        viewModelRecyclerListGet = viewModelRecyclerList.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: flags 0x2 pass this test because 0x2 & 0xe = 0x2, and fail the spinner test
            // because 0x2 & 0xd = 0, so only the list is rebound.
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setReorderRecycler(this.mboundView1, viewModelRecyclerListGet, mCallback6);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: isLoading true gives View.VISIBLE, false or missing gives View.GONE.
            this.mboundView2.setVisibility(viewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.recyclerList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
