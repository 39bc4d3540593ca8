/*
 * Injects HistoryActivity's fields through Hilt when the activity is created. onCreate first
 * obtains the activity-scoped component from a lazily built ActivityComponentManager. It then
 * casts that component to HistoryActivity_GeneratedInjector and hands it this activity before the
 * superclass onCreate runs. Default ViewModel creation goes to Hilt's activity factory whenever
 * that factory is available.
 */
package com.belsavia.scanscanner.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HistoryActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Declared volatile so that the double-checked initialization in componentManager publishes a
   * fully built manager to every thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_HistoryActivity() {
    super();
  }

  Hilt_HistoryActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Provides the ActivityComponentManager which is scoped to this activity.
   */
  protected final ActivityComponentManager componentManager() {
    // The unlocked first check keeps calls lock-free once the manager exists, and the second check
    // inside the lock stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook, called at most once per instance and only from componentManager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
    // With no Hilt factory, AppCompatActivity's own default factory is used.
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected void inject() {
    ((HistoryActivity_GeneratedInjector) this.generatedComponent()).injectHistoryActivity(UnsafeCasts.<HistoryActivity>unsafeCast(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so the fields are already set when code triggered
    // inside super.onCreate, such as restored fragments, reads them.
    inject();
    super.onCreate(savedInstanceState);
  }
}
