package com.belsavia.scanscanner.activities;

/**
 * Hilt entry point through which a component injects a SettingsActivity.
 */
public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
