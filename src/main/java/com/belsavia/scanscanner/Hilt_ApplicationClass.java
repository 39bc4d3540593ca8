/*
 * Builds the application-wide dependency component and injects the application with it at the
 * start of onCreate. The component is reached through componentManager() and generatedComponent(),
 * and onCreate casts it to the ApplicationClass injector.
 */
package com.belsavia.scanscanner;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ApplicationClass: owns the application component and injects the application
 * before its own onCreate runs.
 */
public abstract class Hilt_ApplicationClass extends Application implements GeneratedComponentManager<Object> {
  /**
   * The manager calls this supplier to build the component, and the context module receives this
   * application as its context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApplicationClass_HiltComponents_ApplicationC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ApplicationClass.this))
          .build();
    }
  });

  protected final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injection runs before super.onCreate, so ApplicationClass's fields are already set when its
   * own onCreate continues after its super call.
   */
  @Override
  public void onCreate() {
    ((ApplicationClass_GeneratedInjector) generatedComponent()).injectApplicationClass(UnsafeCasts.<ApplicationClass>unsafeCast(this));
    super.onCreate();
  }
}
