/*
 * Keeps the recognize-image screen in step with a RecognizeImageViewModel: three observables on
 * the model (isLoading, imageBitmap, selectedLanguageIcon) drive the image, language icon and
 * spinner, and three click listeners call back into the model. Each change first sets a bit in
 * mDirtyFlags, through setViewModel, onFieldChange or invalidateAll, and then requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose mask matches.
 * Each pass also re-registers listeners on whatever observables the current model returns, so
 * swapping the model moves change tracking to the new one.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belsavia.scanscanner.R;

/**
 * Passed as the listener to each of the three OnClickListener objects, each with its own source
 * id, which _internalCallbackOnClick switches on.
 */
public class FragmentRecognizeImageBindingImpl extends FragmentRecognizeImageBinding implements com.belsavia.scanscanner.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are reached by id rather than by binding tag; the stored value is their slot
        // in the bindings array, so slots 7 to 9 feed bottomBarView, circleBackground and
        // recogniseArrow in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // bottomBarView
        sViewsWithIds.put(2131361917, 7);
        sViewsWithIds.put(R.id.circleBackground, 8);
        sViewsWithIds.put(R.id.recognise_arrow, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 4 to 6 hold the two image views wired to the recognize and share clicks, and the
     * SpinKitView whose visibility follows isLoading.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final com.github.ybq.android.spinkit.SpinKitView mboundView6;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Built once in the constructor and attached only on a full invalidate; they read mViewModel
     * at click time, so replacing the model needs no rebinding of listeners.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public FragmentRecognizeImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, indexes 0 to 9, from the binding tags in the layout
        // and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRecognizeImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable fields this binding tracks, matching registration ids 0 to
        // 2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            );
        // The binding tags were needed only for mapBindings to find these views, so they are
        // cleared once the views are held in fields.
        this.image.setTag(null);
        this.languageIcon.setTag(null);
        this.languageLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.github.ybq.android.spinkit.SpinKitView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.belsavia.scanscanner.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass with only flag 0x10 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x10 lies inside every mask that
                // executeBindings tests (0x19, 0x1a, 0x1c and 0x10), so one pass refreshes every
                // view and attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id leaves the binding untouched and returns
        // false to show it was not handled.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three value masks (0x19, 0x1a, 0x1c) but not of 0x10, so a new
            // model rereads all three observables without reattaching the click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 isLoading, 1 imageBitmap, 2
        // selectedLanguageIcon; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelImageBitmap((androidx.databinding.ObservableField<kotlin.Pair<android.graphics.Bitmap, java.lang.Integer>>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedLanguageIcon((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Only a whole-value change, field id 0 as sent by the observable's set, marks flag 0x1;
        // returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageBitmap(androidx.databinding.ObservableField<kotlin.Pair<android.graphics.Bitmap, java.lang.Integer>> ViewModelImageBitmap, int fieldId) {
        // Same rule as isLoading, marking 0x2 for the bitmap pair.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedLanguageIcon(androidx.databinding.ObservableInt ViewModelSelectedLanguageIcon, int fieldId) {
        // Same rule again, marking 0x4 for the icon resource.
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while
            // views are updating sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when viewModel or an observable is null: loading is false, which gives
        // GONE, the bitmap pair is null, and the icon resource is 0.
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<kotlin.Pair<android.graphics.Bitmap, java.lang.Integer>> viewModelImageBitmap = null;
        kotlin.Pair<android.graphics.Bitmap, java.lang.Integer> viewModelImageBitmapGet = null;
        int viewModelSelectedLanguageIconGet = 0;
        androidx.databinding.ObservableInt viewModelSelectedLanguageIcon = null;
        boolean viewModelIsLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1, so isLoading is reread after a full invalidate, a new
            // model, or a change to isLoading itself. Example: only isLoading changed, so the
            // flags are 0x1 and 0x1 & 0x19 = 0x1; this block runs while the bitmap (0x1a) and icon
            // (0x1c) blocks are skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Re-registers slot 0 on the observable just read, which is null when there is
                    // no model, so onFieldChange follows the current model's isLoading.
                    updateRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
                // 0x1a = 0x10 | 0x8 | 0x2: the bitmap pair is reread on a full invalidate, a new
                // model, or a bitmap change.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.imageBitmap
                            viewModelImageBitmap = viewModel.getImageBitmap();
                        }
                        updateRegistration(1, viewModelImageBitmap);

                    if (viewModelImageBitmap != null) {
                        // read viewModel.imageBitmap.get()
                        viewModelImageBitmapGet = viewModelImageBitmap.get();
                    }
                }
                // 0x1c = 0x10 | 0x8 | 0x4: the language icon is reread on a full invalidate, a new
                // model, or an icon change.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectedLanguageIcon
                            viewModelSelectedLanguageIcon = viewModel.getSelectedLanguageIcon();
                        }
                        updateRegistration(2, viewModelSelectedLanguageIcon);

                    if (viewModelSelectedLanguageIcon != null) {
                        // read viewModel.selectedLanguageIcon.get()
                        viewModelSelectedLanguageIconGet = viewModelSelectedLanguageIcon.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives the whole Pair of Bitmap and Integer, or null when there is no model or
            // value.
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setImageBitmap(this.image, viewModelImageBitmapGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With no model or observable the resource id passed is 0.
            this.languageIcon.setImageResource(viewModelSelectedLanguageIconGet);
        }
        // Only a full invalidate attaches the listeners; they are fixed objects, so later passes
        // leave them alone.
        if ((dirtyFlags & 0x10L) != 0) {

            this.languageLayout.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // isLoading true shows the SpinKitView; false, or no model, hides it with GONE, which
            // also frees its layout space.
            this.mboundView6.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.belsavia.scanscanner.activities.recognize.ui.image.RecognizeImageViewModel viewModel = mViewModel;



        // mViewModel was read once into a local above, so the null check and the call see the same
        // object even if setViewModel runs meanwhile. sourceId is the number each OnClickListener
        // was built with: 1 languageLayout, 2 mboundView4, 3 mboundView5.
        switch(sourceId) {
            case 1: {
                // viewModel.onLanguageIconClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no model is bound does nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLanguageIconClick();
                }
                break;
            }
            case 2: {
                // viewModel.onRecognizeClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRecognizeClick();
                }
                break;
            }
            case 3: {
                // viewModel.onShareClick()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShareClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.imageBitmap
        flag 2 (0x4L): viewModel.selectedLanguageIcon
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isLoading ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
