/*
 * Injects a FlurryEventUtils instance into CcpaActivity's eventsUtils field. injectMembers takes
 * one value from the stored provider on each call and passes it to a static setter. That setter
 * writes the field directly, so the field must remain non-private.
 */
package com.belsavia.scanscanner.activities.ccpa;

import com.belsavia.scanscanner.utils.FlurryEventUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class CcpaActivity_MembersInjector implements MembersInjector<CcpaActivity> {
  private final Provider<FlurryEventUtils> eventsUtilsProvider;

  public CcpaActivity_MembersInjector(Provider<FlurryEventUtils> eventsUtilsProvider) {
    this.eventsUtilsProvider = eventsUtilsProvider;
  }

  public static MembersInjector<CcpaActivity> create(
      Provider<FlurryEventUtils> eventsUtilsProvider) {
    return new CcpaActivity_MembersInjector(eventsUtilsProvider);
  }

  @Override
  public void injectMembers(CcpaActivity instance) {
    // The provider is consulted again on every injection, and no value is kept here.
    injectEventsUtils(instance, eventsUtilsProvider.get());
  }

  public static void injectEventsUtils(CcpaActivity instance, FlurryEventUtils eventsUtils) {
    instance.eventsUtils = eventsUtils;
  }
}
