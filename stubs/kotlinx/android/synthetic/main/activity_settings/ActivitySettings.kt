// Stand-in for the Kotlin Android Extensions plugin's generated accessors (the plugin is not used here):
// the view of layout activity_settings that SettingsActivity reads, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_settings

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.belsavia.scanscanner.R

val Activity.settings_recycler_view: RecyclerView
    get() = findViewById(R.id.settings_recycler_view)
