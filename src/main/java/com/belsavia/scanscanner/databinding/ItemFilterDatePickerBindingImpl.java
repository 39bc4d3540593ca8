/*
 * Shows a three-picker date row for a DatePickerItemViewModel and sends each pick back to it. The
 * years, months and days lists and their last selected indexes go into the year, month and day
 * NumberPickers. The view model and its four observables each own one bit of mDirtyFlags. Change
 * handlers and setViewModel set those bits; executeBindings takes and clears them under the
 * instance lock, then rebinds only the pickers whose masks overlap the taken bits. The
 * updatePickersTrigger bit lies in all three masks, so flipping it refreshes every picker. Each
 * picker callback carries a source id, which _internalCallbackOnPickerValueSelected turns into a
 * call to onYearSelected, onMonthSelected or onDaySelected.
 */
package com.belsavia.scanscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters;

public class ItemFilterDatePickerBindingImpl extends ItemFilterDatePickerBinding implements com.belsavia.scanscanner.generated.callback.OnPickerValueSelected.Listener {

    /**
     * Both stay null: there are no included layouts and no views looked up by id, so mapBindings
     * finds the four views through their binding tags alone.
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
    private final android.widget.LinearLayout mboundView0;
    /**
     * Listener handed to the year picker in executeBindings; mCallback25 goes to the month picker
     * and mCallback26 to the day picker, and each is built once and reused on every rebind.
     */
    @Nullable
    private final BindingAdapters.Companion.OnPickerValueSelected mCallback27;
    @Nullable
    private final BindingAdapters.Companion.OnPickerValueSelected mCallback25;
    @Nullable
    private final BindingAdapters.Companion.OnPickerValueSelected mCallback26;
    /**
     * Pending-change bits, laid out in the flag mapping at the end of the class: bits 0 to 3 match
     * the local observable slots, bit 4 is a new view model and bit 5 a full refresh. It starts
     * with every bit set, but the constructor's invalidateAll overwrites it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ItemFilterDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, and the private constructor casts them: index 0 is the root
        // LinearLayout, 1 the month picker, 2 the day picker and 3 the year picker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFilterDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 4 is the count of local observable slots, ids 0 to 3, the same ids that
        // onFieldChange switches on.
        super(bindingComponent, root, 4
                , (android.widget.NumberPicker) bindings[2]
                , (android.widget.NumberPicker) bindings[1]
                , (android.widget.NumberPicker) bindings[3]
        );
        // Clears the binding tags that mapBindings used to find each view; setRootTag then ties
        // this binding to the root view.
        this.dayPicker.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthPicker.setTag(null);
        this.yearPicker.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.belsavia.scanscanner.generated.callback.OnPickerValueSelected(this, 3);
        mCallback25 = new com.belsavia.scanscanner.generated.callback.OnPickerValueSelected(this, 1);
        mCallback26 = new com.belsavia.scanscanner.generated.callback.OnPickerValueSelected(this, 2);
        // Sets the full-refresh bit and schedules the first pass, so every block runs once even
        // with no view model yet (null lists, indexes 0).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: narrower pending bits can be dropped, because 0x20 lies in
            // every picker mask and covers them.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings, which clears them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled, and it is routed to setViewModel, which reports the
        // change under the same id; any other id returns false so the caller knows the variable is
        // not this layout's.
        if (3 == variableId) {
            setViewModel((com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel ViewModel) {
        // Bit 0x10 lies in all three picker masks, so a new view model, or null, rebinds every
        // picker and re-registers its observables.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 years list,
        // 1 month list, 2 trigger, 3 days list. An unknown slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelYearsList((androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem>>) object, fieldId);
            case 1:
                return onChangeViewModelMonthList((androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem>>) object, fieldId);
            case 2:
                return onChangeViewModelUpdatePickersTrigger((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelDaysList((androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelYearsList(androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem>> ViewModelYearsList, int fieldId) {
        // ObservableField and ObservableBoolean report a new value with field id 0, so only that
        // id sets bit 0x1; returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMonthList(androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem>> ViewModelMonthList, int fieldId) {
        // Bit 0x2 reaches only the month mask 0x36, so a new month list leaves the year and day
        // pickers alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUpdatePickersTrigger(androidx.databinding.ObservableBoolean ViewModelUpdatePickersTrigger, int fieldId) {
        // Bit 0x4 is in the year, month and day masks, so one trigger change rebinds all three
        // pickers.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDaysList(androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem>> ViewModelDaysList, int fieldId) {
        // Bit 0x8 reaches only the day mask 0x3c.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that lands while views are being set
        // adds fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem> currentViewModelYearsListget = null;
        java.util.List<com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem> currentViewModelMonthListget = null;
        java.util.List<com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem> currentViewModelDaysListget = null;
        androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem>> currentViewModelYearsList = null;
        androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem>> currentViewModelMonthList = null;
        androidx.databinding.ObservableField<java.util.List<com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem>> currentViewModelDaysList = null;
        java.lang.Boolean currentViewModelUpdatePickersTriggerget = null;
        boolean currentViewModelUpdatePickersTriggerget_viewModelUpdatePickersTrigger = false;
        androidx.databinding.ObservableBoolean currentViewModelUpdatePickersTrigger = null;
        int currentViewModelLastSelectedYearIndex = 0;
        int currentViewModelLastSelectedMonthIndex = 0;
        int currentViewModelLastSelectedDayIndex = 0;

        // Read once, so the whole pass works on one view model. With none, lists stay null,
        // indexes 0 and the trigger false.
        com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel currentViewModel = mViewModel;

        // 0x3f means any of the six bits; inside this block the trigger is read whatever bit is
        // set, because every picker call takes it.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x35 combines full refresh, view model, trigger and years list. Example: a new years
            // list sets only 0x1, which passes this test but fails 0x36 and 0x3c, so only the year
            // picker is rebound.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (currentViewModel != null) {
                        // read currentViewModel.yearsList
                        currentViewModelYearsList = currentViewModel.getYearsList();
                        // read currentViewModel.lastSelectedYearIndex
                        currentViewModelLastSelectedYearIndex = currentViewModel.getLastSelectedYearIndex();
                    }
                // Registers slot 0 on the current years observable so its later changes reach
                // onFieldChange; a null observable (no view model) drops the old registration.
                updateRegistration(0, currentViewModelYearsList);


                if ((dirtyFlags & 0x35L) != 0) {
                        if (currentViewModelYearsList != null) {
                            // read currentViewModelYearsList.get()
                            currentViewModelYearsListget = currentViewModelYearsList.get();
                        }
                }
            }
            // 0x36 combines full refresh, view model, trigger and month list; a years-list change
            // (0x1) never enters here.
            if ((dirtyFlags & 0x36L) != 0) {

                    if (currentViewModel != null) {
                        // read currentViewModel.lastSelectedMonthIndex
                        currentViewModelLastSelectedMonthIndex = currentViewModel.getLastSelectedMonthIndex();
                        // read currentViewModel.monthList
                        currentViewModelMonthList = currentViewModel.getMonthList();
                    }
                updateRegistration(1, currentViewModelMonthList);


                if ((dirtyFlags & 0x36L) != 0) {
                        if (currentViewModelMonthList != null) {
                            // read currentViewModelMonthList.get()
                            currentViewModelMonthListget = currentViewModelMonthList.get();
                        }
                }
            }
            if (currentViewModel != null) {
                // read currentViewModel.updatePickersTrigger
                currentViewModelUpdatePickersTrigger = currentViewModel.getUpdatePickersTrigger();
            }
            // Re-registered on every pass, unlike the lists, because every picker depends on the
            // trigger.
            updateRegistration(2, currentViewModelUpdatePickersTrigger);


            if (currentViewModelUpdatePickersTrigger != null) {
                // read currentViewModel.updatePickersTrigger.get()
                currentViewModelUpdatePickersTriggerget = currentViewModelUpdatePickersTrigger.get();
            }


            // safeUnbox turns a null Boolean (no view model or an unset field) into false.
            currentViewModelUpdatePickersTriggerget_viewModelUpdatePickersTrigger = androidx.databinding.DynamicUtil.safeUnbox(currentViewModelUpdatePickersTriggerget);
            // 0x3c combines full refresh, view model, trigger and days list; bits 0x1 and 0x2 are
            // absent, so a new years or month list alone leaves the day picker untouched.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (currentViewModel != null) {
                        // read currentViewModel.lastSelectedDayIndex
                        currentViewModelLastSelectedDayIndex = currentViewModel.getLastSelectedDayIndex();
                        // read currentViewModel.daysList
                        currentViewModelDaysList = currentViewModel.getDaysList();
                    }
                updateRegistration(3, currentViewModelDaysList);


                if ((dirtyFlags & 0x3cL) != 0) {
                        if (currentViewModelDaysList != null) {
                            // read currentViewModelDaysList.get()
                            currentViewModelDaysListget = currentViewModelDaysList.get();
                        }
                }
            }
        }
        // Each picker gets its list, last selected index, trigger value and its own callback,
        // guarded by the same mask as its read block above.
        if ((dirtyFlags & 0x3cL) != 0) {
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setNumberPicker(this.dayPicker, currentViewModelDaysListget, currentViewModelLastSelectedDayIndex, currentViewModelUpdatePickersTriggerget_viewModelUpdatePickersTrigger, mCallback26);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setNumberPicker(this.monthPicker, currentViewModelMonthListget, currentViewModelLastSelectedMonthIndex, currentViewModelUpdatePickersTriggerget_viewModelUpdatePickersTrigger, mCallback25);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            com.belsavia.scanscanner.adapters.bindingadapters.BindingAdapters.setNumberPicker(this.yearPicker, currentViewModelYearsListget, currentViewModelLastSelectedYearIndex, currentViewModelUpdatePickersTriggerget_viewModelUpdatePickersTrigger, mCallback27);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnPickerValueSelected(int sourceId , com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel.NumberPickerItem numberPickerItem) {
        // localize variables for thread safety
        // viewModel
        com.belsavia.scanscanner.activities.filter.items.DatePickerItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local; with no view model the picked value is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // source ids: 1 = month picker, 2 = day picker, 3 = year picker
            switch (sourceId) {
                // Any source id other than 1, 2 or 3 matches no case, and no view model method is
                // called.
                case 1:
                    viewModel.onMonthSelected(numberPickerItem);
                    break;
                case 2:
                    viewModel.onDaySelected(numberPickerItem);
                    break;
                case 3:
                    viewModel.onYearSelected(numberPickerItem);
                    break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.yearsList
        flag 1 (0x2L): viewModel.monthList
        flag 2 (0x4L): viewModel.updatePickersTrigger
        flag 3 (0x8L): viewModel.daysList
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
