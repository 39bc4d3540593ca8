/*
 * Declares the single method a component calls to inject a MainActivity.
 */
package com.belsavia.scanscanner.activities;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
