/*
 * Binds the history screen's layout to a HistoryViewModel. It reads observable fields from that
 * model and from its toolbar, list, file-path, banner and bottom-bar sub-models, turns them into
 * view visibilities and adapter calls, and sends view events back to those models. setViewModel,
 * invalidateAll and observable change notices only set bits in a shared dirty mask under a lock
 * and ask for a rebind. executeBindings later takes and clears that mask, then recomputes and
 * pushes only the values whose bits are set. Each observable it reads is registered under a fixed
 * slot number, so a later change arrives in onFieldChange and marks the matching bit. The two
 * included layouts get their view models and lifecycle owner from here and are executed at the end
 * of every pass.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the three callback listener interfaces lets the callback objects built in the
 * constructor hand each event back here together with the source id they were created with.
 */
public class ActivityHistoryBindingImpl extends ActivityHistoryBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener, com.belsavia.scanscanner.generated.callback.OnFolderOpen.Listener, com.belsavia.scanscanner.generated.callback.OnSearch.Listener {

    /**
     * Describes the layouts included inside this one, filled once in the static block and passed
     * to mapBindings by the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null because no view is located by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the ten bound views, which mapBindings places in slots 0 to 9 and the private
        // constructor then casts by index.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The root view in slot 0 includes the bottom bar layout, and that layout's binding object
        // is stored in slot 9, which the constructor casts to HistoryBottomBarLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"history_bottom_bar_layout"},
            new int[] {9},
            new int[] {com.belsavia.scanscanner.R.layout.history_bottom_bar_layout});
        // The ConstraintLayout in slot 4, which becomes animatedElements, includes the banner page
        // layout, and its binding object is stored in slot 8.
        sIncludes.setIncludes(4, 
            new String[] {"item_banner_page"},
            new int[] {8},
            new int[] {com.belsavia.scanscanner.R.layout.item_banner_page});
        // Every bound view is found through its binding tag, so there is no id table to hand to
        // mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Click callback with source id 1, attached to the toolbar home button in the static bindings;
     * _internalCallbackOnClick sends id 1 to the toolbar model's home action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Folder-open callback with source id 3, handed to the file path view together with the
     * current folder action; its handler does not look at the id because this is the only
     * folder-open callback.
     */
    @Nullable
    private final com.belsavia.scanscanner.customview.HistoryFilePathView.OnFolderOpen mCallback54;
    /**
     * Search callback with source id 2, attached to the search EditText; its handler forwards the
     * new text to the toolbar model.
     */
    @Nullable
    private final com.belsavia.scanscanner.adapters.bindingadapters.EditTextBindingAdapters.OnSearch mCallback53;
    // listeners
    private OnHistoryToolbarHideAnimationEndImpl mViewModelToolbarViewModelOnStateAnimationChangedComBelsaviaScanscannerUtilsAnimationBindingAdaptersOnHistoryToolbarHideAnimationEnd;
    /**
     * Created on first need in executeBindings and kept for the life of the binding; each later
     * rebind only points it at the current toolbar model through setValue.
     */
    private OnMenuItemClickListenerImpl mViewModelToolbarViewModelOnMenuItemClickAndroidxAppcompatWidgetToolbarOnMenuItemClickListener;
    /**
     * Cached adapter that lets the recycler's ad view call the view model's onAdBannerClick; it is
     * repointed whenever the list ad or the model is rebound.
     */
    private Function0Impl mViewModelOnAdBannerClickKotlinJvmFunctionsFunction0;
    /**
     * Cached swipe check handed to the recycler; it asks the current view model's isSwipedAllowed
     * each time a swipe is tried.
     */
    private OnSwipeAllowedImpl mViewModelIsSwipedAllowedComBelsaviaScanscannerAdaptersBindingadaptersRecyclerViewBindingAdaptersOnSwipeAllowed;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the inflated tree and collects the ten tagged views
     * and included bindings into an array before the private constructor casts them.
     */
    public ActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable slots this binding can watch, matching localFieldIds 0 to
        // 15 in onFieldChange; the order of the array elements that follow decides which field
        // each slot becomes.
        super(bindingComponent, root, 16
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.belsavia.scanscanner.databinding.HistoryBottomBarLayoutBinding) bindings[9]
            , (com.belsavia.scanscanner.customview.HistoryFilePathView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.peldatec.bouncerecyclerview.BounceRecyclerView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (com.belsavia.scanscanner.databinding.ItemBannerPageBinding) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The tag of each bound view is cleared once the view has been collected, because
        // mapBindings found it by that tag.
        this.adPortraitContainer.setTag(null);
        this.animatedElements.setTag(null);
        // The included bottom bar binding is linked to this binding as its container instead of
        // having a tag cleared, so its rebinds can be driven from here.
        setContainedBinding(this.bottomBar);
        this.filePathView.setTag(null);
        this.historyIsEmptyCardView.setTag(null);
        this.historyRecycler.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchView.setTag(null);
        setContainedBinding(this.subscriptionBanner);
        this.toolbar.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 4);
        // mCallback55 above takes id 4, which _internalCallbackOnClick sends to the ad banner
        // click. The ids given here must match the switch cases in the callback methods, or the
        // events go to the wrong action or are dropped.
        mCallback52 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.belsavia.scanscanner.generated.callback.OnFolderOpen(this, 3);
        mCallback53 = new com.belsavia.scanscanner.generated.callback.OnSearch(this, 2);
        // Called last so that every callback field already exists when the first pass attaches
        // them to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        subscriptionBanner.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock the writers use; the children are asked only when
        // this binding itself has nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (subscriptionBanner.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.history.HistoryViewModel ViewModel) {
        // Assigned before bit 0x10000 is set, so the pass that requestRebind schedules, which
        // reads mViewModel after taking the mask, sees this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Tells listeners on this binding that variable 3 changed, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to both included bindings so that they observe with the
        // same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        subscriptionBanner.setLifecycleOwner(lifecycleOwner);
        bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0, history list empty: its bit feeds the recycler visibility, the ad
                // container, the subscription banner and the empty card.
                return onChangeViewModelHistoryListIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                // Slot 1, premium flag: feeds the empty card and the subscription banner
                // visibility.
                return onChangeViewModelIsPremiumUser((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelListNativeAd((androidx.databinding.ObservableField<android.view.View>) object, fieldId);
            case 3 :
                // Slot 3 holds the list items pushed to the recycler by setRecyclerView.
                return onChangeViewModelListViewModelHistoryList((androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>>) object, fieldId);
            case 4 :
                return onChangeViewModelToolbarViewModelToolbarMenuItems((androidx.databinding.ObservableField<java.util.List<kotlin.Pair<java.lang.Integer, java.lang.Integer>>>) object, fieldId);
            case 5 :
                return onChangeViewModelFilePathViewModelAnimationTransition((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelToolbarViewModelIsSearchViewFocused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                // Slots 7 and 10 belong to the two included bindings. Their bits, 0x80 and 0x400,
                // are left out of the read mask in executeBindings, so a change there alone
                // recomputes nothing in this binding.
                return onChangeBottomBar((com.belsavia.scanscanner.databinding.HistoryBottomBarLayoutBinding) object, fieldId);
            case 8 :
                return onChangeViewModelToolbarViewModelAnimatedCurrentStateChangeTrigger((androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel.HistoryToolbarState>) object, fieldId);
            case 9 :
                return onChangeViewModelToolbarViewModelToolbarTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeSubscriptionBanner((com.belsavia.scanscanner.databinding.ItemBannerPageBinding) object, fieldId);
            case 11 :
                // Slot 11, the toolbar's current state, drives the search view visibility and also
                // takes part in the ad container, banner and empty card decisions.
                return onChangeViewModelToolbarViewModelCurrentState((androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel.HistoryToolbarState>) object, fieldId);
            case 12 :
                return onChangeViewModelFilePathViewModelFolderAction((androidx.databinding.ObservableField<com.belsavia.scanscanner.customview.HistoryFilePathView.InputNavigationAction>) object, fieldId);
            case 13 :
                return onChangeViewModelIsBottomBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelToolbarViewModelToolbarHomeButtonIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                // Slot 15, the portrait ad view, feeds both the ad container contents and the
                // fallback rule for the empty card.
                return onChangeViewModelObservablePortraitNativeAdView((androidx.databinding.ObservableField<android.view.View>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed; any other property id falls through with no
     * bit set and returns false. Every handler below follows this pattern with its own bit.
     */
    private boolean onChangeViewModelHistoryListIsEmpty(androidx.databinding.ObservableBoolean ViewModelHistoryListIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 combines with the empty flag, so turning premium on or off refreshes both the card
     * and the banner.
     */
    private boolean onChangeViewModelIsPremiumUser(androidx.databinding.ObservableBoolean ViewModelIsPremiumUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only reaches setAdView on the recycler.
     */
    private boolean onChangeViewModelListNativeAd(androidx.databinding.ObservableField<android.view.View> ViewModelListNativeAd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListViewModelHistoryList(androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>> ViewModelListViewModelHistoryList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 only reaches setMenuItemsVisibility on the toolbar.
     */
    private boolean onChangeViewModelToolbarViewModelToolbarMenuItems(androidx.databinding.ObservableField<java.util.List<kotlin.Pair<java.lang.Integer, java.lang.Integer>>> ViewModelToolbarViewModelToolbarMenuItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 only reaches setAnimationTransition on animatedElements.
     */
    private boolean onChangeViewModelFilePathViewModelAnimationTransition(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFilePathViewModelAnimationTransition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 only reaches changeFocused on the search view.
     */
    private boolean onChangeViewModelToolbarViewModelIsSearchViewFocused(androidx.databinding.ObservableBoolean ViewModelToolbarViewModelIsSearchViewFocused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is not part of any output mask, so this only triggers a pass that finds nothing of
     * its own to update.
     */
    private boolean onChangeBottomBar(com.belsavia.scanscanner.databinding.HistoryBottomBarLayoutBinding BottomBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the toolbar state-change animation together with its end listener.
     */
    private boolean onChangeViewModelToolbarViewModelAnimatedCurrentStateChangeTrigger(androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel.HistoryToolbarState> ViewModelToolbarViewModelAnimatedCurrentStateChangeTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 only reaches setToolbarTitle.
     */
    private boolean onChangeViewModelToolbarViewModelToolbarTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelToolbarViewModelToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscriptionBanner(com.belsavia.scanscanner.databinding.ItemBannerPageBinding SubscriptionBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 matters in four output blocks because the current state is combined with the list
     * and user flags.
     */
    private boolean onChangeViewModelToolbarViewModelCurrentState(androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel.HistoryToolbarState> ViewModelToolbarViewModelCurrentState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-sends the folder action to the file path view along with the folder-open
     * callback.
     */
    private boolean onChangeViewModelFilePathViewModelFolderAction(androidx.databinding.ObservableField<com.belsavia.scanscanner.customview.HistoryFilePathView.InputNavigationAction> ViewModelFilePathViewModelFolderAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 only toggles the bottom bar root between VISIBLE and GONE.
     */
    private boolean onChangeViewModelIsBottomBarVisible(androidx.databinding.ObservableBoolean ViewModelIsBottomBarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 only reaches setToolbarHomeButtonDrawable.
     */
    private boolean onChangeViewModelToolbarViewModelToolbarHomeButtonIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelToolbarViewModelToolbarHomeButtonIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 reaches the ad container contents (mask 0x38000) and the empty card (mask
     * 0x38803).
     */
    private boolean onChangeViewModelObservablePortraitNativeAdView(androidx.databinding.ObservableField<android.view.View> ViewModelObservablePortraitNativeAdView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change that arrives during this
            // pass sets its bit again and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every value in this pass comes from the same model even if setViewModel
        // runs on another thread meanwhile.
        com.belsavia.scanscanner.activities.history.HistoryViewModel viewModel = mViewModel;
        boolean viewModelIsSpendUser = false;
        boolean viewModelIsSpendUserNot = false;
        androidx.databinding.ObservableBoolean viewModelHistoryListIsEmpty = null;
        boolean viewModelHistoryListIsEmptyGet = false;
        androidx.databinding.ObservableBoolean viewModelIsPremiumUser = null;
        boolean viewModelIsPremiumUserGet = false;
        int historyRecyclerVisibility = 0;
        boolean historyListIsEmptyAndNotSpendUser = false;
        boolean historyListIsEmptyAndPremiumUser = false;
        boolean historyListIsEmptyAndSpendUserNotPremium = false;
        com.belsavia.scanscanner.activities.history.HistoryListViewModel viewModelListViewModel = null;
        androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem>> viewModelListViewModelHistoryList = null;
        java.util.List<com.belsavia.scanscanner.adapters.RecyclerViewItem> viewModelListViewModelHistoryListGet = null;
        com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel viewModelSubscriptionBannerViewModel = null;
        com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel viewModelBottomBarViewModel = null;
        OnSwipeAllowedImpl viewModelIsSwipedAllowedComBelsaviaScanscannerAdaptersBindingadaptersRecyclerViewBindingAdaptersOnSwipeAllowed = null;
        androidx.databinding.ObservableField<android.view.View> viewModelListNativeAd = null;
        android.view.View viewModelListNativeAdGet = null;
        Function0Impl viewModelOnAdBannerClickKotlinJvmFunctionsFunction0 = null;
        com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableField<java.util.List<kotlin.Pair<java.lang.Integer, java.lang.Integer>>> viewModelToolbarViewModelToolbarMenuItems = null;
        java.util.List<kotlin.Pair<java.lang.Integer, java.lang.Integer>> viewModelToolbarViewModelToolbarMenuItemsGet = null;
        androidx.databinding.ObservableBoolean viewModelToolbarViewModelIsSearchViewFocused = null;
        boolean viewModelToolbarViewModelIsSearchViewFocusedGet = false;
        androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel.HistoryToolbarState> viewModelToolbarViewModelAnimatedCurrentStateChangeTrigger = null;
        com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel.HistoryToolbarState viewModelToolbarViewModelAnimatedCurrentStateChangeTriggerGet = null;
        OnHistoryToolbarHideAnimationEndImpl viewModelToolbarViewModelOnStateAnimationChangedComBelsaviaScanscannerUtilsAnimationBindingAdaptersOnHistoryToolbarHideAnimationEnd = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelToolbarViewModelToolbarTitle = null;
        java.lang.String viewModelToolbarViewModelToolbarTitleGet = null;
        androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel.HistoryToolbarState> viewModelToolbarViewModelCurrentState = null;
        com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel.HistoryToolbarState viewModelToolbarViewModelCurrentStateGet = null;
        boolean viewModelCurrentStateNotSearch = false;
        int searchViewVisibility = 0;
        int adPortraitContainerVisibility = 0;
        int subscriptionBannerVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelToolbarViewModelToolbarHomeButtonIcon = null;
        java.lang.Integer viewModelToolbarViewModelToolbarHomeButtonIconGet = null;
        OnMenuItemClickListenerImpl viewModelToolbarViewModelOnMenuItemClickAndroidxAppcompatWidgetToolbarOnMenuItemClickListener = null;
        androidx.databinding.ObservableBoolean viewModelIsBottomBarVisible = null;
        boolean viewModelIsBottomBarVisibleGet = false;
        int bottomBarVisibility = 0;
        androidx.databinding.ObservableField<android.view.View> viewModelObservablePortraitNativeAdView = null;
        android.view.View viewModelObservablePortraitNativeAdViewGet = null;
        com.belsavia.scanscanner.activities.history.HistoryFilePathViewModel viewModelFilePathViewModel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFilePathViewModelAnimationTransition = null;
        java.lang.Boolean viewModelFilePathViewModelAnimationTransitionGet = null;
        androidx.databinding.ObservableField<com.belsavia.scanscanner.customview.HistoryFilePathView.InputNavigationAction> viewModelFilePathViewModelFolderAction = null;
        com.belsavia.scanscanner.customview.HistoryFilePathView.InputNavigationAction viewModelFilePathViewModelFolderActionGet = null;
        boolean searchAndHistoryListIsEmpty = false;
        boolean historyIsEmptyShownByState = false;
        boolean historyListIsEmptyWithoutPortraitAd = false;
        // Starts true, but it is used only under mask 0x38803, where it is always recomputed
        // before use.
        boolean historyIsEmptyCardViewShown = true;
        int historyIsEmptyCardViewVisibility = 0;

        // 0x3fb7f is every bit from 0x1 to 0x20000 except 0x80 and 0x400, the included bindings'
        // bits, which need no reads here.
        if ((dirtyFlags & 0x3fb7fL) != 0) {

            // isSpendUser is a plain getter with no registration, so it is re-read whenever the
            // model changes or when empty (0x1), premium (0x2) or state (0x800) changes, since
            // those are combined with it.
            if ((dirtyFlags & 0x30803L) != 0) {

                    // read viewModel.isSpendUser()
                    viewModelIsSpendUser = (viewModel != null) ? (viewModel.isSpendUser()) : (false);
                // The negation is only used for the ad container, whose mask 0x30801 leaves out
                // premium.
                if ((dirtyFlags & 0x30801L) != 0) {

                        // read !viewModel.isSpendUser()
                        viewModelIsSpendUserNot = !viewModelIsSpendUser;
                }
            }
            // Both observables are read together because the empty card needs both; 0x8000 is in
            // this mask since the card's fallback also depends on the portrait ad.
            if ((dirtyFlags & 0x38803L) != 0) {

                    // read viewModel.getHistoryListIsEmpty()
                    viewModelHistoryListIsEmpty = (viewModel == null) ? null : viewModel.getHistoryListIsEmpty();
                    // read viewModel.isPremiumUser()
                    viewModelIsPremiumUser = (viewModel == null) ? null : viewModel.isPremiumUser();
                // Re-registering moves the change listener onto whichever observable the current
                // model returns, so an old model's fields stop marking bits here.
                updateRegistration(0, viewModelHistoryListIsEmpty);
                updateRegistration(1, viewModelIsPremiumUser);


                    // read viewModel.getHistoryListIsEmpty().get()
                    viewModelHistoryListIsEmptyGet = (viewModelHistoryListIsEmpty == null) ? false : viewModelHistoryListIsEmpty.get();
                // Records the branch of the recycler's condition in the local copy only;
                // mDirtyFlags is never updated from it.
                if((dirtyFlags & 0x30001L) != 0) {
                    if(viewModelHistoryListIsEmptyGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewModel.isPremiumUser().get()
                    viewModelIsPremiumUserGet = (viewModelIsPremiumUser == null) ? false : viewModelIsPremiumUser.get();
                    // read viewModel.getHistoryListIsEmpty().get() ? View.GONE : View.VISIBLE
                    historyRecyclerVisibility = (((dirtyFlags & 0x30001L) != 0) && viewModelHistoryListIsEmptyGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read !viewModel.isSpendUser() && viewModel.getHistoryListIsEmpty().get()
                    historyListIsEmptyAndNotSpendUser = ((dirtyFlags & 0x30801L) != 0) ? (viewModelIsSpendUserNot & viewModelHistoryListIsEmptyGet) : (false);
                    // read viewModel.getHistoryListIsEmpty().get() && viewModel.isPremiumUser().get()
                    historyListIsEmptyAndPremiumUser = viewModelHistoryListIsEmptyGet & viewModelIsPremiumUserGet;
                // When empty and premium hold, the card is VISIBLE whatever the toolbar state, so
                // bit 0x400000, which triggers the SEARCH check further down, is set only for the
                // false case.
                if(historyListIsEmptyAndPremiumUser) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                    // read !viewModel.isPremiumUser().get() && viewModel.getHistoryListIsEmpty().get() && viewModel.isSpendUser()
                    historyListIsEmptyAndSpendUserNotPremium = ((dirtyFlags & 0x30803L) != 0) ? (!viewModelIsPremiumUserGet & viewModelHistoryListIsEmptyGet & viewModelIsSpendUser) : (false);
            }
            // Only the list sub-model's history list feeds the recycler; a null model or sub-model
            // leads to null being passed to setRecyclerView.
            if ((dirtyFlags & 0x30008L) != 0) {

                    // read viewModel.getListViewModel()
                    viewModelListViewModel = (viewModel == null) ? null : viewModel.getListViewModel();


                    // read viewModel.getListViewModel().getHistoryList()
                    viewModelListViewModelHistoryList = (viewModelListViewModel == null) ? null : viewModelListViewModel.getHistoryList();
                // Slot 3 follows the list observable, so replacing the list value marks bit 0x8.
                updateRegistration(3, viewModelListViewModelHistoryList);


                    // read viewModel.getListViewModel().getHistoryList().get()
                    viewModelListViewModelHistoryListGet = (viewModelListViewModelHistoryList == null) ? null : viewModelListViewModelHistoryList.get();
            }
            // These three values are not observables and are refreshed only on a new model or full
            // invalidation. With a null model they stay null, and null is then pushed to both
            // included bindings and to the swipe adapter.
            if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {

                    // read viewModel.getSubscriptionBannerViewModel()
                    viewModelSubscriptionBannerViewModel = viewModel.getSubscriptionBannerViewModel();
                    // read viewModel.getBottomBarViewModel()
                    viewModelBottomBarViewModel = viewModel.getBottomBarViewModel();
                    // read viewModel::isSwipedAllowed
                    viewModelIsSwipedAllowedComBelsaviaScanscannerAdaptersBindingadaptersRecyclerViewBindingAdaptersOnSwipeAllowed = ((mViewModelIsSwipedAllowedComBelsaviaScanscannerAdaptersBindingadaptersRecyclerViewBindingAdaptersOnSwipeAllowed == null) ? (mViewModelIsSwipedAllowedComBelsaviaScanscannerAdaptersBindingadaptersRecyclerViewBindingAdaptersOnSwipeAllowed = new OnSwipeAllowedImpl()) : mViewModelIsSwipedAllowedComBelsaviaScanscannerAdaptersBindingadaptersRecyclerViewBindingAdaptersOnSwipeAllowed).setValue(viewModel);
            }
            // Bit 0x4 or a new model re-reads the list ad, and the click adapter is repointed at
            // the same time so the recycler never pairs an ad with a stale model.
            if ((dirtyFlags & 0x30004L) != 0) {

                // Without a model both stay null, and setAdView receives null for the view and the
                // click function.
                if (viewModel != null) {
                    // read viewModel.getListNativeAd()
                    viewModelListNativeAd = viewModel.getListNativeAd();
                    // read viewModel::onAdBannerClick
                    viewModelOnAdBannerClickKotlinJvmFunctionsFunction0 = ((mViewModelOnAdBannerClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnAdBannerClickKotlinJvmFunctionsFunction0 = new Function0Impl()) : mViewModelOnAdBannerClickKotlinJvmFunctionsFunction0).setValue(viewModel);
                }
                // Registering null clears any earlier listener in slot 2.
                updateRegistration(2, viewModelListNativeAd);


                    // read viewModel.getListNativeAd().get()
                    viewModelListNativeAdGet = (viewModelListNativeAd == null) ? null : viewModelListNativeAd.get();
            }
            // 0x34b53 combines the toolbar-related bits (0x10, 0x40, 0x100, 0x200, 0x800, 0x4000)
            // with empty (0x1) and premium (0x2), because the state-dependent sub-block needs the
            // toolbar model when those change.
            if ((dirtyFlags & 0x34b53L) != 0) {

                    // read viewModel.getToolbarViewModel()
                    viewModelToolbarViewModel = (viewModel == null) ? null : viewModel.getToolbarViewModel();
                // Menu items go to setMenuItemsVisibility as a list of integer pairs; a null
                // toolbar model passes null.
                if ((dirtyFlags & 0x30010L) != 0) {

                        // read viewModel.getToolbarViewModel().getToolbarMenuItems()
                        viewModelToolbarViewModelToolbarMenuItems = (viewModelToolbarViewModel == null) ? null : viewModelToolbarViewModel.getToolbarMenuItems();
                    updateRegistration(4, viewModelToolbarViewModelToolbarMenuItems);


                        // read viewModel.getToolbarViewModel().getToolbarMenuItems().get()
                        viewModelToolbarViewModelToolbarMenuItemsGet = (viewModelToolbarViewModelToolbarMenuItems == null) ? null : viewModelToolbarViewModelToolbarMenuItems.get();
                }
                // A missing observable counts as not focused.
                if ((dirtyFlags & 0x30040L) != 0) {

                        // read viewModel.getToolbarViewModel().isSearchViewFocused()
                        viewModelToolbarViewModelIsSearchViewFocused = (viewModelToolbarViewModel == null) ? null : viewModelToolbarViewModel.isSearchViewFocused();
                    updateRegistration(6, viewModelToolbarViewModelIsSearchViewFocused);


                        // read viewModel.getToolbarViewModel().isSearchViewFocused().get()
                        viewModelToolbarViewModelIsSearchViewFocusedGet = (viewModelToolbarViewModelIsSearchViewFocused == null) ? false : viewModelToolbarViewModelIsSearchViewFocused.get();
                }
                // The trigger and its end listener are refreshed together so the animation always
                // reports back to the same toolbar model that provided the trigger.
                if ((dirtyFlags & 0x30100L) != 0) {

                    // setValue returns null for a null model, so the animation adapter then gets
                    // no end listener.
                    if (viewModelToolbarViewModel != null) {
                        // read viewModel.getToolbarViewModel().getAnimatedCurrentStateChangeTrigger()
                        viewModelToolbarViewModelAnimatedCurrentStateChangeTrigger = viewModelToolbarViewModel.getAnimatedCurrentStateChangeTrigger();
                        // read viewModel.getToolbarViewModel()::onStateAnimationChanged
                        viewModelToolbarViewModelOnStateAnimationChangedComBelsaviaScanscannerUtilsAnimationBindingAdaptersOnHistoryToolbarHideAnimationEnd = ((mViewModelToolbarViewModelOnStateAnimationChangedComBelsaviaScanscannerUtilsAnimationBindingAdaptersOnHistoryToolbarHideAnimationEnd == null) ? (mViewModelToolbarViewModelOnStateAnimationChangedComBelsaviaScanscannerUtilsAnimationBindingAdaptersOnHistoryToolbarHideAnimationEnd = new OnHistoryToolbarHideAnimationEndImpl()) : mViewModelToolbarViewModelOnStateAnimationChangedComBelsaviaScanscannerUtilsAnimationBindingAdaptersOnHistoryToolbarHideAnimationEnd).setValue(viewModelToolbarViewModel);
                    }
                    updateRegistration(8, viewModelToolbarViewModelAnimatedCurrentStateChangeTrigger);


                        // read viewModel.getToolbarViewModel().getAnimatedCurrentStateChangeTrigger().get()
                        viewModelToolbarViewModelAnimatedCurrentStateChangeTriggerGet = (viewModelToolbarViewModelAnimatedCurrentStateChangeTrigger == null) ? null : viewModelToolbarViewModelAnimatedCurrentStateChangeTrigger.get();
                }
                // The title may be null when the toolbar model or the observable is missing.
                if ((dirtyFlags & 0x30200L) != 0) {

                        // read viewModel.getToolbarViewModel().getToolbarTitle()
                        viewModelToolbarViewModelToolbarTitle = (viewModelToolbarViewModel == null) ? null : viewModelToolbarViewModel.getToolbarTitle();
                    updateRegistration(9, viewModelToolbarViewModelToolbarTitle);


                        // read viewModel.getToolbarViewModel().getToolbarTitle().get()
                        viewModelToolbarViewModelToolbarTitleGet = (viewModelToolbarViewModelToolbarTitle == null) ? null : viewModelToolbarViewModelToolbarTitle.get();
                }
                // Read under 0x30803 and not only 0x800, because the ad container and banner also
                // recompute on empty or premium changes and need the current state to do it.
                if ((dirtyFlags & 0x30803L) != 0) {

                        // read viewModel.getToolbarViewModel().getCurrentState()
                        viewModelToolbarViewModelCurrentState = (viewModelToolbarViewModel == null) ? null : viewModelToolbarViewModel.getCurrentState();
                    updateRegistration(11, viewModelToolbarViewModelCurrentState);


                        // read viewModel.getToolbarViewModel().getCurrentState().get()
                        viewModelToolbarViewModelCurrentStateGet = (viewModelToolbarViewModelCurrentState == null) ? null : viewModelToolbarViewModelCurrentState.get();
                    // Only a state change or a new model moves the search view, so it is computed
                    // under the narrower mask 0x30800.
                    if ((dirtyFlags & 0x30800L) != 0) {

                            // read viewModel.getToolbarViewModel().getCurrentState().get() == SEARCH
                            boolean viewModelCurrentStateSearch = viewModelToolbarViewModelCurrentStateGet == com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel.HistoryToolbarState.SEARCH;
                        // Branch bits recorded here are local to this pass.
                        if(viewModelCurrentStateSearch) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }


                            // read viewModel.getToolbarViewModel().getCurrentState().get() == SEARCH ? View.VISIBLE : View.GONE
                            searchViewVisibility = ((viewModelCurrentStateSearch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }

                        // read viewModel.getToolbarViewModel().getCurrentState().get() != SEARCH
                        viewModelCurrentStateNotSearch = viewModelToolbarViewModelCurrentStateGet != com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel.HistoryToolbarState.SEARCH;
                    // A null state counts as not SEARCH, so with no toolbar model the search view
                    // is hidden while the ad container and banner may still show.
                    if ((dirtyFlags & 0x30801L) != 0) {

                            // ad container is shown for an empty history of a non-spending user outside of search
                            boolean adPortraitContainerShown = historyListIsEmptyAndNotSpendUser & viewModelCurrentStateNotSearch;
                        // Example: empty history, not a spending user, state not SEARCH gives
                        // VISIBLE; entering SEARCH hides it even with the list still empty.
                        if(adPortraitContainerShown) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                            adPortraitContainerVisibility = ((adPortraitContainerShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }

                        // banner is shown for an empty history of a spending non-premium user outside of search
                        boolean subscriptionBannerShown = viewModelCurrentStateNotSearch & historyListIsEmptyAndSpendUserNotPremium;
                    // Example: empty history, spending user, not premium, not in SEARCH gives
                    // VISIBLE; otherwise GONE.
                    if(subscriptionBannerShown) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                        // Pushed to the included banner's root, not to a view of this layout.
                        subscriptionBannerVisibility = ((subscriptionBannerShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The home icon is a nullable Integer passed as-is to the toolbar adapter.
                if ((dirtyFlags & 0x34000L) != 0) {

                        // read viewModel.getToolbarViewModel().getToolbarHomeButtonIcon()
                        viewModelToolbarViewModelToolbarHomeButtonIcon = (viewModelToolbarViewModel == null) ? null : viewModelToolbarViewModel.getToolbarHomeButtonIcon();
                    updateRegistration(14, viewModelToolbarViewModelToolbarHomeButtonIcon);


                        // read viewModel.getToolbarViewModel().getToolbarHomeButtonIcon().get()
                        viewModelToolbarViewModelToolbarHomeButtonIconGet = (viewModelToolbarViewModelToolbarHomeButtonIcon == null) ? null : viewModelToolbarViewModelToolbarHomeButtonIcon.get();
                }
                // The menu listener is not observable, so it is only repointed when the model
                // itself changes; a null toolbar model leaves it null.
                if ((dirtyFlags & 0x30000L) != 0 && viewModelToolbarViewModel != null) {

                        // read viewModel.getToolbarViewModel()::onMenuItemClick
                        viewModelToolbarViewModelOnMenuItemClickAndroidxAppcompatWidgetToolbarOnMenuItemClickListener = ((mViewModelToolbarViewModelOnMenuItemClickAndroidxAppcompatWidgetToolbarOnMenuItemClickListener == null) ? (mViewModelToolbarViewModelOnMenuItemClickAndroidxAppcompatWidgetToolbarOnMenuItemClickListener = new OnMenuItemClickListenerImpl()) : mViewModelToolbarViewModelOnMenuItemClickAndroidxAppcompatWidgetToolbarOnMenuItemClickListener).setValue(viewModelToolbarViewModel);
                }
            }
            // A missing observable counts as hidden, so the bottom bar becomes GONE.
            if ((dirtyFlags & 0x32000L) != 0) {

                    // read viewModel.isBottomBarVisible()
                    viewModelIsBottomBarVisible = (viewModel == null) ? null : viewModel.isBottomBarVisible();
                updateRegistration(13, viewModelIsBottomBarVisible);


                    // read viewModel.isBottomBarVisible().get()
                    viewModelIsBottomBarVisibleGet = (viewModelIsBottomBarVisible == null) ? false : viewModelIsBottomBarVisible.get();
                if(viewModelIsBottomBarVisibleGet) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }


                    // read viewModel.isBottomBarVisible().get() ? View.VISIBLE : View.GONE
                    bottomBarVisibility = ((viewModelIsBottomBarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Read here for the ad container contents; the empty card's fallback reads it again
            // later when that earlier read may have been skipped.
            if ((dirtyFlags & 0x38000L) != 0) {

                    // read viewModel.getObservablePortraitNativeAdView()
                    viewModelObservablePortraitNativeAdView = (viewModel == null) ? null : viewModel.getObservablePortraitNativeAdView();
                // Slot 15 may be registered here and again later in the same pass; both register
                // the same observable.
                updateRegistration(15, viewModelObservablePortraitNativeAdView);


                    // read viewModel.getObservablePortraitNativeAdView().get()
                    viewModelObservablePortraitNativeAdViewGet = (viewModelObservablePortraitNativeAdView == null) ? null : viewModelObservablePortraitNativeAdView.get();
            }
            // 0x31020 covers the two file path observables, animation transition (0x20) and folder
            // action (0x1000), plus model changes.
            if ((dirtyFlags & 0x31020L) != 0) {

                    // read viewModel.getFilePathViewModel()
                    viewModelFilePathViewModel = (viewModel == null) ? null : viewModel.getFilePathViewModel();
                if ((dirtyFlags & 0x30020L) != 0) {

                        // read viewModel.getFilePathViewModel().getAnimationTransition()
                        viewModelFilePathViewModelAnimationTransition = (viewModelFilePathViewModel == null) ? null : viewModelFilePathViewModel.getAnimationTransition();
                    updateRegistration(5, viewModelFilePathViewModelAnimationTransition);


                        // read viewModel.getFilePathViewModel().getAnimationTransition().get()
                        viewModelFilePathViewModelAnimationTransitionGet = (viewModelFilePathViewModelAnimationTransition == null) ? null : viewModelFilePathViewModelAnimationTransition.get();
                }
                if ((dirtyFlags & 0x31000L) != 0) {

                        // read viewModel.getFilePathViewModel().getFolderAction()
                        viewModelFilePathViewModelFolderAction = (viewModelFilePathViewModel == null) ? null : viewModelFilePathViewModel.getFolderAction();
                    updateRegistration(12, viewModelFilePathViewModelFolderAction);


                        // read viewModel.getFilePathViewModel().getFolderAction().get()
                        viewModelFilePathViewModelFolderActionGet = (viewModelFilePathViewModelFolderAction == null) ? null : viewModelFilePathViewModelFolderAction.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400000L) != 0) {

            // read viewModel.getToolbarViewModel()
            if (viewModel != null) {
                // Runs only when the empty-and-premium case was false. The toolbar model and state
                // are read again because the earlier reads happen only under mask 0x34b53, which a
                // portrait ad change (0x8000) alone does not meet.
                viewModelToolbarViewModel = viewModel.getToolbarViewModel();
            }
            // read viewModel.getToolbarViewModel().getCurrentState()
            if (viewModelToolbarViewModel != null) {
                viewModelToolbarViewModelCurrentState = viewModelToolbarViewModel.getCurrentState();
            }
            // Keeps slot 11 tied to the state observable, so a state change still marks 0x800
            // after this path.
            updateRegistration(11, viewModelToolbarViewModelCurrentState);
            // read viewModel.getToolbarViewModel().getCurrentState().get()
            if (viewModelToolbarViewModelCurrentState != null) {
                viewModelToolbarViewModelCurrentStateGet = viewModelToolbarViewModelCurrentState.get();
            }


                // Example: state SEARCH with an empty list makes searchAndHistoryListIsEmpty true,
                // so the empty card shows during search for any user.
                boolean viewModelCurrentStateSearch = viewModelToolbarViewModelCurrentStateGet == com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel.HistoryToolbarState.SEARCH;
            // The branch bits are recorded only when the state's own mask is set, as in the first
            // stage.
            if((dirtyFlags & 0x30800L) != 0) {
                if(viewModelCurrentStateSearch) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read viewModel.getToolbarViewModel().getCurrentState().get() == SEARCH && viewModel.getHistoryListIsEmpty().get()
                searchAndHistoryListIsEmpty = viewModelCurrentStateSearch & viewModelHistoryListIsEmptyGet;
        }
        // Same mask as the card's output block, so the card's inputs are combined whenever the
        // card will be pushed.
        if ((dirtyFlags & 0x38803L) != 0) {

                // read (viewModel.getHistoryListIsEmpty().get() && viewModel.isPremiumUser().get()) || (SEARCH && viewModel.getHistoryListIsEmpty().get())
                historyIsEmptyShownByState = historyListIsEmptyAndPremiumUser || searchAndHistoryListIsEmpty;
            // Bit 0x100000 marks the false case, which needs the portrait-ad fallback below; the
            // true case already decides that the card is VISIBLE.
            if(historyIsEmptyShownByState) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100000L) != 0) {

            // isSpendUser and the portrait ad are read again because the first stage reads them
            // only under 0x30803 and 0x38000, and a change of only one of those inputs would leave
            // the other value unread.
            if (viewModel != null) {
                // read viewModel.isSpendUser()
                viewModelIsSpendUser = viewModel.isSpendUser();
                // read viewModel.getObservablePortraitNativeAdView()
                viewModelObservablePortraitNativeAdView = viewModel.getObservablePortraitNativeAdView();
            }
            // Slot 15 stays registered even when the model is null, which clears it.
            updateRegistration(15, viewModelObservablePortraitNativeAdView);
            // read viewModel.getObservablePortraitNativeAdView().get()
            if (viewModelObservablePortraitNativeAdView != null) {
                viewModelObservablePortraitNativeAdViewGet = viewModelObservablePortraitNativeAdView.get();
            }


                // read viewModel.getHistoryListIsEmpty().get() && !viewModel.isSpendUser() && viewModel.getObservablePortraitNativeAdView().get() == null
                historyListIsEmptyWithoutPortraitAd = viewModelHistoryListIsEmptyGet & !viewModelIsSpendUser & (viewModelObservablePortraitNativeAdViewGet == null);
        }
        // Example: empty list, not a spending user, no portrait ad view: both earlier cases fail,
        // the fallback gives true, and the card is VISIBLE; once an ad view arrives, the card
        // becomes GONE.
        if ((dirtyFlags & 0x38803L) != 0) {

                // The state-based cases take priority, and the fallback is used only when they
                // fail.
                historyIsEmptyCardViewShown = (historyIsEmptyShownByState) ? (true) : (historyListIsEmptyWithoutPortraitAd);
            if(historyIsEmptyCardViewShown) {
                    dirtyFlags |= 0x8000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
            }
                historyIsEmptyCardViewVisibility = ((historyIsEmptyCardViewShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x38000L) != 0) {

            // Puts the current portrait ad view into its container; a null view is passed on for
            // the adapter to handle.
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.addFromViewModel(this.adPortraitContainer, viewModelObservablePortraitNativeAdViewGet);
        }
        // Set only on full invalidation, such as the first pass from the constructor, because
        // setViewModel marks only 0x10000; these views keep the same callbacks, divider and colors
        // across model changes.
        if ((dirtyFlags & 0x20000L) != 0) {

            // Clicks on the ad container reach _internalCallbackOnClick with id 4.
            this.adPortraitContainer.setOnClickListener(mCallback55);
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setRecyclerItemDecorator(this.historyRecycler, com.belsavia.scanscanner.R.drawable.history_divider);
            // Sets up the search field with its clear icon and routes text changes through the id
            // 2 callback.
            com.belsavia.scanscanner.adapters.bindingadapters.EditTextBindingAdapters.setAsSearchView(this.searchView, com.belsavia.scanscanner.R.drawable.ic_cancel_ic, mCallback53);
            // The toolbar home button reaches _internalCallbackOnClick with id 1.
            com.belsavia.scanscanner.adapters.bindingadapters.ToolbarBindingAdapters.setOnHomeButtonClick(this.toolbar, mCallback52);
            com.belsavia.scanscanner.adapters.bindingadapters.ToolbarBindingAdapters.setBackgroundDrawable(this.toolbar, com.belsavia.scanscanner.R.drawable.top_base);
            com.belsavia.scanscanner.adapters.bindingadapters.ToolbarBindingAdapters.setTextColor(this.toolbar, com.belsavia.scanscanner.R.color.colorWhite);
        }
        // Each output block below uses the same mask as the stage that computed its value, so only
        // values that were freshly derived are pushed.
        if ((dirtyFlags & 0x30801L) != 0) {

            this.adPortraitContainer.setVisibility(adPortraitContainerVisibility);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            // The animation adapter receives the transition flag, which may be null, and a fixed
            // 200L argument.
            com.belsavia.scanscanner.adapters.bindingadapters.ViewBindingAdapters.setAnimationTransition(this.animatedElements, viewModelFilePathViewModelAnimationTransitionGet, 200L);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            // Visibility is set on the included layout's root view.
            this.bottomBar.getRoot().setVisibility(bottomBarVisibility);
        }
        // Pushes the values read only on a model change; a null model clears both included
        // bindings' models and removes the swipe and menu listeners.
        if ((dirtyFlags & 0x30000L) != 0) {

            // Set before the included bindings are executed at the end, so they bind the new
            // sub-model in this same pass.
            this.bottomBar.setViewModel(viewModelBottomBarViewModel);
            com.belsavia.scanscanner.adapters.bindingadapters.RecyclerViewBindingAdapters.setSwipeAllowed(this.historyRecycler, viewModelIsSwipedAllowedComBelsaviaScanscannerAdaptersBindingadaptersRecyclerViewBindingAdaptersOnSwipeAllowed);
            this.subscriptionBanner.setViewModel(viewModelSubscriptionBannerViewModel);
            com.belsavia.scanscanner.adapters.bindingadapters.ToolbarBindingAdapters.setOnMenuItemClick(this.toolbar, viewModelToolbarViewModelOnMenuItemClickAndroidxAppcompatWidgetToolbarOnMenuItemClickListener);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // The folder action and the folder-open callback are sent together, so the view's
            // navigation events always reach the current model.
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setOnItemChange(this.filePathView, viewModelFilePathViewModelFolderActionGet, mCallback54);
        }
        // 0x38803 is the union of every input to the card's rule: empty, premium, state, portrait
        // ad and model.
        if ((dirtyFlags & 0x38803L) != 0) {

            this.historyIsEmptyCardView.setVisibility(historyIsEmptyCardViewVisibility);
        }
        if ((dirtyFlags & 0x30008L) != 0) {

            // May pass null for the list when the model or list observable is missing.
            com.belsavia.scanscanner.adapters.bindingadapters.RecyclerViewBindingAdapters.setRecyclerView(this.historyRecycler, viewModelListViewModelHistoryListGet);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            // Only the empty flag or a new model changes the recycler's visibility.
            this.historyRecycler.setVisibility(historyRecyclerVisibility);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // The ad view and its click function are set together; both are null without a model.
            com.belsavia.scanscanner.adapters.bindingadapters.RecyclerViewBindingAdapters.setAdView(this.historyRecycler, viewModelListNativeAdGet, viewModelOnAdBannerClickKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            // Moves focus on the search field to match the toolbar model's focus flag.
            com.belsavia.scanscanner.adapters.bindingadapters.EditTextBindingAdapters.changeFocused(this.searchView, viewModelToolbarViewModelIsSearchViewFocusedGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            // Only the state's own bit or a model change updates the search field's visibility.
            this.searchView.setVisibility(searchViewVisibility);
        }
        if ((dirtyFlags & 0x30803L) != 0) {

            // Shares the mask of its inputs: empty, premium, state and model.
            this.subscriptionBanner.getRoot().setVisibility(subscriptionBannerVisibility);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            // The icon is a nullable Integer, passed as read.
            com.belsavia.scanscanner.adapters.bindingadapters.ToolbarBindingAdapters.setToolbarHomeButtonDrawable(this.toolbar, viewModelToolbarViewModelToolbarHomeButtonIconGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            // Updates which toolbar menu items are shown from the list of pairs, which may be
            // null.
            com.belsavia.scanscanner.adapters.bindingadapters.ToolbarBindingAdapters.setMenuItemsVisibility(this.toolbar, viewModelToolbarViewModelToolbarMenuItemsGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            // The title is passed as read and may be null.
            com.belsavia.scanscanner.adapters.bindingadapters.ToolbarBindingAdapters.setToolbarTitle(this.toolbar, viewModelToolbarViewModelToolbarTitleGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            // Starts the toolbar state animation for the trigger value and gives it the listener
            // that reports the end of the animation to the toolbar model.
            com.belsavia.scanscanner.utils.AnimationBindingAdapters.setHistoryToolbarStateChangeAnimation(this.toolbar, viewModelToolbarViewModelAnimatedCurrentStateChangeTriggerGet, viewModelToolbarViewModelOnStateAnimationChangedComBelsaviaScanscannerUtilsAnimationBindingAdaptersOnHistoryToolbarHideAnimationEnd);
        }
        // The included bindings run after their models and visibilities have been set above, so
        // their pending changes apply in the same pass.
        executeBindingsOn(subscriptionBanner);
        executeBindingsOn(bottomBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belsavia.scanscanner.activities.history.HistoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getToolbarViewModel()
        com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel viewModelToolbarViewModel = null;
        // viewModel.getToolbarViewModel() != null
        boolean viewModelToolbarViewModelJavaLangObjectNull = false;



        // sourceId is the id given in the constructor: 4 comes from the ad container and 1 from
        // the toolbar home button; any other id does nothing. The model was copied to a local
        // first so it cannot become null between the check and the call.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    // Same action as the recycler's ad banner click adapter, here triggered by the
                    // portrait ad container.
                    viewModel.onAdBannerClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    // viewModel.getToolbarViewModel()
                    viewModelToolbarViewModel = viewModel.getToolbarViewModel();
                    // viewModel.getToolbarViewModel() != null
                    viewModelToolbarViewModelJavaLangObjectNull = (viewModelToolbarViewModel) != (null);
                    // viewModel.getToolbarViewModel() != null
                    if (viewModelToolbarViewModelJavaLangObjectNull) {


                        // Nothing happens if either the model or its toolbar model is missing.
                        viewModelToolbarViewModel.onHomeMenuItemClick();
                    }
                }
                break;
            }
        }
    }
    /**
     * Forwards the navigation action reported by the file path view to the file path model,
     * without checking sourceId since 3 is the only folder-open id; the event is dropped if the
     * model or sub-model is null.
     */
    @Override
    public final void _internalCallbackOnFolderOpen(int sourceId , com.belsavia.scanscanner.customview.HistoryFilePathView.OutputNavigationAction callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getFilePathViewModel() != null
        boolean viewModelFilePathViewModelJavaLangObjectNull = false;
        // viewModel
        com.belsavia.scanscanner.activities.history.HistoryViewModel viewModel = mViewModel;
        // viewModel.getFilePathViewModel()
        com.belsavia.scanscanner.activities.history.HistoryFilePathViewModel viewModelFilePathViewModel = null;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


            // viewModel.getFilePathViewModel()
            viewModelFilePathViewModel = viewModel.getFilePathViewModel();
            // viewModel.getFilePathViewModel() != null
            viewModelFilePathViewModelJavaLangObjectNull = (viewModelFilePathViewModel) != (null);
            // viewModel.getFilePathViewModel() != null
            if (viewModelFilePathViewModelJavaLangObjectNull) {


                // The output action is passed unchanged.
                viewModelFilePathViewModel.onFolderNavigation(callbackArg_0);
            }
        }
    }
    /**
     * Forwards each text change from the search field to the toolbar model; sourceId is not
     * checked because id 2 is the only search callback, and the text is dropped if the model or
     * toolbar model is missing.
     */
    @Override
    public final void _internalCallbackOnSearchTextChanged(int sourceId , java.lang.String callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getToolbarViewModel()
        com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel viewModelToolbarViewModel = null;
        // viewModel
        com.belsavia.scanscanner.activities.history.HistoryViewModel viewModel = mViewModel;
        // viewModel.getToolbarViewModel() != null
        boolean viewModelToolbarViewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


            // viewModel.getToolbarViewModel()
            viewModelToolbarViewModel = viewModel.getToolbarViewModel();
            // viewModel.getToolbarViewModel() != null
            viewModelToolbarViewModelJavaLangObjectNull = (viewModelToolbarViewModel) != (null);
            // viewModel.getToolbarViewModel() != null
            if (viewModelToolbarViewModelJavaLangObjectNull) {


                // The text is passed as received from the EditText adapter.
                viewModelToolbarViewModel.onSearchTextChanged(callbackArg_0);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnMenuItemClickListenerImpl implements androidx.appcompat.widget.Toolbar.OnMenuItemClickListener{
        /**
         * The toolbar model this listener currently forwards to; it is replaced on each rebind
         * that repoints the cached instance.
         */
        private com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel value;
        /**
         * Returns null for a null model, so the toolbar adapter then gets no listener instead of
         * one whose click would dereference null.
         */
        public OnMenuItemClickListenerImpl setValue(com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onMenuItemClick(android.view.MenuItem arg0) { 
            // The model's result is passed back as the toolbar's handled flag.
            return this.value.onMenuItemClick(arg0);
        }
    }
    /**
     * Adapts the toolbar model's onStateAnimationChanged to the animation adapter's
     * end-of-animation interface.
     */
    public static class OnHistoryToolbarHideAnimationEndImpl implements com.belsavia.scanscanner.utils.AnimationBindingAdapters.OnHistoryToolbarHideAnimationEnd{
        private com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel value;
        /**
         * As with the other adapters, a null model yields no listener at all.
         */
        public OnHistoryToolbarHideAnimationEndImpl setValue(com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void changeState(com.belsavia.scanscanner.activities.history.HistoryToolbarViewModel.HistoryToolbarState arg0) { 
            // Passes the state reported at the end of the animation to the toolbar model.
            this.value.onStateAnimationChanged(arg0);
        }
    }
    /**
     * Lets the recycler's swipe handling ask the view model each time whether a swipe is allowed.
     */
    public static class OnSwipeAllowedImpl implements com.belsavia.scanscanner.adapters.bindingadapters.RecyclerViewBindingAdapters.OnSwipeAllowed{
        private com.belsavia.scanscanner.activities.history.HistoryViewModel value;
        /**
         * Returns null for a null model, so setSwipeAllowed then receives no check.
         */
        public OnSwipeAllowedImpl setValue(com.belsavia.scanscanner.activities.history.HistoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean canSwipe() { 
            // Asked on every swipe, so it reflects the model's current answer instead of a value
            // captured at bind time.
            return this.value.isSwipedAllowed();
        }
    }
    /**
     * Wraps the view model's onAdBannerClick as a no-argument function for the recycler's ad view.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit>{
        private com.belsavia.scanscanner.activities.history.HistoryViewModel value;
        /**
         * Returns null for a null model, so setAdView receives no click function.
         */
        public Function0Impl setValue(com.belsavia.scanscanner.activities.history.HistoryViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() { 
            // The click is forwarded on each call with no other state kept here.
            this.value.onAdBannerClick();
            // Returns null in place of a Unit value.
            return null;
        }
    }
}
