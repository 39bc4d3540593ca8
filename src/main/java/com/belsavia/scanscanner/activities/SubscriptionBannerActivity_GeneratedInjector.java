/*
 * Injection entry point that Hilt_SubscriptionBannerActivity casts its component to before
 * injecting its fields.
 */
package com.belsavia.scanscanner.activities;

public interface SubscriptionBannerActivity_GeneratedInjector {
  void injectSubscriptionBannerActivity(SubscriptionBannerActivity subscriptionBannerActivity);
}
