// Stand-in for the Kotlin Android Extensions plugin's generated accessors (the plugin is not used here):
// the view of layout history_file_path_row that HistoryFilePathView's rows read, looked up with findViewById.
package kotlinx.android.synthetic.main.history_file_path_row.view

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.belsavia.scanscanner.R

val View.history_file_path_row_text: AppCompatTextView
    get() = findViewById(R.id.history_file_path_row_text)
