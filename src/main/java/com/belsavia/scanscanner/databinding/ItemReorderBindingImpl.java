/*
 * Binds a reorder item view model to a row layout. Its text goes to an inner text view, its image
 * URI pair goes to the row image through a binding adapter, and its images-number string goes to a
 * counter whose container is hidden when that string is empty. Changes are tracked in mDirtyFlags:
 * 1 for the image observable, 2 for the text observable, 4 for the view model and 8 for full
 * invalidation. setViewModel and observable callbacks set these bits and request a rebind.
 * executeBindings takes and clears them under the object lock, then updates only the views whose
 * inputs changed. The constructor ends with invalidateAll, so the first pass binds everything.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsavia.scanscanner.BR;

/**
 * Item binding impl class
 */
public class ItemReorderBindingImpl extends ItemReorderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param bindingComponent binding component
     * @param root             root view
     */
    public ItemReorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the layout. The casts in the private
        // constructor depend on this slot order: 0 root, 1 row image, 2 counter container, 3
        // counter text, 4 item text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * private constructor
     *
     * @param bindingComponent binding component
     * @param root             root view
     * @param bindings         bindings
     */
    private ItemReorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register, matching local ids 0
        // and 1 in onFieldChange and executeBindings.
        super(bindingComponent, root, 2
                , (TextView) bindings[3]
                , (FrameLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );

        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The located views have their tags cleared here, and the root tag is then set to link the
        // root view with this binding.
        mboundView0.setTag(null);
        mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        mboundView4.setTag(null);
        reorderItemHeaderCounter.setTag(null);
        reorderItemHeaderCounterContainer.setTag(null);
        reorderItemRowImage.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation flag, so the first executeBindings reads every expression.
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
            // 8 reaches every branch of executeBindings, because each mask used there (0xf, 0xd,
            // 0xe, 0xc) includes it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the image observable, 1 for
        // the text observable; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImageUri((androidx.databinding.ObservableField<kotlin.Pair<android.net.Uri, java.lang.Integer>>) object, fieldId);
            case 1:
                return onChangeViewModelTextValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * triggers call back when image uri has been changed
     *
     * @param ObservableField observable field
     * @param fieldId         field id
     * @return boolean to indicate about triggering change
     */
    private boolean onChangeViewModelImageUri(androidx.databinding.ObservableField<kotlin.Pair<android.net.Uri, java.lang.Integer>> ObservableField, int fieldId) {
        // Only a whole-object change (BR._all) marks the image dirty; returning true tells the
        // base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * triggers call back when text has been changed
     *
     * @param ObservableField observable field
     * @param fieldId         field id
     * @return boolean to indicate about triggering change
     */
    private boolean onChangeViewModelTextValue(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Same rule as the image handler, but sets bit 2 so only the text branches rerun.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the view model; any other id returns false so the caller knows the
        // value was not taken.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.reorder.item.ReorderItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.reorder.item.ReorderItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 4 marks the view model as replaced, which reaches every branch because 0xd, 0xe and
            // 0xc all include it; notifyPropertyChanged(3) then informs listeners of the bindable
            // view model.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting under the lock means changes arriving during this pass set
            // fresh bits for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        com.belsavia.scanscanner.activities.reorder.item.ReorderItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTextValue1 = null;
        java.lang.String viewModelImagesNr1 = null;
        androidx.databinding.ObservableField<kotlin.Pair<android.net.Uri, java.lang.Integer>> viewModelImageUri = null;
        kotlin.Pair viewModelImageUri2 = null;
        java.lang.String viewModelTextValue1Get = null;
        int ViewModelImagesNr = 0;
        boolean ImagesNrEmpty = false;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is image change (1), view model change (4) or full (8). Calling
            // updateRegistration(0, ...) moves the listener onto the current observable, or drops
            // it when the view model is null, so the row image then gets a null pair.
            if ((dirtyFlags & 0xdL) != 0) {
                // read ImageUri
                viewModelImageUri = (viewModel != null) ? viewModel.getImageUri() : null;
                updateRegistration(0, viewModelImageUri);
                viewModelImageUri2 = (viewModelImageUri != null) ? viewModelImageUri.get() : null;


            }
            // 0xe is text change (2), view model change or full; registration slot 1 follows the
            // current text observable the same way.
            if ((dirtyFlags & 0xeL) != 0) {
                // read TextValue
                viewModelTextValue1 = (viewModel != null) ? viewModel.getTextValue() : null;
                updateRegistration(1, viewModelTextValue1);
                viewModelTextValue1Get = (viewModelTextValue1 != null) ? viewModelTextValue1.get() : null;


            }
        }
            // The images number is read through a plain getter, not an observable, so only a view
            // model change or full invalidation refreshes it.
            if ((dirtyFlags & 0xcL) != 0) {
                // read ViewModel::ImagesNr
                viewModelImagesNr1 = (viewModel != null) ? viewModel.getImagesNr() : null;
                {
                    // IsEmpty
                    ImagesNrEmpty = (viewModelImagesNr1 != null) ? viewModelImagesNr1.isEmpty() : false;
                    // IsVisible
                    if ((dirtyFlags & 0xcL) != 0) {
                        if (ImagesNrEmpty) {
                            dirtyFlags |= 0x20L;
                        } else {
                            dirtyFlags |= 0x10L;
                        }
                    }

                    // "" hides the counter container (GONE); "3" or a null string shows it
                    // (VISIBLE), since null is treated as not empty.
                    ViewModelImagesNr = (ImagesNrEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                }

            }
        if ((dirtyFlags & 0xeL) != 0) {
            // The text can be null when the view model or its text observable is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTextValue1Get);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The counter text and its container's visibility are updated together from the same
            // images-number read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reorderItemHeaderCounter, viewModelImagesNr1);
            this.reorderItemHeaderCounterContainer.setVisibility(ViewModelImagesNr);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the Uri/Integer pair, or null, to setImageFromUri.
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setImageFromUri(this.reorderItemRowImage, viewModelImageUri2);
        }
    }

}
