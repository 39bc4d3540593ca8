/*
 * Shows the cropped image of the page and dispatches the view model's events to navigation,
 * sharing, OCR and alerts. If the page already has input text when the fragment is created, it
 * goes straight to the text screen. Between onStart and onStop it holds a subscription to the view
 * model's events and a back callback, and it loads the bitmap. onStop releases the subscription
 * and the callback. Back and the home arrow both finish the host activity with RESULT_OK.
 */
package com.belsavia.scanscanner.activities.recognize.ui.image

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.recognize.RecognizeActivity
import com.belsavia.scanscanner.billing.PremiumFeaturesVerifier
import com.belsavia.scanscanner.databinding.FragmentRecognizeImageBinding
import com.belsavia.scanscanner.utils.AlertUtilsKotlin
import com.belsavia.scanscanner.utils.AlertUtilsKotlin.showAlert
import com.belsavia.scanscanner.utils.BitmapUtils.getCroppedBitmap
import com.belsavia.scanscanner.utils.FirebaseEventsUtils.sendOcrEvent
import com.belsavia.scanscanner.utils.TmpDocument.getDocumentDB
import com.belsavia.scanscanner.utils.TmpDocument.getImages
import com.belsavia.scanscanner.utils.TmpDocument.getRotations
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class RecognizeImageFragment : Hilt_RecognizeImageFragment(){

    @Inject
    lateinit var premiumFeaturesVerifier: PremiumFeaturesVerifier

    /**
     * Cleared in onStop so that the subscription added in each onStart does not pile up when the
     * fragment is restarted.
     */
    private val disposable = CompositeDisposable()
    /**
     * Kept so that onStop can remove the callback it registered; a new one is added on every
     * onStart.
     */
    private var backCallback: OnBackPressedCallback? = null
    internal val viewModel by viewModels<RecognizeImageViewModel>()

    /**
     * Requires the host to be RecognizeActivity; any other host makes the cast throw on first
     * access.
     */
    internal val documentPage: Int by lazy {
        (activity as RecognizeActivity).documentPage
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentRecognizeImageBinding = FragmentRecognizeImageBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel

        // Lets the view model's ON_START handler follow this fragment's lifecycle and refresh the
        // language icon.
        lifecycle.addObserver(viewModel)
        // The view model reads this index when it recognizes, so it has to be set before any OCR
        // click can arrive.
        viewModel.documentPage.set(documentPage)
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val text = getImages(context)[documentPage].inputText

        // A null or blank stored text keeps the user on this image screen.
        if (!text.isNullOrBlank()) {
            openRecognizedPage(getImages(context)[documentPage].inputText)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId

        // The home arrow behaves exactly like the back button.
        if (id == android.R.id.home) {
            onHomePressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setActionBar() {
        val actionBar = (activity as AppCompatActivity).supportActionBar

        if (actionBar != null) {
            actionBar.setBackgroundDrawable(context?.getDrawable(R.drawable.top_base))
            actionBar.setHomeAsUpIndicator(R.drawable.ic_cancel_ic)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = getDocumentDB(context).name
        }
    }

    override fun onStart() {
        super.onStart()
        setActionBar()

        // Registered with this fragment as the lifecycle owner, and also removed by hand in
        // onStop.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }

        // Each event type maps to exactly one handler; a type not listed here is ignored.
        disposable.add(viewModel.publishSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {event ->
                    if (event is RecognizeImageViewModel.Event.OnLanguageIconClick) {
                        openLanguagesList()
                    } else if (event is RecognizeImageViewModel.Event.OnShareClick) {
                        share()
                    } else if (event is RecognizeImageViewModel.Event.OnSuccessfulRecognize) {
                        handleSuccessfulRecognize(event.text, event.code)
                    } else if (event is RecognizeImageViewModel.Event.OnUnknownError) {
                        handleUnknownError()
                    } else if (event is RecognizeImageViewModel.Event.OnNoInternetConnexion) {
                        handleNoInternetError()
                    } else if (event is RecognizeImageViewModel.Event.OnOcrClick) {
                        ocr()
                    }
                })

        // Runs on every start, so the bitmap is rebuilt each time the screen returns.
        getImageBitmap()
    }

    override fun onStop() {
        // clear rather than dispose keeps the container usable for the next onStart.
        disposable.clear()
        backCallback?.remove()
        backCallback = null

        super.onStop()
    }

    private fun getImageBitmap() {
        val ctx = requireContext()
        val activity = requireActivity()
        // Cropping runs on a plain background thread; ctx and activity are captured first so that
        // the thread does not call requireContext later.
        Thread {
            val bitmap = getCroppedBitmap(getImages(ctx)[documentPage], true, true, true)
            // Skips the UI update once the activity is finishing.
            if (!activity.isFinishing) {
                activity.runOnUiThread {
                    // Pairs the cropped bitmap with the rotation at the same page index.
                    viewModel.imageBitmap.set(Pair(bitmap, getRotations(ctx)[documentPage]))
                }
            }
        }.start()
    }

    private fun onBackPressed() {
        // Both back and home report RESULT_OK to the caller.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    private fun onHomePressed() {
        onBackPressed()
    }

    private fun ocr() {
        // Recognition starts only when the verifier returns true; otherwise nothing happens here.
        if (premiumFeaturesVerifier.canRecognize(this.activity as AppCompatActivity, false)) {
            viewModel.recognizeImage()
        }
    }

    private fun share() {
        (requireActivity() as RecognizeActivity).share(null)
    }

    private fun openLanguagesList() {
        findNavController().navigate(R.id.action_recognizeImageFragment_to_recognizeLanguagesListFragment)
    }

    private fun handleSuccessfulRecognize(text: String?, code: String?) {
        // A null or empty result shows the recognition-error alert, and no event is sent and no
        // navigation happens.
        if (text == null || text.isEmpty()) {
            showAlert((activity as AppCompatActivity), AlertUtilsKotlin.AlertType.ALERT_RECOGNITION_ERROR_TYPE)
            return
        }

        // Reports the code returned with the recognized text, and only for non-empty results.
        sendOcrEvent(activity, code)

        openRecognizedPage(text)
    }

    private fun openRecognizedPage(text: String?) {
        // The text fragment receives the recognized text under the "text" key.
        findNavController().navigate(
                R.id.action_recognizeImageFragment_to_recognizeTextFragment,
                bundleOf("text" to text))
    }

    private fun handleUnknownError() {
        showAlert((activity as AppCompatActivity), AlertUtilsKotlin.AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE)
    }

    private fun handleNoInternetError() {
        showAlert((activity as AppCompatActivity), AlertUtilsKotlin.AlertType.ALERT_NO_INTERNET_TYPE)
    }
}
