/*
 * Supplies FlurryEventUtils instances through Dagger's Factory interface; one stateless factory is
 * shared, and each get call builds a fresh FlurryEventUtils with no arguments.
 */
package com.belsavia.scanscanner.utils;

import dagger.internal.Factory;

public final class FlurryEventUtils_Factory implements Factory<FlurryEventUtils> {
  /**
   * The holder class is loaded only on first access, so the shared factory is created lazily, and
   * the class loader makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final FlurryEventUtils_Factory INSTANCE = new FlurryEventUtils_Factory();
  }

  public static FlurryEventUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlurryEventUtils newInstance() {
    return new FlurryEventUtils();
  }

  @Override
  public FlurryEventUtils get() {
    return newInstance();
  }
}
