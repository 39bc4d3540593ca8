// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModel factory (not served here): builds a
// ViewModel whose class name is a key of the assisted-factory map with a SavedStateHandle over
// defaultArgs (the activity's intent extras or the fragment's arguments); any other ViewModel
// comes from the saved-state factory.
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> mViewModelFactories;
    private final AbstractSavedStateViewModelFactory mAssistedFactory;
    private final SavedStateViewModelFactory mDelegate;

    HiltViewModelFactory(@NonNull SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
            @NonNull Application application,
            @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        mViewModelFactories = viewModelFactories;
        mDelegate = new SavedStateViewModelFactory(application, owner, defaultArgs);
        mAssistedFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                    @NonNull SavedStateHandle handle) {
                return (T) mViewModelFactories.get(modelClass.getName()).get().create(handle);
            }
        };
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (mViewModelFactories.containsKey(modelClass.getName())) {
            return mAssistedFactory.create(modelClass);
        }
        return mDelegate.create(modelClass);
    }
}
