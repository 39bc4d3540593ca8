/*
 * Routes an OCR request to the engine that matches its subtype. OcrRequest is sealed, so the when
 * must cover every subtype, and adding one forces a new branch.
 */
package com.belsavia.scanscanner.utils.language.ocr

import android.graphics.Bitmap
import com.belsavia.scanscanner.network.Resource
import com.belsavia.scanscanner.utils.language.ocr.firebase.FirebaseOcrHandler
import javax.inject.Inject

class OcrHandler @Inject constructor(
    private val firebaseOcr: FirebaseOcrHandler
) {

    sealed class OcrRequest {
        /**
         * Carries the image plus one language code, which the Firebase handler uses as its only
         * language hint.
         */
        data class FirebaseOcrRequest(
            val bitmap: Bitmap,
            val sourceLanguageCode: String
        ) : OcrRequest()
    }

    suspend fun executeOcr(
        request: OcrRequest
    ): Resource<OcrResult> = when (request) {
        is OcrRequest.FirebaseOcrRequest -> firebaseOcr.executeOcr(request)
    }
}
