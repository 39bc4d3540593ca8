/*
 * Declares the method through which a HistoryActivity receives its injected members.
 */
package com.belsavia.scanscanner.activities.history;

public interface HistoryActivity_GeneratedInjector {
  void injectHistoryActivity(HistoryActivity historyActivity);
}
