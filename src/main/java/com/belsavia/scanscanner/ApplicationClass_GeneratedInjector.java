/*
 * Declares the inject method that the root Hilt application component implements.
 */
package com.belsavia.scanscanner;

public interface ApplicationClass_GeneratedInjector {
  void injectApplicationClass(ApplicationClass applicationClass);
}
