/*
 * Connects the recognize-text screen's views to a RecognizeTextViewModel in both directions. Six
 * observables of the view model drive text, visibility, alpha and icon. Five click targets and a
 * keyboard-visibility hook call back into the model, and edits in recognisedText are written back
 * to viewModel.recognizedText. State is shared through the mDirtyFlags bit set: onFieldChange,
 * setViewModel and invalidateAll set bits and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and recomputes only the groups whose mask overlaps
 * them. Every group mask contains the view-model bit 0x40 and the setup bit 0x80, so swapping the
 * model or invalidating refreshes all views, while one observable change refreshes only its own
 * views.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.generated.callback.OnKeyBoardChangedVisibility;

/**
 * Implementing both listener interfaces lets the callback objects built in the constructor route
 * events back here by integer source id.
 */
public class FragmentRecognizeTextBindingImpl extends FragmentRecognizeTextBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener, OnKeyBoardChangedVisibility.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // header is found by its id rather than by a binding tag, and lands in slot 9 of the
        // 10-slot bindings array. Slots 0 to 8 are filled from tagged views.
        sViewsWithIds.put(R.id.header, 9);
    }
    // Inverse Binding Event Handlers

            private androidx.databinding.InverseBindingListener recognisedTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
                // Runs when the text watcher installed in executeBindings sees recognisedText
                // change. It writes the view's current text into viewModel.recognizedText and does
                // nothing when either the model or that field is null at that moment.
                @Override
                public void onChange() {
                    // Inverse of viewModel.recognizedText.get()
                    //         is viewModel.recognizedText.set((java.lang.String) callbackArg_0)
                    java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(recognisedText);
                    // localize variables for thread safety
                    // viewModel.recognizedText
                    androidx.databinding.ObservableField<java.lang.String> viewModelRecognizedText = null;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel viewModel = mViewModel;
                    // viewModel.recognizedText != null
                    boolean viewModelRecognizedTextJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelRecognizedText = viewModel.getRecognizedText();

                        viewModelRecognizedTextJavaLangObjectNull = (viewModelRecognizedText) != (null);
                        if (viewModelRecognizedTextJavaLangObjectNull) {




                            // This set fires onFieldChange case 1, which sets 0x2 and a rebind
                            // that pushes the same string back. TextViewBindingAdapter.setText
                            // skips text that is unchanged, which keeps the round trip from
                            // looping.
                            viewModelRecognizedText.set(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            };
    // End Inverse Binding Event Handlers

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mboundView6, 7 and 8 have no public field but are kept because executeBindings attaches
     * clicks to all three and toggles mboundView7's visibility.
     */
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final AppCompatImageView mboundView8;
    /**
     * The numbers in these field names do not match the source ids given at construction, and only
     * the id decides the action. For example, mCallback2 carries id 4, which
     * _internalCallbackOnClick routes to onDeleteClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.Companion.OnKeyBoardChangedVisibility mCallback3;

    public FragmentRecognizeTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 10-entry array. The private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRecognizeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching updateRegistration indices 0 to 5 and
        // onFieldChange cases 0 to 5. The slot-to-view mapping here (5 bottomBarView, 9 header, 1
        // languageName, 4 recognisedText, 3 refresh, 2 vocalize) must agree with the layout.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.belsavia.scanscanner.customview.CustomEditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The tags were needed only for lookup in mapBindings, so each located view has its tag
        // cleared. header is absent because it was found by id. setRootTag then records this
        // binding on root.
        this.bottomBarView.setTag(null);
        this.languageName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.recognisedText.setTag(null);
        this.refresh.setTag(null);
        this.vocalize.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.belsavia.scanscanner.generated.callback.OnKeyBoardChangedVisibility(this, 3);
        // Replaces the all-ones initial mDirtyFlags with 0x80 and requests the first pass, which
        // both attaches the listeners and computes every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is used instead of OR because 0x80 alone selects every group in
                // executeBindings, so any bits already pending are covered.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a model swap or a single observable change
            // that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The only bindable variable is the view model. 3 is the same id that setViewModel passes
        // to notifyPropertyChanged. Any other id returns false so the caller knows nothing was
        // applied.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel ViewModel) {
        // 0x40 is in every group mask, so the next pass rereads all six observables from the new
        // model and moves each registration to them. With null, every view gets its default: text
        // null, mboundView7 and refresh GONE, vocalize at alpha 0.5 with ic_voice_ic.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each cast
        // must match the type registered in that slot. A true result marks the change as handled,
        // which makes ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSpeaking((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRecognizedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChosenLanguage((androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp>) object, fieldId);
            case 3 :
                return onChangeViewModelEdited((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIndexHighlightEnd((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLanguageSupported((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelIsSpeaking(androidx.databinding.ObservableBoolean ViewModelIsSpeaking, int fieldId) {
        // fieldId 0 is what an observable field reports when its whole value changes. Each handler
        // ORs only its own low bit (0x1 here), so just that group is recomputed. Other property
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecognizedText(androidx.databinding.ObservableField<java.lang.String> ViewModelRecognizedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChosenLanguage(androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp> ViewModelChosenLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEdited(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEdited, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndexHighlightEnd(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIndexHighlightEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 selects only group 0xe0, so a change here touches only vocalize's alpha.
     */
    private boolean onChangeViewModelIsLanguageSupported(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLanguageSupported, int fieldId) {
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
        // The pending bits are copied and cleared together under the lock. A change that arrives
        // during the pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRecognizedTextGet = null;
        int viewModelIsSpeakingViewDrawableAttrIcVoice = 0;
        com.peldatec.languageslist.database.LanguageInfoApp viewModelChosenLanguageGet = null;
        java.lang.String viewModelChosenLanguageGetIso639_1 = null;
        int viewModelCharSequenceInterfaceNotEqualViewBooleanInt16384ViewGONEViewVISIBLE = 0;
        com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel viewModel = mViewModel;
        int viewModelIndexHighlightEndGet = 0;
        int viewModelIndexHighlightStartGet = 0;
        androidx.databinding.ObservableBoolean viewModelIsSpeaking = null;
        java.lang.Boolean viewModelEditedGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRecognizedText = null;
        java.lang.Integer viewModelIndexHighlightEndGetJavaLangObjectNull = null;
        boolean viewModelIsSpeakingGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelIndexHighlightEnd = null;
        boolean viewModelEditedGetJavaLangBooleanViewModelEdited4000 = false;
        int viewModelEditedGetViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsLanguageSupportedGetJavaLangObjectNull = null;
        float viewModelCharSequenceInterfaceNotEqualViewBooleanFloat151065353216 = 0;
        boolean viewModelIndexHighlightEndGetJavaLangObjectNullJavaLangIntegerViewModelIndexHighlightEnd4000 = false;
        boolean viewModelIsLanguageSupportedGetJavaLangBooleanViewModelIsLanguageSupported1024 = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEdited = null;
        androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp> viewModelChosenLanguage = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLanguageSupported = null;

        // This checks the eight pending bits. Bits from 0x100 upward are only OR-ed into the local
        // copy below and never into mDirtyFlags.
        if ((dirtyFlags & 0xffL) != 0) {


            // Group masks combine 0x80, 0x40 and one field bit: 0xc1 = 0x80 | 0x40 | 0x1. If only
            // 0x2 is pending, because the text changed, this group is skipped and vocalize's icon
            // is left as it was.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSpeaking
                        viewModelIsSpeaking = viewModel.isSpeaking();
                    }
                    // Slot 0 is pointed at the observable just read, so its later changes reach
                    // onFieldChange case 0 and set 0x1.
                    updateRegistration(0, viewModelIsSpeaking);


                    if (viewModelIsSpeaking != null) {
                        // read viewModel.isSpeaking.get()
                        viewModelIsSpeakingGet = viewModelIsSpeaking.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsSpeakingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isSpeaking.get() ? R.drawable.ic_voice : R.drawable.ic_voice_ic
                    viewModelIsSpeakingViewDrawableAttrIcVoice = ((viewModelIsSpeakingGet) ? (R.drawable.ic_voice) : (R.drawable.ic_voice_ic));
            }

            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recognizedText
                        viewModelRecognizedText = viewModel.getRecognizedText();
                    }
                    // Slot 1 is the observable written by the inverse listener too, so user edits
                    // and model updates both flow through it.
                    updateRegistration(1, viewModelRecognizedText);


                    if (viewModelRecognizedText != null) {
                        // read viewModel.recognizedText.get()
                        viewModelRecognizedTextGet = viewModelRecognizedText.get();
                    }
            }

            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chosenLanguage
                        viewModelChosenLanguage = viewModel.getChosenLanguage();
                    }
                    updateRegistration(2, viewModelChosenLanguage);


                    if (viewModelChosenLanguage != null) {
                        // read viewModel.chosenLanguage.get()
                        viewModelChosenLanguageGet = viewModelChosenLanguage.get();
                    }


                    // A null language or null observable leaves the code null, and that null is
                    // what languageName later receives as its text.
                    if (viewModelChosenLanguageGet != null) {
                        // read viewModel.chosenLanguage.get().iso_639_1
                        viewModelChosenLanguageGetIso639_1 = viewModelChosenLanguageGet.getIso_639_1();
                    }
            }

            // safeUnbox turns null into false, so a null or false edited hides mboundView7 (GONE),
            // and only true shows it.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.edited
                        viewModelEdited = viewModel.getEdited();
                    }
                    updateRegistration(3, viewModelEdited);


                    if (viewModelEdited != null) {
                        // read viewModel.edited.get()
                        viewModelEditedGet = viewModelEdited.get();
                    }


                    // read viewModel.edited.get() == true
                    viewModelEditedGetJavaLangBooleanViewModelEdited4000 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditedGet);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelEditedGetJavaLangBooleanViewModelEdited4000) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.edited.get() == true ? View.VISIBLE : View.GONE
                    viewModelEditedGetViewVISIBLEViewGONE = ((viewModelEditedGetJavaLangBooleanViewModelEdited4000) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // indexHighlightStart is read through a plain getter and never registered. A change to
            // the start alone does not re-highlight until indexHighlightEnd changes or the model
            // is replaced.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indexHighlightEnd, viewModel.getIndexHighlightStart
                        viewModelIndexHighlightEnd = viewModel.getIndexHighlightEnd();
                        viewModelIndexHighlightStartGet = viewModel.getIndexHighlightStart();
                    }
                    updateRegistration(4, viewModelIndexHighlightEnd);


                    if (viewModelIndexHighlightEnd != null) {
                        // read viewModel.indexHighlightEnd.get()
                        viewModelIndexHighlightEndGetJavaLangObjectNull = viewModelIndexHighlightEnd.get();
                    }


                    // Example: if end is null, safeUnbox gives 0, 0 > 0 is false, and refresh
                    // becomes GONE. If end is 12, refresh becomes VISIBLE and the highlight spans
                    // start to 12.
                    viewModelIndexHighlightEndGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIndexHighlightEndGetJavaLangObjectNull);
                    // read viewModel.indexHighlightEnd.get() > 0
                    viewModelIndexHighlightEndGetJavaLangObjectNullJavaLangIntegerViewModelIndexHighlightEnd4000 = viewModelIndexHighlightEndGet > 0;
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIndexHighlightEndGetJavaLangObjectNullJavaLangIntegerViewModelIndexHighlightEnd4000) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.indexHighlightEnd.get() > 0 ? View.VISIBLE : View.GONE
                    viewModelCharSequenceInterfaceNotEqualViewBooleanInt16384ViewGONEViewVISIBLE = ((viewModelIndexHighlightEndGetJavaLangObjectNullJavaLangIntegerViewModelIndexHighlightEnd4000) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A null or false isLanguageSupported gives vocalize an alpha of 0.5, and only true
            // gives 1.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLanguageSupported
                        viewModelIsLanguageSupported = viewModel.isLanguageSupported();
                    }
                    updateRegistration(5, viewModelIsLanguageSupported);


                    if (viewModelIsLanguageSupported != null) {
                        // read viewModel.isLanguageSupported.get()
                        viewModelIsLanguageSupportedGetJavaLangObjectNull = viewModelIsLanguageSupported.get();
                    }


                    viewModelIsLanguageSupportedGetJavaLangBooleanViewModelIsLanguageSupported1024 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLanguageSupportedGetJavaLangObjectNull);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsLanguageSupportedGetJavaLangBooleanViewModelIsLanguageSupported1024) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isLanguageSupported.get() ? 1f : 0.5f
                    viewModelCharSequenceInterfaceNotEqualViewBooleanFloat151065353216 = ((viewModelIsLanguageSupportedGetJavaLangBooleanViewModelIsLanguageSupported1024) ? (1f) : (0.5f));
            }
        }
        // These run only on passes carrying 0x80, meaning the first pass and any after
        // invalidateAll. Click listeners, the keyboard hook and the text watcher are therefore
        // attached once, not on each observable change.
        if ((dirtyFlags & 0x80L) != 0) {

            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setBindedEditText(this.bottomBarView, this.recognisedText, mCallback3);
            this.mboundView6.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback1);
            // Only the inverse listener is installed. The before, on and after text callbacks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.recognisedText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, recognisedTextandroidTextAttrChanged);
            this.refresh.setOnClickListener(mCallback4);
            this.vocalize.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageName, viewModelChosenLanguageGetIso639_1);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // mboundView7 also carries the saveClick listener, so hiding it removes that action
            // from view.
            this.mboundView7.setVisibility(viewModelEditedGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recognisedText, viewModelRecognizedTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // This call comes after the recognisedText update in the same pass, so when both are
            // dirty it runs on the text just set. It passes the colorAccent resource id, not a
            // resolved color.
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setTextHighlightedByIndex(this.recognisedText, viewModelIndexHighlightStartGet, viewModelIndexHighlightEndGet, R.color.colorAccent);
            this.refresh.setVisibility(viewModelCharSequenceInterfaceNotEqualViewBooleanInt16384ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // View.setAlpha needs API level 11. On older builds vocalize keeps its current alpha.
            if (getBuildSdkInt() >= 11) {
                this.vocalize.setAlpha(viewModelCharSequenceInterfaceNotEqualViewBooleanFloat151065353216);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The icon switches between ic_voice while speaking and ic_voice_ic otherwise.
            this.vocalize.setImageResource(viewModelIsSpeakingViewDrawableAttrIcVoice);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Id 1 (vocalize)
        // calls vocalizeText, 2 (refresh) calls refresh, 4 (mboundView6) calls onDeleteClick, 5
        // (mboundView7) calls saveClick, and 6 (mboundView8) calls onShareClick. Clicks made while
        // the view model is null are dropped, and unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.vocalizeText();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.refresh();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeleteClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.saveClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onShareClick();
                }
                break;
            }
        }
    }
    /**
     * Only one keyboard callback exists (id 3), so sourceId is not checked. The boolean is
     * forwarded unchanged to onKeyboardChangedVisibility, and the event is dropped when the view
     * model is null.
     */
    @Override
    public final void _internalCallbackOnKeyBoardChangedVisibility(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belsavia.scanscanner.activities.recognize.ui.text.RecognizeTextViewModel viewModel = mViewModel;
        // viewModel.onKeyboardChangedVisibility(hide)
        boolean time0AndroidVisibilityVisible = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Trigger event handler when not null

            if (viewModel != null) {
                // read viewModel.onKeyboardChangedVisibility(hide)
                time0AndroidVisibilityVisible = callbackArg_0;
                viewModel.onKeyboardChangedVisibility(time0AndroidVisibilityVisible);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSpeaking
        flag 1 (0x2L): viewModel.recognizedText
        flag 2 (0x4L): viewModel.chosenLanguage
        flag 3 (0x8L): viewModel.edited
        flag 4 (0x10L): viewModel.indexHighlightEnd
        flag 5 (0x20L): viewModel.isLanguageSupported
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isSpeaking.get() ? R.drawable.ic_voice : R.drawable.ic_voice_ic
        flag 9 (0x200L): viewModel.isSpeaking.get() ? R.drawable.ic_voice : R.drawable.ic_voice_ic
        flag 10 (0x400L): viewModel.isLanguageSupported.get() ? 1f : 0.5f
        flag 11 (0x800L): viewModel.isLanguageSupported.get() ? 1f : 0.5f
        flag 12 (0x1000L): viewModel.indexHighlightEnd.get() > 0 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.indexHighlightEnd.get() > 0 ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.edited.get() == true ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.edited.get() == true ? View.VISIBLE : View.GONE
    flag mapping end*/
}
