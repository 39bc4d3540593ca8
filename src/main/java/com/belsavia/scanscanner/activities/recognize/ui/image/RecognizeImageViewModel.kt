package com.belsavia.scanscanner.activities.recognize.ui.image

import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsavia.scanscanner.network.ResourceError
import com.belsavia.scanscanner.network.Status
import com.belsavia.scanscanner.utils.NO_LANGUAGE
import com.belsavia.scanscanner.utils.ocr.OcrRepository
import com.belsavia.scanscanner.utils.ocr.OcrResultHandleType
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * A top-level public constant, so any file in the module can reference it.
 */
const val ENGLISH_LANGUAGE_ID: Int = 19

class RecognizeImageViewModel(private val ocrRepository: OcrRepository) : ViewModel(), LifecycleObserver {

    internal val publishSubject = PublishSubject.create<Event>()

    val documentPage = ObservableInt()

    /**
     * The cropped page and the rotation it is shown with.
     */
    val imageBitmap = ObservableField<Pair<Bitmap, Int>>()

    val selectedLanguageIcon = ObservableInt()

    val isLoading = ObservableBoolean(false)

    init {
        // With no language chosen yet, English becomes both the chosen and the last used one, so
        // the text screen always finds a recently used language.
        if (ocrRepository.getLastChosenLanguageId() == NO_LANGUAGE) {
            ocrRepository.saveDefaultLanguage(ENGLISH_LANGUAGE_ID)
        }
    }

    /**
     * Also runs on return from the languages list, where the choice may have changed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        selectedLanguageIcon.set(ocrRepository.getLanguageById(ocrRepository.getLastChosenLanguageId()).icon)
    }

    fun onLanguageIconClick() {
        publishSubject.onNext(Event.OnLanguageIconClick)
    }

    /**
     * Only asks for recognition; the fragment checks premium before calling recognizeImage.
     */
    fun onRecognizeClick() {
        publishSubject.onNext(Event.OnOcrClick)
    }

    fun onShareClick() {
        publishSubject.onNext(Event.OnShareClick)
    }

    fun recognizeImage() {
        val language = ocrRepository.getLanguageById(ocrRepository.getLastChosenLanguageId())
        viewModelScope.launch {
            // Cropping and recognition run off the main thread; the results arrive on it.
            ocrRepository.recognizeImage(documentPage.get(), language.iso_639_1, OcrResultHandleType.SAVE_LAST_USED_LANGUAGE)
                .flowOn(Dispatchers.IO)
                .collect {
                    when (it.status) {
                        Status.LOADING -> isLoading.set(true)
                        Status.SUCCESS -> {
                            isLoading.set(false)
                            publishSubject.onNext(Event.OnSuccessfulRecognize(it.data?.recognizedText, it.data?.sourceLanguage))
                        }
                        Status.ERROR -> {
                            isLoading.set(false)
                            publishSubject.onNext(
                                if (it.error is ResourceError.NoConnexionError) Event.OnNoInternetConnexion
                                else Event.OnUnknownError
                            )
                        }
                    }
                }
        }
    }

    sealed class Event {
        object OnLanguageIconClick : Event()
        object OnShareClick : Event()
        data class OnSuccessfulRecognize(val text: String?, val code: String?) : Event()
        object OnUnknownError : Event()
        object OnNoInternetConnexion : Event()
        object OnOcrClick : Event()
    }
}
