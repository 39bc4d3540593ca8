package com.belsavia.scanscanner.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.ads.AdsRepository
import com.belsavia.scanscanner.billing.PremiumFeaturesVerifier
import com.belsavia.scanscanner.utils.dbutils.DocumentDB
import com.belsavia.scanscanner.utils.dbutils.DocumentWithImages
import com.belsavia.scanscanner.utils.dbutils.ImageDB
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues.CachePeriod
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues.ShareQuality
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

private const val CACHE_FOLDER = "share_cache"
private const val TEMP_IMAGE_PREFIX = "temp_file_name"
private const val SHARE_REQUEST_CODE = 4512
private const val BANNER_REQUEST_CODE = 324

// Longest side of a shared page in pixels, by the share-quality setting
private const val NORMAL_QUALITY_LENGTH = 2000
private const val LOW_QUALITY_LENGTH = 1000
private const val NORMAL_JPEG_QUALITY = 100
private const val LOW_JPEG_QUALITY = 60

/**
 * Writes a document's pages into a PDF or image files in the share cache folder and sends them
 * with a share chooser. A spend user first sees the subscription banner; free users may get an
 * interstitial when they come back from the chooser.
 */
class ShareUtils(
    activity: Activity,
    private val premiumFeaturesVerifier: PremiumFeaturesVerifier,
    private val adsRepository: AdsRepository
) {
    /**
     * Extra rotations of the pages not yet written into the files, parallel to the page list
     * given next.
     */
    private var rotations: List<Int> = emptyList()

    // A share waiting for the subscription banner to close
    private var pendingShare: (() -> Unit)? = null

    interface CacheInterface {
        fun cacheWasSaved(documentDB: DocumentDB, cachePath: String)
    }

    fun setRotations(rotations: ArrayList<Int>): ShareUtils {
        this.rotations = rotations
        return this
    }

    /**
     * The document's pages in document order. The new PDF's path goes to cacheInterface before
     * the chooser opens.
     */
    fun sharePDF(activity: AppCompatActivity, documentWithImages: DocumentWithImages, cacheInterface: CacheInterface) {
        val documentDB = documentWithImages.document ?: return
        val pages = withRotations(documentWithImages.images.orEmpty())
            .sortedBy { it.first.orderInDocument }
        share(activity) { sendPdf(activity, documentDB, pages, cacheInterface) }
    }

    /**
     * The pages in the order given.
     */
    fun sharePDF(activity: AppCompatActivity, documentDB: DocumentDB, images: List<ImageDB>): ShareUtils {
        share(activity) { sendPdf(activity, documentDB, withRotations(images), null) }
        return this
    }

    fun shareImages(activity: AppCompatActivity, format: Bitmap.CompressFormat, images: List<ImageDB>): ShareUtils {
        val pages = withRotations(images)
        share(activity) {
            val name = fileName(TmpDocument.getDocumentDB(activity).name)
            val extension = if (format == Bitmap.CompressFormat.JPEG) "jpg" else "png"
            send(activity, if (format == Bitmap.CompressFormat.JPEG) "image/jpeg" else "image/png", pages, { context ->
                val quality = getShareQuality(context)
                val time = System.currentTimeMillis()
                pages.mapIndexed { index, (image, rotation) ->
                    val file = File(getCacheFolder(context), "${name}_${time}_${index + 1}.$extension")
                    val bitmap = getPageBitmap(image, rotation, quality)
                    FileOutputStream(file).use {
                        bitmap.compress(format, if (quality.isNormalQuality) NORMAL_JPEG_QUALITY else LOW_JPEG_QUALITY, it)
                    }
                    bitmap.recycle()
                    file
                }
            })
        }
        return this
    }

    /**
     * Returns true when the request was one of this class's: the banner before a share (the share
     * then goes on) or the share chooser.
     */
    fun onActivityResult(activity: Activity, requestCode: Int): Boolean {
        when (requestCode) {
            BANNER_REQUEST_CODE -> {
                val share = pendingShare ?: return false
                pendingShare = null
                share()
            }
            SHARE_REQUEST_CODE -> adsRepository.showInterstitial()
            else -> return false
        }
        return true
    }

    private fun withRotations(images: List<ImageDB>): List<Pair<ImageDB, Int>> =
        images.mapIndexed { index, image -> image to (rotations.getOrNull(index) ?: 0) }

    private fun share(activity: AppCompatActivity, action: () -> Unit) {
        adsRepository.loadInterstitial()
        if (premiumFeaturesVerifier.isSpend(activity)) {
            pendingShare = action
        } else {
            action()
        }
    }

    private fun sendPdf(
        activity: AppCompatActivity,
        documentDB: DocumentDB,
        pages: List<Pair<ImageDB, Int>>,
        cacheInterface: CacheInterface?
    ) {
        send(activity, "application/pdf", pages, { context ->
            val file = File(getCacheFolder(context), "${fileName(documentDB.name)}_${System.currentTimeMillis()}.pdf")
            writePdf(context, pages, file)
            listOf(file)
        }, { files -> cacheInterface?.cacheWasSaved(documentDB, files[0].path) })
    }

    /**
     * Writes the files off the main thread; back on it, hands them to onWritten and opens the
     * chooser with them.
     */
    private fun send(
        activity: AppCompatActivity,
        type: String,
        pages: List<Pair<ImageDB, Int>>,
        write: (Context) -> List<File>,
        onWritten: (List<File>) -> Unit = {}
    ) {
        if (pages.isEmpty()) {
            AlertUtilsKotlin.showAlert(activity, AlertUtilsKotlin.AlertType.ALERT_SHARE_NO_DOCUMENT_ERROR)
            return
        }
        val context = activity.applicationContext
        Single.fromCallable { write(context) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ written ->
                onWritten(written)
                if (activity.isFinishing) return@subscribe
                val uris = ArrayList<Uri>(written.map {
                    FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", it)
                })
                val intent = if (uris.size == 1) {
                    Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
                } else {
                    Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                }
                intent.type = type
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                activity.startActivityForResult(
                    Intent.createChooser(intent, activity.getString(R.string.shareItemVia)),
                    SHARE_REQUEST_CODE
                )
            }, {
                if (!activity.isFinishing) {
                    AlertUtilsKotlin.showAlert(activity, AlertUtilsKotlin.AlertType.ALERT_SOMETHING_WENT_WRONG_TYPE)
                }
            })
    }

    /**
     * One page per image, each page the size of its bitmap.
     */
    private fun writePdf(context: Context, pages: List<Pair<ImageDB, Int>>, file: File) {
        val quality = getShareQuality(context)
        val pdfDocument = PdfDocument()
        try {
            pages.forEachIndexed { index, (image, rotation) ->
                val bitmap = getPageBitmap(image, rotation, quality)
                val page = pdfDocument.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index + 1).create())
                page.canvas.drawBitmap(bitmap, 0f, 0f, null)
                pdfDocument.finishPage(page)
                bitmap.recycle()
            }
            FileOutputStream(file).use { pdfDocument.writeTo(it) }
        } finally {
            pdfDocument.close()
        }
    }

    /**
     * The page as shown: cropped, with its filter and markup, turned by its pending rotation.
     */
    private fun getPageBitmap(image: ImageDB, rotation: Int, quality: ShareQuality): Bitmap {
        val length = if (quality.isNormalQuality) NORMAL_QUALITY_LENGTH else LOW_QUALITY_LENGTH
        val bitmap = BitmapUtils.getCroppedBitmap(image, length)
        if (rotation % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun getShareQuality(context: Context): ShareQuality = ShareQuality.valueOf(
        SharedPreferencesUtils.getInstance(context)
            .getString("SHARE_QUALITY", SharedPreferencesUtils.SHARE_QUALITY_VALUE.name)
    )

    private fun fileName(name: String?): String =
        name?.replace(Regex("[\\\\/:*?\"<>|]"), "_")?.trim()?.takeIf { it.isNotEmpty() } ?: "document"

    companion object {

        @JvmStatic
        fun getCacheFolderIfExist(context: Context): File? =
            File(context.cacheDir, CACHE_FOLDER).takeIf { it.isDirectory }

        private fun getCacheFolder(context: Context): File =
            File(context.cacheDir, CACHE_FOLDER).apply { mkdirs() }

        /**
         * Run at start-up: drops the temporary images and the shared files older than the cache
         * period setting (ALWAYS keeps them).
         */
        @JvmStatic
        fun clearCacheAndTempImages(context: Context) {
            context.cacheDir.listFiles { file -> file.isFile && file.name.startsWith(TEMP_IMAGE_PREFIX) }
                ?.forEach { it.delete() }
            val period = CachePeriod.valueOf(
                SharedPreferencesUtils.getInstance(context)
                    .getString("PERIOD_KEY", SharedPreferencesUtils.PERIOD_VALUE.name)
            ).getLong() ?: return
            val now = System.currentTimeMillis()
            getCacheFolderIfExist(context)?.listFiles { file -> now - file.lastModified() > period }
                ?.forEach { it.delete() }
        }
    }
}
