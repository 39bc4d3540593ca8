package com.belsavia.scanscanner.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

private const val SPEECH_RATE_KEY = "SPEECH_RATE_KEY"

// Slider progress (0-100) that gives the normal rate 1.0
private const val NORMAL_SPEECH_RATE_PROGRESS = 50
private const val MIN_SPEECH_RATE_PROGRESS = 5

/**
 * Reads text aloud in one language, one phrase per speak() call.
 */
class TextToSpeechHelper @Inject constructor(@ApplicationContext private val context: Context) {

    private var textToSpeech: TextToSpeech? = null
    private var locale: Locale = Locale.ENGLISH
    private val languageSupportedSubject = BehaviorSubject.createDefault(false)

    /**
     * Utterances not yet finished. A phrase completes only when the engine is done with it; a
     * stopped or replaced phrase never completes, so no next phrase follows it.
     */
    private val pendingUtterances = ConcurrentHashMap<String, CompletableEmitter>()

    @Volatile
    private var speaking = false

    @Volatile
    private var currentUtteranceId: String? = null

    private val utteranceListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String) {}

        override fun onDone(utteranceId: String) {
            speaking = false
            pendingUtterances.remove(utteranceId)?.onComplete()
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String) {
            speaking = false
            pendingUtterances.remove(utteranceId)?.tryOnError(IllegalStateException("speech failed"))
        }

        override fun onStop(utteranceId: String, interrupted: Boolean) {
            if (utteranceId == currentUtteranceId) speaking = false
            pendingUtterances.remove(utteranceId)
        }
    }

    private val onInitListener = TextToSpeech.OnInitListener { status ->
        val tts = textToSpeech
        val supported = status == TextToSpeech.SUCCESS && tts != null &&
                tts.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE
        if (supported && tts != null) {
            tts.language = locale
            tts.setSpeechRate(getSpeechRate())
            tts.setOnUtteranceProgressListener(utteranceListener)
        }
        languageSupportedSubject.onNext(supported)
    }

    /**
     * Starts a new engine for the ISO 639-1 code; whether it speaks the language is known once
     * the engine is ready (isLanguageSupported).
     */
    fun initTextToSpeech(code: String) {
        clear()
        locale = Locale(code)
        textToSpeech = TextToSpeech(context, onInitListener)
    }

    fun isLanguageSupported(): Observable<Boolean> = languageSupportedSubject

    fun getLanguageIsSupported(): Boolean = languageSupportedSubject.value == true

    fun isSpeaking(): Boolean = speaking

    /**
     * Completes when the phrase has been spoken.
     */
    fun speak(text: String?): Completable = Completable.create { emitter ->
        val tts = textToSpeech
        if (tts == null || !getLanguageIsSupported()) {
            emitter.onError(IllegalStateException("text to speech is not ready"))
            return@create
        }
        val utteranceId = UUID.randomUUID().toString()
        pendingUtterances[utteranceId] = emitter
        emitter.setCancellable { pendingUtterances.remove(utteranceId) }
        currentUtteranceId = utteranceId
        speaking = true
        if (tts.speak(text ?: "", TextToSpeech.QUEUE_FLUSH, null, utteranceId) == TextToSpeech.ERROR) {
            speaking = false
            pendingUtterances.remove(utteranceId)
            emitter.tryOnError(IllegalStateException("speech failed"))
        }
    }

    fun stop() {
        speaking = false
        pendingUtterances.clear()
        textToSpeech?.stop()
    }

    /**
     * Stops and releases the engine; initTextToSpeech starts a new one.
     */
    fun clear() {
        stop()
        textToSpeech?.shutdown()
        textToSpeech = null
        languageSupportedSubject.onNext(false)
    }

    /**
     * The settings slider's progress, 0 to 100, where 50 is the normal rate.
     */
    private fun getSpeechRate(): Float {
        val progress = SharedPreferencesUtils.getInstance(context).getInt(SPEECH_RATE_KEY, NORMAL_SPEECH_RATE_PROGRESS)
        return progress.coerceAtLeast(MIN_SPEECH_RATE_PROGRESS).toFloat() / NORMAL_SPEECH_RATE_PROGRESS
    }
}
