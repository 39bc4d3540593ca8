/*
 * Pairs recognized text with the language code that was requested; both may be null.
 */
package com.belsavia.scanscanner.utils.language.ocr

data class OcrResult(
    val recognizedText: String?,
    val sourceLanguage: String?
)
