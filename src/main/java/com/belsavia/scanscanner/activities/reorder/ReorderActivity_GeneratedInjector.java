/*
 * Lets a dependency component that implements it inject a ReorderActivity's members.
 */
package com.belsavia.scanscanner.activities.reorder;

public interface ReorderActivity_GeneratedInjector {
  void injectReorderActivity(ReorderActivity reorderActivity);
}
