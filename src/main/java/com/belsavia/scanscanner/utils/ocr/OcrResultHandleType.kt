/*
 * Chooses whether recognizeImage also records the last used language after a successful
 * recognition.
 */
package com.belsavia.scanscanner.utils.ocr

enum class OcrResultHandleType{
    BASIC,
    SAVE_LAST_USED_LANGUAGE
}
