/*
 * Injection entry point that Hilt_HistoryActivity casts its component to, so that it can fill
 * HistoryActivity's fields.
 */
package com.belsavia.scanscanner.activities;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
