/*
 * Binds a five-button bottom bar to a HistoryBottomBarViewModel through AndroidX data binding. The
 * constructor takes eleven mapped views, builds five click listeners and one animation listener,
 * and marks the binding dirty. Changes to the view model's six observable fields come in through
 * onFieldChange, which sets one dirty bit per field. executeBindings takes and clears those bits,
 * re-reads only the fields whose bits are set, and pushes an icon resource and alpha onto each
 * image view and the bar state onto the animation adapter. Clicks and animation ends go back to
 * the view model through the two _internalCallback methods, which do nothing while no view model
 * is set.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The two Listener interfaces are met by _internalCallbackOnClick and
 * _internalCallbackChangeState. The source id given to each listener object in the constructor is
 * the id those methods later switch on.
 */
public class HistoryBottomBarLayoutBindingImpl extends HistoryBottomBarLayoutBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener, com.belsavia.scanscanner.generated.callback.OnHistoryBottomBarHideAnimationEnd.Listener {

    /**
     * Both stay null, so mapBindings has no included layouts and no extra id-only views to collect
     * beyond the eleven slots it fills.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * The click listeners are final and built once in the constructor with source ids 2 to 6.
     * executeBindings attaches mCallback8 to mCallback12 to button1 to button5, so button N
     * reports source id N+1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Built with source id 1 and handed, together with the bar state, to
     * AnimationBindingAdapters.setBottomBarStateChangeAnimation on the root layout.
     */
    @Nullable
    private final com.belsavia.scanscanner.utils.AnimationBindingAdapters.OnHistoryBottomBarHideAnimationEnd mCallback7;

    /**
     * mapBindings walks the root and fills an array of 11 view slots. Slot 0 is the root
     * ConstraintLayout, and slots 1 to 10 are the frame layouts and image views that the private
     * constructor unpacks.
     */
    public HistoryBottomBarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HistoryBottomBarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can register locally, matching
        // localFieldId 0 to 5 in onFieldChange and updateRegistration. The frame layouts sit at
        // the odd slots 1 to 9, and the image views at the even slots 2 to 10.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // The mapped views have their tags reset to null once they have been found, so no leftover
        // tag values stay on them.
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.historyFifthBottomButton.setTag(null);
        this.historyFirstBottomButton.setTag(null);
        this.historyFourthBottomButton.setTag(null);
        this.historySecondBottomButton.setTag(null);
        this.historyThirdBottomButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 5);
        // Ids 2 to 6 are turned into item numbers 1 to 5 in _internalCallbackOnClick. Changing an
        // id here changes which item a button reports.
        mCallback12 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 6);
        mCallback9 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 4);
        // _internalCallbackChangeState ignores its sourceId, so this id 1 only needs to stay
        // distinct from the click ids.
        mCallback7 = new com.belsavia.scanscanner.generated.callback.OnHistoryBottomBarHideAnimationEnd(this, 1);
        // Sets exactly bit 0x80. This makes the first executeBindings attach the click listeners
        // and read every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The field starts as all ones and is replaced by 0x80 in the constructor. It returns to 0
        // only when executeBindings takes the bits, so this reports true from construction until
        // the first pass has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 (viewModel) belongs to this layout. Any other id leaves the binding
     * untouched and returns false, so callers can tell the variable was not applied. A null value
     * is accepted and clears the view model.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which every field mask contains, so the next pass re-reads all six fields
     * from the new model and moves their registrations to it. With a null model every field reads
     * as absent: each image gets alpha 0f and resource id 0, and the animation adapter gets a null
     * state.
     */
    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that property id 3, the viewModel variable, changed.
        // The rebind request after it runs executeBindings later rather than now.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFifthButtonResource((androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>>) object, fieldId);
            case 1 :
                return onChangeViewModelAnimatedCurrentStateChangeTrigger((androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel.BottomBarState>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondButtonResource((androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>>) object, fieldId);
            case 3 :
                return onChangeViewModelFirstButtonResource((androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>>) object, fieldId);
            case 4 :
                return onChangeViewModelThirdButtonResource((androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>>) object, fieldId);
            case 5 :
                return onChangeViewModelFourthButtonResource((androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFifthButtonResource(androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>> ViewModelFifthButtonResource, int fieldId) {
        // Only fieldId 0, the whole field value changing, marks the bit. Any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only the 0xc2 block reads. That block re-fetches the state and re-runs
     * the bar animation adapter.
     */
    private boolean onChangeViewModelAnimatedCurrentStateChangeTrigger(androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel.BottomBarState> ViewModelAnimatedCurrentStateChangeTrigger, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondButtonResource(androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>> ViewModelSecondButtonResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstButtonResource(androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>> ViewModelFirstButtonResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdButtonResource(androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>> ViewModelThirdButtonResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFourthButtonResource(androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>> ViewModelFourthButtonResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the same lock that the setters use. A change that
        // arrives during this pass therefore sets fresh bits for the next pass instead of being
        // wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass uses one model even if setViewModel runs at
        // the same time.
        com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel viewModel = mViewModel;
        // The defaults 0f, 0 and null are what get applied when the model, the field or its pair
        // is null. These values are written to the views only under the same mask that computed
        // them.
        float ViewModelFifthButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFifthButtonResourceAndroidxDatabindingObservableFieldFloat = 0f;
        java.lang.Float ViewModelFifthButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelFifthButtonResourceAndroidxDatabindingObservableFieldFloat = null;
        int ViewModelFifthButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFifthButtonResourceAndroidxDatabindingObservableFieldInt = 0;
        java.lang.Integer ViewModelFifthButtonResourceViewModelFirstValue = null;
        androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>> viewModelFifthButtonResource = null;
        kotlin.Pair<java.lang.Integer, java.lang.Float> viewModelFifthButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet = null;
        androidx.databinding.ObservableField<com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel.BottomBarState> viewModelAnimatedCurrentStateChangeTrigger = null;
        com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel.BottomBarState viewModelAnimatedCurrentStateChangeTriggerGet = null;
        androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>> viewModelSecondButtonResource = null;
        kotlin.Pair<java.lang.Integer, java.lang.Float> viewModelSecondButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet = null;
        float ViewModelSecondButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelSecondButtonResourceAndroidxDatabindingObservableFieldFloat = 0f;
        java.lang.Float ViewModelSecondButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelSecondButtonResourceAndroidxDatabindingObservableFieldFloat = null;
        int ViewModelSecondButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelSecondButtonResourceAndroidxDatabindingObservableFieldInt = 0;
        java.lang.Integer ViewModelSecondButtonResourceViewModelFirstValue = null;
        androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>> viewModelFirstButtonResource = null;
        float ViewModelFirstButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFirstButtonResourceAndroidxDatabindingObservableFieldFloat = 0f;
        kotlin.Pair<java.lang.Integer, java.lang.Float> viewModelFirstButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet = null;
        java.lang.Float ViewModelFirstButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelFirstButtonResourceAndroidxDatabindingObservableFieldFloat = null;
        int ViewModelFirstButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFirstButtonResourceAndroidxDatabindingObservableFieldInt = 0;
        java.lang.Integer ViewModelFirstButtonResourceViewModelFirstValue = null;
        androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>> viewModelThirdButtonResource = null;
        float ViewModelThirdButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelThirdButtonResourceAndroidxDatabindingObservableFieldFloat = 0f;
        kotlin.Pair<java.lang.Integer, java.lang.Float> viewModelThirdButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet = null;
        java.lang.Float ViewModelThirdButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelThirdButtonResourceAndroidxDatabindingObservableFieldFloat = null;
        int ViewModelThirdButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelThirdButtonResourceAndroidxDatabindingObservableFieldInt = 0;
        java.lang.Integer ViewModelThirdButtonResourceViewModelFirstValue = null;
        kotlin.Pair<java.lang.Integer, java.lang.Float> viewModelFourthButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet = null;
        float ViewModelFourthButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFourthButtonResourceAndroidxDatabindingObservableFieldFloat = 0f;
        java.lang.Float ViewModelFourthButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelFourthButtonResourceAndroidxDatabindingObservableFieldFloat = null;
        int ViewModelFourthButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFourthButtonResourceAndroidxDatabindingObservableFieldInt = 0;
        java.lang.Integer ViewModelFourthButtonResourceViewModelFirstValue = null;
        androidx.databinding.ObservableField<kotlin.Pair<java.lang.Integer, java.lang.Float>> viewModelFourthButtonResource = null;

        // 0xff covers all eight flag bits. When none is set, the whole read phase is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the fifth field's bit 0x1 plus the model bit 0x40 and the full-refresh bit
            // 0x80. A set() on only the fifth field gives dirty bits 0x1, so this block and the
            // matching setter block run, and the other fields are left alone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fifthButtonResource
                        viewModelFifthButtonResource = viewModel.getFifthButtonResource();
                    }
                    // This runs even when the field is null. It re-points local id 0 at the
                    // current field object, or drops the old subscription, so a replaced model's
                    // field stops reaching onFieldChange.
                    updateRegistration(0, viewModelFifthButtonResource);


                    if (viewModelFifthButtonResource != null) {
                        // read viewModel.fifthButtonResource.get()
                        viewModelFifthButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet = viewModelFifthButtonResource.get();
                    }


                    // The pair carries the image resource id in first and the alpha in second. A
                    // null pair leaves both boxed values null, and safeUnbox then turns them into
                    // 0 and 0f.
                    if (viewModelFifthButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet != null) {
                        // read viewModel.fifthButtonResource.get().second
                        ViewModelFifthButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelFifthButtonResourceAndroidxDatabindingObservableFieldFloat = viewModelFifthButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet.getSecond();
                        // read viewModel.fifthButtonResource.get().first
                        ViewModelFifthButtonResourceViewModelFirstValue = viewModelFifthButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet.getFirst();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fifthButtonResource.get().second)
                    ViewModelFifthButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFifthButtonResourceAndroidxDatabindingObservableFieldFloat = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelFifthButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelFifthButtonResourceAndroidxDatabindingObservableFieldFloat);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fifthButtonResource.get().first)
                    ViewModelFifthButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFifthButtonResourceAndroidxDatabindingObservableFieldInt = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelFifthButtonResourceViewModelFirstValue);
            }
            // 0xc2 is the trigger bit 0x2 plus 0x40 and 0x80. The state read here may be null and
            // is passed on to the adapter as it is.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.animatedCurrentStateChangeTrigger
                        viewModelAnimatedCurrentStateChangeTrigger = viewModel.getAnimatedCurrentStateChangeTrigger();
                    }
                    // Local id 1 must match case 1 in onFieldChange, so that a new trigger value
                    // sets bit 0x2.
                    updateRegistration(1, viewModelAnimatedCurrentStateChangeTrigger);


                    if (viewModelAnimatedCurrentStateChangeTrigger != null) {
                        // read viewModel.animatedCurrentStateChangeTrigger.get()
                        viewModelAnimatedCurrentStateChangeTriggerGet = viewModelAnimatedCurrentStateChangeTrigger.get();
                    }


            }
            // 0xc4 is the second field's bit 0x4 plus the model and full-refresh bits.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.secondButtonResource
                        viewModelSecondButtonResource = viewModel.getSecondButtonResource();
                    }
                    // Local id 2 ties this field to case 2 and bit 0x4.
                    updateRegistration(2, viewModelSecondButtonResource);


                    if (viewModelSecondButtonResource != null) {
                        // read viewModel.secondButtonResource.get()
                        viewModelSecondButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet = viewModelSecondButtonResource.get();
                    }


                    if (viewModelSecondButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet != null) {
                        // read viewModel.secondButtonResource.get().second
                        ViewModelSecondButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelSecondButtonResourceAndroidxDatabindingObservableFieldFloat = viewModelSecondButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet.getSecond();
                        // read viewModel.secondButtonResource.get().first
                        ViewModelSecondButtonResourceViewModelFirstValue = viewModelSecondButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet.getFirst();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.secondButtonResource.get().second)
                    ViewModelSecondButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelSecondButtonResourceAndroidxDatabindingObservableFieldFloat = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSecondButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelSecondButtonResourceAndroidxDatabindingObservableFieldFloat);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.secondButtonResource.get().first)
                    ViewModelSecondButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelSecondButtonResourceAndroidxDatabindingObservableFieldInt = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSecondButtonResourceViewModelFirstValue);
            }
            // 0xc8 is the first field's bit 0x8 plus the model and full-refresh bits.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.firstButtonResource
                        viewModelFirstButtonResource = viewModel.getFirstButtonResource();
                    }
                    // Local id 3 ties this field to case 3 and bit 0x8.
                    updateRegistration(3, viewModelFirstButtonResource);


                    if (viewModelFirstButtonResource != null) {
                        // read viewModel.firstButtonResource.get()
                        viewModelFirstButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet = viewModelFirstButtonResource.get();
                    }


                    if (viewModelFirstButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet != null) {
                        // read viewModel.firstButtonResource.get().second
                        ViewModelFirstButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelFirstButtonResourceAndroidxDatabindingObservableFieldFloat = viewModelFirstButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet.getSecond();
                        // read viewModel.firstButtonResource.get().first
                        ViewModelFirstButtonResourceViewModelFirstValue = viewModelFirstButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet.getFirst();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.firstButtonResource.get().first)
                    ViewModelFirstButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFirstButtonResourceAndroidxDatabindingObservableFieldInt = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelFirstButtonResourceViewModelFirstValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.firstButtonResource.get().second)
                    ViewModelFirstButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFirstButtonResourceAndroidxDatabindingObservableFieldFloat = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelFirstButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelFirstButtonResourceAndroidxDatabindingObservableFieldFloat);
            }
            // 0xd0 is the third field's bit 0x10 plus the model and full-refresh bits.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.thirdButtonResource
                        viewModelThirdButtonResource = viewModel.getThirdButtonResource();
                    }
                    // Local id 4 ties this field to case 4 and bit 0x10.
                    updateRegistration(4, viewModelThirdButtonResource);


                    if (viewModelThirdButtonResource != null) {
                        // read viewModel.thirdButtonResource.get()
                        viewModelThirdButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet = viewModelThirdButtonResource.get();
                    }


                    if (viewModelThirdButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet != null) {
                        // read viewModel.thirdButtonResource.get().second
                        ViewModelThirdButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelThirdButtonResourceAndroidxDatabindingObservableFieldFloat = viewModelThirdButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet.getSecond();
                        // read viewModel.thirdButtonResource.get().first
                        ViewModelThirdButtonResourceViewModelFirstValue = viewModelThirdButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet.getFirst();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.thirdButtonResource.get().first)
                    ViewModelThirdButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelThirdButtonResourceAndroidxDatabindingObservableFieldInt = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelThirdButtonResourceViewModelFirstValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.thirdButtonResource.get().second)
                    ViewModelThirdButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelThirdButtonResourceAndroidxDatabindingObservableFieldFloat = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelThirdButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelThirdButtonResourceAndroidxDatabindingObservableFieldFloat);
            }
            // 0xe0 is the fourth field's bit 0x20 plus the model and full-refresh bits.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.fourthButtonResource
                        viewModelFourthButtonResource = viewModel.getFourthButtonResource();
                    }
                    // Local id 5 ties this field to case 5 and bit 0x20.
                    updateRegistration(5, viewModelFourthButtonResource);


                    if (viewModelFourthButtonResource != null) {
                        // read viewModel.fourthButtonResource.get()
                        viewModelFourthButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet = viewModelFourthButtonResource.get();
                    }


                    if (viewModelFourthButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet != null) {
                        // read viewModel.fourthButtonResource.get().second
                        ViewModelFourthButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelFourthButtonResourceAndroidxDatabindingObservableFieldFloat = viewModelFourthButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet.getSecond();
                        // read viewModel.fourthButtonResource.get().first
                        ViewModelFourthButtonResourceViewModelFirstValue = viewModelFourthButtonResourceAndroidxDatabindingObservableFieldPairViewModizIntegerKfloatGet.getFirst();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fourthButtonResource.get().second)
                    ViewModelFourthButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFourthButtonResourceAndroidxDatabindingObservableFieldFloat = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelFourthButtonResourceViewModelSecondValuePifAndroidxDatabindingViewDataBindingSafeUnboxViewModelFourthButtonResourceAndroidxDatabindingObservableFieldFloat);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fourthButtonResource.get().first)
                    ViewModelFourthButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFourthButtonResourceAndroidxDatabindingObservableFieldInt = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelFourthButtonResourceViewModelFirstValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Listeners are attached only on 0x80, not on 0x40. The callbacks read mViewModel at
            // click time, so swapping the model needs no reattaching.
            this.button1.setOnClickListener(mCallback8);
            this.button2.setOnClickListener(mCallback9);
            this.button3.setOnClickListener(mCallback10);
            this.button4.setOnClickListener(mCallback11);
            this.button5.setOnClickListener(mCallback12);
        }
        // This setter block uses the same mask as the read block, so it applies only values that
        // were freshly computed in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {

            // View.setAlpha exists from API level 11, so on older builds only the image changes.
            if(getBuildSdkInt() >= 11) {
                this.historyFifthBottomButton.setAlpha(ViewModelFifthButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFifthButtonResourceAndroidxDatabindingObservableFieldFloat);
            }
            // Uses the unboxed first value of the pair. It is 0 when the model, field or pair is
            // null.
            this.historyFifthBottomButton.setImageResource(ViewModelFifthButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFifthButtonResourceAndroidxDatabindingObservableFieldInt);
        }
        // The setter blocks run in a different order than the read blocks. Each touches only its
        // own image view, so the order does not matter.
        if ((dirtyFlags & 0xc8L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.historyFirstBottomButton.setAlpha(ViewModelFirstButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFirstButtonResourceAndroidxDatabindingObservableFieldFloat);
            }
            this.historyFirstBottomButton.setImageResource(ViewModelFirstButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFirstButtonResourceAndroidxDatabindingObservableFieldInt);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.historyFourthBottomButton.setAlpha(ViewModelFourthButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFourthButtonResourceAndroidxDatabindingObservableFieldFloat);
            }
            this.historyFourthBottomButton.setImageResource(ViewModelFourthButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelFourthButtonResourceAndroidxDatabindingObservableFieldInt);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.historySecondBottomButton.setAlpha(ViewModelSecondButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelSecondButtonResourceAndroidxDatabindingObservableFieldFloat);
            }
            this.historySecondBottomButton.setImageResource(ViewModelSecondButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelSecondButtonResourceAndroidxDatabindingObservableFieldInt);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.historyThirdBottomButton.setAlpha(ViewModelThirdButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelThirdButtonResourceAndroidxDatabindingObservableFieldFloat);
            }
            this.historyThirdBottomButton.setImageResource(ViewModelThirdButtonResourceViewModelFirstValueFirAndroidxDatabindingViewDataBindingSafeUnboxViewModelThirdButtonResourceAndroidxDatabindingObservableFieldInt);
        }
        // The adapter is given the root layout, the current state (possibly null) and mCallback7,
        // the listener built with id 1.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.belsavia.scanscanner.utils.AnimationBindingAdapters.setBottomBarStateChangeAnimation(this.mboundView0, viewModelAnimatedCurrentStateChangeTriggerGet, this.mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackChangeState(int sourceId , com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel.BottomBarState callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy of mViewModel is checked. While no model is set, the finished animation
        // state is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The state is handed back unchanged. sourceId is not consulted, since mCallback7 is
            // the only listener of this kind.
            viewModel.onStateAnimationChanged(callbackArg_0);
        }
    }
    /**
     * A click is turned into an item number by subtracting one from the source id. For example,
     * button3 carries id 4 and calls onBottomBarItemClick(3). A click with no model set is
     * ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.belsavia.scanscanner.activities.history.HistoryBottomBarViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Ids 2 to 6 are the only cases. Any other id, such as 1, falls through with no action.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBottomBarItemClick(1);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBottomBarItemClick(2);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBottomBarItemClick(3);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBottomBarItemClick(4);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBottomBarItemClick(5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fifthButtonResource
        flag 1 (0x2L): viewModel.animatedCurrentStateChangeTrigger
        flag 2 (0x4L): viewModel.secondButtonResource
        flag 3 (0x8L): viewModel.firstButtonResource
        flag 4 (0x10L): viewModel.thirdButtonResource
        flag 5 (0x20L): viewModel.fourthButtonResource
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
