/*
 * Binds a NativeAdViewModel to a FrameLayout container. The view model's observable native view is
 * passed to BindingAdapters.addFromViewModel for that container, and clicks on the container reach
 * the view model's onViewClick. Flags are 1 for the observable view, 2 for a replaced view model
 * and 4 for full invalidation. executeBindings takes and clears them under the object lock. The
 * click listener is a generated OnClickListener built with this binding as its listener and source
 * id 1, and it is attached only on full invalidation.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsavia.scanscanner.BR;

/**
 * Native ad binding impl class
 */
public class NativeAdLayoutBindingImpl extends NativeAdLayoutBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    private long mDirtyFlags = -1L;
    // listener;
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * constructor
     *
     * @param bindingComponent binding component
     * @param root             root view
     */
    public NativeAdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: the root view is the FrameLayout container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * private constructor
     *
     * @param bindingComponent binding component
     * @param root             root view
     * @param bindings         bindings
     */
    private NativeAdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observable field, registered as local id 0 in executeBindings.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[0]
        );

        test.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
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
            // 4 is full invalidation; it is the only flag that passes the 0x4 check for attaching
            // the click listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the observable native view; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableNativeView((androidx.databinding.ObservableField<android.view.View>) object, fieldId);
        }
        return false;
    }

    /**
     * triggers call back when native view has been changed
     *
     * @param ObservableField observable field
     * @param fieldId         field id
     * @return boolean to indicate about triggering change
     */
    private boolean onChangeViewModelObservableNativeView(androidx.databinding.ObservableField<android.view.View> ObservableField, int fieldId) {
        // Only a whole-object change (BR._all) marks the native view dirty; returning true asks
        // the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.ads.loaders.nativead.NativeAdViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsavia.scanscanner.ads.loaders.nativead.NativeAdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 marks the view model replaced, which passes the 0x7 mask so the native view is
            // reread and reregistered.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        android.view.View viewModelObservableNativeViewGet = null;
        androidx.databinding.ObservableField<android.view.View> viewModelObservableNativeView = null;
        com.belsavia.scanscanner.ads.loaders.nativead.NativeAdViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // Re-registering slot 0 moves the listener onto the current view model's observable,
            // or drops it when there is none.
            if ((dirtyFlags & 0x7L) != 0) {
                // read ViewModel::ObservableNativeView
                viewModelObservableNativeView = (viewModel != null) ? viewModel.getObservableNativeView() : null;
                updateRegistration(0, viewModelObservableNativeView);
                viewModelObservableNativeViewGet = (viewModelObservableNativeView != null) ? viewModelObservableNativeView.get() : null;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation: the listener never changes, and it reads mViewModel
            // at click time, so later view model swaps need no reattach.
            this.test.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Gets a null view when the view model or its observable is missing.
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.addFromViewModel(this.test, viewModelObservableNativeViewGet);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belsavia.scanscanner.ads.loaders.nativead.NativeAdViewModel viewModel = mViewModel;


        // Reading mViewModel on each click makes a click reach the current view model, and a click
        // with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onViewClick();
        }
    }
}
