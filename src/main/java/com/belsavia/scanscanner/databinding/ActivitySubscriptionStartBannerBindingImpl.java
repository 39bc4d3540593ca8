/*
 * Connects the subscription start-banner layout to a SubscriptionBannerViewModel. It captures the
 * inflated views into fields and routes five click callbacks, by source id, into view-model
 * methods. It also refreshes text and visibility from the view model's observables. All of this
 * shares one dirty-flag bitmask: setViewModel and the observable change handlers set bits and
 * request a rebind, while executeBindings takes and clears the mask and updates only the views
 * whose bits were set. Each binding pass re-registers the three observables under local ids 0 to
 * 2, so their later changes set the matching bits.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsavia.scanscanner.R;

public class ActivitySubscriptionStartBannerBindingImpl extends ActivitySubscriptionStartBannerBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get fixed slots 13 to 18 in the 19-slot
        // array that mapBindings fills. Slots 0 to 12 hold the views this class binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout3, 13);
        sViewsWithIds.put(R.id.constraintLayout2, 14);
        sViewsWithIds.put(R.id.cardView, 15);
        sViewsWithIds.put(R.id.customAutoFitTextView4, 16);
        sViewsWithIds.put(R.id.ll, 17);
        sViewsWithIds.put(R.id.subscription_banner_privacy_container, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Progress view whose visibility follows isLoading, always the opposite of cv's visibility.
     */
    @NonNull
    private final com.github.ybq.android.spinkit.SpinKitView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;

    public ActivitySubscriptionStartBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 19-element array, indexed by
        // slot, with the views it finds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionStartBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, ids 0 to 2, used by updateRegistration
        // and onFieldChange. The casts must follow the parameter order of the base constructor.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.belsavia.scanscanner.customview.CustomAutoFitTextView) bindings[3]
            , (com.belsavia.scanscanner.customview.CustomAutoFitTextView) bindings[16]
            , (com.belsavia.scanscanner.customview.CustomAutoFitTextView) bindings[5]
            , (com.belsavia.scanscanner.customview.CustomAutoFitTextView) bindings[6]
            , (com.belsavia.scanscanner.customview.CustomAutoFitTextView) bindings[7]
            , (com.belsavia.scanscanner.customview.CustomAutoFitTextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (com.belsavia.scanscanner.customview.SubscriptionBannerTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            );
        // Once a bound view is captured in the array, its tag is reset to null.
        this.closeButton.setTag(null);
        this.customAutoFitTextView3.setTag(null);
        this.customAutoFitTextView5.setTag(null);
        this.customAutoFitTextView6.setTag(null);
        this.customAutoFitTextView7.setTag(null);
        this.customAutoFitTextView8.setTag(null);
        this.cv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (com.github.ybq.android.spinkit.SpinKitView) bindings[8];
        this.mboundView8.setTag(null);
        this.startBannerFeaturesText.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback9 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which reads every value and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 lies inside every mask executeBindings
                // tests (0x1f, 0x19, 0x1e, 0x1a, 0x18, 0x1c), so a full invalidation runs every
                // section.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including bits set by observable changes that have not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id is ignored and reported with false. A value
        // of the wrong type fails at the cast.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in every dependent mask, so a new view model refreshes all text and
            // visibility. It does not reinstall the listeners, which read mViewModel at click time
            // anyway.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property-change listeners on this binding that variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is isLoading, 1 is
        // purchaseButtonText and 2 is priceText. Returning true tells the base class that a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStartBannerViewModelPurchaseButtonText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelStartBannerViewModelPriceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only field id 0, the id an observable reports when its whole value changes, marks the
        // binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartBannerViewModelPurchaseButtonText(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStartBannerViewModelPurchaseButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartBannerViewModelPriceText(androidx.databinding.ObservableField<java.lang.String> ViewModelStartBannerViewModelPriceText, int fieldId) {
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
        // The mask is copied and cleared in one locked step. A change that arrives during the pass
        // sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStartBannerViewModelMonthsCount = null;
        com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel viewModel = mViewModel;
        java.lang.Integer ViewModelStartBannerViewModelPurchaseButtonTextGet = null;
        int viewModelIsLoadingViewVISIBLEViewINVISIBLE = 0;
        int viewModelStartBannerViewModelPeriodText = 0;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelStartBannerViewModelPurchaseButtonText = null;
        java.lang.String viewModelStartBannerViewModelPriceTextGet = null;
        int viewModelIsLoadingViewINVISIBLEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        int viewModelStartBannerViewModelPageTitleText = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartBannerViewModelPriceText = null;
        com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel viewModelStartBannerViewModel = null;

        // 0x1f covers every input bit: the three observables, the view model and the static bit.
        // The view model is read only when one of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means isLoading changed, the view model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // The current isLoading observable is registered in slot 0, so a replaced view
                    // model's old observable no longer drives this binding. With a null view
                    // model, viewModelIsLoadingGet stays false.
                    updateRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.INVISIBLE : View.VISIBLE
                    viewModelIsLoadingViewINVISIBLEViewVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.isLoading.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsLoadingViewVISIBLEViewINVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }


            // startBannerViewModel is read once here and shared by the three sections below, which
            // cover purchase text, the static page texts and price.
            if ((dirtyFlags & 0x1eL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.startBannerViewModel
                        viewModelStartBannerViewModel = viewModel.getStartBannerViewModel();
                    }


                    // 0x1a means purchaseButtonText changed, the view model was replaced, or
                    // everything was invalidated.
                    if ((dirtyFlags & 0x1aL) != 0) {

                            if (viewModelStartBannerViewModel != null) {
                                // read viewModel.startBannerViewModel.purchaseButtonText
                                viewModelStartBannerViewModelPurchaseButtonText = viewModelStartBannerViewModel.getPurchaseButtonText();
                            }
                            // Slot 1 follows whichever purchaseButtonText observable the current
                            // page view model returns, or none if it is null.
                            updateRegistration(1, viewModelStartBannerViewModelPurchaseButtonText);


                            if (viewModelStartBannerViewModelPurchaseButtonText != null) {
                                // read viewModel.startBannerViewModel.purchaseButtonText.get()
                                ViewModelStartBannerViewModelPurchaseButtonTextGet = viewModelStartBannerViewModelPurchaseButtonText.get();
                            }
                    }
                // These three values are plain getters, not observables. They refresh only when
                // the view model is replaced or everything is invalidated, not when they change
                // inside the page view model.
                if((dirtyFlags & 0x18L) != 0) {
                        if (viewModelStartBannerViewModel != null) {
                            // read viewModel.startBannerViewModel.periodText
                            viewModelStartBannerViewModelPeriodText = viewModelStartBannerViewModel.getPeriodText();
                            // read viewModel.startBannerViewModel.monthsCount
                            viewModelStartBannerViewModelMonthsCount = viewModelStartBannerViewModel.getMonthsCount();
                            // read viewModel.startBannerViewModel.pageTitleText
                            viewModelStartBannerViewModelPageTitleText = viewModelStartBannerViewModel.getPageTitleText();
                        }
                }
                // 0x1c means priceText changed, the view model was replaced, or everything was
                // invalidated.
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModelStartBannerViewModel != null) {
                            // read viewModel.startBannerViewModel.priceText
                            viewModelStartBannerViewModelPriceText = viewModelStartBannerViewModel.getPriceText();
                        }
                        // Slot 2 is registered the same way for priceText, so price updates reach
                        // customAutoFitTextView7.
                        updateRegistration(2, viewModelStartBannerViewModelPriceText);


                        if (viewModelStartBannerViewModelPriceText != null) {
                            // read viewModel.startBannerViewModel.priceText.get()
                            viewModelStartBannerViewModelPriceTextGet = viewModelStartBannerViewModelPriceText.get();
                        }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners and the feature list run only on the static bit, so they are set once per
            // full invalidation. Replacing the view model does not reinstall them.
            this.closeButton.setOnClickListener(mCallback6);
            this.cv.setOnClickListener(mCallback9);
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView11.setOnClickListener(mCallback8);
            this.mboundView12.setOnClickListener(mCallback10);
            // Joins six string resources with single newlines, with no newline at the end, into a
            // six-line feature list.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startBannerFeaturesText, getRoot().getContext().getString(R.string.text_recog)+"\n"+getRoot().getContext().getString(R.string.multi_page_documents)+"\n"+getRoot().getContext().getString(R.string.advances_filters)+"\n"+getRoot().getContext().getString(R.string.saved_files_editing)+"\n"+getRoot().getContext().getString(R.string.merge_documents_alert_title)+"\n"+getRoot().getContext().getString(R.string.remove_ads));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // pageTitleText and periodText are ints passed to setText(int), so they are treated as
            // string resource ids.
            this.customAutoFitTextView3.setText(viewModelStartBannerViewModelPageTitleText);
            // monthsCount is a String and goes through the adapter. In contrast, priceText is
            // unwrapped from its observable before being set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customAutoFitTextView5, viewModelStartBannerViewModelMonthsCount);
            this.customAutoFitTextView6.setText(viewModelStartBannerViewModelPeriodText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customAutoFitTextView7, viewModelStartBannerViewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The purchase button text arrives as a possibly-null Integer, taken from the
            // observable's get().
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.bindNullableText(this.customAutoFitTextView8, ViewModelStartBannerViewModelPurchaseButtonTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // If isLoading is true, cv becomes INVISIBLE and the spinner VISIBLE. If it is false,
            // or there is no view model, cv is VISIBLE and the spinner INVISIBLE.
            this.cv.setVisibility(viewModelIsLoadingViewINVISIBLEViewVISIBLE);
            this.mboundView8.setVisibility(viewModelIsLoadingViewVISIBLEViewINVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids: 1 is mboundView1 (restore purchase), 2 is closeButton (close), 3 is cv
        // (purchase), 4 is mboundView11 (privacy policy) and 5 is mboundView12 (EULA). Each case
        // copies mViewModel into a local once, so the null check and the call see the same object.
        // Clicks do nothing while no view model is set.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModelStartBannerViewModel
                com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel viewModelStartBannerViewModel = null;
                // viewModel.startBannerViewModel != null
                boolean viewModelStartBannerViewModelJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // A purchase also needs a non-null start-banner page view model; without one
                    // the click is dropped.
                    viewModelStartBannerViewModel = viewModel.getStartBannerViewModel();

                    viewModelStartBannerViewModelJavaLangObjectNull = (viewModelStartBannerViewModel) != (null);
                    if (viewModelStartBannerViewModelJavaLangObjectNull) {




                        viewModelStartBannerViewModel.onPurchaseClick();
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.restorePurchaseClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.eulaClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.privacyPolicyClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.closeBannerClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.startBannerViewModel.purchaseButtonText
        flag 2 (0x4L): viewModel.startBannerViewModel.priceText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): static bindings and listeners
        flag 5 (0x20L): viewModel.isLoading.get() is false
        flag 6 (0x40L): viewModel.isLoading.get() is true
        flag 7 (0x80L): viewModel.isLoading.get() is false
        flag 8 (0x100L): viewModel.isLoading.get() is true
    flag mapping end*/
}
