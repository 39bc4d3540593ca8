/*
 * Hosts a screen that either reorders one document's images or merges documents, depending on the
 * RELOCATION_STATE string extra. The done menu item calls saveAndExit, which launches the matching
 * suspend call on the view model's scope. The screen closes when isSaved becomes true, through a
 * property callback registered in onCreate and removed in onDestroy. While isLoading is true, the
 * back, home and done actions do nothing.
 */
package com.belsavia.scanscanner.activities.reorder

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable

import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.billing.PremiumFeaturesVerifier
import com.belsavia.scanscanner.databinding.ActivityReorderBinding
import com.belsavia.scanscanner.utils.AlertUtilsKotlin

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReorderActivity : Hilt_ReorderActivity() {

    @Inject
    lateinit var premiumFeaturesVerifier : PremiumFeaturesVerifier
    val viewModel: ReorderViewModel by viewModels()

    /**
     * Ignores sender and propertyId and rereads isSaved, so it can also be called directly; once
     * isSaved is true it sets RESULT_OK and finishes.
     */
    private val savedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (viewModel.isSaved.get()) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun saveAndExit() {
        // Skips taps while a save runs, so this path cannot start a second reorder or merge.
        if (viewModel.isLoading.get().not()) {
            // With no state extra nothing happens and the screen stays open; an unknown state
            // closes the screen without setting a result.
            intent.getStringExtra(RELOCATION_STATE)?.let { state ->
                when (state) {
                    IMAGES_STATE -> {
                        viewModel.viewModelScope.launch {
                            viewModel.reorderImagesInDocument()
                        }
                    }
                    DOCUMENTS_STATE -> {
                        // The alert gets the storage the merge needs; its callback value goes to
                        // mergeDocuments, but only if canMergeDocuments allows it.
                        AlertUtilsKotlin.mergeDocumentsAlert(this, viewModel.getRequiredMergeStorage()){
                            if(premiumFeaturesVerifier.canMergeDocuments(this)) {
                                viewModel.viewModelScope.launch {
                                    viewModel.mergeDocuments(it)
                                }
                            }
                        }
                    }
                    else -> {
                        finish()
                    }
                }
            }
        }
    }


    private fun setToolbar() {
        supportActionBar?.apply {
            setBackgroundDrawable(ContextCompat.getDrawable(this@ReorderActivity, R.drawable.top_base))
            setHomeAsUpIndicator(R.drawable.ic_cancel_ic)
            setDisplayHomeAsUpEnabled(true)


            // Any state other than IMAGES_STATE, including a missing extra, gets the merge title.
            title = if (intent.getStringExtra(
                    RELOCATION_STATE) == IMAGES_STATE) getString(R.string.reorder_images_page_title)
            else getString(R.string.merge_documents_page_title)
        }
    }

    override fun onBackPressed() {
        if(viewModel.isLoading.get().not()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            DataBindingUtil.setContentView<ActivityReorderBinding>(this, R.layout.activity_reorder)
        binding.viewModel = viewModel
        setToolbar()
        viewModel.isSaved.addOnPropertyChangedCallback(savedCallback)
        // Observable callbacks fire only on later changes, so this checks once by hand; if isSaved
        // is already true, for example after recreation, the activity finishes at once.
        savedCallback.onPropertyChanged(null, 0)
    }

    override fun onDestroy() {
        // Unregisters the callback so the view model, which outlives the activity, stops holding
        // this activity.
        viewModel.isSaved.removeOnPropertyChangedCallback(savedCallback)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.done_menu, menu)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.done_menu_done -> saveAndExit()
        }
        return super.onOptionsItemSelected(item)
    }
}
