/*
 * Declares the single method through which a CcpaActivity receives its injected fields.
 */
package com.belsavia.scanscanner.activities.ccpa;

public interface CcpaActivity_GeneratedInjector {
  void injectCcpaActivity(CcpaActivity ccpaActivity);
}
