/*
 * Drives one document row of the history list from a DocumentHistoryItemViewModel. setViewModel,
 * invalidateAll and two observable listeners each OR a bit into mDirtyFlags under the object's
 * lock and request a rebind. executeBindings then snapshots the bits, reads only the model values
 * those bits affect, and writes them into the views. The name, date, page counter, text badge and
 * thumbnail follow the document. The checkbox follows isSelected and is shown only in edit state.
 * Click and long-press callbacks forward to the model.
 */
package com.belsavia.scanscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.activities.history.HistoryViewModel;
import com.belsavia.scanscanner.activities.history.items.DocumentHistoryItemViewModel;
import com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters;
import com.belsavia.scanscanner.generated.callback.OnClickListener;
import com.belsavia.scanscanner.utils.dbutils.model.DocumentApp;

import peldatec.com.roundbackground.RoundBackgroundLayout;

public class ItemHistoryDocumentBindingImpl extends ItemHistoryDocumentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.history_adapter_row_have_text, 9);
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.history_adapter_row_shadow, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback50;
    @Nullable
    private final View.OnClickListener mCallback51;

    public ItemHistoryDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the highest index used, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemHistoryDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves listener slots 0 and 1 for the history-state field and
        // isSelected, which executeBindings registers with updateRegistration.
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[10]
                , (CheckBox) bindings[8]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (TextView) bindings[9]
                , (RoundBackgroundLayout) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (View) bindings[11]
                , (AppCompatTextView) bindings[1]
        );
        // The tags that let mapBindings locate these views are cleared once the views have been
        // found.
        this.historyAdapterRowCheckbox.setTag(null);
        this.historyAdapterRowCounter.setTag(null);
        this.historyAdapterRowCounterContainer.setTag(null);
        this.historyAdapterRowDate.setTag(null);
        this.historyAdapterRowHaveTextContainer.setTag(null);
        this.historyAdapterRowImage.setTag(null);
        this.historyAdapterRowImage2.setTag(null);
        this.historyAdapterRowText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new OnClickListener(this, 1);
        mCallback51 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full-refresh bit. It falls inside every mask executeBindings tests
            // (0xf, 0xc, 0xd, 0xe), and it is the only bit that attaches the click listeners, so
            // overwriting other pending bits loses nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted, the same id setViewModel passes to notifyPropertyChanged; other
        // ids return false.
        if (3 == variableId) {
            setViewModel((DocumentHistoryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DocumentHistoryItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 lies in masks 0xc, 0xd and 0xe, so a new model refreshes every view but not
            // the click listeners, which read mViewModel at click time and need no rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 for the history-state field
        // and 1 for isSelected. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelObservableCurrentHistoryState((ObservableField<HistoryViewModel.HistoryState>) object, fieldId);
            case 1:
                return onChangeViewModelIsSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableCurrentHistoryState(ObservableField<HistoryViewModel.HistoryState> ViewModelObservableCurrentHistoryState, int fieldId) {
        // Only field id 0, which an ObservableField reports when its value is set, marks bit 0x1.
        // That bit feeds only the checkbox visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(ObservableBoolean ViewModelIsSelected, int fieldId) {
        // Bit 0x2 reaches only the checked-state update, since it lies in mask 0xe but not in 0xc
        // or 0xd.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that a change arriving while the
        // views are being written sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSelected1 = false;
        Long viewModelDocumentDateDocumentLastModified = null;
        String viewModelDocumentDocumentImagesDisplayCount = null;
        boolean viewModelDocumentDocumentImagesCountGtR1 = false;
        String viewModelDocumentDisplayedDate = null;
        String viewModelDocumentThumbnailPath = null;
        String viewModelDocumentName = null;
        int viewModelDocumentDocumentImagesCount = 0;
        DocumentApp viewModelDocument = null;
        String viewModelDocumentDateDocumentLastModifiedJavaLangObjectNull = null;
        int viewModelDocumentHaveText1Int8Int0 = 0;
        boolean viewModelDocumentHaveText = false;
        int viewModelDocumentDocumentImagesCountGtR1Int0Int8 = 0;
        int editModeViewVISIBLEViewGONE = 0;
        HistoryViewModel.HistoryState ViewModelObservableCurrentHistoryStateGet = null;
        // The model is read once, so the whole pass works on one instance even if setViewModel
        // runs meanwhile.
        DocumentHistoryItemViewModel viewModel = mViewModel;
        ObservableField<HistoryViewModel.HistoryState> viewModelObservableCurrentHistoryState = null;
        ObservableBoolean viewModelIsSelected = null;
        boolean ViewModelObservableCurrentHistoryStateGetEditState = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xc is a new model or a full refresh, and all document fields are reread
            // together. With a null model or document they keep their defaults: count 0 and no
            // text, so the counter and badge are hidden and the texts and thumbnail key are null.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.document
                    viewModelDocument = viewModel.getDocument();
                    // read viewModel.documentImagesDisplayCount
                    viewModelDocumentDocumentImagesDisplayCount = viewModel.getDocumentImagesDisplayCount();
                }


                if (viewModelDocument != null) {
                    // read viewModel.document.documentImagesCount
                    viewModelDocumentDocumentImagesCount = viewModelDocument.getDocumentImagesCount();
                    // read viewModel.document.hasRecognizedText
                    viewModelDocumentHaveText = viewModelDocument.getHasRecognizedText();
                    // read viewModel.document.thumbnailPath
                    viewModelDocumentThumbnailPath = viewModelDocument.getThumbnailPath();
                    // read viewModel.document.name
                    viewModelDocumentName = viewModelDocument.getName();
                    // read viewModel.document.displayedDate
                    viewModelDocumentDisplayedDate = viewModelDocument.getDisplayedDate();
                    // read viewModel.document.lastModified
                    viewModelDocumentDateDocumentLastModified = viewModelDocument.getLastModified();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelDocumentHaveText) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read (viewModel.document.documentImagesCount) > (1)
                viewModelDocumentDocumentImagesCountGtR1 = (viewModelDocumentDocumentImagesCount) > (1);
                // read viewModel.document.hasRecognizedText ? View.VISIBLE : View.GONE
                viewModelDocumentHaveText1Int8Int0 = ((viewModelDocumentHaveText) ? (View.VISIBLE) : (View.GONE));
                // Example: a document with 3 images gives 3 > 1, so the counter container and the
                // first image become VISIBLE; with 1 image or a null document both are GONE.
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelDocumentDocumentImagesCountGtR1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.document.lastModified != null ? viewModel.document.lastModified.toString() : null
                if (viewModelDocumentDateDocumentLastModified != null) {
                    // read viewModel.document.lastModified.toString()
                    viewModelDocumentDateDocumentLastModifiedJavaLangObjectNull = viewModelDocumentDateDocumentLastModified.toString();
                }
                // read (viewModel.document.documentImagesCount) > (1) ? View.VISIBLE : View.GONE
                viewModelDocumentDocumentImagesCountGtR1Int0Int8 = ((viewModelDocumentDocumentImagesCountGtR1) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0xd adds bit 0x1, a changed state value, to a new model and a full refresh. The
            // field is re-registered on each pass so the listener follows whichever field the
            // current model returns.
            if ((dirtyFlags & 0xdL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.observableCurrentHistoryState
                        viewModelObservableCurrentHistoryState = viewModel.getObservableCurrentHistoryState();
                    }
                    // Moves listener slot 0 onto this field and drops any field registered from an
                    // earlier model; a null field leaves the slot without a listener.
                    updateRegistration(0, viewModelObservableCurrentHistoryState);


                    if (viewModelObservableCurrentHistoryState != null) {
                        // read viewModel.observableCurrentHistoryState.get()
                        ViewModelObservableCurrentHistoryStateGet = viewModelObservableCurrentHistoryState.get();
                    }


                    // read viewModel.observableCurrentHistoryState.get() == HistoryViewModel.HistoryState.EDIT_STATE
                    ViewModelObservableCurrentHistoryStateGetEditState = (ViewModelObservableCurrentHistoryStateGet) == (HistoryViewModel.HistoryState.EDIT_STATE);
                    // A null model, a null field or a null state compares unequal to EDIT_STATE,
                    // so the checkbox is GONE; only EDIT_STATE makes it VISIBLE.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(ViewModelObservableCurrentHistoryStateGetEditState) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.observableCurrentHistoryState.get() == HistoryViewModel.HistoryState.EDIT_STATE ? View.VISIBLE : View.GONE
                    editModeViewVISIBLEViewGONE = ((ViewModelObservableCurrentHistoryStateGetEditState) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // Mask 0xe covers a changed isSelected, a new model and a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {


                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    // Registers slot 1 on the model's isSelected, so toggling it calls
                    // onChangeViewModelIsSelected and raises bit 0x2.
                    updateRegistration(1, viewModelIsSelected);


                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.get()
                        viewModelIsSelected1 = viewModelIsSelected.get();
                    }
                }
            }
        }
        // Example: if only isSelected changed, the flags are 0x2. 0x2 & 0xe is nonzero, so the
        // checked state is set, while 0x2 & 0xd and 0x2 & 0xc are zero, so visibility and the
        // document views stay as they were.
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.historyAdapterRowCheckbox, viewModelIsSelected1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.historyAdapterRowCheckbox.setVisibility(editModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The counter text is the model's display string, while the container's visibility
            // depends on the raw image count.
            TextViewBindingAdapter.setText(this.historyAdapterRowCounter, viewModelDocumentDocumentImagesDisplayCount);
            this.historyAdapterRowCounterContainer.setVisibility(viewModelDocumentDocumentImagesCountGtR1Int0Int8);
            TextViewBindingAdapter.setText(this.historyAdapterRowDate, viewModelDocumentDisplayedDate);
            this.historyAdapterRowHaveTextContainer.setVisibility(viewModelDocumentHaveText1Int8Int0);
            this.historyAdapterRowImage.setVisibility(viewModelDocumentDocumentImagesCountGtR1Int0Int8);
            // The thumbnail is loaded from its path with lastModified as a string key, so 42L
            // becomes "42" and the key changes when the document is modified; a null lastModified
            // passes a null key.
            BindingAdapters.setImageFromPathWithStableKey(this.historyAdapterRowImage2, viewModelDocumentThumbnailPath, viewModelDocumentDateDocumentLastModifiedJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.historyAdapterRowText, viewModelDocumentName);
        }
        // Only the full-refresh bit attaches listeners, which happens through the constructor's
        // invalidateAll; the callbacks look up mViewModel only when they fire.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setOnLongPressedListener(this.mboundView0, mCallback50);
            this.mboundView0.setOnClickListener(mCallback51);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case rereads mViewModel at event time and does nothing when it is null, so a press
        // on a row with no model is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                DocumentHistoryItemViewModel viewModel = mViewModel;


                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                        // viewModel.onLongClick()
                        viewModel.onLongClick();
                }
                break;
            }
            case 2: {
                // viewModel
                DocumentHistoryItemViewModel viewModel = mViewModel;


                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClick()
                    viewModel.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableCurrentHistoryState
        flag 1 (0x2L): viewModel.isSelected
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): (viewModel.document.documentImagesCount) > (1) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): (viewModel.document.documentImagesCount) > (1) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.document.hasRecognizedText ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.document.hasRecognizedText ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.observableCurrentHistoryState.get() == HistoryViewModel.HistoryState.EDIT_STATE ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.observableCurrentHistoryState.get() == HistoryViewModel.HistoryState.EDIT_STATE ? View.VISIBLE : View.GONE
    flag mapping end*/
}
