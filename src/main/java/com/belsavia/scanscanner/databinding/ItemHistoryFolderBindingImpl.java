/*
 * Binds one folder row of the history list to a FolderHistoryItemViewModel. It shows the folder
 * name, date and a lock or plain folder icon, and a checkbox that follows isSelected and is
 * visible only in the edit state; it also forwards clicks and long clicks on the root. Pending
 * work is kept as bits in mDirtyFlags: 0x1 for the observed history state, 0x2 for isSelected, 0x4
 * for a new view model and 0x8 for a full invalidate. setViewModel and the two change handlers set
 * bits and request a rebind. executeBindings later takes and clears the mask under the lock and
 * updates only the views whose bits are set.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsavia.scanscanner.R;

public class ItemHistoryFolderBindingImpl extends ItemHistoryFolderBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener {

    /**
     * Null because this row layout has no included layouts to map.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, with their slot in the bindings array: the
     * text container goes to slot 5 and the count to slot 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.history_adapter_folder_text_container, 5);
        sViewsWithIds.put(R.id.history_adapter_folder_count, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    /**
     * Both listeners use the same callback class and differ only by the source id given in the
     * constructor, which _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener longClickListener;

    public ItemHistoryFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slots 0 to 4 hold views from the layout, and slots
        // 5 and 6 are filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHistoryFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch: local id 0 for
        // observableCurrentHistoryState and 1 for isSelected, the same ids used in
        // updateRegistration and onFieldChange. Slots map as 4 checkbox, 6 count, 3 date, 1 icon,
        // 2 name, 5 text container.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Tags on the mapped views are cleared, and the root is then tagged with this binding
        // through setRootTag.
        this.historyAdapterFolderCheckbox.setTag(null);
        this.historyAdapterFolderDate.setTag(null);
        this.historyAdapterFolderIcon.setTag(null);
        this.historyAdapterFolderName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 2);
        longClickListener = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidate bit so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: every mask tested in executeBindings (0xd, 0xe, 0xc,
                // 0x8) contains 0x8, so this one bit runs every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable, also passed to notifyPropertyChanged. Any other
        // id returns false to show the variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.history.items.FolderHistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.history.items.FolderHistoryItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 appears in masks 0xd, 0xe and 0xc but not in 0x8. A new view model therefore
            // re-reads and re-registers every field, but the click listeners are not attached
            // again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. A true return means the change
        // marked a dirty bit and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableCurrentHistoryState((androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.history.HistoryViewModel.HistoryState>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableCurrentHistoryState(androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.history.HistoryViewModel.HistoryState> ViewModelObservableCurrentHistoryState, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField reports when it is set,
        // marks bit 0x1. Other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the state handler, but marks bit 0x2. Only the checkbox's checked state
     * depends on that bit.
     */
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelObservableCurrentHistoryStateGetValueEditStateViewHISTORYVISIBLEViewHISTORYGONE = false;
        int viewModelObservableCurrentHistoryStateGetValueEditStateViewHISTORYVISIBLEViewHISTORYGONE1 = 0;
        java.lang.String viewModelFolderDisplayedDate = null;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        com.belsavia.scanscanner.utils.dbutils.model.FolderApp viewModelFolder = null;
        boolean viewModelIsSelectedGet = false;
        java.lang.String viewModelFolderName = null;
        boolean viewModelFolderHavePassword = false;
        androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.history.HistoryViewModel.HistoryState> viewModelObservableCurrentHistoryState = null;
        com.belsavia.scanscanner.activities.history.HistoryViewModel.HistoryState viewModelObservableCurrentHistoryStateGetValue = null;
        int viewModelFolderHavePasswordIcLockIcIcFolder = 0;

        // The view model is read once into a local so the whole pass works on one reference even
        // if setViewModel runs on another thread.
        com.belsavia.scanscanner.activities.history.items.FolderHistoryItemViewModel viewModel = mViewModel;

        // 0xf covers all four bits. With none set, nothing is computed or applied.
        if ((dirtyFlags & 0xfL) != 0) {


            // Runs on a state change (0x1), a new view model (0x4) or a full invalidate (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableCurrentHistoryState
                        viewModelObservableCurrentHistoryState = viewModel.getObservableCurrentHistoryState();
                    }
                    // Registering on every pass keeps the listener on whichever field the current
                    // view model returns, including null when there is no view model.
                    updateRegistration(0, viewModelObservableCurrentHistoryState);


                    // Example: if the state is EDIT_STATE the comparison below is true and the
                    // checkbox gets View.VISIBLE. Any other state, or a null field or view model,
                    // compares false and gives View.GONE.
                    if (viewModelObservableCurrentHistoryState != null) {
                        // read viewModel.observableCurrentHistoryState.get()
                        viewModelObservableCurrentHistoryStateGetValue = viewModelObservableCurrentHistoryState.get();
                    }


                    // read viewModel.observableCurrentHistoryState.get() == EDIT_STATE
                    viewModelObservableCurrentHistoryStateGetValueEditStateViewHISTORYVISIBLEViewHISTORYGONE = (viewModelObservableCurrentHistoryStateGetValue) == (com.belsavia.scanscanner.activities.history.HistoryViewModel.HistoryState.EDIT_STATE);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelObservableCurrentHistoryStateGetValueEditStateViewHISTORYVISIBLEViewHISTORYGONE) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.observableCurrentHistoryState.get() == EDIT_STATE ? View.VISIBLE : View.GONE
                    viewModelObservableCurrentHistoryStateGetValueEditStateViewHISTORYVISIBLEViewHISTORYGONE1 = ((viewModelObservableCurrentHistoryStateGetValueEditStateViewHISTORYVISIBLEViewHISTORYGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs on an isSelected change (0x2), a new view model or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    updateRegistration(1, viewModelIsSelected);


                    // If the view model or the field is null, viewModelIsSelectedGet stays false
                    // and the checkbox is shown unchecked.
                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.get()
                        viewModelIsSelectedGet = viewModelIsSelected.get();
                    }
            }
            // The folder is not observed, so its name, date and password flag are re-read only
            // when the view model is replaced or everything is invalidated. A change inside the
            // folder object does not refresh the row on its own.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.folder
                        viewModelFolder = viewModel.getFolder();
                    }


                    // With a null folder, name and date stay null and havePassword stays false.
                    // Below, havePassword true picks R.drawable.ic_folder_lock_ic and false picks
                    // R.drawable.ic_folder.
                    if (viewModelFolder != null) {
                        // read viewModel.folder.displayedDate
                        viewModelFolderDisplayedDate = viewModelFolder.getDisplayedDate();
                        // read viewModel.folder.name
                        viewModelFolderName = viewModelFolder.getName();
                        // read viewModel.folder.havePassword
                        viewModelFolderHavePassword = viewModelFolder.getHavePassword();
                    }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelFolderHavePassword) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.folder.havePassword ? R.drawable.ic_folder_lock_ic : R.drawable.ic_folder
                    viewModelFolderHavePasswordIcLockIcIcFolder = ((viewModelFolderHavePassword) ? (R.drawable.ic_folder_lock_ic) : (R.drawable.ic_folder));
            }
        }
        // Apply phase: each view is touched only when a bit it depends on was in the copied mask.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.historyAdapterFolderCheckbox, viewModelIsSelectedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.historyAdapterFolderCheckbox.setVisibility(viewModelObservableCurrentHistoryStateGetValueEditStateViewHISTORYVISIBLEViewHISTORYGONE1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historyAdapterFolderDate, viewModelFolderDisplayedDate);
            this.historyAdapterFolderIcon.setImageResource(viewModelFolderHavePasswordIcLockIcIcFolder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historyAdapterFolderName, viewModelFolderName);
        }
        // Listeners are attached only when bit 0x8 is set, which happens after construction and
        // after any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setOnLongPressedListener(this.rootLayout, longClickListener);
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
        com.belsavia.scanscanner.activities.history.items.FolderHistoryItemViewModel viewModel = mViewModel;



        // A click or long click with no view model does nothing, because both branches check the
        // locally read reference before calling.
        switch(sourceId) {
            case 1: {
                // viewModel.onLongClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLongClick();
                }
                break;
            }
            case 2: {
                // viewModel.onClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
