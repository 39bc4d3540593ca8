/*
 * Supplies the concrete binding behind ActivityCcpaBinding: it maps the layout's views, keeps the
 * agreement switch in step with CcpaViewModel and routes switch toggles back to it. mDirtyFlags is
 * the shared state: bit 0x1 marks a new view model and bit 0x2 marks the setup pass; setViewModel
 * and invalidateAll set bits, then request a rebind. executeBindings swaps the flags out under the
 * lock and applies only the work those bits select. Toggles arrive through mCallback42 at
 * _internalCallbackOnCheckedStateChanged, which forwards the new state to the current view model.
 */
package com.belsavia.scanscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters;

public class ActivityCcpaBindingImpl extends ActivityCcpaBinding implements com.belsavia.scanscanner.generated.callback.OnCheckboxStateChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the array built by mapBindings: title lands in slot 3
        // and scrollView2 in slot 4, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.scrollView2, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.Companion.OnCheckboxStateChanged mCallback42;
    /**
     * All bits start set, but the constructor's invalidateAll overwrites this with 0x2 before any
     * binding runs. The first pass therefore does the switch setup and, because 0x2 lies inside
     * the 0x3 mask, also pushes the checked state.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCcpaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots, one for each view the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCcpaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.agreementSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.belsavia.scanscanner.generated.callback.OnCheckboxStateChanged(this, 1);
        // Must follow the creation of mCallback42, because the rebind this schedules passes
        // mCallback42 to the switch.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means bits set by a concurrent setViewModel
        // land in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelUserSalePersonalDataStatus = false;
        com.belsavia.scanscanner.activities.ccpa.CcpaViewModel viewModel = mViewModel;

        // Mask 0x3 covers both a new view model and the setup pass; with no view model the value
        // stays false, so the switch is shown unchecked.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userSalePersonalDataStatus
                    viewModelUserSalePersonalDataStatus = viewModel.getUserSalePersonalDataStatus();
                }
        }
        // Only invalidateAll sets bit 0x2, so the listener and body text are installed once per
        // invalidation, not on every view model change.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setOnSwitchChecked(this.agreementSwitch, mCallback42);
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setCcpaBody(this.textView, true);
        }
        // Example: after setViewModel the flags are 0x1, so 0x1 & 0x2 skips the setup block while
        // 0x1 & 0x3 still updates the checked state.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreementSwitch, viewModelUserSalePersonalDataStatus);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedStateChanged(int sourceId , boolean callbackArg_0) {
        // viewModel
        com.belsavia.scanscanner.activities.ccpa.CcpaViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A toggle that arrives before any view model is set is dropped rather than throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onPersonalDataAgreementSwitch(callbackArg_0);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. The pass still re-reads
                // the view model, because 0x2 is within the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this binding uses for viewModel, the same one setViewModel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.ccpa.CcpaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.ccpa.CcpaViewModel ViewModel) {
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

}
