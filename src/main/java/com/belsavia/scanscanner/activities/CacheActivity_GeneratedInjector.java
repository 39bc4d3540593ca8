/*
 * Declares the single method a component calls to inject a CacheActivity.
 */
package com.belsavia.scanscanner.activities;

public interface CacheActivity_GeneratedInjector {
  void injectCacheActivity(CacheActivity cacheActivity);
}
