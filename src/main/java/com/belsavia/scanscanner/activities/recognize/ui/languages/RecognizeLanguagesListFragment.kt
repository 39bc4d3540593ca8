/*
 * Shows the OCR language picker, with a cancel-style up icon and the current document's name in
 * the action bar. It pops the navigation back stack when the user taps up or picks a language.
 * Item-click events come through the ViewModel's subject, which is subscribed in onStart and
 * dropped in onStop.
 */
package com.belsavia.scanscanner.activities.recognize.ui.languages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.recognize.ui.languages.RecognizeLanguagesListViewModel.Event
import com.belsavia.scanscanner.databinding.FragmentRecognizeLanguagesListBinding
import com.belsavia.scanscanner.utils.TmpDocument
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@AndroidEntryPoint
class RecognizeLanguagesListFragment : Hilt_RecognizeLanguagesListFragment() {
    private val viewModel: RecognizeLanguagesListViewModel by viewModels()
    private val disposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRecognizeLanguagesListBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Without this, the up/home item never reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> goBack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        setActionBar()
        // Each start adds a fresh subscription. The ViewModel subscribed first, in its init, so a
        // click saves the chosen language before this handler pops back.
        disposable.add(
            viewModel.publishSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        is Event.OnLanguageItemClick -> {
                            goBack()
                        }
                    }
                }
        )
    }

    override fun onStop() {
        // clear() rather than dispose() leaves the composite usable for the next onStart.
        disposable.clear()
        super.onStop()
    }

    private fun goBack() {
        findNavController().popBackStack()
    }

    /**
     * The host must be an AppCompatActivity or the cast throws; without a support action bar
     * nothing changes.
     */
    private fun setActionBar() {
        (activity as AppCompatActivity).supportActionBar?.apply {
            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.top_base
                )
            )
            setHomeAsUpIndicator(R.drawable.ic_cancel_ic)
            setDisplayHomeAsUpEnabled(true)
            // The title is the name of the document held by TmpDocument.
            title = TmpDocument.getDocumentDB(context).name
        }
    }
}
