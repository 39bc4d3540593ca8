/*
 * Gives callers one injected entry point for OCR and for language lookups: OCR requests go
 * straight to OcrHandler, and language queries go straight to the DatabaseUtils store.
 */
package com.belsavia.scanscanner.utils.language

import com.belsavia.scanscanner.network.Resource
import com.belsavia.scanscanner.utils.language.ocr.OcrHandler
import com.belsavia.scanscanner.utils.language.ocr.OcrResult
import com.peldatec.languageslist.database.DatabaseUtils
import com.peldatec.languageslist.database.LanguageInfoApp
import javax.inject.Inject

class LanguagesRepository @Inject constructor(
    private val ocrHandler: OcrHandler,
    private val languagesDatabase: DatabaseUtils
) {

    suspend fun executeOcr(ocrRequest: OcrHandler.OcrRequest): Resource<OcrResult> = ocrHandler.executeOcr(ocrRequest)

    /**
     * Returns whatever DatabaseUtils.getAll yields, with no filtering or caching here.
     */
    fun getAllLanguages(): List<LanguageInfoApp> = languagesDatabase.getAll()

    fun getLanguageById(id: Int) = languagesDatabase.getLanguageById(id)
}
