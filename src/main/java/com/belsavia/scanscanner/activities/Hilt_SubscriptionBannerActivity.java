/*
 * Injects SubscriptionBannerActivity's fields through Hilt at creation time. generatedComponent
 * asks a lazily created ActivityComponentManager for the activity's component. inject casts that
 * component to SubscriptionBannerActivity_GeneratedInjector and passes this activity to it.
 * onCreate calls inject before the superclass starts its lifecycle work. ViewModels default to
 * Hilt's activity factory, with AppCompatActivity's factory as the fallback.
 */
package com.belsavia.scanscanner.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SubscriptionBannerActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * The field is volatile so the lazy initialization below stays correct when the first access
   * happens on several threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  Hilt_SubscriptionBannerActivity() {
    super();
  }

  Hilt_SubscriptionBannerActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Provides the ActivityComponentManager which is scoped to this activity.
   */
  protected final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The lock is taken only while the manager is still missing, and the inner check ensures
      // that only one manager is ever assigned.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The cast in inject fails unless the component returned here implements
    // SubscriptionBannerActivity_GeneratedInjector.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected void inject() {
    ((SubscriptionBannerActivity_GeneratedInjector) this.generatedComponent()).injectSubscriptionBannerActivity(UnsafeCasts.<SubscriptionBannerActivity>unsafeCast(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate so that anything the superclass triggers sees the
    // fields already populated.
    inject();
    super.onCreate(savedInstanceState);
  }
}
