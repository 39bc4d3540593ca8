/*
 * Drives the subscription banner screen: a CoordinatorLayout root that includes a start banner and
 * an offer banner, each with its own child binding. The view model's currentBannerState decides
 * visibility: START shows the start banner, OFFER shows the offer banner, and the other banner is
 * GONE. Setting the view model marks a dirty bit and requests a rebind. executeBindings then
 * passes the same view model to both children and runs their pending bindings in the same pass.
 * Invalidation, pending checks and the lifecycle owner are also forwarded to both children.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel;

public class ActivitySubscriptionBannerBindingImpl extends ActivitySubscriptionBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots. The root at index 0 includes activity_subscription_start_banner
        // into slot 1 and activity_subscription_offer_banner into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"activity_subscription_start_banner", "activity_subscription_offer_banner"},
            new int[] {1, 2},
            new int[] {R.layout.activity_subscription_start_banner,
                R.layout.activity_subscription_offer_banner});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    // ================================================================================================================
    // LIFECYCLE METHODS ==============================================================================================
    // ================================================================================================================

    public ActivitySubscriptionBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the three slots, creating the child bindings for the two included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is offer, 1 is currentBannerState, 2 is start. Slot 2 of the
        // mapped array is the offer binding and slot 1 the start binding, matching the include
        // order.
        super(bindingComponent, root, 3
            , (com.belsavia.scanscanner.databinding.ActivitySubscriptionOfferBannerBinding) bindings[2]
            , (com.belsavia.scanscanner.databinding.ActivitySubscriptionStartBannerBinding) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of each child, so the child's rebind requests are
        // handled through this binding.
        setContainedBinding(this.offer);
        setContainedBinding(this.start);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit. It lies in both 0x1a and 0x18, so the next pass
                // recomputes visibility and passes the view model down.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated as well, so a full rebind also refreshes everything inside both
        // banners.
        start.invalidateAll();
        offer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole screen.
        if (start.hasPendingBindings()) {
            return true;
        }
        if (offer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id accepted. Other ids return false and change nothing.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both 0x1a and 0x18, so a new view model updates banner visibility and is
            // also handed to both children.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // ================================================================================================================
    // OBSERVERS ======================================================================================================
    // ================================================================================================================

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used by updateRegistration; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeOffer((com.belsavia.scanscanner.databinding.ActivitySubscriptionOfferBannerBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentBannerState((androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel.BannerState>) object, fieldId);
            case 2 :
                return onChangeStart((com.belsavia.scanscanner.databinding.ActivitySubscriptionStartBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOffer(com.belsavia.scanscanner.databinding.ActivitySubscriptionOfferBannerBinding Offer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentBannerState(androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel.BannerState> ViewModelCurrentBannerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies in 0x1a but not 0x18, so a state change only toggles visibility and
                    // does not pass the view model to the children again.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStart(com.belsavia.scanscanner.databinding.ActivitySubscriptionStartBannerBinding Start, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // ================================================================================================================
    // INTERNALS ======================================================================================================
    // ================================================================================================================

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to both children so their own bindings use the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        start.setLifecycleOwner(lifecycleOwner);
        offer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionBannerViewModel viewModel = mViewModel;
        ObservableField<SubscriptionBannerViewModel.BannerState> viewModelCurrentBannerState = null;
        SubscriptionBannerViewModel.BannerState viewModelCurrentBannerStateGet = null;
        boolean viewModelCurrentBannerStateStart = false;
        boolean viewModelCurrentBannerStateOffer = false;
        int viewModelCurrentBannerStateStartViewVISIBLEViewGONE = 0;
        int viewModelCurrentBannerStateOfferViewVISIBLEViewGONE = 0;

        // 0x1a covers currentBannerState, viewModel and catch-all.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentBannerState
                    viewModelCurrentBannerState = viewModel.getCurrentBannerState();
                }
                // Moves the slot-1 listener to the current state field, or drops it when there is
                // none, so a field from a replaced view model stops triggering rebinds.
                updateRegistration(1, viewModelCurrentBannerState);


                // With no view model, field or value, both comparisons below are false, and both
                // banners end up GONE.
                if (viewModelCurrentBannerState != null) {
                    // read viewModel.currentBannerState.get()
                    viewModelCurrentBannerStateGet = viewModelCurrentBannerState.get();
                }


                // read (viewModel.currentBannerState.get()) == (BannerState.START)
                viewModelCurrentBannerStateStart = viewModelCurrentBannerStateGet == SubscriptionBannerViewModel.BannerState.START;
                // read (viewModel.currentBannerState.get()) == (BannerState.OFFER)
                viewModelCurrentBannerStateOffer = viewModelCurrentBannerStateGet == SubscriptionBannerViewModel.BannerState.OFFER;
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelCurrentBannerStateStart) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelCurrentBannerStateOffer) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read ((viewModel.currentBannerState.get()) == (BannerState.START)) ? View.VISIBLE : View.GONE
                viewModelCurrentBannerStateStartViewVISIBLEViewGONE = ((viewModelCurrentBannerStateStart) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read ((viewModel.currentBannerState.get()) == (BannerState.OFFER)) ? View.VISIBLE : View.GONE
                viewModelCurrentBannerStateOfferViewVISIBLEViewGONE = ((viewModelCurrentBannerStateOffer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Example: state OFFER makes the offer root VISIBLE and the start root GONE; state
            // START does the reverse.
            this.offer.getRoot().setVisibility(viewModelCurrentBannerStateOfferViewVISIBLEViewGONE);
            this.start.getRoot().setVisibility(viewModelCurrentBannerStateStartViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // 0x18 covers viewModel and catch-all, so children receive the view model only when it
            // is set or on a full invalidation.
            this.offer.setViewModel(viewModel);
            this.start.setViewModel(viewModel);
        }
        // Runs the children's pending bindings inside this pass, after they have received the view
        // model above.
        executeBindingsOn(start);
        executeBindingsOn(offer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offer
        flag 1 (0x2L): viewModel.currentBannerState
        flag 2 (0x4L): start
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): ((viewModel.currentBannerState.get()) == (BannerState.START)) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ((viewModel.currentBannerState.get()) == (BannerState.START)) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): ((viewModel.currentBannerState.get()) == (BannerState.OFFER)) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): ((viewModel.currentBannerState.get()) == (BannerState.OFFER)) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
