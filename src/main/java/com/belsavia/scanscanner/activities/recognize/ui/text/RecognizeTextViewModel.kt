/*
 * Holds the editable OCR result for a data-bound screen and reads it aloud one phrase at a time.
 * Phrases are split at '.' or line breaks, and the current phrase's bounds drive the on-screen
 * highlight. Each finished phrase calls handleTTSFinishedFraze, which moves the start past the old
 * end and calls speakNext again. This repeats until the text runs out or stopTTS resets both
 * indices to 0. User actions and errors reach the view as Event values on publishSubject, and the
 * Lifecycle callbacks set up and release the speech helper.
 */
package com.belsavia.scanscanner.activities.recognize.ui.text

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.belsavia.scanscanner.utils.TextToSpeechHelper
import com.belsavia.scanscanner.utils.ocr.OcrRepository
import com.peldatec.languageslist.database.LanguageInfoApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class RecognizeTextViewModel(
    private val ocrRepository: OcrRepository,
    private val textToSpeech: TextToSpeechHelper
) : ViewModel(), LifecycleObserver {

    /**
     * Carries one-off UI events to the observer; it keeps no history, so anything sent before
     * subscription is lost.
     */
    internal val publishSubject = PublishSubject.create<Event>()

    /**
     * Baseline for the edited check in observeText; saveClick moves it to the current text.
     */
    lateinit var originalText: String

    val edited = ObservableField(false)

    private val disposable = CompositeDisposable()

    val recognizedText = ObservableField<String>()

    val chosenLanguage = ObservableField<LanguageInfoApp>()

    val isSpeaking = ObservableBoolean()

    val isLanguageSupported = ObservableField(false)

    /**
     * Current phrase as a substring range of recognizedText: start inclusive, end exclusive; both
     * are 0 while idle.
     */
    var indexHighlightStart = 0
    var indexHighlightEnd = ObservableField(0)


    init {
        // Starts from the first entry of the recently used languages list.
        chosenLanguage.set(ocrRepository.getRecentlyUsedLanguages()[0])
        disposable.add(
            textToSpeech.isLanguageSupported()
                .subscribe { isSupported -> isLanguageSupported.set(isSupported) })
    }

    private fun getTextForTTS(): String? {
        return recognizedText.get()?.substring(indexHighlightStart, indexHighlightEnd.get()!!)
    }

    private fun handleDevError(message: String?) {
        println("developer error: $message")
        publishSubject.onNext(Event.OnUnknownError)
    }

    private fun handleTTSFinishedFraze() {
        // Speaking continues only while text remains past the end; the +1 skips the splitter
        // character that ended the phrase.
        if (recognizedText.get() != null && recognizedText.get()!!.length > indexHighlightEnd.get()!!) {
            indexHighlightStart = indexHighlightEnd.get()!! + 1
            speakNext()
        } else {
            stopTTS()
        }
    }

    /**
     * Checks whether we have some fraze in text from [indexHighlightStart]
     */
    private fun hasNextFraze(): Boolean {
        // Stays false when there is no text.
        val textLeft = recognizedText.get()?.substring(indexHighlightStart) ?: return false
        var indexOfSplitter = -1
        for (i in textLeft.indices) {
            if (textLeft[i] == '.' || textLeft[i] == '\n') {
                indexOfSplitter = i
                break
            }
        }
        setNextBounds(textLeft, indexOfSplitter)
        // An end equal to the start is still a phrase; it yields an empty substring, which
        // speakNext skips.
        return indexHighlightEnd.get()!! >= indexHighlightStart
    }

    private var textCallback: Observable.OnPropertyChangedCallback? = null

    private fun observeText() {
        // Drops the earlier callback so repeated onStart calls keep only one listener.
        textCallback?.let { recognizedText.removeOnPropertyChangedCallback(it) }
        textCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (recognizedText.get() == originalText) {
                    edited.set(false)
                    publishSubject.onNext(Event.OnTextChanged(false))
                } else {
                    edited.set(true)
                    publishSubject.onNext(Event.OnTextChanged(true))
                }
                if (recognizedText.get().isNullOrEmpty())
                    isLanguageSupported.set(false)
                else {
                    if (textToSpeech.getLanguageIsSupported()) {
                        isLanguageSupported.set(true)
                    } else
                        isLanguageSupported.set(false)
                }
            }
        }
        recognizedText.addOnPropertyChangedCallback(textCallback!!)
    }

    /**
     * Sets the end from the first splitter found. For "Hi. Yo" at start 0 the splitter is at 2 and
     * no splitter leads, so end = 2 and "Hi" is spoken. If splitters lead, such as "\n\nAb" at
     * start s, end = s+1, so the spoken slice is blank and the next start skips both breaks. With
     * no splitter, end = text length.
     */
    private fun setNextBounds(textLeft: String, nextIndex: Int) {
        if (nextIndex >= 0) {
            var nextEmptyLines = 0
            for (i in textLeft.indices) {
                if (textLeft[i] == '\n' || textLeft[i] == '.') {
                    nextEmptyLines++
                    continue
                }
                break
            }
            if (nextEmptyLines > 0) {
                indexHighlightEnd.set(indexHighlightStart + nextIndex + nextEmptyLines - 1)
            } else {
                indexHighlightEnd.set(indexHighlightStart + nextIndex + nextEmptyLines)
            }
        } else indexHighlightEnd.set(recognizedText.get()?.length)
    }

    private fun speakNext() {
        // hasNextFraze runs here for its side effect of setting indexHighlightEnd before
        // getTextForTTS reads it.
        if (recognizedText.get().isNullOrBlank() || !hasNextFraze()) {
            stopTTS()
            return
        }
        // A blank slice with text still left, such as a run of line breaks, is skipped without
        // speaking.
        if (getTextForTTS().isNullOrBlank() && indexHighlightEnd.get()!! < recognizedText.get()!!.length) {
            handleTTSFinishedFraze()
            return
        }
        if (getTextForTTS().isNullOrBlank() && indexHighlightEnd.get() == recognizedText.get()!!.length) {
            stopTTS()
            return
        }
        // The speech runs on the io scheduler, and the result comes back on the main thread to
        // update the bound fields.
        disposable.add(
            textToSpeech.speak(getTextForTTS())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { handleTTSFinishedFraze() },
                    { error -> handleDevError(error.message) })
        )
    }

    private fun stopTTS() {
        textToSpeech.stop()
        // Resetting to 0 makes the next speakNext begin at the start of the text.
        indexHighlightEnd.set(0)
        indexHighlightStart = 0
        isSpeaking.set(false)
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    fun onDeleteClick() {
        publishSubject.onNext(Event.OnDeleteClick)
    }

    fun onKeyboardChangedVisibility(isOpen: Boolean) {
        if (isOpen) {
            stopTTS()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Only clears the flag; speech itself is stopped by onStop through clear().
        isSpeaking.set(false)
    }

    fun onShareClick() {
        publishSubject.onNext(Event.OnShareText)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Falls back to "EN" when no language is chosen.
        textToSpeech.initTextToSpeech(chosenLanguage.get()?.iso_639_1 ?: "EN")
        observeText()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        textToSpeech.clear()
    }

    fun refresh() {
        // Always restarts from the beginning instead of resuming.
        stopTTS()
        if (isLanguageSupported.get() == true) {
            isSpeaking.set(true)
            speakNext()
        } else {
            publishSubject.onNext(Event.LanguageNotSupported)
        }
    }

    fun saveClick() {
        originalText = recognizedText.get()!!
        // Re-runs the text callback, so edited falls back to false now that the text matches
        // originalText.
        recognizedText.notifyPropertyChanged(3)
        publishSubject.onNext(Event.OnSaveText)
    }

    fun vocalizeText() {
        // Toggles playback. Stopping here keeps both indices, but speakNext's phrase search begins
        // from indexHighlightStart.
        if (textToSpeech.isSpeaking()) {
            textToSpeech.stop()
            isSpeaking.set(false)
        } else {
            if (isLanguageSupported.get() == true) {
                isSpeaking.set(true)
                speakNext()
            } else publishSubject.onNext(Event.LanguageNotSupported)
        }
    }

    sealed class Event {
        object OnDeleteClick : Event()
        object LanguageNotSupported : Event()
        object OnUnknownError : Event()
        data class OnTextChanged(val requiresDiscard: Boolean) : Event()
        object OnSaveText : Event()
        object OnShareText : Event()
    }

}
