// Stand-in for the Kotlin Android Extensions plugin's generated accessors (the plugin is not used here):
// the view of layout activity_help that HelpActivity reads, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_help

import android.app.Activity
import android.widget.TextView
import com.belsavia.scanscanner.R

val Activity.help_text: TextView
    get() = findViewById(R.id.help_text)
