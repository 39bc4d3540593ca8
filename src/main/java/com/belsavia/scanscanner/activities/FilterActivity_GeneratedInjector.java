/*
 * Declares the single method a component calls to inject a FilterActivity.
 */
package com.belsavia.scanscanner.activities;

public interface FilterActivity_GeneratedInjector {
  void injectFilterActivity(FilterActivity filterActivity);
}
