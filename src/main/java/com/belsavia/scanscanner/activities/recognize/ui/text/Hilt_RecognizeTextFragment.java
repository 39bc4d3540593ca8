/*
 * Injects RecognizeTextFragment from a fragment component on its first attach, and routes
 * getContext and layout inflation through wrappers that FragmentComponentManager ties to this
 * fragment. Both onAttach forms call initializeComponentContext, which wraps the host context and
 * injects only while componentContext is null, so the first wrapper stays for later attaches.
 * componentManager() builds the manager once under double-checked locking for generatedComponent.
 * ViewModels use the Hilt fragment factory when one is returned, otherwise Fragment's default.
 */
package com.belsavia.scanscanner.activities.recognize.ui.text;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RecognizeTextFragment: injects it from the fragment component on its first attach, and hands out a
 * context and inflater that lead to that component.
 */
public abstract class Hilt_RecognizeTextFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first attach and is not cleared afterwards. getContext returns it, so
   * getContext gives null before attach and the first wrapper afterwards.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_RecognizeTextFragment() {
    super();
  }

  Hilt_RecognizeTextFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach comes first so the host context exists before it is wrapped.
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    initializeComponentContext();
  }

  private void initializeComponentContext() {
    // Only the first attach creates the context and injects.
    if (componentContext == null) {
      // Uses super.getContext() because this class's getContext still returns the null field.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Fields are injected within onAttach, before onCreate can use them.
      inject();
    }
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so views inflated for this fragment get a context tied to it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecking inside the lock keeps racing threads from building two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
    // When no Hilt factory is returned (null), Fragment's default is used.
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * Unchecked casts; this object must be a RecognizeTextFragment.
   */
  protected void inject() {
    ((RecognizeTextFragment_GeneratedInjector) this.generatedComponent()).injectRecognizeTextFragment(UnsafeCasts.<RecognizeTextFragment>unsafeCast(this));
  }
}
