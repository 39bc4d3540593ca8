/*
 * Hosts the recognize screens for one page of the current document and shares that page. The page
 * index comes from the launching intent and is read once, lazily, the first time it is used. share
 * opens a snackbar of share choices. The chosen option sends either the plain text through the
 * system chooser, or the single page at documentPage with its rotation to shareUtils as a PDF or
 * an image. Activity results are handed to shareUtils first.
 */
package com.belsavia.scanscanner.activities.recognize

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.utils.ShareUtils
import com.belsavia.scanscanner.utils.SnackUtils
import com.belsavia.scanscanner.utils.TmpDocument.getDocumentDB
import com.belsavia.scanscanner.utils.TmpDocument.getImages
import com.belsavia.scanscanner.utils.TmpDocument.getRotations
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues.SettingsEnumTypes
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues.Share
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RecognizeActivity : Hilt_RecognizeActivity() {

    @Inject
    lateinit var shareUtils: ShareUtils

    /**
     * Falls back to page 0 when the launching intent has no "current_image_position" extra; the
     * fragments read this same value through the activity.
     */
    val documentPage: Int by lazy {
        intent.getIntExtra("current_image_position", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recognize)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes this activity and the request code to shareUtils; nothing else is done with the
        // result here.
        if (shareUtils.onActivityResult(this, requestCode)) {
            return
        }
    }

    fun share(text: String?) {
        val snackUtils = SnackUtils(this, this)
        // The second argument is true only for non-null, non-empty text; the image fragment calls
        // share(null), so it passes false.
        snackUtils.create(SnackUtils.SnackTypes.Share, !text.isNullOrEmpty())
            .show(object : SnackUtils.OnSettingsSnackRowClickListener {
                override fun onClick(settingsEnumTypes: SettingsEnumTypes) {
                    // Holds one rotation so it lines up with the one-page image list below; an
                    // index outside the rotation list throws.
                    val rotationList =
                        arrayListOf(getRotations(this@RecognizeActivity)[documentPage])
                    if (Share.PDF == settingsEnumTypes) {
                        shareUtils.setRotations(rotationList)
                            .sharePDF(
                                this@RecognizeActivity,
                                getDocumentDB(this@RecognizeActivity),
                                getImages(this@RecognizeActivity).subList(documentPage, documentPage + 1)
                            )
                    } else {
                        if (Share.TEXT == settingsEnumTypes) {
                            // Shares the given text as text/plain; the chooser title comes from
                            // R.string.shareItemVia.
                            val sendIntent: Intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, text)
                                type = "text/plain"
                            }

                            val shareIntent = Intent.createChooser(sendIntent, getString(R.string.shareItemVia))
                            startActivity(shareIntent)
                        } else {
                            // Any option other than PDF or TEXT is treated as an image share.
                            shareUtils.setRotations(rotationList)
                                .shareImages(
                                    this@RecognizeActivity,
                                    if (Share.JPG == settingsEnumTypes) {
                                        Bitmap.CompressFormat.JPEG
                                    } else {
                                        Bitmap.CompressFormat.PNG
                                    },
                                    getImages(this@RecognizeActivity).subList(documentPage, documentPage + 1)
                                )
                        }
                    }
                }

            })
    }
}
