/*
 * Carries out the offer banner binding: it maps the inflated views, watches two observable fields
 * of the view model, and pushes their values into the views. Calls into it, field-change callbacks
 * and invalidateAll OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and redoes only the views each bit covers. The constant setup
 * (click listeners, tab layout, page transformer, page-change callback) runs only when bit 0x8 is
 * set. Clicks and page changes come back through numbered callback objects and are sent on to the
 * view model, and they are dropped while it is null.
 */
package com.belsavia.scanscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.adapters.bindingadapters.ViewPagerBindingAdapters;
import com.belsavia.scanscanner.generated.callback.OnClickListener;
import com.belsavia.scanscanner.generated.callback.OnViewPagerPageChanged;

/**
 * Implementing both listener interfaces lets each callback object call back into this instance
 * with its own source id.
 */
public class ActivitySubscriptionOfferBannerBindingImpl extends ActivitySubscriptionOfferBannerBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener, com.belsavia.scanscanner.generated.callback.OnViewPagerPageChanged.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Views with an id but no binding expression go into slots 8 to 11 of the array that
     * mapBindings fills. Slots 0 to 7 are the views found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl, 8);
        sViewsWithIds.put(R.id.customAutoFitTextView2, 9);
        sViewsWithIds.put(R.id.subscription_banner_recyclerview_container, 10);
        sViewsWithIds.put(R.id.subscription_banner_privacy_container, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root and the three clickable text views have no id, so they exist only as these private
     * fields.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback40;
    private final ViewPagerBindingAdapters.OnViewPagerPageChanged mCallback38;
    private final View.OnClickListener mCallback36;

    public ActivitySubscriptionOfferBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size that covers slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionOfferBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 watches currentDisplayedOfferType and slot 1 watches
        // bannerPageItems. Each array index must match the slot it was mapped to, or the cast
        // fails.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.belsavia.scanscanner.customview.CustomAutoFitTextView) bindings[9]
            , (peldatec.com.iconview.IconView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // mapBindings found these views by their tags, so once the fields hold them the tags are
        // reset to null.
        this.iconView.setTag(null);
        this.lifetimeSupport.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.subscriptionBannerRecyclerview.setTag(null);
        this.subscriptionBannerRowViewpager.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view later.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 4);
        mCallback37 = new OnClickListener(this, 2);
        mCallback40 = new OnClickListener(this, 5);
        mCallback38 = new OnViewPagerPageChanged(this, 3);
        mCallback36 = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones start value. 0x8 lies
                // inside both 0xd and 0xe, so all three blocks in executeBindings run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the only variable id accepted here. Any other id leaves everything as it was and
        // returns false.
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
            // Only 0x4 is set. In executeBindings, 0x4 matches both 0xd and 0xe but not 0x8, so
            // the visibility and the items are read again while the listeners are not set a second
            // time.
            mDirtyFlags |= 0x4L;
        }
        // Tells anyone observing this binding that property 3 has changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Unknown slots return false,
        // which causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentDisplayedOfferType((androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel.BannerPageType>) object, fieldId);
            case 1 :
                return onChangeViewModelBannerPageItems((androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.ViewPagerItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentDisplayedOfferType(androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel.BannerPageType> ViewModelCurrentDisplayedOfferType, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField sends on set, marks bit 0x1.
        // Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerPageItems(androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.ViewPagerItem>> ViewModelBannerPageItems, int fieldId) {
        // Same rule as the handler above, but for slot 1 and bit 0x2.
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
            // Copying and then zeroing under the lock means a change that arrives while binding is
            // running sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel.BannerPageType> viewModelCurrentDisplayedOfferType = null;
        com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel.BannerPageType viewModelCurrentDisplayedOfferTypeGet = null;
        int viewModelCurrentDisplayedOfferTypeViewModelBannerPageTypeLIFETIMEPAGEViewVISIBLEViewINVISIBLE = 0;
        java.util.List<com.belsavia.scanscanner.adapters.ViewPagerItem> viewModelBannerPageItemsGet = null;
        com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.ViewPagerItem>> viewModelBannerPageItems = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers the offer type (0x1), the view model (0x4) and invalidateAll (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentDisplayedOfferType
                    viewModelCurrentDisplayedOfferType = viewModel.getCurrentDisplayedOfferType();
                }
                // Points slot 0 at the field the current view model returns, or at nothing when
                // the view model is null, so only that field triggers onFieldChange.
                updateRegistration(0, viewModelCurrentDisplayedOfferType);


                // A null field leaves the value null. The comparison below then yields INVISIBLE,
                // as it does for any type other than LIFETIME_PAGE.
                if (viewModelCurrentDisplayedOfferType != null) {
                    // read viewModel.currentDisplayedOfferType.get()
                    viewModelCurrentDisplayedOfferTypeGet = viewModelCurrentDisplayedOfferType.get();
                }


                // read viewModel.currentDisplayedOfferType.get() == BannerPageViewModel.BannerPageType.LIFETIME_PAGE ? View.VISIBLE : View.INVISIBLE
                viewModelCurrentDisplayedOfferTypeViewModelBannerPageTypeLIFETIMEPAGEViewVISIBLEViewINVISIBLE = ((viewModelCurrentDisplayedOfferTypeGet) == (com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel.BannerPageType.LIFETIME_PAGE)) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // 0xe covers the page items (0x2), the view model (0x4) and invalidateAll (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.bannerPageItems
                    viewModelBannerPageItems = viewModel.getBannerPageItems();
                }
                // Points slot 1 at the current items field in the same way as slot 0.
                updateRegistration(1, viewModelBannerPageItems);

                if (viewModelBannerPageItems != null) {
                    // read viewModel.bannerPageItems.get()
                    viewModelBannerPageItemsGet = viewModelBannerPageItems.get();
                }
            }
        }
        // 0x8 is set only by invalidateAll, so the listeners and the view pager setup are applied
        // on the first bind and on later full invalidations.
        if ((dirtyFlags & 0x8L) != 0) {

            this.iconView.setOnClickListener(mCallback37);
            this.mboundView1.setOnClickListener(mCallback36);
            this.mboundView6.setOnClickListener(mCallback39);
            this.mboundView7.setOnClickListener(mCallback40);
            com.belsavia.scanscanner.adapters.bindingadapters.ViewPagerBindingAdapters.setTabLayoutForViewPager(this.subscriptionBannerRecyclerview, this.subscriptionBannerRowViewpager, com.belsavia.scanscanner.R.drawable.tab_layout_selector, com.belsavia.scanscanner.R.color.colorWhite, com.belsavia.scanscanner.R.color.colorAccent, 14);
            com.belsavia.scanscanner.adapters.bindingadapters.ViewPagerBindingAdapters.setPageTransformer(this.subscriptionBannerRowViewpager, true);
            // Page changes reach mCallback38 (source id 3) and then
            // _internalCallbackOnPageChanged.
            com.belsavia.scanscanner.adapters.bindingadapters.ViewPagerBindingAdapters.setOnPageChangedCallback(this.subscriptionBannerRowViewpager, mCallback38);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // INVISIBLE, unlike GONE, keeps the view's space in the layout while it is hidden.
            this.lifetimeSupport.setVisibility(viewModelCurrentDisplayedOfferTypeViewModelBannerPageTypeLIFETIMEPAGEViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The list is null when the view model or its field is null, and it is passed on
            // unchanged.
            com.belsavia.scanscanner.adapters.bindingadapters.ViewPagerBindingAdapters.setViewPagerItems(this.subscriptionBannerRowViewpager, viewModelBannerPageItemsGet, 1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 4 is mboundView6 and calls privacyPolicyClick.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;
                // viewModel
                com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel viewModel4 = mViewModel;

                // The click is dropped when no view model is set.
                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {



                    viewModel4.privacyPolicyClick();
                }
                break;
            }
            // Source 2 is iconView and calls closeBannerClick.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.closeBannerClick();
                }
                break;
            }
            // Source 5 is mboundView7 and calls eulaClick.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel viewModel2 = mViewModel;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {



                    viewModel2.eulaClick();
                }
                break;
            }
            // Source 1 is mboundView1 and calls restorePurchaseClick.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                // viewModel
                com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel viewModel3 = mViewModel;

                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {



                    viewModel3.restorePurchaseClick();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because only one page-change callback exists. The page position in
     * callbackArg_0 goes to the view model.
     */
    @Override
    public final void _internalCallbackOnPageChanged(int sourceId , int callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belsavia.scanscanner.activities.banner.SubscriptionBannerViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Runs only when a view model is set, otherwise the page change is dropped.
            viewModel.onOfferPageChanged(callbackArg_0);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll sets it to 0x8 before any binding
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentDisplayedOfferType
        flag 1 (0x2L): viewModel.bannerPageItems
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
