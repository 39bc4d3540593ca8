// Stand-in for the Kotlin Android Extensions plugin's generated accessors (the plugin is not used here):
// the views of layout history_file_path_layout that HistoryFilePathView reads, looked up with findViewById.
package kotlinx.android.synthetic.main.history_file_path_layout.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belsavia.scanscanner.R

val View.home: AppCompatImageView
    get() = findViewById(R.id.home)

val View.history_file_path_row_recyclerview: RecyclerView
    get() = findViewById(R.id.history_file_path_row_recyclerview)
