/*
 * Declares the single method through which a SubscriptionBannerActivity receives its injected
 * fields.
 */
package com.belsavia.scanscanner.activities.banner;

public interface SubscriptionBannerActivity_GeneratedInjector {
  void injectSubscriptionBannerActivity(SubscriptionBannerActivity subscriptionBannerActivity);
}
