/*
 * Shows the help screen by turning the help string resource into simple HTML and rendering it in a
 * text view. The action bar home button closes the screen. Two methods take a View, the signature
 * used by view click handlers, and open the privacy policy and EULA.
 */
package com.belsavia.scanscanner.activities

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.utils.Utils
import kotlinx.android.synthetic.main.activity_help.*

class HelpActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        supportActionBar?.title = getString(R.string.help)
        supportActionBar?.setBackgroundDrawable(getDrawable(R.drawable.top_base))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_cancel_ic)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Lines indented with tabs become headings: two tabs -> <h6>, one tab -> <h4>
        var helpText = ""
        // The two-tab check comes first because such a line also contains a single tab. For
        // example, "\t\tTitle" gives "<h6>Title</h6>". Lines are joined with no separator, since
        // split drops the newlines.
        for (paragraph in getString(R.string.text_help).split("\n")) {
            var paragraphToAppend = paragraph
            if (paragraph.contains("\t\t")) {
                paragraphToAppend = "<h6>" + paragraph.split("\t\t")[1] + "</h6>"
            } else if (paragraph.contains("\t")) {
                paragraphToAppend = "<h4>" + paragraph.split("\t")[1] + "</h4>"
            }
            helpText += paragraphToAppend
        }
        // The paragraph-separator flag needs API 24 (N), so older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            help_text.text = Html.fromHtml(helpText, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
        } else {
            help_text.text = Html.fromHtml(helpText)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    // The View parameter is unused and exists only to match the handler signature.
    fun privacy(ignore: View) {
        Utils.openPrivacyPolicyURL(this)
    }

    fun eula(ignore: View) {
        Utils.openEulaURL(this)
    }

}
