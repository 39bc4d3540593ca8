/*
 * Drives the document history screen by sitting between small subview models and the hosting
 * screen. The toolbar, bottom bar, path and list models post InnerEvent values on a shared
 * subject, and the init block dispatches each one to a handler. Handlers change the DEFAULT/EDIT
 * mode, write to the database, refresh the list or emit an OuterEvent that the screen turns into
 * navigation, dialogs or toasts. The class also follows biometric results, native ad status and
 * billing purchase and premium status, and mirrors them into data-binding observables.
 * Subscriptions are made in init and disposed in onCleared, and securedFolderId carries a clicked
 * locked folder across the asynchronous authentication round trip.
 */
package com.belsavia.scanscanner.activities.history

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.banner.OpenTypes
import com.belsavia.scanscanner.activities.banner.item.BannerPageViewModel
import com.belsavia.scanscanner.activities.filter.model.FilteredData
import com.belsavia.scanscanner.activities.history.items.DocumentHistoryItemViewModel
import com.belsavia.scanscanner.activities.history.items.FolderHistoryItemViewModel
import com.belsavia.scanscanner.ads.AdsRepository
import com.belsavia.scanscanner.ads.loaders.nativead.NativeAdType
import com.belsavia.scanscanner.ads.loaders.nativead.NativeLoaderStatus
import com.belsavia.scanscanner.billing.BillingRepository
import com.belsavia.scanscanner.billing.model.isPremium
import com.belsavia.scanscanner.network.Resource
import com.belsavia.scanscanner.network.ResourceError
import com.belsavia.scanscanner.network.Status
import com.belsavia.scanscanner.utils.BiometricPhoneAuthClient
import com.belsavia.scanscanner.utils.BiometricPhoneAuthClient.BiometricAlertType
import com.belsavia.scanscanner.utils.RemoteConfig
import com.belsavia.scanscanner.utils.StringResourceProvider
import com.belsavia.scanscanner.utils.dbutils.DatabaseRepository
import com.belsavia.scanscanner.utils.dbutils.DocumentWithImages
import com.belsavia.scanscanner.utils.dbutils.model.FolderApp
import com.belsavia.scanscanner.utils.settingsutils.SettingsCacheClient
import com.android.billingclient.api.Purchase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Calendar

/**
 * Also a LifecycleObserver, so onResume runs only if the screen registers this object with a
 * lifecycle. All subscriptions, including the biometric status stream whose results go to
 * handleBiometricAuthSuccess, are created in init.
 */
class HistoryViewModel(
    private val databaseRepository: DatabaseRepository,
    stringResourceProvider: StringResourceProvider,
    private val historyCache: HistoryCache,
    private val biometricPhoneAuthClient: BiometricPhoneAuthClient,
    private val settingsCacheClient: SettingsCacheClient,
    private val adsRepository: AdsRepository,
    private val billingRepository: BillingRepository
) : ViewModel(), LifecycleObserver {

    /**
     * Shared with every subview model as their outgoing channel. A PublishSubject delivers only to
     * current subscribers, so anything emitted before init subscribes below is dropped.
     */
    internal val innerPublishSubject = PublishSubject.create<InnerEvent>()
    /**
     * Given to the banner model. OnPurchaseClick is the only banner event handled here.
     */
    internal val bannerPublishSubject = PublishSubject.create<BannerPageViewModel.BannerPageEvent>()
    /**
     * The screen subscribes to this and reacts to each OuterEvent. Several events, such as
     * DeleteEvent and CreateNewFolderEvent, expect the screen to answer later through
     * deleteElements or createNewFolder.
     */
    val outerPublishSubject = PublishSubject.create<OuterEvent>()
    /**
     * A BehaviorSubject replays its latest value to new subscribers, so the list model's last
     * OnHistoryListChanged count still reaches the init subscription if it was emitted earlier.
     */
    private val innerBehaviorSubject = BehaviorSubject.create<InnerEvent>()

    /**
     * Starts at creation time, so a startAuth call within the first second is ignored. For
     * example, created at 10000 ms and called at 10800 ms gives a gap of 800, which is not above
     * 1000.
     */
    internal var lastPasswordRequestTime: Long = Calendar.getInstance().timeInMillis

    //Observables
    val observableCurrentHistoryState = ObservableField<HistoryState>(HistoryState.DEFAULT_STATE)
    /**
     * Cleared while the toolbar is in search mode, see handleToolbarChangedSearchState.
     */
    val isBottomBarVisible = ObservableBoolean(true)
    /**
     * True when the list model reports fewer than one selectable item.
     */
    val historyListIsEmpty = ObservableBoolean(false)
    /**
     * Holds the landscape native ad for the list. It is set to null in search mode, when the
     * status is PremiumUser or Unavailable, and after a successful purchase.
     */
    val listNativeAd = ObservableField<View>()
    /**
     * Shared with the subscription banner. It stays true while billing products are loading or a
     * purchase is in progress, and handlePurchaseResult clears it.
     */
    val isLoading = ObservableBoolean(false)
    /**
     * Only the starting value. It is then kept in step by the premium status subscription in init.
     */
    val isPremiumUser = ObservableBoolean(billingRepository.isPremiumVersion())

    /**
     * Always built as a YEAR_PAGE. updateBanner fills it with the cached "1.year" product data.
     */
    val subscriptionBannerViewModel =
        BannerPageViewModel(BannerPageViewModel.BannerPageType.YEAR_PAGE, isLoading, bannerPublishSubject)
    /**
     * Portrait native ad view. It is refreshed when ads become available and on resume, and
     * cleared after a purchase.
     */
    val observablePortraitNativeAdView = ObservableField<View>()

    //Other fields
    private var securedFolderId = -1
    /**
     * Collects every subscription made in init so onCleared can release them all at once.
     */
    private val disposable = CompositeDisposable()

    //Subviews ViewModels
    val bottomBarViewModel = HistoryBottomBarViewModel(innerPublishSubject)
    /**
     * Receives the string provider for its titles, and gets selection, list size, folder and
     * password updates pushed from the handlers below.
     */
    val toolbarViewModel = HistoryToolbarViewModel(innerPublishSubject, stringResourceProvider)
    /**
     * Owns currentFolderId and isRootFolder. Every folder-scoped operation here (create, lock and
     * auth checks) reads the current folder from it.
     */
    val filePathViewModel = HistoryFilePathViewModel(innerPublishSubject)
    /**
     * Shares observableCurrentHistoryState with this class, so it sees mode changes made by
     * changeHistoryState. It reports list size through innerBehaviorSubject and everything else
     * through innerPublishSubject.
     */
    val listViewModel = HistoryListViewModel(
        databaseRepository,
        observableCurrentHistoryState,
        stringResourceProvider,
        historyCache,
        innerPublishSubject,
        innerBehaviorSubject,
    )

    /**
     * Read once at construction and not refreshed later. It decides whether onAdBannerClick does
     * anything.
     */
    val isSpendUser: Boolean = RemoteConfig.isSpendUser()

    init {
        // Asks for a native ad before the status subscription below is created. The result arrives
        // through getNativeAdStatus.
        adsRepository.requiredNativeAd()

        //Handling inner events from subviews ViewModels
        disposable.add(innerPublishSubject.subscribe { event ->
            when (event) {
                is InnerEvent.OnCreateNewFolderClick -> handleCreateNewFolderClickEvent()
                is InnerEvent.OnTakeNewPhotoCLick -> handleTakeNewPhotoClickEvent()
                is InnerEvent.OnCloseEditModeClick -> handleCloseEditModeClickEvent()
                is InnerEvent.OnOpenSortAndFilterClick -> handleOpenSortAndFilterClickEvent()
                is InnerEvent.OnSettingsClick -> handleSettingsClickEvent()
                is InnerEvent.OnShareClick -> handleShareClickEvent(event.selectedDocument)
                is InnerEvent.OnOpenEditModeClick -> handleOnOpenEditModeClickEvent(event.isActive)
                is InnerEvent.OnItemsMergeClick -> handleItemsMergeClickEvent(event.selectedDocuments)
                is InnerEvent.OnItemRelocateClick -> handleItemRelocateClickEvent(
                    event.selectedDocuments,
                    event.selectedFolders
                )
                is InnerEvent.ClickDeleteEvent -> handleClickDeleteEvent(event.selectedDocuments, event.selectedFolders)
                is InnerEvent.SwipeDeleteEvent -> handleSwipeDeleteEvent(event.selectedDocuments, event.selectedFolders)
                is InnerEvent.OnDocumentClick -> handleDocumentClick(event.documentViewModel)
                is InnerEvent.OnDocumentLongClick -> handleDocumentLongClick(event.documentViewModel)
                is InnerEvent.OnFolderClick -> handleFolderClick(event.folderViewModel)
                is InnerEvent.OnFolderLongClick -> handleFolderLongClick(event.folderViewModel)
                is InnerEvent.OnToolbarCloseButtonClick -> handleToolbarHomeButtonClick()
                is InnerEvent.OnToolbarSelectAllButtonClick -> handleToolbarSelectAllClick(event.selected)
                is InnerEvent.OnSearchQuery -> handleSearchQuery(event.key)
                is InnerEvent.OnToolbarSearchStateChanged -> handleToolbarChangedSearchState(event.isSearchState)
                is InnerEvent.OnSelectedDocumentsChanged -> handleOnSelectedDocumentsChanged(event.selectedDocuments)
                is InnerEvent.OnSelectedFoldersChanged -> handleOnSelectedFoldersChanged(event.selectedFolders)
                is InnerEvent.OnSelectAllClick -> handleSelectAllClick(
                    event.folderViewModels,
                    event.documentViewModels,
                    event.selected
                )
                is InnerEvent.OnCurrentFolderChange -> handleCurrentFolderChanged(event.newFolderId)
                is InnerEvent.OnRenameDocument -> handleOnRenameDocument(event.documentViewModel)
                is InnerEvent.OnRenameFolder -> handleOnRenameFolder(event.folderViewModel)
                is InnerEvent.OnLockMenuItemClick -> handleOnLockItemClick()
            }
        })

        // Only OnHistoryListChanged is handled from the behavior subject. The publish-subject
        // dispatcher above has no branch for it.
        disposable.add(innerBehaviorSubject.subscribe { event ->
            when (event) {
                is InnerEvent.OnHistoryListChanged -> handleOnHistoryListChanged(event.totalSelectableElementsCount)
            }
        })

        //Subscribe to auth events
        disposable.add(
            biometricPhoneAuthClient.phoneAuthStatus
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { alertType ->
                    handleBiometricAuthSuccess(alertType)
                }
        )

        //Subscribe to ads repository events
        disposable.add(adsRepository.getNativeAdStatus().subscribe { status ->
            when (status) {
                // When an ad becomes available, the list slot still follows the search state, so a
                // search in progress keeps it empty. The portrait slot is filled without that
                // check.
                NativeLoaderStatus.Available -> {
                    setListNativeAd(toolbarViewModel.toolbarIsInSearchState())
                    observablePortraitNativeAdView.set(adsRepository.getNativeAd(NativeAdType.PORTRAIT))
                }

                // Only the list slot is cleared for a premium user here. The portrait view is
                // cleared in handlePurchaseResult.
                NativeLoaderStatus.PremiumUser -> listNativeAd.set(null)
                NativeLoaderStatus.Unavailable -> listNativeAd.set(null)
            }
        })

        //Observe banner events
        disposable.add(bannerPublishSubject.subscribe { event ->
            when (event) {
                // The banner only asks for a purchase. The product id is chosen from its page type
                // in handlePurchaseClickEvent.
                BannerPageViewModel.BannerPageEvent.OnPurchaseClick -> handlePurchaseClickEvent()
            }
        })

        //Subscribe to billing repository events
        disposable.add(billingRepository.subscribeToPurchaseStatus().subscribe { purchaseResource ->
            handlePurchaseResult(purchaseResource)
        })
        // Mirrors every premium status emission into the binding flag, so it can also turn back to
        // false.
        disposable.add(billingRepository.getPremiumStatusSubject().subscribe { status ->
            if (status.isPremium()) {
                isPremiumUser.set(true)
            } else {
                isPremiumUser.set(false)
            }
        })

        //Load subscription variants
        if (billingRepository.googleBillingClientIsReady()) {
            // Products are already loaded, so the banner is filled at once and isLoading is left
            // untouched.
            updateBanner()
        } else {
            // Shows loading until the products-updated stream emits true. Emissions of false are
            // ignored, so loading stays on until a true value arrives.
            isLoading.set(true)
            disposable.add(
                billingRepository.subscribeToAvailableProductsUpdated().subscribe {
                    if (it) {
                        isLoading.set(false)
                        updateBanner()
                    }
                }
            )
        }
    }

    /**
     * Reads the product from the billing cache. What the banner shows when the cache has no entry
     * depends on updateProduct.
     */
    private fun updateBanner() = subscriptionBannerViewModel.updateProduct(
        billingRepository.getCachedProductData("1.year")
    )

    /**
     * Rebuilds the list only when the query really changes. Typing "inv" twice triggers a single
     * rebuild, because the second call finds the same filterString.
     */
    private fun handleSearchQuery(key: String) {
        if (listViewModel.filteredData.filterString != key) {
            listViewModel.filteredData.filterString = key
            listViewModel.updateHistoryList()
        }
    }

    /**
     * Folders are selected first, then documents. Each list model call then reports its own
     * selection change back as an InnerEvent.
     */
    private fun handleSelectAllClick(
        folderViewModels: List<FolderHistoryItemViewModel>,
        documentViewModels: List<DocumentHistoryItemViewModel>,
        selected: Boolean
    ) {
        listViewModel.selectFolders(folderViewModels, selected)
        listViewModel.selectDocuments(documentViewModels, selected)
    }

    /**
     * Entering search hides the bottom bar and the list ad, and leaving search shows both again.
     */
    private fun handleToolbarChangedSearchState(isInSearchState: Boolean) {
        isBottomBarVisible.set(!isInSearchState)
        setListNativeAd(isInSearchState)
    }

    /**
     * An inactive button leaves the mode as it is and only shows the not_enough_items toast.
     */
    private fun handleOnOpenEditModeClickEvent(isButtonActive: Boolean) {
        if (isButtonActive) {
            changeHistoryState(HistoryState.EDIT_STATE)
        } else {
            outerPublishSubject.onNext(OuterEvent.ShowInactiveButtonToast(R.string.not_enough_items))
        }
    }

    /**
     * Both bars get the same selection so their counters and button states stay in step.
     */
    private fun handleOnSelectedDocumentsChanged(selectedDocuments: List<DocumentHistoryItemViewModel>) {
        toolbarViewModel.onSelectedHistoryDocumentsChanged(selectedDocuments)
        bottomBarViewModel.onSelectedHistoryDocumentsChanged(selectedDocuments)
    }

    private fun handleOnSelectedFoldersChanged(selectedFolders: List<FolderHistoryItemViewModel>) {
        toolbarViewModel.onSelectedHistoryFoldersChanged(selectedFolders)
        bottomBarViewModel.onSelectedHistoryFoldersChanged(selectedFolders)
    }

    /**
     * A count of 0 marks the list as empty, and 1 or more does not. The same count is passed on so
     * both bars can enable or disable their actions.
     */
    private fun handleOnHistoryListChanged(totalSelectableItemsCount: Int) {
        historyListIsEmpty.set(totalSelectableItemsCount < 1)
        toolbarViewModel.onHistoryListChanged(totalSelectableItemsCount)
        bottomBarViewModel.onHistoryListChanged(totalSelectableItemsCount)
    }

    /**
     * Premium users toggle the lock: a folder with a password starts removal, and one without
     * starts adding. If no folder record matches currentFolderId, nothing happens. Non-premium
     * users are sent to the subscription banner with the PASSWORD type.
     */
    private fun handleOnLockItemClick() {
        if (billingRepository.isPremiumVersion()) {
            getCurrentFolderData()?.let { folder ->
                if (folder.havePassword) startAuth(BiometricAlertType.REMOVE_FOLDER_PASSWORD)
                else startAuth(BiometricAlertType.ADD_FOLDER_PASSWORD)
            }
        } else {
            outerPublishSubject.onNext(OuterEvent.OpenSubscriptionBanner(OpenTypes.PASSWORD))
        }
    }

    /**
     * Renaming is a two-step flow: the screen collects the new name and then calls renameFolder.
     */
    private fun handleOnRenameFolder(folderViewModel: FolderHistoryItemViewModel) {
        outerPublishSubject.onNext(OuterEvent.RenameFolderEvent(folderViewModel))
    }

    /**
     * As with folders, the screen later calls renameDocument with the new name.
     */
    private fun handleOnRenameDocument(documentViewModel: DocumentHistoryItemViewModel) {
        outerPublishSubject.onNext(OuterEvent.RenameDocumentEvent(documentViewModel))
    }

    /**
     * Method to change password condition of current history folder.
     */
    private fun changeFolderPassword(hasPassword: Boolean) {
        // Reads a fresh folder record, flips its flag, stores it, updates the toolbar lock state
        // and reloads from the database. It only runs after biometric success, through
        // handleBiometricAuthSuccess.
        databaseRepository.getAppFolder(filePathViewModel.currentFolderId)?.let { folder ->
            folder.havePassword = hasPassword
            databaseRepository.updateFolderInDatabase(folder)
            toolbarViewModel.onFolderPasswordChanged(hasPassword)
            listViewModel.updateDatabaseList()
        }
    }

    //Help method to find current folder object using current folder id
    private fun getCurrentFolderData(): FolderApp? {
        // May return null, and callers then skip their work.
        return databaseRepository.getAppFolder(filePathViewModel.currentFolderId)
    }

    /**
     * Only emits an event. The biometric prompt itself starts when the screen calls auth.
     */
    private fun startAuth(alertType: BiometricAlertType) {
        //Remove "double-click" authentication
        val time = Calendar.getInstance().timeInMillis
        // The stamp moves only when a request passes, so taps inside the window do not extend it.
        // With the last pass at 5000 ms, a tap at 5900 ms is dropped and a tap at 6001 ms passes.
        if (time - lastPasswordRequestTime > 1000) {
            lastPasswordRequestTime = Calendar.getInstance().timeInMillis

            // The result is tri-state: true asks for biometrics, false shows the unsecure-device
            // alert, and null emits nothing even though the timestamp was already updated.
            val isDeviceSecured = biometricPhoneAuthClient.isDeviceSecured()

            if (isDeviceSecured == true) {
                outerPublishSubject.onNext(OuterEvent.RequireBiometricAuthEvent(alertType))
            } else if (isDeviceSecured == false) {
                outerPublishSubject.onNext(OuterEvent.ShowUnsecureDeviceAlert)
            }
            //If it's null - do nothing
        }
    }

    /**
     * Method to start phone auth for the given alert type.
     *
     * @param activity caller activity
     * @param alertType type of the auth request
     */
    fun auth(activity: FragmentActivity, alertType: BiometricAlertType) {
        // Called by the screen in answer to RequireBiometricAuthEvent. The result comes back
        // through the phoneAuthStatus subscription in init.
        biometricPhoneAuthClient.startPhoneAuth(activity, alertType)
    }

    /**
     * Method to check that current folder is secure and start auth.
     */
    fun authIfSecureFolder() {
        // Does nothing for an unlocked folder or a missing record. For a locked one it asks for
        // VERIFY_PASSWORD, subject to the same one-second debounce.
        getCurrentFolderData()?.let { folder ->
            if (folder.havePassword) {
                startAuth(BiometricAlertType.VERIFY_PASSWORD)
            }
        }
    }

    /**
     * Maps each successful alert type to its follow-up. OPEN_FOLDER opens the folder saved by
     * handleFolderClick, unless none was saved (-1). AUTH_ERROR_ON_VERIFY passes -1 to openFolder.
     * Any other type, including VERIFY_PASSWORD, needs no action.
     */
    private fun handleBiometricAuthSuccess(alertType: BiometricAlertType) {
        when (alertType) {
            BiometricAlertType.ADD_FOLDER_PASSWORD -> changeFolderPassword(true)
            BiometricAlertType.OPEN_FOLDER ->
                if (securedFolderId != -1) filePathViewModel.openFolder(securedFolderId)
            BiometricAlertType.REMOVE_FOLDER_PASSWORD -> changeFolderPassword(false)
            BiometricAlertType.AUTH_ERROR_ON_VERIFY -> filePathViewModel.openFolder(-1)
            else -> {}
        }
    }

    private fun handleTakeNewPhotoClickEvent() {
        outerPublishSubject.onNext(OuterEvent.OpenCamera)
    }

    private fun handleCreateNewFolderClickEvent() {
        // The current folder id travels with the event, so the folder later made by
        // createNewFolder ends up in the folder that was open at click time.
        outerPublishSubject.onNext(OuterEvent.CreateNewFolderEvent(filePathViewModel.currentFolderId))
    }

    private fun handleOpenSortAndFilterClickEvent() {
        outerPublishSubject.onNext(OuterEvent.OpenFilterBottomSheet)
    }

    private fun handleSettingsClickEvent() {
        outerPublishSubject.onNext(OuterEvent.OpenSettingsEvent)
    }

    /**
     * The list model gets the new id before the rebuild. The toolbar receives the folder record,
     * or null if none is found. Returning to DEFAULT_STATE also deselects everything before the
     * list is rebuilt for the new folder.
     */
    private fun handleCurrentFolderChanged(currentFolderId: Int) {
        listViewModel.currentFolderId = currentFolderId
        toolbarViewModel.onFolderChanged(getCurrentFolderData())
        changeHistoryState(HistoryState.DEFAULT_STATE)
        listViewModel.updateHistoryList()
    }

    private fun handleCloseEditModeClickEvent() {
        changeHistoryState(HistoryState.DEFAULT_STATE)
    }

    private fun handleToolbarSelectAllClick(selected: Boolean) {
        listViewModel.selectAll(selected)
    }

    /**
     * At the root, the home button opens the camera. Inside a folder, it goes up one level.
     */
    private fun handleToolbarHomeButtonClick() {
        if (filePathViewModel.isRootFolder) {
            outerPublishSubject.onNext(OuterEvent.OpenCamera)
        } else {
            filePathViewModel.goToPreviousFolder()
        }
    }

    /**
     * Method to handle folder click - view model selects the folder, requests auth or directly opens the folder,
     * depending on current history state.
     *
     * @param folderViewModel folder item view model, that was clicked
     */
    private fun handleFolderClick(folderViewModel: FolderHistoryItemViewModel) {
        // In default mode a click opens the folder, going through authentication first if the
        // folder is locked. In edit mode it toggles the folder's selection.
        when (getCurrentHistoryStateValue()) {
            HistoryState.DEFAULT_STATE -> {
                if (folderViewModel.folder.havePassword) {
                    // Saved because the auth result arrives later on another stream.
                    // handleBiometricAuthSuccess reads it on OPEN_FOLDER.
                    securedFolderId = folderViewModel.folder.id
                    startAuth(BiometricAlertType.OPEN_FOLDER)
                } else {
                    filePathViewModel.openFolder(folderViewModel.folder.id)
                }
            }
            // Flips the current selection: a selected folder becomes unselected, and an unselected
            // one becomes selected.
            HistoryState.EDIT_STATE -> listViewModel.selectFolder(folderViewModel, !folderViewModel.isSelectedValue)
        }
    }

    private fun handleDocumentClick(documentViewModel: DocumentHistoryItemViewModel) {
        when (getCurrentHistoryStateValue()) {
            // In default mode the screen opens the document details by id.
            HistoryState.DEFAULT_STATE -> outerPublishSubject.onNext(
                OuterEvent.OpenDocumentDetails(
                    documentViewModel.document.id
                )
            )
            // Toggles selection the same way as a folder click in edit mode.
            HistoryState.EDIT_STATE -> listViewModel.selectDocument(documentViewModel, !documentViewModel.isSelectedValue)
        }
    }

    private fun handleFolderLongClick(folderViewModel: FolderHistoryItemViewModel) {
        // Switching to EDIT_STATE does not deselect anything, so the item selected on the next
        // line stays selected. If the mode is already EDIT, the switch does nothing.
        changeHistoryState(HistoryState.EDIT_STATE)
        listViewModel.selectFolder(folderViewModel, true)
    }

    /**
     * Same order as the folder long click: enter edit mode first, then select the pressed item.
     */
    private fun handleDocumentLongClick(documentViewModel: DocumentHistoryItemViewModel) {
        changeHistoryState(HistoryState.EDIT_STATE)
        listViewModel.selectDocument(documentViewModel, true)
    }

    /**
     * A null document shows the select_only_one_item toast. Otherwise the document with its images
     * is loaded and sent, and ShareEvent accepts a null load result.
     */
    private fun handleShareClickEvent(selectedDocument: DocumentHistoryItemViewModel?) {
        selectedDocument?.let { document ->
            outerPublishSubject.onNext(
                OuterEvent.ShareEvent(databaseRepository.getDocumentWithImages(document.document.id))
            )
        } ?: outerPublishSubject.onNext(OuterEvent.ShowInactiveButtonToast(R.string.select_only_one_item))
    }

    private fun handleItemsMergeClickEvent(selectedDocuments: List<DocumentHistoryItemViewModel>?) {
        // Only null shows the cant_merge toast. An empty non-null list still emits a merge event
        // with no ids.
        if (selectedDocuments == null) outerPublishSubject.onNext(
            OuterEvent.ShowInactiveButtonToast(
                R.string.cant_merge_toast_text
            )
        )
        else {
            val documentIdList = selectedDocuments.map { it.document.id }
            outerPublishSubject.onNext(OuterEvent.MergeSelectedDocumentsEvent(documentIdList))
        }
    }

    private fun handleItemRelocateClickEvent(
        selectedDocuments: List<DocumentHistoryItemViewModel>,
        selectedFolders: List<FolderHistoryItemViewModel>
    ) {
        // With nothing selected a toast is shown. Otherwise only ids are passed, folders and
        // documents as separate lists.
        if (selectedDocuments.isEmpty() && selectedFolders.isEmpty()) outerPublishSubject.onNext(
            OuterEvent.ShowInactiveButtonToast(R.string.no_items_selected)
        )
        else {
            val folderIds = selectedFolders.map { it.folder.id }
            val documentIds = selectedDocuments.map { it.document.id }
            outerPublishSubject.onNext(OuterEvent.RelocateEvent(folderIds, documentIds))
        }
    }

    private fun handlePurchaseClickEvent() {
        // Loading stays on until handlePurchaseResult receives SUCCESS or ERROR.
        isLoading.set(true)
        outerPublishSubject.onNext(
            OuterEvent.OnPurchaseRequired(
                when (subscriptionBannerViewModel.pageType) {
                    BannerPageViewModel.BannerPageType.MONTH_PAGE -> "1.month"
                    BannerPageViewModel.BannerPageType.YEAR_PAGE -> "1.year"
                    BannerPageViewModel.BannerPageType.LIFETIME_PAGE -> "lifetime_full_access"
                }
            )
        )
    }

    /**
     * Receives every emission of the purchase status stream. Statuses other than LOADING, SUCCESS
     * and ERROR are ignored.
     */
    private fun handlePurchaseResult(purchaseResult: Resource<Purchase>) {
        when (purchaseResult.status) {
            Status.LOADING -> isLoading.set(true)
            Status.SUCCESS -> {
                // A completed purchase clears both ad slots at once, without waiting for the ad
                // status stream. The first sku is reported, with a fixed fallback text when the
                // data or sku list is null.
                isLoading.set(false)
                //Remove ads
                listNativeAd.set(null)
                observablePortraitNativeAdView.set(null)
                outerPublishSubject.onNext(
                    OuterEvent.OnSuccessfulPurchase(
                        purchaseResult.data?.skus?.get(0) ?: "null for some reason"
                    )
                )
            }
            // Loading is always cleared on error. A canceled purchase emits nothing, and any error
            // type not listed falls through to OnUnknownError.
            Status.ERROR -> {
                isLoading.set(false)
                when (val error = purchaseResult.error) {
                    is ResourceError.NoConnexionError -> outerPublishSubject.onNext(OuterEvent.OnNoConnexionError)

                    is ResourceError.PleaseTryAgainLaterError, is ResourceError.ProductAlreadyOwnedError ->
                        outerPublishSubject.onNext(OuterEvent.TryAgainLaterError)

                    is ResourceError.UserUnauthenticatedError ->
                        outerPublishSubject.onNext(OuterEvent.OnUserUnauth(error.retryAction))

                    is ResourceError.PurchaseCanceledError -> {}

                    else -> outerPublishSubject.onNext(OuterEvent.OnUnknownError)
                }
            }
            else -> {}
        }
    }

    /**
     * Passing true empties the list slot, and false loads a fresh landscape ad, which may itself
     * be null.
     */
    private fun setListNativeAd(toolbarIsInSearchState: Boolean) {
        listNativeAd.set(
            if (toolbarIsInSearchState) null
            else adsRepository.getNativeAd(NativeAdType.LANDSCAPE)
        )
    }

    /**
     * Does nothing when the mode is unchanged, so the bars are not reset and the selection is
     * kept. Entering DEFAULT_STATE switches both bars back and deselects all items, while entering
     * EDIT_STATE only switches the bars.
     */
    fun changeHistoryState(state: HistoryState) {
        if (getCurrentHistoryStateValue() != state) {
            observableCurrentHistoryState.set(state)
            when (state) {
                HistoryState.DEFAULT_STATE -> {
                    bottomBarViewModel.setCurrentBottomBarState(
                        HistoryBottomBarViewModel.BottomBarState.DEFAULT_STATE
                    )
                    toolbarViewModel.setCurrentToolbarState(
                        HistoryToolbarViewModel.HistoryToolbarState.DEFAULT
                    )
                    //If current history state is default, it means, that edit mode was just disabled, so it's normal to deselect all items.
                    listViewModel.selectAll(false)
                }

                HistoryState.EDIT_STATE -> {
                    bottomBarViewModel.setCurrentBottomBarState(
                        HistoryBottomBarViewModel.BottomBarState.EDIT_STATE
                    )
                    toolbarViewModel.setCurrentToolbarState(
                        HistoryToolbarViewModel.HistoryToolbarState.EDIT
                    )
                }
            }
        }
    }

    /**
     * Method to create a new folder inside the current folder.
     *
     * @param newFolderName name of the new folder
     */
    fun createNewFolder(newFolderName: String) {
        databaseRepository.createNewFolder(newFolderName, filePathViewModel.currentFolderId)
        // Reloads from the database so the new folder shows up in the list.
        listViewModel.updateDatabaseList()
    }

    /**
     * A null confirmation flag leaves the stored setting as it is, while true or false is saved.
     * Folders are deleted before documents. The mode then returns to DEFAULT (which deselects),
     * the list reloads and the screen is told the delete succeeded.
     */
    fun deleteElements(
        folderViewModelsForDelete: List<FolderHistoryItemViewModel>,
        documentViewModelsForDelete: List<DocumentHistoryItemViewModel>,
        shouldAskConfirmationValue: Boolean? = null,
    ) {
        shouldAskConfirmationValue?.let { settingsCacheClient.storeDeleteHistoryItemConfirmation(it) }
        folderViewModelsForDelete.forEach { databaseRepository.deleteFolderFromDatabase(it.folder) }
        documentViewModelsForDelete.forEach { databaseRepository.deleteDocumentFromDatabase(it.document) }
        changeHistoryState(HistoryState.DEFAULT_STATE)
        listViewModel.updateDatabaseList()
        outerPublishSubject.onNext(OuterEvent.OnDeleteSuccess)
    }

    fun renameFolder(folderViewModel: FolderHistoryItemViewModel, newName: String) {
        // Changes the item's own folder object before storing it, so the item shows the new name
        // even before the reload.
        folderViewModel.folder.name = newName
        databaseRepository.updateFolderInDatabase(folderViewModel.folder)
        changeHistoryState(HistoryState.DEFAULT_STATE)
        listViewModel.updateDatabaseList()
    }

    fun renameDocument(documentViewModel: DocumentHistoryItemViewModel, newName: String) {
        // Same pattern as renameFolder, applied to the document model.
        documentViewModel.document.name = newName
        databaseRepository.updateDocumentInDatabase(documentViewModel.document)
        changeHistoryState(HistoryState.DEFAULT_STATE)
        listViewModel.updateDatabaseList()
    }

    //History items can't be swiped while the current state is EDIT_STATE.
    fun isSwipedAllowed() = getCurrentHistoryStateValue() != HistoryState.EDIT_STATE

    /**
     * The bottom bar path: with nothing selected a toast is shown. Otherwise a DeleteEvent without
     * the checkbox flag goes out, and the screen confirms and then calls deleteElements.
     */
    private fun handleClickDeleteEvent(
        selectedDocuments: List<DocumentHistoryItemViewModel>,
        selectedFolders: List<FolderHistoryItemViewModel>
    ) {
        if (selectedDocuments.isEmpty() && selectedFolders.isEmpty()) {
            outerPublishSubject.onNext(OuterEvent.ShowInactiveButtonToast(R.string.no_items_selected))
        } else {
            //Bottom bar button click
            outerPublishSubject.onNext(
                OuterEvent.DeleteEvent(
                    documentViewModels = selectedDocuments,
                    foldersViewModels = selectedFolders,
                )
            )
        }
    }

    private fun handleSwipeDeleteEvent(
        selectedDocuments: List<DocumentHistoryItemViewModel>,
        selectedFolders: List<FolderHistoryItemViewModel>
    ) {
        // The swipe path follows the stored preference. If asking is enabled, the dialog gets the
        // don't-ask-again checkbox. Otherwise the items are deleted at once without emitting
        // DeleteEvent.
        if (settingsCacheClient.shouldAskDeleteConfirmation()) {
            //Swipe button delete
            outerPublishSubject.onNext(
                OuterEvent.DeleteEvent(
                    hasAskAgainCheckbox = true,
                    documentViewModels = selectedDocuments,
                    foldersViewModels = selectedFolders,
                )
            )
        } else deleteElements(
            folderViewModelsForDelete = selectedFolders,
            documentViewModelsForDelete = selectedDocuments,
        )
    }

    /**
     * Treats an unset field as DEFAULT_STATE, so a null value never reaches the when branches.
     */
    fun getCurrentHistoryStateValue() = observableCurrentHistoryState.get() ?: HistoryState.DEFAULT_STATE

    /**
     * Caches the filter first so it can be restored later, then applies it and rebuilds the list.
     */
    fun onFilteredDataChanged(filteredData: FilteredData) {
        historyCache.cacheFilteredData(filteredData)
        listViewModel.filteredData = filteredData
        listViewModel.updateHistoryList()
    }

    /**
     * Refreshes both ad slots. ObservableField.set only notifies when the value differs, so
     * notifyChange forces a rebind even when the same view is returned.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        setListNativeAd(toolbarViewModel.toolbarIsInSearchState())
        observablePortraitNativeAdView.set(adsRepository.getNativeAd(NativeAdType.PORTRAIT))
        listNativeAd.notifyChange()
        observablePortraitNativeAdView.notifyChange()
    }

    /**
     * Does nothing for users where isSpendUser was false at construction.
     */
    fun onAdBannerClick() {
        if (isSpendUser) {
            outerPublishSubject.onNext(OuterEvent.OpenSubscriptionBanner(OpenTypes.HISTORY))
        }
    }

    /**
     * The outcome arrives asynchronously through the purchase status subscription and is handled
     * in handlePurchaseResult.
     */
    fun startPurchase(productId: String, activity: AppCompatActivity) {
        billingRepository.purchaseProduct(productId, activity)
    }

    override fun onCleared() {
        // Disposed before super so no subscription can call into this model after it is cleared.
        disposable.dispose()
        super.onCleared()
    }

    /**
     * DEFAULT_STATE opens items on click, and EDIT_STATE toggles their selection and blocks
     * swipes.
     */
    enum class HistoryState {
        DEFAULT_STATE,
        EDIT_STATE
    }

    /**
     * Requests coming from the subview models. Every type except OnHistoryListChanged goes through
     * innerPublishSubject.
     */
    sealed class InnerEvent {
        object OnCreateNewFolderClick : InnerEvent()
        object OnTakeNewPhotoCLick : InnerEvent()
        data class OnOpenEditModeClick(val isActive: Boolean) : InnerEvent()
        object OnCloseEditModeClick : InnerEvent()
        object OnOpenSortAndFilterClick : InnerEvent()
        object OnSettingsClick : InnerEvent()
        object OnLockMenuItemClick : InnerEvent()
        object OnToolbarCloseButtonClick : InnerEvent()
        /**
         * A null value leads to the select_only_one_item toast instead of a share.
         */
        data class OnShareClick(val selectedDocument: DocumentHistoryItemViewModel?) : InnerEvent()
        /**
         * A null list leads to the cant_merge toast, while an empty list still reaches the merge
         * event.
         */
        data class OnItemsMergeClick(val selectedDocuments: List<DocumentHistoryItemViewModel>?) : InnerEvent()
        data class OnItemRelocateClick(
            val selectedDocuments: List<DocumentHistoryItemViewModel>,
            val selectedFolders: List<FolderHistoryItemViewModel>
        ) : InnerEvent()
        /**
         * Same payload as ClickDeleteEvent, but it follows the stored confirmation setting and may
         * delete right away.
         */
        data class SwipeDeleteEvent(
            val selectedDocuments: List<DocumentHistoryItemViewModel>,
            val selectedFolders: List<FolderHistoryItemViewModel>
        ) : InnerEvent()
        /**
         * Always answered with a toast or a DeleteEvent, never with an immediate delete.
         */
        data class ClickDeleteEvent(
            val selectedDocuments: List<DocumentHistoryItemViewModel>,
            val selectedFolders: List<FolderHistoryItemViewModel>
        ) : InnerEvent()
        data class OnDocumentClick(val documentViewModel: DocumentHistoryItemViewModel) : InnerEvent()
        data class OnDocumentLongClick(val documentViewModel: DocumentHistoryItemViewModel) : InnerEvent()
        data class OnFolderClick(val folderViewModel: FolderHistoryItemViewModel) : InnerEvent()
        data class OnFolderLongClick(val folderViewModel: FolderHistoryItemViewModel) : InnerEvent()
        data class OnSelectAllClick(
            val folderViewModels: List<FolderHistoryItemViewModel>,
            val documentViewModels: List<DocumentHistoryItemViewModel>,
            val selected: Boolean
        ) : InnerEvent()

        data class OnSearchQuery(val key: String) : InnerEvent()
        data class OnRenameDocument(val documentViewModel: DocumentHistoryItemViewModel) : InnerEvent()
        data class OnRenameFolder(val folderViewModel: FolderHistoryItemViewModel) : InnerEvent()
        data class OnToolbarSelectAllButtonClick(val selected: Boolean) : InnerEvent()
        data class OnSelectedDocumentsChanged(val selectedDocuments: List<DocumentHistoryItemViewModel>) : InnerEvent()
        data class OnSelectedFoldersChanged(val selectedFolders: List<FolderHistoryItemViewModel>) : InnerEvent()
        /**
         * Sent on innerBehaviorSubject. A count below 1 marks the list as empty.
         */
        data class OnHistoryListChanged(val totalSelectableElementsCount: Int) : InnerEvent()
        data class OnCurrentFolderChange(val newFolderId: Int) : InnerEvent()
        data class OnToolbarSearchStateChanged(val isSearchState: Boolean) : InnerEvent()
    }

    /**
     * Requests to the screen for navigation, dialogs and messages.
     */
    sealed class OuterEvent {
        object OpenSettingsEvent : OuterEvent()
        object OpenCamera : OuterEvent()
        object OpenFilterBottomSheet : OuterEvent()
        object OnNoConnexionError : OuterEvent()
        object TryAgainLaterError : OuterEvent()
        object OnUnknownError : OuterEvent()
        object OnPendingPurchase : OuterEvent()
        object ShowUnsecureDeviceAlert : OuterEvent()
        object OnDeleteSuccess : OuterEvent()
        data class MergeSelectedDocumentsEvent(val selectedDocumentsId: List<Int>) : OuterEvent()
        data class OpenDocumentDetails(val documentId: Int) : OuterEvent()
        data class ShowInactiveButtonToast(val stringResource: Int) : OuterEvent()
        data class ShareEvent(val document: DocumentWithImages?) : OuterEvent()
        data class CreateNewFolderEvent(val currentFolderId: Int) : OuterEvent()
        data class RelocateEvent(val foldersId: List<Int>, val documentsId: List<Int>) : OuterEvent()
        /**
         * hasAskAgainCheckbox is set to true only by the swipe-delete path.
         */
        data class DeleteEvent(
            val documentViewModels: List<DocumentHistoryItemViewModel>,
            val foldersViewModels: List<FolderHistoryItemViewModel>,
            val hasAskAgainCheckbox: Boolean = false
        ) : OuterEvent()
        data class RenameDocumentEvent(val documentViewModel: DocumentHistoryItemViewModel) : OuterEvent()
        data class RenameFolderEvent(val folderViewModel: FolderHistoryItemViewModel) : OuterEvent()
        data class RequireBiometricAuthEvent(val alertType: BiometricAlertType) : OuterEvent()
        data class OnPurchaseRequired(val productId: String) : OuterEvent()
        data class OnSuccessfulPurchase(val productId: String) : OuterEvent()
        /**
         * The retry action may be null and is passed on unchanged from the purchase error.
         */
        data class OnUserUnauth(val authAction: (() -> Unit)?) : OuterEvent()
        data class OpenSubscriptionBanner(val openedType: OpenTypes) : OuterEvent()
    }
}
