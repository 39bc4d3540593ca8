package com.belsavia.scanscanner.activities;

/**
 * Hilt entry point through which a component injects a PreviewActivity.
 */
public interface PreviewActivity_GeneratedInjector {
  void injectPreviewActivity(PreviewActivity previewActivity);
}
