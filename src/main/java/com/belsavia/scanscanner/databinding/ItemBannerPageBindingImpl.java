/*
 * Binds a subscription banner page layout to a BannerPageViewModel. The model's observable loading
 * flag, purchase button text and price text, plus its page type, month count, period and title,
 * are pushed into the page's views, and a tap on rl calls onPurchaseClick. Changes are recorded as
 * bits in mDirtyFlags by invalidateAll, setViewModel or onFieldChange, and requestRebind then
 * leads to executeBindings. executeBindings takes and clears those bits and refreshes only the
 * views whose inputs changed. Bits 0x1, 0x2 and 0x4 stand for the three observables, 0x8 for a new
 * view model and 0x10 for a full rebind, so every mask tested in executeBindings includes 0x18.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters;

/**
 * Implements the click callback interface so that mCallback5 can route clicks on rl back into
 * _internalCallbackOnClick.
 */
public class ItemBannerPageBindingImpl extends ItemBannerPageBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has nothing to expand.
        sIncludes = null;
        // Views with these ids are stored at slots 10 and 11 of the bindings array, which the
        // constructor casts to the CardView and the FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.roundBackground, 10);
        sViewsWithIds.put(R.id.linearLayout2, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The loading spinner is not passed to the superclass constructor, so this class keeps its own
     * reference to it.
     */
    @NonNull
    private final com.github.ybq.android.spinkit.SpinKitView mboundView7;
    /**
     * This is the click listener for rl; its source id 1 comes back as sourceId in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    // State
    private long mDirtyFlags = -1L;

    /**
     * Collects the layout's 12 views into an array indexed 0 to 11 and hands that array to the
     * private constructor.
     */
    public ItemBannerPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemBannerPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding watches, matching slots 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.belsavia.scanscanner.customview.CustomAutoFitTextView) bindings[6]
            , (com.belsavia.scanscanner.customview.CustomAutoFitTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (peldatec.com.roundbackground.RoundBackgroundLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.belsavia.scanscanner.customview.CustomAutoFitTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.belsavia.scanscanner.customview.CustomAutoFitTextView) bindings[4]
            , (com.belsavia.scanscanner.customview.SubscriptionBannerTextView) bindings[5]
            );
        // Resets each bound view's tag to null once mapBindings has located the view through it.
        this.customAutoFitTextView.setTag(null);
        this.getNow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.github.ybq.android.spinkit.SpinKitView) bindings[7];
        this.mboundView7.setTag(null);
        this.rl.setTag(null);
        this.subscriptionBannerRowInfinity.setTag(null);
        this.subscriptionBannerRowOfferText.setTag(null);
        this.subscriptionBannerRowPeriodNumber.setTag(null);
        this.subscriptionBannerRowPeriodText.setTag(null);
        this.subscriptionBannerTextView.setTag(null);
        // Tags the root with this binding so that the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
        // Schedules the first full rebind; without it no view would receive its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than ORing into them. Because 0x10
                // is part of every mask in executeBindings, all views refresh and the one-time
                // listener and feature text are applied too.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 re-reads every view model value, so the next pass registers the new model's
            // observables in place of the old ones.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding that property id 3 changed, then schedules the
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is isLoading, 1 is
        // purchaseButtonText and 2 is priceText. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPurchaseButtonText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPriceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 sets the loading bit 0x1; any other field id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseButtonText(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPurchaseButtonText, int fieldId) {
        // Follows the same rule as the loading handler, setting bit 0x2 for the purchase button
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceText(androidx.databinding.ObservableField<java.lang.String> ViewModelPriceText, int fieldId) {
        // Sets bit 0x4 for the price text, again only for fieldId 0.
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
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated then sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelPurchaseButtonTextGet = null;
        int viewModelPeriodText = 0;
        java.lang.String viewModelPriceTextGet = null;
        int isSubscriptionPageViewVISIBLEViewGONE = 0;
        com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel.BannerPageType viewModelPageType = null;
        java.lang.String viewModelMonthsCount = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPurchaseButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceText = null;
        int viewModelPageTitleText = 0;
        boolean isSubscriptionPage = false;
        boolean isLifetime = false;
        int isLifetimeViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingGetViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsLoadingGetViewINVISIBLEViewVISIBLE = 0;
        // Reads mViewModel once so the whole pass works on a single model.
        com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel viewModel = mViewModel;

        // For example, if only priceText fired, dirtyFlags is 0x4. Of the masks 0x19, 0x1a, 0x18
        // and 0x1c only 0x1c matches, so only the price is read and only customAutoFitTextView is
        // updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Re-points slot 0 at the current loading observable so that its later changes
                    // come back through onFieldChange case 0. With no view model, null is passed.
                    updateRegistration(0, viewModelIsLoading);


                    // When the model or the observable is null the flag stays false, so the
                    // spinner becomes INVISIBLE and rl VISIBLE. INVISIBLE rather than GONE keeps
                    // each view's space in the layout.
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
                    viewModelIsLoadingGetViewINVISIBLEViewVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read viewModel.isLoading.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsLoadingGetViewVISIBLEViewINVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.purchaseButtonText
                        viewModelPurchaseButtonText = viewModel.getPurchaseButtonText();
                    }
                    // Slot 1 follows the purchase button text observable; its Integer value may
                    // stay null and is passed on as it is.
                    updateRegistration(1, viewModelPurchaseButtonText);


                    if (viewModelPurchaseButtonText != null) {
                        // read viewModel.purchaseButtonText.get()
                        viewModelPurchaseButtonTextGet = viewModelPurchaseButtonText.get();
                    }
            }


            // The page type and the four plain getters are not observable, so they are re-read
            // only when the model is set or everything is invalidated, that is for bits 0x8 or
            // 0x10.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageType
                        viewModelPageType = viewModel.getPageType();
                        // read viewModel.monthsCount
                        viewModelMonthsCount = viewModel.getMonthsCount();
                        // read viewModel.periodText
                        viewModelPeriodText = viewModel.getPeriodText();
                        // read viewModel.pageTitleText
                        viewModelPageTitleText = viewModel.getPageTitleText();
                    }


                    // read viewModel.pageType != BannerPageViewModel.BannerPageType.LIFETIME_PAGE
                    isSubscriptionPage = (viewModelPageType) != (com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel.BannerPageType.LIFETIME_PAGE);
                // Any page type other than LIFETIME_PAGE, including null from a missing view
                // model, counts as a subscription page: the period number shows and the infinity
                // row is GONE. LIFETIME_PAGE gives the reverse.
                if((dirtyFlags & 0x18L) != 0) {
                    if(isSubscriptionPage) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.pageType != BannerPageViewModel.BannerPageType.LIFETIME_PAGE ? View.VISIBLE : View.GONE
                isSubscriptionPageViewVISIBLEViewGONE = ((isSubscriptionPage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.pageType == BannerPageViewModel.BannerPageType.LIFETIME_PAGE
                isLifetime = (viewModelPageType) == (com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel.BannerPageType.LIFETIME_PAGE);
                if((dirtyFlags & 0x18L) != 0) {
                    if(isLifetime) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read viewModel.pageType == BannerPageViewModel.BannerPageType.LIFETIME_PAGE ? View.VISIBLE : View.GONE
                isLifetimeViewVISIBLEViewGONE = ((isLifetime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.getPriceText();
                    }
                    // Slot 2 follows the price text observable.
                    updateRegistration(2, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.get()
                        viewModelPriceTextGet = viewModelPriceText.get();
                    }
            }
        }
        // Each view is updated under the same mask that computed its value, so views whose inputs
        // did not change are left alone.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customAutoFitTextView, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Hands the Integer, which may be null, to the project's BindingAdapters helper rather
            // than calling TextView.setText directly.
            BindingAdapters.bindNullableText(this.getNow, viewModelPurchaseButtonTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The spinner and rl always get opposite visibilities, so exactly one of them is
            // visible at a time.
            this.mboundView7.setVisibility(viewModelIsLoadingGetViewVISIBLEViewINVISIBLE);
            this.rl.setVisibility(viewModelIsLoadingGetViewINVISIBLEViewVISIBLE);
        }
        // Bit 0x10 is set only by invalidateAll. The click listener and the feature list are
        // therefore set on the first pass and after later full invalidations, not on every model
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rl.setOnClickListener(mCallback5);
            // Joins six string resources with newlines and no trailing newline, reading each one
            // from the root view's context every time this runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionBannerTextView, ((((((getRoot().getContext().getString(R.string.text_recog) + "\n") + getRoot().getContext().getString(R.string.multi_page_documents)) + "\n")  + getRoot().getContext().getString(R.string.advances_filters)) + "\n")  + getRoot().getContext().getString(R.string.saved_files_editing)) + "\n" + getRoot().getContext().getString(R.string.merge_documents_alert_title) + "\n" + getRoot().getContext().getString(R.string.remove_ads));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.subscriptionBannerRowInfinity.setVisibility(isLifetimeViewVISIBLEViewGONE);
            // The page title and the period text are resource ids passed to setText(int).
            this.subscriptionBannerRowOfferText.setText(viewModelPageTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionBannerRowPeriodNumber, viewModelMonthsCount);
            this.subscriptionBannerRowPeriodNumber.setVisibility(isSubscriptionPageViewVISIBLEViewGONE);
            this.subscriptionBannerRowPeriodText.setText(viewModelPeriodText);
        }
    }
    /**
     * Called through mCallback5 with source id 1; this binding has a single click callback, so
     * sourceId is not checked.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click that arrives while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPurchaseClick();
        }
    }
}
