/*
 * Runs the document-scanning camera screen. Each preview frame goes through frameProcessor to
 * process, which turns the bottom-bar icons when the device rotates and, in automatic mode, passes
 * the frame to an ImageProcessor that feeds the ScannerView. A shot stops frame processing and
 * shows the lock overlay. The saved file is copied to a storage path, its corner points come from
 * SmartCropper or from the on-screen template border, and the page is appended to TmpDocument. The
 * thumbnail animation's end then opens the preview (single-page) or resumes scanning (multi-page).
 * Automatic mode, multi-paging and flash state persist across sessions through preferences and
 * TorchState.
 */
package com.belsavia.scanscanner.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.RectF
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.belsavia.scanscanner.R
import com.belsavia.scanscanner.activities.banner.OpenTypes
import com.belsavia.scanscanner.activities.banner.SUBSCRIPTION_BANNER_REQUEST_CODE
import com.belsavia.scanscanner.activities.banner.SubscriptionBannerActivity
import com.belsavia.scanscanner.activities.history.HistoryActivity
import com.belsavia.scanscanner.ads.AdsRepository
import com.belsavia.scanscanner.billing.BillingRepository
import com.belsavia.scanscanner.billing.PremiumFeaturesVerifier
import com.belsavia.scanscanner.customview.AutoDetectHintView
import com.belsavia.scanscanner.customview.BottomBarView
import com.belsavia.scanscanner.customview.CameraThumbnailCallBack
import com.belsavia.scanscanner.customview.CameraThumbnailView
import com.belsavia.scanscanner.customview.TemplateCameraBorderView
import com.belsavia.scanscanner.utils.AlertUtilsKotlin
import com.belsavia.scanscanner.utils.AlertUtilsKotlin.AlertType
import com.belsavia.scanscanner.utils.BitmapUtils
import com.belsavia.scanscanner.utils.CameraTemplates
import com.belsavia.scanscanner.utils.CustomToast
import com.belsavia.scanscanner.utils.FirebaseEventsUtils
import com.belsavia.scanscanner.utils.MemoryUtils
import com.belsavia.scanscanner.utils.RotationSettings
import com.belsavia.scanscanner.utils.SharedPreferencesUtils
import com.belsavia.scanscanner.utils.TmpDocument
import com.belsavia.scanscanner.utils.TorchState
import com.belsavia.scanscanner.utils.UpdateAlertUtils
import com.belsavia.scanscanner.utils.Utils
import com.belsavia.scanscanner.utils.settingsutils.SettingsList
import com.belsavia.scanscanner.utils.settingsutils.SettingsValues
import com.natasa.progressviews.CircleProgressBar
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.otaliastudios.cameraview.size.SizeSelectors

import dagger.hilt.android.AndroidEntryPoint

import darthkilersprojects.com.log.L

import peldatec.com.camerafocus.CameraPerformer
import peldatec.com.camerafocus.utils.CameraResultCallBack

import java.io.File
import java.util.concurrent.CountDownLatch

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.roundToInt

import me.pqpo.smartcropperlib.SmartCropper
import me.pqpo.smartcropperlib.scan.AutoCropImageListener
import me.pqpo.smartcropperlib.scan.ImageProcessor
import me.pqpo.smartcropperlib.scan.ProgressListener
import me.pqpo.smartcropperlib.scan.ScanHint
import me.pqpo.smartcropperlib.scan.ScanHintListener
import me.pqpo.smartcropperlib.scan.ScannerView

/**
 * The activity is passed to the ScannerView as all three listeners in onCreate. The injected
 * fields are first used in onCreate, after super.onCreate.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), View.OnClickListener, ScanHintListener,
    AutoCropImageListener, ProgressListener {

    /**
     * Both request codes make onActivityResult reload the page list from TmpDocument.
     */
    companion object {
        const val PREVIEW_REQUEST_CODE = 9
        const val HISTORY_REQUEST_CODE = 8
        /**
         * Preference key under which setAutomatic stores the automatic-mode flag; onCreateBind
         * reads it back with default false.
         */
        const val AUTOMATIC = "automatic"

        /**
         * Boolean intent extra; when true, back reopens the preview instead of leaving.
         * openDocument and openHistory strip it, so later back presses behave normally.
         */
        const val OPEN_FROM_PREVIEW_ACTIVITY = "open_from_preview_activity"
    }

    /**
     * Checked against the current page count before a captured or browsed image is kept; a refusal
     * deletes the incoming file.
     */
    @Inject
    lateinit var premiumFeaturesVerifier: PremiumFeaturesVerifier

    @Inject
    lateinit var updateAlertUtils: UpdateAlertUtils

    /**
     * Used to decide whether the start banner opens in onCreate, and handed to SettingsList when
     * storage permission is denied.
     */
    @Inject
    lateinit var adsRepository: AdsRepository

    /**
     * Used to tell free users apart for the multi-paging analytics event, and handed to
     * SettingsList.
     */
    @Inject
    lateinit var billingRepository: BillingRepository

    /**
     * Built once in onCreate, after the layout is bound. The null checks let permission and
     * activity results arrive before it exists.
     */
    private var cameraPerformer: CameraPerformer? = null
    private var multiPaging: Boolean = false
    /**
     * Rotation the icons were last turned for, starting at 90. Any frame reporting a different
     * rotation triggers an icon animation.
     */
    private var defaultRotationToUser = 90
    /**
     * One stable instance, so removeFrameProcessor in the capture and close callbacks detaches
     * exactly what onCameraOpened and resumeFrameProcessing attached.
     */
    internal val frameProcessor: FrameProcessor = FrameProcessor { process(it) }
    /**
     * True until the first camera open restores the torch state saved by onStop.
     */
    internal var requiresFlashStateReview = true
    /**
     * Upper bound on preview-stream width used by setPreviewStreamSize.
     */
    private val maxWidthPreview = 480

    internal var automaticMode: Boolean = false
    /**
     * Written on every frame in process. The capture path reads it to crop the saved photo to
     * portrait.
     */
    internal var lastRotationToUser: Int = 0
    /**
     * Replaced with a fresh one-count latch for each frame processed in automatic mode.
     */
    private lateinit var latch: CountDownLatch

    /**
     * Created in onCreateBind; onStartTakePhoto closes its menu when a shot begins.
     */
    internal lateinit var cameraTemplates: CameraTemplates

    /**
     * Maps device rotations 0, 90, 180 and 270 to icon angles 90, 0, 270 and 180, then fixes the
     * wrap so the turn is 90 degrees. Example: degrees 90, rotate 180 gives from 0 and to 270;
     * from is lifted to 360, so the icons animate 360 to 270. Example: degrees 180, rotate 90
     * gives from 270 and to 0, lifted to 360.
     */
    private fun correctingRotate(degrees: Float, rotate: Float): RotationSettings {
        var toDegrees = rotate - 90
        if (toDegrees < 0F) {
            toDegrees = rotate + 90
        }
        if (rotate == 180F) {
            toDegrees = rotate + 90
        }

        var fromDegrees = degrees - 90
        if (fromDegrees < 0F) {
            fromDegrees = degrees + 90
        }
        if (degrees == 180F) {
            fromDegrees = degrees + 90
        }

        if (toDegrees > 180 && fromDegrees == 0F) {
            fromDegrees = 360F
        }

        if (fromDegrees > 180 && toDegrees == 0F) {
            toDegrees = 360F
        }
        return RotationSettings(fromDegrees, toDegrees)
    }

    /**
     * The preview size is set before the performer takes the CameraView. The bottom bar's second,
     * third and fifth buttons become flash, shutter and gallery.
     */
    private fun createCameraPerformer(): CameraPerformer {
        setPreviewStreamSize()
        val performer = CameraPerformer(this, this, this, null)
            .setCamera(findViewById(R.id.camera))
            .setFlashButton(findViewById<BottomBarView>(R.id.bottomBarView).second)
            .setTakePicture(findViewById<BottomBarView>(R.id.bottomBarView).third)
            .setCameraResultCallBack(object : CameraResultCallBack() {
                // Keeps the flash icon in step with the actual torch state.
                override fun onTorchStateChanged(torchOn: Boolean) {
                    super.onTorchStateChanged(torchOn)
                    findViewById<BottomBarView>(R.id.bottomBarView).second.setImageResource(if (torchOn) R.drawable.ic_flash_on_ic else R.drawable.ic_flash_off_ic)
                }

                // Frame processing and detection stop before the shot, so detection cannot fire a
                // second capture. The lock overlay blocks input until the page is handled.
                override fun onStartTakePhoto() {
                    super.onStartTakePhoto()
                    findViewById<CameraView>(R.id.camera)
                        .removeFrameProcessor(frameProcessor)
                    stopAutomaticMode()
                    cameraTemplates.closeMenu()
                    runOnUiThread {
                        showLockContainer()
                    }
                }

                // Result of a capture. On success with room for another page, the photo is moved
                // to a generated path, its corners are found, it is stored, and the thumbnail
                // animates. Every other branch removes the lock and drops the file.
                override fun onImageSaved(filePath: String, success: Boolean) {
                    super.onImageSaved(filePath, success)
                    if (success) {
                        val docs = TmpDocument.getImages(this@MainActivity)
                        // docs is read before addImage, so docs.size + 1 below is the page count
                        // including this shot.
                        if (premiumFeaturesVerifier.canAddImage(this@MainActivity, docs.size)) {
                            val path = generateFilePath()
                            Utils.copyFileUsingStream(filePath, path)
                            File(filePath).delete()
                            // True when there is room, since showMemoryAlertIfNeed returns the
                            // negation of the full-storage check.
                            val storageFill = showMemoryAlertIfNeed()
                            if (storageFill) {
                                // Filled in place, or replaced entry by entry, by
                                // decodeBitmapAndFindPoint before the page is stored with these
                                // corners.
                                val points = Array(4) { Point(0, 0) }
                                val bmp = decodeBitmapAndFindPoint(path, points)
                                TmpDocument.addImage(this@MainActivity, path, points)
                                val croppedBitmap = BitmapUtils.cropAndRotateBitmapToPortrait(
                                    bmp,
                                    path,
                                    lastRotationToUser
                                )
                                // When this animation ends, the callback set in onCreateBind calls
                                // afterImageSaved, which removes the lock and either opens the
                                // document or resumes scanning.
                                findViewById<CameraThumbnailView>(R.id.take_photo_animation).animateTakePhoto(
                                    croppedBitmap,
                                    docs.size + 1,
                                    findViewById<TemplateCameraBorderView>(R.id.template_camera_border).rect
                                )
                                croppedBitmap.recycle()
                            } else {
                                // Storage is full: the copy is deleted and scanning resumes
                                // without adding a page.
                                hideLockContainer()
                                File(path).delete()
                                resumeFrameProcessing()
                            }
                        } else {
                            // Page limit reached: the camera file is deleted and the lock removed.
                            hideLockContainer()
                            File(filePath).delete()
                        }
                    } else {
                        // The capture failed: the lock comes off and an error toast is shown.
                        hideLockContainer()
                        val errorString = getString(R.string.error)
                        CustomToast.showToast(this@MainActivity, errorString, Toast.LENGTH_LONG)
                    }
                }

                // Gallery browsing starts: the lock overlay blocks the screen until onBrowseEnd.
                override fun onBrowse() {
                    super.onBrowse()
                    showLockContainer()
                }

                // Gallery result. Unlike a capture, there is no storage check, no animation, and
                // the page is stored with null corner points.
                override fun onBrowseEnd(success: Boolean, filePath: String) {
                    super.onBrowseEnd(success, filePath)

                    if (success) {
                        if (premiumFeaturesVerifier.canAddImage(
                                this@MainActivity,
                                TmpDocument.getImages(this@MainActivity).size
                            )
                        ) {
                            val path = generateFilePath()
                            Utils.copyFileUsingStream(filePath, path)
                            File(filePath).delete()
                            TmpDocument.addImage(this@MainActivity, path, null)
                            // Re-read after the add, so the last entry is the page just added.
                            val docs = TmpDocument.getImages(this@MainActivity)
                            runOnUiThread {
                                val successAddString = getString(R.string.success_add)
                                CustomToast.showToast(
                                    this@MainActivity,
                                    successAddString,
                                    Toast.LENGTH_LONG
                                )
                                findViewById<CameraThumbnailView>(R.id.take_photo_animation).updateUI(
                                    docs.size,
                                    docs[docs.size - 1].filePath
                                )
                                // Called directly here, because no thumbnail animation runs for
                                // browsed images.
                                afterImageSaved()
                            }

                        } else {
                            File(filePath).delete()
                        }

                    } else {
                        runOnUiThread {
                            val errorString = getString(R.string.error)
                            CustomToast.showToast(this@MainActivity, errorString, Toast.LENGTH_LONG)
                        }
                    }
                }

                // Each open re-attaches frame processing, restarts detection if automatic mode is
                // on, and checks whether the rate alert is due.
                override fun onCameraOpened(options: CameraOptions) {
                    super.onCameraOpened(options)
                    findViewById<CameraView>(R.id.camera)
                        .addFrameProcessor(frameProcessor)
                    if (automaticMode)
                        startAutomaticMode()
                    // Runs only on the first open of this activity instance, applying the flash
                    // saved in onStop and matching the icon when it is TORCH.
                    if (requiresFlashStateReview) {
                        findViewById<CameraView>(R.id.camera)?.flash = TorchState.currentTorchState
                        if (TorchState.currentTorchState == Flash.TORCH) {
                            findViewById<BottomBarView>(R.id.bottomBarView)?.second?.setImageResource(R.drawable.ic_flash_on_ic)
                        }
                        requiresFlashStateReview = false
                    }
                    showRateAlertIfNeed()
                }

                // Sets point to the four corners of the template border, mapped into bitmap
                // coordinates.
                fun findTemplatePointOnBitmap(
                    bitmap: Bitmap,
                    point: Array<Point>
                ) {
                    // The product is negative when the view and the bitmap face different ways.
                    // Example: a 1080x1920 view gives 0.5625 - 1 < 0 and a 1000x750 bitmap gives
                    // 1.333 - 1 > 0, so the frame size becomes 1920x1080. A square side gives 0,
                    // and nothing is swapped.
                    val cameraFrameSize =
                        if ((findViewById<CameraView>(R.id.camera).width.toFloat() / findViewById<CameraView>(
                                R.id.camera
                            ).height.toFloat() - 1) * (bitmap.width
                                .toFloat() / bitmap.height.toFloat() - 1) < 0
                        ) Size(
                            findViewById<CameraView>(R.id.camera).height,
                            findViewById<CameraView>(R.id.camera).width
                        ) else Size(
                            findViewById<CameraView>(R.id.camera).width,
                            findViewById<CameraView>(R.id.camera).height
                        )

                    // In the same mismatch case the border rect is transposed: top and left swap,
                    // and so do bottom and right.
                    val rectF = if ((findViewById<CameraView>(R.id.camera).width.toFloat() / findViewById<CameraView>(
                            R.id.camera
                        ).height.toFloat() - 1) * (bitmap.width
                            .toFloat() / bitmap.height.toFloat() - 1) < 0
                    ) RectF(
                        findViewById<TemplateCameraBorderView>(R.id.template_camera_border).rect.top,
                        findViewById<TemplateCameraBorderView>(R.id.template_camera_border).rect.left,
                        findViewById<TemplateCameraBorderView>(R.id.template_camera_border).rect.bottom,
                        findViewById<TemplateCameraBorderView>(R.id.template_camera_border).rect.right
                    ) else findViewById<TemplateCameraBorderView>(R.id.template_camera_border).rect
                    val rect = BitmapUtils.getVisibleRect(
                        com.otaliastudios.cameraview.size.Size(bitmap.width, bitmap.height),
                        rectF,
                        cameraFrameSize
                    )
                    // Corners are written clockwise from top-left: top-left, top-right,
                    // bottom-right, bottom-left.
                    point[0].x = rect.left
                    point[0].y = rect.top
                    point[1].x = rect.right
                    point[1].y = rect.top
                    point[2].x = rect.right
                    point[2].y = rect.bottom
                    point[3].x = rect.left
                    point[3].y = rect.bottom
                }

                // Decodes the saved photo, searches for corners on a copy at most 1000 px on its
                // longer side, and scales the points back to full size. It returns the downscaled
                // bitmap.
                fun decodeBitmapAndFindPoint(
                    filePath: String,
                    point: Array<Point>
                ): Bitmap {
                    var bmp: Bitmap = BitmapFactory.decodeFile(filePath, BitmapFactory.Options().apply { inMutable = true })
                    val width = bmp.width
                    val height = bmp.height
                    val maxDimension = max(width, height)
                    // Example: 4000x3000 gives scaleRatio 4 and a 1000x750 bitmap. Each side is
                    // kept at least 1 px.
                    if (maxDimension > 1000) {
                        val scaleRatio = maxDimension / 1000F
                        bmp = Bitmap.createScaledBitmap(
                            bmp,
                            (width / scaleRatio).roundToInt().coerceAtLeast(1),
                            (height / scaleRatio).roundToInt().coerceAtLeast(1),
                            true
                        )
                    }
                    if (automaticMode) {
                        val autoPoint = SmartCropper.scan(bmp)
                        // SmartCropper reports no document with x = -1 in the first point, and the
                        // template border is used instead.
                        if (autoPoint[0].x == -1)
                            findTemplatePointOnBitmap(bmp, point)
                        else
                            for (i in 0..3)
                                point[i] = autoPoint[i]
                    } else {
                        findTemplatePointOnBitmap(bmp, point)
                    }
                    // Only when the bitmap was shrunk. Example: 4000 / 1000 = 4, so a point found
                    // at (250, 100) is stored as (1000, 400).
                    if (width != bmp.width) {
                        val scaleRatio = width.toFloat() / bmp.width.toFloat()
                        for (p in point) {
                            p.x = (p.x * scaleRatio).roundToInt()
                            p.y = (p.y * scaleRatio).roundToInt()
                        }
                    }
                    return bmp
                }

                // Frame processing and detection stop with the camera; onCameraOpened restores
                // both.
                override fun onCameraClosed() {
                    super.onCameraClosed()
                    findViewById<CameraView>(R.id.camera)
                        .removeFrameProcessor(frameProcessor)
                    if (automaticMode) {
                        stopAutomaticMode()
                    }
                }

            })
            .setTakeSnapshot(false)
            .setCameraFocusViewDrawable(null)
            .setBrowseImageView(findViewById<BottomBarView>(R.id.bottomBarView).fifth)
            .build()
        return performer
    }

    /**
     * Builds a <millis>.png path in the directory for the stored LOCATION_KEY, creating parent
     * directories. Two calls in the same millisecond return the same path.
     */
    internal fun generateFilePath(): String {
        val storeTypeString = SharedPreferencesUtils.getInstance(this).getString(
                "LOCATION_KEY",
                SharedPreferencesUtils.LOCATION_VALUE.name
        )
        // valueOf throws IllegalArgumentException if the stored string names no StoreType
        // constant.
        val storeType = SettingsValues.StoreType.valueOf(storeTypeString)
        val storeDir = storeType.getFile(this)
        if (storeDir != null) {
            val file = File(
                storeDir,
                "${System.currentTimeMillis()}.png"
            )
            file.parentFile!!.mkdirs()

            return file.absolutePath
        } else {
            // The chosen store gave no directory, so the PHONE store is used instead.
            val file = File(
                SettingsValues.StoreType.PHONE.getFile(this)!!.absolutePath,
                "${System.currentTimeMillis()}.png"
            )
            file.parentFile!!.mkdirs()
            return file.absolutePath
        }
    }

    /**
     * Runs once a page is added: the lock comes off; in single-page mode the document opens,
     * otherwise an open camera gets back the frame processor and detection that the capture
     * stopped. A closed camera gets them on its next open.
     */
    internal fun afterImageSaved() {
        hideLockContainer()
        if (!multiPaging) {
            openDocument()
        } else {
            resumeFrameProcessing()
        }
    }

    /**
     * An open camera gets back the frame processor and detection that the capture stopped.
     */
    private fun resumeFrameProcessing() {
        if (findViewById<CameraView>(R.id.camera).isOpened) {
            findViewById<CameraView>(R.id.camera).addFrameProcessor(frameProcessor)
            if (automaticMode)
                startAutomaticMode()
        }
    }

    /**
     * Removes the overlay that showLockContainer raises for a capture or gallery pick.
     */
    internal fun hideLockContainer() {
        findViewById<View>(R.id.lock_container).visibility = View.GONE
    }

    private fun isCameraPermissionGranted(): Boolean = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * setBottomBar sets default icons first. readDataFromFile and setAutomatic run afterwards, so
     * their restored icons replace those defaults.
     */
    private fun onCreateBind() {
        findViewById<AppCompatImageView>(R.id.history).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.help).setOnClickListener(this)
        findViewById<CameraThumbnailView>(R.id.take_photo_animation).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                openDocument()
            }
        })
        setBottomBar()
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        //наш любимый, прозрачный фон
        window.statusBarColor = Color.TRANSPARENT
        // Animation end is how a capture reaches afterImageSaved. Browsed images call it directly
        // instead.
        findViewById<CameraThumbnailView>(R.id.take_photo_animation).cameraThumbnailCallBack = object :
            CameraThumbnailCallBack() {
            override fun animationEnd() {
                afterImageSaved()
            }
        }

        // Created here, before onCreate builds the performer, so onStartTakePhoto can always close
        // its menu.
        cameraTemplates = CameraTemplates(this)

        readDataFromFile()
        setAutomatic(
                SharedPreferencesUtils.getInstance(this).getBoolean(
                        AUTOMATIC,
                        false
                )
        )
    }

    /**
     * The no-permission panel is hidden when permission was granted while the activity was in the
     * background.
     */
    private fun onResumeBind() {
        hideLockContainer()
        if (findViewById<LinearLayout>(R.id.cameraNoPermission).visibility == View.VISIBLE && isCameraPermissionGranted())
            findViewById<LinearLayout>(R.id.cameraNoPermission).visibility = View.GONE

        val qualityString = SharedPreferencesUtils.getInstance(this).getString(
                "IMAGE_QUALITY_KEY",
                SharedPreferencesUtils.IMAGE_QUALITY_VALUE.name
        )
        val quality = SettingsValues.PhotoQuality.valueOf(qualityString)
        // HIGH takes the largest picture size. Otherwise the size is chosen from the view's width
        // and height.
        if (quality == SettingsValues.PhotoQuality.HIGH) {
            findViewById<CameraView>(R.id.camera).setPictureSize(SizeSelectors.biggest())
        } else {
            // Posted so the view is laid out. The selectors narrow to sizes at least the view's
            // width and height, then take the smallest of those.
            findViewById<CameraView>(R.id.camera).post {
                findViewById<CameraView>(R.id.camera).setPictureSize(
                    SizeSelectors.and(
                        SizeSelectors.minWidth(findViewById<CameraView>(R.id.camera).width),
                        SizeSelectors.minHeight(findViewById<CameraView>(R.id.camera).height),
                        SizeSelectors.smallest()
                    )
                )
            }
        }
    }

    /**
     * The extra is removed so that returning to this screen makes back behave normally again.
     */
    private fun openDocument() {
        intent.removeExtra(OPEN_FROM_PREVIEW_ACTIVITY)
        val intentPreviewActivity = Intent(this, PreviewActivity::class.java)
        intentPreviewActivity.putExtra("needScroll", "needScroll")
        Utils.startActivityForResult(this, intentPreviewActivity, PREVIEW_REQUEST_CODE)
    }

    private fun openHelp() {
        val intentSettings = Intent(this, SettingsActivity::class.java)
        // 411 is not one of the codes onActivityResult handles, so returning from settings does
        // not reload pages.
        Utils.startActivityForResult(this, intentSettings, 411)
    }

    private fun openHistory() {
        intent.removeExtra(OPEN_FROM_PREVIEW_ACTIVITY)
        val intentHistory = Intent(this, HistoryActivity::class.java)
        Utils.startActivityForResult(this, intentHistory, HISTORY_REQUEST_CODE)
    }

    /**
     * Existing pages force multi-paging on, which setMultiPaging also persists. With no pages, the
     * thumbnail hides and the saved multi_paging preference is restored.
     */
    private fun readDataFromFile() {
        val docs = TmpDocument.getImages(this)
        if (docs.size > 0) {
            setMultiPaging(true)
            findViewById<CameraThumbnailView>(R.id.take_photo_animation).updateUI(
                docs.size,
                docs[docs.size - 1].filePath
            )
        } else {
            findViewById<CameraThumbnailView>(R.id.take_photo_animation).hide()
            setMultiPaging(
                SharedPreferencesUtils.getInstance(this).getBoolean(
                    "multi_paging",
                    false
                )
            )
        }
    }

    /**
     * The same animation runs on the first, second, fourth and fifth buttons; the shutter is not
     * turned. fillAfter keeps each icon at the end angle after 200 ms.
     */
    private fun rotateIcons(fromDegrees: Float, rotate: Float) {
        val anim = RotateAnimation(
            fromDegrees, rotate, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        anim.duration = 200
        anim.interpolator = LinearInterpolator()
        anim.fillAfter = true

        val animBogart = RotateAnimation(
            fromDegrees, rotate, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.7f
        )
        animBogart.duration = 200
        animBogart.interpolator = LinearInterpolator()
        animBogart.fillAfter = true

        findViewById<BottomBarView>(R.id.bottomBarView).first.startAnimation(anim)
        findViewById<BottomBarView>(R.id.bottomBarView).second.startAnimation(anim)
        findViewById<BottomBarView>(R.id.bottomBarView).fourth.startAnimation(anim)
        findViewById<BottomBarView>(R.id.bottomBarView).fifth.startAnimation(anim)
    }

    /**
     * Updates the flag, its icon and the AUTOMATIC preference. Detection is toggled right away
     * only while the camera is open; otherwise onCameraOpened starts it.
     */
    private fun setAutomatic(automatic: Boolean) {
        automaticMode = automatic
        findViewById<BottomBarView>(R.id.bottomBarView).first.setImageResource(if (automaticMode) R.drawable.ic_auto_ic_mode else R.drawable.ic_manual_ic)
        SharedPreferencesUtils.getInstance(this).putBoolean(AUTOMATIC, automatic).apply()
        if (findViewById<CameraView>(R.id.camera).isOpened) {
            if (automatic) {
                startAutomaticMode()
            } else {
                stopAutomaticMode()
            }
        }
    }

    /**
     * Slots: first toggles automatic mode, second is flash, third is the shutter, fourth toggles
     * multi-paging, and fifth is the gallery. Only first and fourth get click listeners here; the
     * performer wires the others.
     */
    private fun setBottomBar() {
        findViewById<BottomBarView>(R.id.bottomBarView).first.setImageResource(R.drawable.ic_manual_ic)
        findViewById<BottomBarView>(R.id.bottomBarView).first.activeOnClickListener = object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                setAutomatic(!automaticMode)
            }
        }

        findViewById<BottomBarView>(R.id.bottomBarView).first.isSelected = true

        findViewById<BottomBarView>(R.id.bottomBarView).second.setImageResource(R.drawable.ic_flash_on_ic)
        findViewById<BottomBarView>(R.id.bottomBarView).second.isSelected = true

        findViewById<BottomBarView>(R.id.bottomBarView).third.setImageResource(R.drawable.ic_shot_ic)
        findViewById<BottomBarView>(R.id.bottomBarView).third.isSelected = true

        findViewById<BottomBarView>(R.id.bottomBarView).fourth.setImageResource(R.drawable.ic_single_ic)
        findViewById<BottomBarView>(R.id.bottomBarView).fourth.activeOnClickListener = object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                setMultiPaging(!multiPaging)
            }
        }
        findViewById<BottomBarView>(R.id.bottomBarView).fourth.isSelected = true

        findViewById<BottomBarView>(R.id.bottomBarView).fifth.setImageResource(R.drawable.ic_gallery_ic)
        findViewById<BottomBarView>(R.id.bottomBarView).fifth.isSelected = true
    }

    /**
     * Stores the flag, updates the fourth icon and the thumbnail, and persists it under
     * multi_paging. Enabling it logs an analytics event, plus a second one for non-premium users.
     */
    private fun setMultiPaging(multiPaging: Boolean) {
        this.multiPaging = multiPaging
        // The thumbnail stays in multi-page form while pages exist, even when single-page is
        // chosen.
        findViewById<CameraThumbnailView>(R.id.take_photo_animation).multiPaging(this.multiPaging || TmpDocument.getImages(this).isNotEmpty())
        if (this.multiPaging) {
            FirebaseEventsUtils.multiPageActivationEvent(this)
            if (!billingRepository.isPremiumVersion()) {
                FirebaseEventsUtils.freeUserMultiPagingModeEvent(this)
            }
        }
        findViewById<BottomBarView>(R.id.bottomBarView).fourth.setImageResource(if (this.multiPaging) R.drawable.ic_multi_ic else R.drawable.ic_single_ic)
        SharedPreferencesUtils.getInstance(this).putBoolean("multi_paging", multiPaging).apply()
    }

    /**
     * The first selector wins if it matches: the largest size no wider than maxWidthPreview.
     * Otherwise the smallest size is used.
     */
    private fun setPreviewStreamSize() {
        findViewById<CameraView>(R.id.camera).setPreviewStreamSize(
            SizeSelectors.or(
                SizeSelectors.and(
                    SizeSelectors.maxWidth(maxWidthPreview),
                    SizeSelectors.biggest()
                ), //Pick the largest size below some width bound
                SizeSelectors.smallest() //Pick otherwise the smallest size
            )
                )
    }

    internal fun showLockContainer() {
        findViewById<View>(R.id.lock_container).visibility = View.VISIBLE
    }

    /**
     * Returns true when there is room. When storage is full it shows the no-memory alert and
     * returns false.
     */
    internal fun showMemoryAlertIfNeed(): Boolean {
        // generateFilePath is called here only for its directory, which it creates as a side
        // effect.
        val insufficientMemory = MemoryUtils.storageIsFill(File(generateFilePath()).parentFile!!)
        if (insufficientMemory) {
            AlertUtilsKotlin.showAlert(this, AlertType.ALERT_NO_MEMORY)
        }

        return !insufficientMemory
    }

    private fun showStartBanner() {
        val intentBanner = Intent(this, SubscriptionBannerActivity::class.java)
        intentBanner.putExtra("openedType", OpenTypes.START)
        Utils.startActivityForResult(this, intentBanner, SUBSCRIPTION_BANNER_REQUEST_CODE)
    }

    /**
     * Detection only starts on the ScannerView. Frames reach the detector through process.
     */
    internal fun startAutomaticMode() {
        findViewById<ScannerView>(R.id.scannerView).startDetect()
    }

    /**
     * Clears any shown hint through the NO_MESSAGE case of displayHint.
     */
    internal fun stopAutomaticMode() {
        findViewById<ScannerView>(R.id.scannerView).stopDetect()
        displayHint(ScanHint.NO_MESSAGE)
    }

    /**
     * With unsaved changes, history opens only after the user confirms discarding them. Otherwise
     * temp files are removed and history opens at once.
     */
    private fun tryOpenHistory() {
        if (TmpDocument.checkForChanges(this)) {
            AlertUtilsKotlin.showAlert(
                this,
                AlertType.ALERT_DISCARD_CHANGES,
                Runnable {
                    TmpDocument.discardChangesAndRemoveFiles(this)
                    openHistory()
                }
            )
        } else {
            TmpDocument.removeFiles(this)
            openHistory()
        }
    }

    /**
     * Runs on the UI thread. The hint view is shown only in automatic mode, and its text follows
     * the hint. A null hint matches no branch and only updates visibility.
     */
    override fun displayHint(scanHint: ScanHint?) {
        runOnUiThread {
            findViewById<AutoDetectHintView>(R.id.camera_detect_hint).visibility =
                if (automaticMode) View.VISIBLE else View.GONE
            when (scanHint) {
                ScanHint.MOVE_AWAY -> findViewById<AutoDetectHintView>(R.id.camera_detect_hint).setText(
                    "Move away")

                ScanHint.MOVE_TO_MANUAL -> findViewById<AutoDetectHintView>(R.id.camera_detect_hint).setText(
                    "Nothing found. Snap manually.")

                ScanHint.MOVE_CLOSER -> findViewById<AutoDetectHintView>(R.id.camera_detect_hint).setText(
                    "Move closer")

                ScanHint.ADJUST_ANGLE -> findViewById<AutoDetectHintView>(R.id.camera_detect_hint).setText(
                    "Perspective")

                ScanHint.FIND_RECT -> findViewById<AutoDetectHintView>(R.id.camera_detect_hint).setText(
                    "Searching document...")

                ScanHint.CAPTURING_IMAGE -> findViewById<AutoDetectHintView>(R.id.camera_detect_hint).setText(
                    "Don’t move")

                ScanHint.NO_MESSAGE -> findViewById<AutoDetectHintView>(R.id.camera_detect_hint).visibility =
                    View.GONE
            }
        }
    }

    fun lockContainerClick(view: View) {
        L.show(view)
    }

    /**
     * Results go to the performer first. Returning from history or preview reloads the page list,
     * because those screens can change it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        cameraPerformer?.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            HISTORY_REQUEST_CODE, PREVIEW_REQUEST_CODE -> {
                readDataFromFile()
            }
        }
    }

    /**
     * When opened from the preview, back returns to the document. Otherwise unsaved changes need
     * confirmation before finishing, and with none the temp files are removed first.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra(OPEN_FROM_PREVIEW_ACTIVITY, false)) {
            openDocument()
        } else {
            if (TmpDocument.checkForChanges(this)) {
                AlertUtilsKotlin.showAlert(
                    this,
                    AlertType.ALERT_DISCARD_CHANGES,
                    Runnable {
                        TmpDocument.discardChangesAndRemoveFiles(this)
                        finish()
                    }
                )
            } else {
                TmpDocument.removeFiles(this)
                super.onBackPressed()
            }
        }
    }

    /**
     * Compares the clicked view's id with the history and help views bound in onCreateBind.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            findViewById<AppCompatImageView>(R.id.history).id -> {
                tryOpenHistory()
            }
            findViewById<AppCompatImageView>(R.id.help).id -> {
                openHelp()
            }
        }
    }

    /**
     * The layout and onCreateBind run before the performer is built, since the performer takes the
     * camera and bottom-bar views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        onCreateBind()
        // Counted only on a fresh start, so recreation with saved state does not raise
        // number_app_opened.
        if (savedInstanceState == null) {
            SharedPreferencesUtils.getInstance(this).putInt(
                    "number_app_opened",
                    SharedPreferencesUtils.getInstance(this).getInt(
                            "number_app_opened",
                            0
                    ) + 1
            ).apply()
        }
        findViewById<ScannerView>(R.id.scannerView).setListeners(this, this, this)
        findViewById<CircleProgressBar>(R.id.circleProgress).setStartPositionInDegrees(-90)
        findViewById<CircleProgressBar>(R.id.circleProgress).setRoundEdgeProgress(true)
        findViewById<CircleProgressBar>(R.id.circleProgress).setBackgroundColor(
                ContextCompat.getColor(
                        this,
                        R.color.colorAccent
                )
        )
        findViewById<CircleProgressBar>(R.id.circleProgress).setProgressColor(
                ContextCompat.getColor(
                        this,
                        R.color.colorWhite
                )
        )

        // The null check keeps the performer from being rebuilt on the same instance.
        if (cameraPerformer == null) {
            cameraPerformer = createCameraPerformer()
        }
        updateAlertUtils.showAlertIfNeed()

        if (adsRepository.requiresStartBanner()) {
            showStartBanner()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        cameraPerformer?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Storage denial switches the save location to APP and refreshes the settings list, so
        // generateFilePath stops using the refused store.
        for (i in permissions.indices) {
            if (permissions[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                SharedPreferencesUtils.getInstance(this).putString(
                        "LOCATION_KEY",
                        SettingsValues.StoreType.APP.name
                ).apply()
                SettingsList.getInstance(this, billingRepository, adsRepository).updateStoreTypeValue()
            }
        }
        // Camera results toggle the no-permission panel, and both permissions log allow or deny
        // analytics events.
        for (i in permissions.indices) {
            when (permissions[i]) {
                Manifest.permission.CAMERA -> {
                    findViewById<LinearLayout>(R.id.cameraNoPermission).visibility =
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) View.VISIBLE else View.GONE
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        FirebaseEventsUtils.cameraPermissionAllowEvent(this)
                    } else {
                        FirebaseEventsUtils.cameraPermissionNotAllowEvent(this)
                    }
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        FirebaseEventsUtils.storagePermissionAllowEvent(this)
                    } else {
                        FirebaseEventsUtils.storagePermissionNotAllowEvent(this)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onResumeBind()
    }

    /**
     * Saves the current flash mode, which onCameraOpened applies on the next instance's first
     * camera open.
     */
    override fun onStop() {
        TorchState.currentTorchState = findViewById<CameraView>(R.id.camera)?.flash
        super.onStop()
    }

    /**
     * Called for each preview frame through frameProcessor. It tracks rotation and, in automatic
     * mode, runs detection on the frame.
     */
    fun process(frame: Frame) {
        try {
            lastRotationToUser = frame.rotationToUser
            // defaultRotationToUser is updated inside the UI runnable, so the icon turn and the
            // new baseline change together. Errors while reading rotation are ignored.
            if (defaultRotationToUser != lastRotationToUser)
                runOnUiThread {
                    val rotate =
                        correctingRotate(defaultRotationToUser.toFloat(), lastRotationToUser.toFloat())
                    defaultRotationToUser = lastRotationToUser
                    rotateIcons(rotate.fromDegrees, rotate.toDegrees)
                }
        } catch (e: Exception) {
        }
        // The ImageProcessor gets the scanner view, the frame and the template border rect, plus a
        // flag for a nonzero border type.
        if (automaticMode) {
            latch = CountDownLatch(1)
            ImageProcessor(
                this,
                latch,
                findViewById<ScannerView>(R.id.scannerView),
                frame,
                findViewById<TemplateCameraBorderView>(R.id.template_camera_border).rect,
                findViewById<TemplateCameraBorderView>(R.id.template_camera_border).getBorderType() != 0
            ).start()
            // The frame callback does not return until the latch is counted down, and only the
            // ImageProcessor given this latch holds it.
            latch.await()
        }
    }

    /**
     * Zero hides the capture progress ring; any other value shows it and sets its progress.
     */
    override fun progressCapture(progress: Float) {
        if (progress == 0f) {
            findViewById<CircleProgressBar>(R.id.circleProgress).visibility = View.GONE
        } else {
            findViewById<CircleProgressBar>(R.id.circleProgress).visibility = View.VISIBLE
        }
        findViewById<CircleProgressBar>(R.id.circleProgress).setProgress(progress)
    }

    /**
     * Runs on each camera open, and does nothing once the rate alert succeeded or when no pending
     * save value is stored.
     */
    fun showRateAlertIfNeed() {
        val sharedPreferencesUtils = SharedPreferencesUtils.getInstance(this)
        if (!sharedPreferencesUtils.getBoolean("RATE_ALERT_WAS_SHOWN_SUCCESSFUL", false) &&
            sharedPreferencesUtils.getString("LAST_DATE_SAVED_NEW_DOCUMENT", null) != null
        ) {
            val lastProcessedDate: String? =
                sharedPreferencesUtils.getString("LAST_PROCESSED_DATE", null)
            val lastDateSaved: String? = sharedPreferencesUtils.getString(
                "LAST_DATE_SAVED_NEW_DOCUMENT",
                null
            )
            // When the pending value differs from the last processed one, the counter key for the
            // old value is removed and the new value is remembered.
            if (lastProcessedDate != lastDateSaved) {
                if (lastProcessedDate != null) {
                    sharedPreferencesUtils.remove(lastProcessedDate)
                }
                sharedPreferencesUtils.putString("LAST_PROCESSED_DATE", lastDateSaved)
                    .apply()
            }
            // The pending value itself is the counter key. Example: the first open after a save
            // makes it 1, and the open after a second save with the same value makes it 2 and
            // shows the alert.
            var counterOfSavedDocuments: Int = sharedPreferencesUtils.getInt(
                lastDateSaved,
                0
            )
            sharedPreferencesUtils.putInt(lastDateSaved, ++counterOfSavedDocuments).apply()
            // Fires only at exactly 2. The success flag is set only after the user follows the
            // alert to the store.
            if (counterOfSavedDocuments == 2) {
                AlertUtilsKotlin.showAlert(
                    this,
                    AlertType.ALERT_RATE_APP,
                    View.inflate(this, R.layout.alert_rate, null),
                    Runnable {
                        Utils.openAppInPlayMarketOrBrowser(
                            this,
                            this.packageName,
                            -1
                        )
                        sharedPreferencesUtils.putBoolean(
                            "RATE_ALERT_WAS_SHOWN_SUCCESSFUL",
                            true
                        ).apply()
                    }
                )
            }
            // Writes null back, so the next camera open does nothing until another save sets the
            // value.
            sharedPreferencesUtils.putString("LAST_DATE_SAVED_NEW_DOCUMENT", null)
                .apply()
        }
    }

    /**
     * Listener callback that fires the camera shot, which then runs through onStartTakePhoto and
     * onImageSaved.
     */
    override fun takePhoto() {
        cameraPerformer!!.take()
    }
}
