/*
 * Connects the folder relocation screen's views to a FolderRelocationViewModel and sends their
 * events back to it. Setting the view model, or a change in any of its three observable fields,
 * sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and clears those
 * bits and pushes only the affected values into the RecyclerView, its animation and the path view.
 * One-time setup runs only when the 0x10 bit from invalidateAll is set, which the constructor does
 * once; it adds a divider and the two button listeners. Clicks and folder-open events come back
 * through the two _internalCallback methods, which call the view model only when one is set.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;

/**
 * Implements both Listener interfaces so that the three callback objects built in the constructor
 * report back here, each tagged with its source id.
 */
public class ActivityFolderRelocationBindingImpl extends ActivityFolderRelocationBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener, com.belsavia.scanscanner.generated.callback.OnFolderOpen.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.view.View.OnClickListener mCallback47;
    @NonNull
    private final com.belsavia.scanscanner.customview.HistoryFilePathView.OnFolderOpen mCallback45;
    @NonNull
    private final android.view.View.OnClickListener mCallback46;
    /**
     * Bit meanings: 0x1 recyclerList, 0x2 animationTransition, 0x4 folderAction, 0x8 the view
     * model itself, 0x10 full setup. It starts with every bit set until the constructor's
     * invalidateAll replaces it with 0x10. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityFolderRelocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the layout's 5 bound views and returns them in an array by position,
        // which the private constructor unpacks into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFolderRelocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding registers with updateRegistration,
        // numbered 0 to 2 in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (com.belsavia.scanscanner.customview.HistoryFilePathView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked each view in the layout, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.moveBtn.setTag(null);
        this.pathView.setTag(null);
        this.resetBtn.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.belsavia.scanscanner.generated.callback.OnFolderOpen(this, 1);
        // Source id 2 (this callback) leads to moveBtnClick and id 3 (mCallback47) to
        // cancelBtnClick in _internalCallbackOnClick; id 1 (mCallback45) goes to
        // _internalCallbackOnFolderOpen.
        mCallback46 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 2);
        // Requests the first bind with the 0x10 bit set, so the divider and button listeners get
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x10 is part of every mask
                // executeBindings tests, so one pass reruns every section.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one set by an observable change while a bind is
            // already pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 3 is viewModel
        if (3 == variableId) {
            // Unchecked cast: a value of any other type throws ClassCastException here.
            setViewModel((com.belsavia.scanscanner.activities.relocation.FolderRelocationViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.relocation.FolderRelocationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the masks 0x19, 0x1a and 0x1c, so a new view model makes the next
            // bind reread all three observable fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 recyclerList, 1
        // animationTransition, 2 folderAction. A true result makes the base class schedule a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecyclerList((androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>>) object, fieldId);
            case 1 :
                return onChangeViewModelAnimationTransition((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFolderAction((androidx.databinding.ObservableField<com.belsavia.scanscanner.customview.HistoryFilePathView.InputNavigationAction>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelRecyclerList(androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>> ViewModelRecyclerList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnimationTransition(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAnimationTransition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFolderAction(androidx.databinding.ObservableField<com.belsavia.scanscanner.customview.HistoryFilePathView.InputNavigationAction> ViewModelFolderAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives while
            // bindings run sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belsavia.scanscanner.activities.relocation.FolderRelocationViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelAnimationTransitionGet = null;
        java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem> viewModelRecyclerListGet = null;
        com.belsavia.scanscanner.customview.HistoryFilePathView.InputNavigationAction viewModelFolderActionGet = null;
        androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>> viewModelRecyclerList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAnimationTransition = null;
        androidx.databinding.ObservableField<com.belsavia.scanscanner.customview.HistoryFilePathView.InputNavigationAction> viewModelFolderAction = null;

        // 0x1f covers all five bits, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only recyclerList changed, flags are 0x1. 0x1 & 0x19 is nonzero, so this
            // section runs, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so the other two reads are
            // skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.recyclerList : null
                    if (viewModel != null) {
                        viewModelRecyclerList = viewModel.getRecyclerList();
                    }

                    // Moves the slot 0 listener to the current observable, or drops it when the
                    // view model or field is null. After that, set calls on a replaced field no
                    // longer trigger rebinds.
                    updateRegistration(0, viewModelRecyclerList);
                // With no view model or field, the list stays null and setRecyclerView below
                // receives null.
                if (viewModelRecyclerList != null) {
                        // read viewModel.recyclerList.get()
                        viewModelRecyclerListGet = viewModelRecyclerList.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.animationTransition : null
                    if (viewModel != null) {
                        viewModelAnimationTransition = viewModel.getAnimationTransition();
                    }

                    updateRegistration(1, viewModelAnimationTransition);


                if (viewModelAnimationTransition != null) {
                    // read viewModel.animationTransition.get()
                    viewModelAnimationTransitionGet = viewModelAnimationTransition.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null ? viewModel.folderAction : null
                    if (viewModel != null) {
                        viewModelFolderAction = viewModel.getFolderAction();
                    }

                    updateRegistration(2, viewModelFolderAction);
                if (viewModelFolderAction != null) {
                        // read viewModel.folderAction.get()
                        viewModelFolderActionGet = viewModelFolderAction.get();
                }
            }
        }
        // Runs only after invalidateAll; the callbacks are final fields, so attaching them once is
        // enough.
        if ((dirtyFlags & 0x10L) != 0) {

            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setRecyclerItemDecorator(this.mboundView2, R.drawable.history_divider);
            this.moveBtn.setOnClickListener(mCallback46);
            this.resetBtn.setOnClickListener(mCallback47);
        }
        // Uses the same mask as the read above, so the adapter is called only when its value was
        // just reread.
        if ((dirtyFlags & 0x19L) != 0) {

            com.belsavia.scanscanner.adapters.bindingadapters.RecyclerViewBindingAdapters.setRecyclerView(this.mboundView2, viewModelRecyclerListGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The Boolean is null when the view model or its field is missing. 200L is passed as a
            // fixed argument.
            com.belsavia.scanscanner.adapters.bindingadapters.ViewBindingAdapters.setAnimationTransition(this.mboundView2, viewModelAnimationTransitionGet, 200L);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // mCallback45 is passed along with the action so the path view can report folder opens
            // back through _internalCallbackOnFolderOpen.
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setOnItemChange(this.pathView, viewModelFolderActionGet, mCallback45);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belsavia.scanscanner.activities.relocation.FolderRelocationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only ids 2 and 3 are handled; any other id does nothing, and clicks made while no view
        // model is set are dropped.
        switch(sourceId) {
            case 3: {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.cancelBtnClick();
                }
                break;
            }
            case 2: {

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.moveBtnClick();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked, since mCallback45 is the only folder-open callback. The event goes
     * unchanged to onFolderNavigation and is dropped while no view model is set.
     */
    public final void _internalCallbackOnFolderOpen(int sourceId , com.belsavia.scanscanner.customview.HistoryFilePathView.OutputNavigationAction callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belsavia.scanscanner.activities.relocation.FolderRelocationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onFolderNavigation(callbackArg_0);
        }
    }
}
