/*
 * Shows the screen where the user sees and switches consent to the sale of personal data. The
 * layout is bound to CcpaViewModel, which reads and stores the choice. The toolbar is styled with
 * a cancel icon as its up button. Each time the screen is created, the open is logged to both
 * analytics helpers.
 */
package com.belsavia.scanscanner.activities.ccpa

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.databinding.ActivityCcpaBinding
import com.belsavia.scanscanner.utils.FirebaseEventsUtils
import com.belsavia.scanscanner.utils.FlurryEventUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CcpaActivity : Hilt_CcpaActivity() {

    val viewModel: CcpaViewModel by viewModels()

    @Inject
    lateinit var eventsUtils: FlurryEventUtils

    private fun setToolbar() {
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_cancel_ic)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.ccpa_activity_title)
            // Because of the safe call, none of this styling happens when the theme provides no
            // action bar.
            setBackgroundDrawable(ContextCompat.getDrawable(this@CcpaActivity, R.drawable.top_base))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout gets the view model through the binding, so it must be assigned before the
        // screen is used.
        DataBindingUtil.setContentView<ActivityCcpaBinding>(this, R.layout.activity_ccpa).also {
            it.viewModel = viewModel
        }
        setToolbar()
        // onCreate runs again when the activity is recreated, so these events are logged again
        // then.
        eventsUtils.openPersonalDataSalesScreen()
        FirebaseEventsUtils.openPersonalDataSalesScreen(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow behaves like back, and super still runs and decides the return value.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
