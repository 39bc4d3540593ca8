// Stand-in for the Kotlin Android Extensions plugin's generated accessors (the plugin is not used here):
// the view of layout activity_cache that CacheActivity reads, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_cache

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.belsavia.scanscanner.R

val Activity.cache_recycler_view: RecyclerView
    get() = findViewById(R.id.cache_recycler_view)
