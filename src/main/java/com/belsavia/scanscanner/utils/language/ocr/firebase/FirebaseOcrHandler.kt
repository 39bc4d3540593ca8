/*
 * Runs cloud text recognition on a bitmap and turns Firebase's callback-based Task into a
 * suspending call. The request's language code becomes the recognizer's single hint, and whichever
 * listener fires resumes the coroutine with a Resource built by ResponseHandler.
 */
package com.belsavia.scanscanner.utils.language.ocr.firebase

import com.belsavia.scanscanner.network.Resource
import com.belsavia.scanscanner.network.ResponseHandler
import com.belsavia.scanscanner.utils.language.ocr.OcrHandler
import com.belsavia.scanscanner.utils.language.ocr.OcrResult
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionCloudTextRecognizerOptions
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseOcrHandler @Inject constructor(private val responseHandler: ResponseHandler) {

    /**
     * suspendCoroutine holds the caller until a listener calls resume. A Task reports either
     * success or failure, so resume runs once per call.
     */
    suspend fun executeOcr(request: OcrHandler.OcrRequest.FirebaseOcrRequest) = suspendCoroutine<Resource<OcrResult>> { continuation ->
        val languageList = ArrayList<String>()
        // This is a one-element list, so the recognizer gets only the source language as a hint;
        // for example, "en" gives the hints [en].
        languageList.add(request.sourceLanguageCode)

        val options =
            FirebaseVisionCloudTextRecognizerOptions.Builder()
                .setLanguageHints(
                    languageList
                )
                .build()

        val detector: FirebaseVisionTextRecognizer =
            FirebaseVision.getInstance().getCloudTextRecognizer(options)
        val image: FirebaseVisionImage =
            FirebaseVisionImage.fromBitmap(request.bitmap)
        // On success, the result pairs the full recognized text with the requested code, not a
        // detected language. On failure, only the error's localized message is wrapped in a new
        // Exception, so its original type and stack trace are not passed on.
        detector.processImage(image)
            .addOnSuccessListener { firebaseVisionText ->
                continuation.resume(
                    responseHandler.handleSuccess(
                        OcrResult(
                            firebaseVisionText.text,
                            request.sourceLanguageCode
                        )
                    )
                )
            }
            .addOnFailureListener { continuation.resume(responseHandler.handleException(Exception(it.localizedMessage))) }
    }
}
