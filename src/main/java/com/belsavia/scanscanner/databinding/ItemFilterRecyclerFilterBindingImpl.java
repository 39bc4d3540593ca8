/*
 * Shows one filter row for a FilterItemViewModel and reports row clicks and checkbox changes back
 * to it. The row's checkbox state, its clickability, an icon resource, a value text and a title
 * resource are read from the view model and set on the views. Four observables each own one low
 * bit of mDirtyFlags, bit 4 marks a new view model and bit 5 a full refresh. Change handlers set
 * bits; executeBindings takes and clears them under the lock, then updates only the views whose
 * masks overlap. The title comes from a plain getter, so it refreshes only on a new view model or
 * a full refresh.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters;

public class ItemFilterRecyclerFilterBindingImpl extends ItemFilterRecyclerFilterBinding implements com.belsavia.scanscanner.generated.callback.OnCheckboxStateChanged.Listener, com.belsavia.scanscanner.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView3;
    /**
     * Checkbox listener with source id 2, handed to setCheckbox; mCallback13, with source id 1, is
     * the row's click listener.
     */
    @Nullable
    private final BindingAdapters.Companion.OnCheckboxStateChanged mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Bits follow the flag mapping at the end of the class. The starting value of -1L is
     * overwritten with 0x20 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemFilterRecyclerFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: 0 the root LinearLayout, 1 the icon, 2 the title, 3 the value
        // TextView held as mboundView3, 4 the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFilterRecyclerFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, ids 0 to 3, even though five views are mapped.
        super(bindingComponent, root, 4
                , (android.widget.CheckBox) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the binding tags mapBindings used to find each view; setRootTag then ties this
        // binding to the root.
        this.checkbox.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.belsavia.scanscanner.generated.callback.OnCheckboxStateChanged(this, 2);
        mCallback13 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
        // The first pass runs every block, including the row click listener, which only bit 0x20
        // attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops narrower pending bits; 0x20 lies in every mask, so nothing is
            // missed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled, routed to setViewModel; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.filter.items.FilterItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.filter.items.FilterItemViewModel ViewModel) {
        // Bit 0x10 lies in every data mask but not in the bare 0x20 test. A new view model
        // therefore refreshes all shown values and leaves the row click listener as it is; that
        // listener still reaches the new model because it reads mViewModel on each click.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 checkbox state, 1 clickability, 2 value
        // text, 3 icon resource; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableCheckboxState((androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.filter.items.FilterItemViewModel.CheckboxState>) object, fieldId);
            case 1:
                return onChangeViewModelCheckboxIsClickable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelObservableIconResource((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelObservableCheckboxState(androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.filter.items.FilterItemViewModel.CheckboxState> ViewModelObservableCheckboxState, int fieldId) {
        // ObservableField reports a new value with field id 0, so only that id sets bit 0x1 and
        // asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCheckboxIsClickable(androidx.databinding.ObservableBoolean ViewModelCheckboxIsClickable, int fieldId) {
        // Bit 0x2 reaches only mask 0x32, so just setClickable runs again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        // Bit 0x4 reaches only mask 0x34, so only the value text is reset.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelObservableIconResource(androidx.databinding.ObservableField<java.lang.Integer> ViewModelObservableIconResource, int fieldId) {
        // Bit 0x8 reaches only mask 0x38, so only the icon image is reset.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock keeps changes that arrive mid-pass for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belsavia.scanscanner.activities.filter.items.FilterItemViewModel.CheckboxState currentViewModelObservableCheckboxStateget = null;
        java.lang.String currentViewModelValueget = null;
        int currentViewModelTitle = 0;
        int safeUnboxCurrentViewModelObservableIconResourceget = 0;
        androidx.databinding.ObservableField<java.lang.String> currentViewModelValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> currentViewModelObservableIconResource = null;
        boolean currentViewModelCheckboxIsClickableget = false;
        androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.filter.items.FilterItemViewModel.CheckboxState> currentViewModelObservableCheckboxState = null;
        androidx.databinding.ObservableBoolean currentViewModelCheckboxIsClickable = null;
        java.lang.Integer currentViewModelObservableIconResourceget = null;
        // Read once for the whole pass. With none, the state and value stay null, clickability
        // false, and the title and icon 0.
        com.belsavia.scanscanner.activities.filter.items.FilterItemViewModel currentViewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines full refresh, view model and checkbox state. Example: a state change
            // sets 0x1; masking it with 0x32, 0x34, 0x38 and 0x30 gives 0 each time, so only
            // setCheckbox runs again.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (currentViewModel != null) {
                        // read currentViewModel.observableCheckboxState
                        currentViewModelObservableCheckboxState = currentViewModel.getObservableCheckboxState();
                    }
                // Registers slot 0 on the current state observable; a null observable drops the
                // previous registration.
                updateRegistration(0, currentViewModelObservableCheckboxState);


                if ((dirtyFlags & 0x31L) != 0) {
                        if (currentViewModelObservableCheckboxState != null) {
                            // read currentViewModelObservableCheckboxState.get()
                            currentViewModelObservableCheckboxStateget = currentViewModelObservableCheckboxState.get();
                        }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (currentViewModel != null) {
                        // read currentViewModel.checkboxIsClickable
                        currentViewModelCheckboxIsClickable = currentViewModel.getCheckboxIsClickable();
                    }
                updateRegistration(1, currentViewModelCheckboxIsClickable);


                if ((dirtyFlags & 0x32L) != 0) {
                        if (currentViewModelCheckboxIsClickable != null) {
                            // read currentViewModelCheckboxIsClickable.get()
                            currentViewModelCheckboxIsClickableget = currentViewModelCheckboxIsClickable.get();
                        }
                }
            }


            // 0x30 is only full refresh or a new view model; the title has no observable slot, so
            // a changed title is not shown until one of those happens.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (currentViewModel != null) {
                        // read currentViewModel.getTitle()
                        currentViewModelTitle = currentViewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (currentViewModel != null) {
                        // read currentViewModel.value
                        currentViewModelValue = currentViewModel.getValue();
                    }
                updateRegistration(2, currentViewModelValue);


                if ((dirtyFlags & 0x34L) != 0) {
                        if (currentViewModelValue != null) {
                            // read currentViewModelValue.get()
                            currentViewModelValueget = currentViewModelValue.get();
                        }
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (currentViewModel != null) {
                        // read currentViewModel.observableIconResource
                        currentViewModelObservableIconResource = currentViewModel.getObservableIconResource();
                    }
                updateRegistration(3, currentViewModelObservableIconResource);


                if ((dirtyFlags & 0x38L) != 0) {
                        if (currentViewModelObservableIconResource != null) {
                            // read currentViewModelObservableIconResource.get()
                            currentViewModelObservableIconResourceget = currentViewModelObservableIconResource.get();
                        }


                    // safeUnbox turns a null Integer into 0 before it reaches setImageResource.
                    safeUnboxCurrentViewModelObservableIconResourceget = androidx.databinding.DynamicUtil.safeUnbox(currentViewModelObservableIconResourceget);
                }
            }
        }
        // Each view update is guarded by the same mask as the read block that produced its value.
        if ((dirtyFlags & 0x32L) != 0) {
            this.checkbox.setClickable(currentViewModelCheckboxIsClickableget);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setCheckbox(this.checkbox, currentViewModelObservableCheckboxStateget, mCallback14);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.icon.setImageResource(safeUnboxCurrentViewModelObservableIconResourceget);
        }
        // Set only on a full refresh (constructor or invalidateAll); the listener itself never
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView0.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // TextViewBindingAdapter leaves the view alone when the new text matches the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, currentViewModelValueget);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // setText(int) treats the number as a string resource id, not as text to show.
            this.title.setText(currentViewModelTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedStateChanged(int sourceId , boolean checked) {
        // localize variables for thread safety
        // viewModel
        com.belsavia.scanscanner.activities.filter.items.FilterItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local; with no view model the checkbox change is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCheckboxStateChanged(checked);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belsavia.scanscanner.activities.filter.items.FilterItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Same null guard for row clicks; the clicked view argument is not passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.observableCheckboxState
        flag 1 (0x2L): viewModel.checkboxIsClickable
        flag 2 (0x4L): viewModel.value
        flag 3 (0x8L): viewModel.observableIconResource
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
