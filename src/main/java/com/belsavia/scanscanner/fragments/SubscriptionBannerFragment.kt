/*
 * Shows one subscription offer page. onViewCreated reads the position that newInstance stored,
 * takes the matching SubscriptionsItem from SubscriptionBannerActivity.getList, and fills the
 * offer, period, feature and button views. Price, click listener and loading state sit in fields a
 * host can set at any time. The update methods apply them only while a view exists, and
 * onViewCreated reapplies all three, so values set before the view was created still take effect.
 */
package com.belsavia.scanscanner.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.SubscriptionBannerActivity
import com.belsavia.scanscanner.activities.SubscriptionLickListener
import com.belsavia.scanscanner.activities.SubscriptionsItem
import com.belsavia.scanscanner.adapters.SubscriptionBannerAdapter
import com.belsavia.scanscanner.customview.CustomAutoFitTextView
import com.belsavia.scanscanner.customview.SubscriptionBannerTextView
import peldatec.com.roundbackground.RoundBackgroundLayout

class SubscriptionBannerFragment : Fragment() {

    /**
     * Set in onAttach, which runs before onViewCreated reads it.
     */
    private lateinit var c: Context
    /**
     * Null until onViewCreated, and while it is null the click handler does nothing.
     */
    private var position: Int? = null
    public var price: SubscriptionBannerAdapter.PriceInfo? = null
    public var subscriptionLickListener: SubscriptionLickListener? = null
    /**
     * Stored so that a loading state requested before the view exists is applied in onViewCreated.
     */
    private var visibleLoading = false


    fun changeLoadingState(visible: Boolean) {
        visibleLoading = visible
        updateLoading()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.c = context;
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int) = SubscriptionBannerFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.subscription_banner_row, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This throws if the fragment has no arguments, and getInt gives 0 if the key is missing.
        this.position = arguments!!.getInt("position")
        val item: SubscriptionsItem = SubscriptionBannerActivity.getList(c).get(this.position!!)

        val offer = view.findViewById<CustomAutoFitTextView>(R.id.subscription_banner_row_offer_text)
        offer.text = item.offer
        val infinity = view.findViewById<AppCompatImageView>(R.id.subscription_banner_row_infinity)
        // A null period shows the infinity image and leaves the period number text as the layout
        // set it.
        infinity.visibility = if (item.period == null) View.VISIBLE else View.GONE
        item.period?.let {
            val number = view.findViewById<TextView>(R.id.subscription_banner_row_period_number)
            number.text = it.toString()
        }
        val periodText = view.findViewById<CustomAutoFitTextView>(R.id.subscription_banner_row_period_text)
        periodText.text = item.periodText
        // Each feature is appended to the same SubscriptionBannerTextView, which is looked up
        // again on every pass.
        for (i in item.features) {
            view.findViewById<SubscriptionBannerTextView>(R.id.subscriptionBannerTextView).addText(i)
        }
        val getNow = view.findViewById<CustomAutoFitTextView>(R.id.get_now)
        getNow.text = item.button

        // This runs after the button text is set so that trial text from updatePriceUI replaces
        // item.button.
        updatePriceUI()
        updateListener()
        updateLoading()
    }

    public fun updateListener() {
        view?.let {
            val button = it.findViewById<CustomAutoFitTextView>(R.id.get_now)
            button?.let {
                button.setOnClickListener { v ->
                    position?.let {
                        subscriptionLickListener?.click(position!!)
                    }
                }
            }
        }
    }

    public fun updateLoading() {
        view?.let {
            val roundBackgroundLayout = it.findViewById<RoundBackgroundLayout>(R.id.rl)
            roundBackgroundLayout?.let {
                // isInvisible hides the layout while loading but keeps its space.
                roundBackgroundLayout.isInvisible = visibleLoading
            }
        }
    }


    fun updatePriceUI() {
        // With no price nothing changes. A null trial keeps the button text, true replaces it with
        // _3_days_free, and false keeps item.button.
        if (price == null) return
        view?.let {
            it.findViewById<CustomAutoFitTextView>(R.id.customAutoFitTextView)?.let { priceView ->
                priceView.text = price!!.price
            }
        }


        if (price!!.trial == null) return
        if (price!!.trial!!) view?.let {
            val getNow = it.findViewById<CustomAutoFitTextView>(R.id.get_now)
            getNow?.let {
                it.text = getString(R.string._3_days_free)
            }
        }

    }

}
