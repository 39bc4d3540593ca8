/*
 * Supplies FilterBottomSheetViewModel_AssistedFactory objects through Dagger's Factory interface:
 * one shared Factory object is handed out by create, while each get call builds a new assisted
 * factory.
 */
package com.belsavia.scanscanner.activities.filter;

import dagger.internal.Factory;

public final class FilterBottomSheetViewModel_AssistedFactory_Factory implements Factory<FilterBottomSheetViewModel_AssistedFactory> {
  @Override
  public FilterBottomSheetViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static FilterBottomSheetViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterBottomSheetViewModel_AssistedFactory newInstance() {
    return new FilterBottomSheetViewModel_AssistedFactory();
  }

  /**
   * Lazy holder: the shared instance is built once, by class initialization, the first time create
   * is called.
   */
  private static final class InstanceHolder {
    private static final FilterBottomSheetViewModel_AssistedFactory_Factory INSTANCE = new FilterBottomSheetViewModel_AssistedFactory_Factory();
  }
}
