/*
 * Declares the hook through which the dependency graph injects DocumentRelocationActivity.
 */
package com.belsavia.scanscanner.activities.relocation;

public interface DocumentRelocationActivity_GeneratedInjector {
  void injectDocumentRelocationActivity(DocumentRelocationActivity documentRelocationActivity);
}
