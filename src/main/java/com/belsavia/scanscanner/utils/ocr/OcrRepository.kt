/*
 * Runs text recognition on one page of the temporary document and supplies the language choices
 * for it. recognizeImage returns a cold flow. When the flow is collected, it checks connectivity,
 * emits loading, and crops the page bitmap. It then passes the bitmap and the language to
 * languagesRepository.executeOcr and emits that result. The remaining methods read or write
 * language preferences through RecognizeSharedPreferences, or look languages up in
 * LanguagesRepository.
 */
package com.belsavia.scanscanner.utils.ocr

import android.content.Context
import com.belsavia.scanscanner.network.NetworkConnexionStatus
import com.belsavia.scanscanner.network.Resource
import com.belsavia.scanscanner.network.ResourceError
import com.belsavia.scanscanner.network.Status
import com.belsavia.scanscanner.utils.BitmapUtils
import com.belsavia.scanscanner.utils.NO_LANGUAGE
import com.belsavia.scanscanner.utils.RecognizeSharedPreferences
import com.belsavia.scanscanner.utils.TmpDocument
import com.belsavia.scanscanner.utils.language.LanguagesRepository
import com.belsavia.scanscanner.utils.language.ocr.OcrHandler
import com.belsavia.scanscanner.utils.language.ocr.OcrResult
import com.peldatec.languageslist.database.LanguageInfoApp
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OcrRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val languagesRepository: LanguagesRepository,
    private val sharedPreferences: RecognizeSharedPreferences

) {

    /**
     * Nothing runs until the returned flow is collected, and each collection repeats the whole
     * recognition.
     */
    suspend fun recognizeImage(
        documentPage: Int,
        language: String,
        responseHandleType: OcrResultHandleType
    ): Flow<Resource<OcrResult>> {
        return flow {
            // When offline, the flow emits one error with code -4 and null data and then ends, so
            // collectors get no loading state in that case.
            if (!NetworkConnexionStatus.isNetworkConnected) {
                emit(Resource.error(ResourceError.NoConnexionError(-4, "no internet connexion"), null))
                return@flow
            }
            emit(Resource.loading(null))
            // documentPage indexes the images list directly, so it must lie within its bounds or
            // collection throws.
            val bitmap = BitmapUtils.getCroppedBitmap(
                TmpDocument.getImages(context)[documentPage],
                true,
                true,
                true
            )
            val ocrOptions = OcrHandler.OcrRequest.FirebaseOcrRequest(
                bitmap,
                language
            )
            val ocrResult = languagesRepository.executeOcr(ocrOptions)
            // Only SAVE_LAST_USED_LANGUAGE touches preferences, and it does so before the result
            // is emitted; BASIC falls into the empty branch.
            when(responseHandleType) {
                OcrResultHandleType.SAVE_LAST_USED_LANGUAGE -> {
                    handleResponseWithSaveLastUsedLanguage(ocrResult)
                }
                else -> { /* nothing */ }
            }
            emit(ocrResult)
        }
    }

    fun saveDefaultLanguage(id: Int) {
        sharedPreferences.saveDefaultLanguage(id)
    }

    fun saveLastChosenLanguage(id: Int) {
        sharedPreferences.saveLastChosenLanguage(id)
    }

    private fun handleResponseWithSaveLastUsedLanguage(ocrResult: Resource<OcrResult>){
        // Saves only for a SUCCESS status with non-empty text: a success whose data is null, or
        // whose recognizedText is "", records nothing.
        if (ocrResult.status == Status.SUCCESS && !ocrResult.data?.recognizedText.isNullOrEmpty()) {
            sharedPreferences.saveLastUsedLanguage()
        }
    }

    /**
     * Keeps only languages flagged isGoogleOcr and orders them by name using plain String
     * comparison, which is case-sensitive.
     */
    fun getAllLanguages(): List<LanguageInfoApp> = languagesRepository
        .getAllLanguages()
        .filter { it.isGoogleOcr }
        .sortedBy { it.name }

    fun getLanguageById(id: Int): LanguageInfoApp = languagesRepository.getLanguageById(id)

    fun getLastChosenLanguageId(): Int = sharedPreferences.getLastChosenLanguage()

    /**
     * Keeps the stored order, skips NO_LANGUAGE slots and resolves each remaining id; for example,
     * ids [3, NO_LANGUAGE, 7] yield two languages.
     */
    fun getRecentlyUsedLanguages(): List<LanguageInfoApp> {
        val lastUsedLanguages = sharedPreferences.getLastUsedLanguages()
        val result = ArrayList<LanguageInfoApp>()
        lastUsedLanguages.forEach {
            val langId = it
            if (langId != NO_LANGUAGE) {
                result.add(getLanguageById(langId))
            }
        }
        return result
    }
}
