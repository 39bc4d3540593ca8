/*
 * Binds one row of a sort-option list to a SortItemViewModel: the title text, the icon, a checkbox
 * shown or hidden by the selection state, and a click on the whole row that goes to the model.
 * Each kind of change sets its own bit in mDirtyFlags: 0x1 for the selection observable, 0x2 for
 * the icon observable, 0x4 for a new model and 0x8 for a full invalidation. executeBindings
 * snapshots those bits and refreshes only the views whose inputs changed. It also re-registers the
 * observables it reads, so their later changes come back through onFieldChange.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFilterRecyclerSortBindingImpl extends ItemFilterRecyclerSortBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener {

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
    // listeners
    private final android.view.View.OnClickListener mCallback24;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemFilterRecyclerSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are mapped from the inflated root, cast by the private constructor as 0
        // the root LinearLayout, 1 the icon, 2 the title and 3 the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFilterRecyclerSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch, matching localFieldId 0 and 1
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The views' tags are cleared once the views sit in the bindings array.
        this.checkbox.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
        // The wrapper built before this call carries source id 1 and calls into
        // _internalCallbackOnClick, but it reaches the row only in executeBindings. invalidateAll
        // sets bit 0x8, and every mask executeBindings checks includes 0x8, so the first pass
        // fills all views and attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.filter.items.SortItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.filter.items.SortItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 reruns the selection, title and icon branches but not the click-listener
            // branch, which is not needed because the listener reads mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateRegistration in executeBindings: 0 is
        // the selection flag and 1 is the icon resource.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelectedObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelObservableIconResource((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelectedObservable(androidx.databinding.ObservableBoolean ViewModelIsSelectedObservable, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other property id reported by the observable
        // returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableIconResource(androidx.databinding.ObservableField<java.lang.Integer> ViewModelObservableIconResource, int fieldId) {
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
        // Reading and clearing under the lock is atomic with respect to setters and field
        // callbacks that OR in bits, so a change arriving during this pass stays in mDirtyFlags
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsSelectedObservableViewVISIBLEViewINVISIBLE = 0;
        com.belsavia.scanscanner.activities.filter.items.SortItemViewModel viewModel = mViewModel;
        int viewModelObservableIconResource = 0;
        boolean viewModelIsSelectedObservableGet = false;
        java.lang.Integer viewModelObservableIconResourceGet = null;
        int viewModelTitle = 0;
        androidx.databinding.ObservableBoolean viewModelIsSelectedObservable = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelObservableIconResource1 = null;

        // Example: after a selection change only 0x1 is set, so 0x1 & 0xd is nonzero but 0x1 & 0xc
        // and 0x1 & 0xe are zero, and only the checkbox visibility is recomputed and applied.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelectedObservable
                        viewModelIsSelectedObservable = viewModel.isSelectedObservable();
                    }
                    // Points slot 0 at the observable just read; with a null model null is passed,
                    // so the earlier observable stops feeding onFieldChange.
                    updateRegistration(0, viewModelIsSelectedObservable);


                    if (viewModelIsSelectedObservable != null) {
                        // read viewModel.isSelectedObservable.get()
                        viewModelIsSelectedObservableGet = viewModelIsSelectedObservable.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsSelectedObservableGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isSelectedObservable.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsSelectedObservableViewVISIBLEViewINVISIBLE = ((viewModelIsSelectedObservableGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The title comes from a plain getter, not an observable, so it is refreshed only on a
            // new model (0x4) or a full invalidation (0x8).
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.observableIconResource
                        viewModelObservableIconResource1 = viewModel.getObservableIconResource();
                    }
                    updateRegistration(1, viewModelObservableIconResource1);


                    // A null model or a null value inside the observable leaves the Integer null,
                    // and safeUnbox then yields 0.
                    if (viewModelObservableIconResource1 != null) {
                        // read viewModel.observableIconResource.get()
                        viewModelObservableIconResourceGet = viewModelObservableIconResource1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.observableIconResource.get())
                    viewModelObservableIconResource = androidx.databinding.ViewDataBinding.safeUnbox(viewModelObservableIconResourceGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model the selection flag stays false, so the checkbox is INVISIBLE, keeping
            // its space in the row instead of collapsing.
            this.checkbox.setVisibility(viewModelIsSelectedObservableViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.icon.setImageResource(viewModelObservableIconResource);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.title.setText(viewModelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belsavia.scanscanner.activities.filter.items.SortItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because this binding creates a single callback, id 1; a null
        // model makes the click do nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick();
        }
    }

}
