/*
 * Adds the CCPA ViewModel's assisted factory to a string-keyed map in the activity-retained
 * component. The key is the ViewModel's fully qualified class name.
 */
package com.belsavia.scanscanner.activities.ccpa;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ActivityRetainedComponent.class)
public interface CcpaViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.belsavia.scanscanner.activities.ccpa.CcpaViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CcpaViewModel_AssistedFactory factory);
}
