package com.belsavia.scanscanner.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsavia.scanscanner.ApplicationClass
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.databinding.ActivityDefaultFileNameBinding
import com.belsavia.scanscanner.utils.SharedPreferencesUtils

// Read by ApplicationClass.generateDocumentName
private const val DOCUMENT_NAME_KEY = "document_name_key"

/**
 * Edits the name new documents get. An empty field brings back the default name with the date.
 */
class DefaultFileNameActivity : AppCompatActivity() {

    private lateinit var nameInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityDefaultFileNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.apply {
            setBackgroundDrawable(getDrawable(R.drawable.top_base))
            setDisplayHomeAsUpEnabled(true)
        }

        val preferences = SharedPreferencesUtils.getInstance(this)
        nameInput = EditText(this).apply {
            setSingleLine()
            // The hint shows what a new document is called while no name is set.
            hint = ApplicationClass.generateDocumentName(this@DefaultFileNameActivity)
            setText(preferences.getString(DOCUMENT_NAME_KEY, ""))
        }
        binding.root.addView(
            nameInput,
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Saves on leaving. A name with '/' is refused, as renaming refuses it, and the screen stays.
     */
    override fun onBackPressed() {
        val name = nameInput.text.toString().trim()
        if (name.contains("/")) {
            nameInput.error = String.format(getString(R.string.name_cannot_contain_slash), "/")
            return
        }
        val preferences = SharedPreferencesUtils.getInstance(this)
        if (name.isEmpty()) {
            preferences.remove(DOCUMENT_NAME_KEY)
        } else {
            preferences.putString(DOCUMENT_NAME_KEY, name).apply()
        }
        super.onBackPressed()
    }
}
