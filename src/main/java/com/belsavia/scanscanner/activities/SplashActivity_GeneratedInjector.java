/*
 * Declares the single method through which a SplashActivity receives its injected fields.
 */
package com.belsavia.scanscanner.activities;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
