/*
 * Shows one page's recognized text, which arrives in the "text" argument, and reacts to
 * RecognizeTextViewModel events only between onStart and onStop. It keeps a flag for unsaved
 * edits, and that flag picks the home icon and the back-press path. Both system back and the
 * toolbar home button go through onBackPressed(). That method reverts edits, offers to save, or
 * finishes the activity with RESULT_OK. The page index comes from the host RecognizeActivity, and
 * the page text is stored through TmpDocument.setInputText.
 */
package com.belsavia.scanscanner.activities.recognize.ui.text

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.recognize.RecognizeActivity
import com.belsavia.scanscanner.databinding.FragmentRecognizeTextBinding
import com.belsavia.scanscanner.utils.AlertUtilsKotlin
import com.belsavia.scanscanner.utils.TmpDocument

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class RecognizeTextFragment : Hilt_RecognizeTextFragment() {
    private val viewModel: RecognizeTextViewModel by viewModels()

    /**
     * Set from OnTextChanged events and cleared after a save or a discard, it decides both the
     * home icon and what a back press does.
     */
    private var requiresDiscardAlert = false
    /**
     * Cleared in onStop, so event subscriptions exist only while the fragment is started.
     */
    private val disposable = CompositeDisposable()
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Read on first use, and it requires the host to be a RecognizeActivity. The value is then
     * kept for the fragment's lifetime.
     */
    private val documentPage: Int by lazy {
        (this.activity as RecognizeActivity).documentPage
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRecognizeTextBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        lifecycle.addObserver(viewModel)

        // requireArguments() throws if no arguments were set, and a missing "text" puts null here
        // but an empty string into originalText.
        viewModel.recognizedText.set(requireArguments().getString("text"))
        viewModel.originalText = requireArguments().getString("text").orEmpty()
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home takes the same path as a system back press, and the super result is still
            // returned afterwards.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        setActionBar()
        // Added in onStart and removed in onStop, so the system back press is routed to
        // onBackPressed() only while the fragment is started.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }

        // The subscription is stored in disposable so that onStop can cancel it.
        disposable.add(viewModel.publishSubject.subscribeOn(
            AndroidSchedulers.mainThread()
        ).subscribe { event ->
            when (event) {
                is RecognizeTextViewModel.Event.OnDeleteClick -> handleDelete()
                is RecognizeTextViewModel.Event.LanguageNotSupported -> handleLanguageNotSupported()
                is RecognizeTextViewModel.Event.OnUnknownError -> handleUnknownError()
                is RecognizeTextViewModel.Event.OnSaveText -> {
                    requiresDiscardAlert = false
                    setHomeIcon()
                }
                is RecognizeTextViewModel.Event.OnShareText -> handleShare()
                is RecognizeTextViewModel.Event.OnTextChanged -> {
                    // The view model decides whether the edit counts as unsaved, and the icon
                    // follows that decision.
                    requiresDiscardAlert = event.requiresDiscard
                    setHomeIcon()
                }
            }
        })
    }

    override fun onStop() {
        disposable.clear()
        backCallback?.remove()
        backCallback = null
        super.onStop()
    }

    private fun handleDelete() {
        AlertUtilsKotlin.showAlert(
            requireActivity() as AppCompatActivity,
            AlertUtilsKotlin.AlertType.ALERT_DISCARD_RECOGNIZED_TEXT
        ) {
            // Passing null clears the stored text for this page before popping the navigation back
            // stack.
            deleteCurrentPhotoText()
            goBack()
        }
    }

    private fun handleLanguageNotSupported() {
        AlertUtilsKotlin.showAlert(
            requireActivity() as AppCompatActivity,
            AlertUtilsKotlin.AlertType.ALERT_TTS_LANGUAGE_NOT_SUPPORTED
        )
    }

    private fun handleShare() {
        (requireActivity() as RecognizeActivity).share(viewModel.recognizedText.get())
    }

    private fun handleUnknownError() {
        AlertUtilsKotlin.showAlert(
            activity as AppCompatActivity,
            AlertUtilsKotlin.AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE
        )
    }

    private fun setActionBar() {
        (activity as AppCompatActivity).supportActionBar?.apply {
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.top_base
                )
            )
            setDisplayHomeAsUpEnabled(true)
            // The title comes from the temporary document's name. setHomeIcon() then matches the
            // indicator to the current flag.
            title = TmpDocument.getDocumentDB(context).name
            setHomeIcon()
        }
    }

    private fun setHomeIcon() {
        (activity as AppCompatActivity).supportActionBar?.apply {
            if (requiresDiscardAlert) {
                // A cancel icon shows while there are edits that a back press would discard.
                setHomeAsUpIndicator(R.drawable.ic_cancel_ic)
            } else {
                setHomeAsUpIndicator(R.drawable.ic_arrow_back_white)
            }
        }
    }

    private fun onBackPressed() {
        // With pending edits, the first back press only reverts the text and clears the flag. A
        // second back press then goes to the save check below.
        if (requiresDiscardAlert) {
            AlertUtilsKotlin.showAlert(
                requireActivity() as AppCompatActivity,
                AlertUtilsKotlin.AlertType.ALERT_DISCARD_CHANGES
            ) {
                discardChanges()
                requiresDiscardAlert = false
                setHomeIcon()
            }
        } else {
            // Ask to save unless the stored page text already matches the recognized text
            if (TmpDocument.getImages(requireContext())[documentPage].inputText.isNullOrBlank() ||
                TmpDocument.getImages(requireContext())[documentPage].inputText != viewModel.originalText) {
                // For example, if the stored text is null or "", or is "abc" while originalText is
                // "abd", the save prompt shows. If both are "abc", the activity finishes at once.
                showSaveChangesAlert()
            } else {
                goToPreviewActivity()
            }
        }
    }

    private fun discardChanges() {
        // Setting the observable field restores the displayed text through data binding.
        viewModel.recognizedText.set(viewModel.originalText)
    }

    private fun showSaveChangesAlert() {
        AlertUtilsKotlin.showAlert(
            requireActivity() as AppCompatActivity,
            AlertUtilsKotlin.AlertType.ALERT_RECOGNIZE_SAVE_CHANGES,
            {
                // Confirming stores the text and then finishes. Declining finishes without
                // storing.
                saveRecognizedText()
                goToPreviewActivity()
            },
            {
                goToPreviewActivity()
            }
        )
    }

    private fun deleteCurrentPhotoText() {
        TmpDocument.setInputText(requireContext(), null, documentPage)
    }

    private fun saveRecognizedText() {
        TmpDocument.setInputText(requireContext(), viewModel.originalText, documentPage)
    }

    private fun goBack() {
        // Popping the back stack leaves this screen but keeps the activity open, unlike
        // goToPreviewActivity().
        findNavController().popBackStack()
    }

    private fun goToPreviewActivity() {
        // The result is set before finish() so that the caller receives RESULT_OK whether or not
        // the text was saved.
        requireActivity().setResult(RESULT_OK)
        requireActivity().finish()
    }
}
