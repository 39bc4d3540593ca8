/*
 * Wraps a CameraView for one screen. The setters collect the views, the callback and the options,
 * and build() must come after them: it wires the camera listener, the focus marker, the button
 * clicks and a lifecycle observer from what was set. The observer opens the camera on each resume,
 * asking for permissions the first time if needed, closes it on pause and destroys it on destroy.
 * Shots and gallery imports are tracked through takingPicture and the request codes, and their
 * outcomes go to the one CameraResultCallBack. The host must forward onActivityResult and
 * onRequestPermissionsResult for imports and late permission grants to work.
 */
package peldatec.com.camerafocus;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.markers.AutoFocusMarker;
import com.otaliastudios.cameraview.markers.AutoFocusTrigger;
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import peldatec.com.camerafocus.utils.CameraResultCallBack;
import peldatec.com.camerafocus.utils.Shaker;

/**
 * Runs a CameraView for a screen: asks for the camera permission, opens the camera while the
 * screen is resumed and closes it on pause, focuses where the preview is tapped, switches the
 * torch from the flash button, takes a picture from the shutter or take() into a file of its own,
 * and imports a gallery image into a file of its own. Results go to the CameraResultCallBack; the
 * host forwards onActivityResult and onRequestPermissionsResult. A busy or closed camera shakes
 * the button instead. When a fragment is given, pickers and permission dialogs go through it.
 */
public class CameraPerformer {

    /**
     * These request codes tell this performer's answers apart in the results the host forwards;
     * results with other codes are ignored.
     */
    private static final int BROWSE_REQUEST_CODE = 4242;
    private static final int PERMISSIONS_REQUEST_CODE = 4243;

    private final Context context;
    private final Activity activity;
    private final LifecycleOwner lifecycleOwner;
    @Nullable
    private final Fragment fragment;

    private CameraView camera;
    private View flashButton;
    private View takePictureButton;
    private View browseView;
    /**
     * Starts as an empty callback, so events that arrive before setCameraResultCallBack is called,
     * or when it is never called, go nowhere.
     */
    private CameraResultCallBack callBack = new CameraResultCallBack() {
    };
    private boolean takeSnapshot;
    private Drawable focusDrawable;

    /**
     * Set when the camera opens and null until then; switchTorch treats null as unknown and tries
     * anyway.
     */
    private CameraOptions cameraOptions;
    /**
     * True from take() until the picture file is written or a camera error arrives; a second shot
     * is refused meanwhile.
     */
    private boolean takingPicture;
    /**
     * Set on the first request, so later resumes with the permission still refused do not ask
     * again.
     */
    private boolean permissionsRequested;

    public CameraPerformer(Context context, Activity activity, LifecycleOwner lifecycleOwner, @Nullable Fragment fragment) {
        this.context = context;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.fragment = fragment;
    }

    public CameraPerformer setCamera(CameraView camera) {
        this.camera = camera;
        return this;
    }

    public CameraPerformer setFlashButton(View flashButton) {
        this.flashButton = flashButton;
        return this;
    }

    public CameraPerformer setTakePicture(View takePictureButton) {
        this.takePictureButton = takePictureButton;
        return this;
    }

    public CameraPerformer setCameraResultCallBack(CameraResultCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * True takes a snapshot of the preview, false a full picture from the sensor.
     */
    public CameraPerformer setTakeSnapshot(boolean takeSnapshot) {
        this.takeSnapshot = takeSnapshot;
        return this;
    }

    /**
     * The focus indicator shown where the preview is tapped; null keeps the camera's own.
     */
    public CameraPerformer setCameraFocusViewDrawable(@Nullable Drawable focusDrawable) {
        this.focusDrawable = focusDrawable;
        return this;
    }

    public CameraPerformer setBrowseImageView(View browseView) {
        this.browseView = browseView;
        return this;
    }

    /**
     * The buttons and the drawable are read once here, so setting them after build() changes
     * nothing. The callback is read at each event, so it can still be replaced.
     */
    public CameraPerformer build() {
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                cameraOptions = options;
                callBack.onCameraOpened(options);
            }

            @Override
            public void onCameraClosed() {
                callBack.onCameraClosed();
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                // Only an error during a shot is reported, as a failed save, and it clears
                // takingPicture so the shutter works again.
                if (takingPicture) {
                    takingPicture = false;
                    callBack.onImageSaved("", false);
                }
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // The picture goes to a new cache file. The library's file callback passes null
                // when writing failed, which becomes an empty path with false. takingPicture is
                // cleared only once writing ends, not when the picture arrives.
                result.toFile(newFile("jpg"), file -> {
                    takingPicture = false;
                    callBack.onImageSaved(file == null ? "" : file.getAbsolutePath(), file != null);
                });
            }
        });
        camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        camera.setAutoFocusMarker(focusDrawable == null ? new DefaultAutoFocusMarker() : new DrawableFocusMarker(focusDrawable));
        if (flashButton != null) {
            flashButton.setOnClickListener(v -> switchTorch());
        }
        if (takePictureButton != null) {
            takePictureButton.setOnClickListener(v -> take());
        }
        if (browseView != null) {
            browseView.setOnClickListener(v -> browse());
        }
        // A lifecycle replays the events up to its current state to a newly added observer, so
        // building while the screen is already resumed still opens the camera.
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                openCameraOrAskPermissions();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                camera.close();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                camera.destroy();
            }
        });
        return this;
    }

    /**
     * Takes a picture: onStartTakePhoto, then onImageSaved with the picture's file.
     */
    public void take() {
        // A tap while a shot is pending, or while the camera is closed (for example when the
        // permission was refused), shakes the shutter instead. The shutter view may be null, which
        // shake() allows.
        if (takingPicture || !camera.isOpened()) {
            shake(takePictureButton);
            return;
        }
        // Set before the capture call, so an error raised during it is seen as this shot's
        // failure.
        takingPicture = true;
        callBack.onStartTakePhoto();
        if (takeSnapshot) {
            camera.takePictureSnapshot();
        } else {
            camera.takePicture();
        }
    }

    /**
     * Takes the gallery pick: its image is copied to a file of the performer and reported with
     * onBrowseEnd. A cancelled pick reports nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Other request codes belong to the host, and a non-OK result, such as a cancelled pick,
        // returns without a report.
        if (requestCode != BROWSE_REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return;
        }
        // An OK result without a Uri is reported as a failed import.
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            callBack.onBrowseEnd(false, "");
            return;
        }
        File file = newFile("img");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null; this is turned into an IOException so the same
            // cleanup and report run.
            if (in == null) throw new IOException("no stream for " + uri);
            byte[] buffer = new byte[8192];
            int length;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A half-written copy is deleted, so only complete files are ever reported.
            file.delete();
            callBack.onBrowseEnd(false, "");
            return;
        }
        callBack.onBrowseEnd(true, file.getAbsolutePath());
    }

    /**
     * Opens the camera once its permission is granted while the screen is resumed.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The permission is checked directly instead of through grantResults, and the camera opens
        // only if the screen is still resumed. Otherwise the next ON_RESUME opens it.
        if (requestCode == PERMISSIONS_REQUEST_CODE && cameraPermissionGranted()
                && lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            camera.open();
        }
    }

    private boolean cameraPermissionGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks once per performer; storage is asked only where app files on external storage still
     * need it (before Android 10).
     */
    private void openCameraOrAskPermissions() {
        if (cameraPermissionGranted()) {
            camera.open();
        } else if (!permissionsRequested) {
            permissionsRequested = true;
            // On Android 9 with storage not yet granted, both permissions are asked for; on
            // Android 10 and later, only the camera.
            String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    : new String[]{Manifest.permission.CAMERA};
            // When asked through the fragment, the answer arrives at the fragment's
            // onRequestPermissionsResult, so forwarding must happen from there.
            if (fragment != null) {
                fragment.requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, PERMISSIONS_REQUEST_CODE);
            }
        }
    }

    private void switchTorch() {
        // While the options are unknown (camera not yet opened), the switch is still tried; only a
        // camera known to lack a torch shakes the button.
        if (cameraOptions != null && !cameraOptions.supports(Flash.TORCH)) {
            shake(flashButton);
            return;
        }
        // Any mode other than TORCH, such as OFF, AUTO or ON, counts as off, so the next press
        // turns the torch on.
        boolean torchOn = camera.getFlash() != Flash.TORCH;
        camera.setFlash(torchOn ? Flash.TORCH : Flash.OFF);
        callBack.onTorchStateChanged(torchOn);
    }

    private void browse() {
        callBack.onBrowse();
        // GET_CONTENT with OPENABLE asks for a Uri that openInputStream can read. If no app
        // handles it, ACTION_PICK is tried, and if neither exists the import ends as failed at
        // once.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startForResult(intent);
        } catch (ActivityNotFoundException e) {
            try {
                startForResult(new Intent(Intent.ACTION_PICK).setType("image/*"));
            } catch (ActivityNotFoundException e2) {
                callBack.onBrowseEnd(false, "");
            }
        }
    }

    private void startForResult(Intent intent) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, BROWSE_REQUEST_CODE);
        } else {
            activity.startActivityForResult(intent, BROWSE_REQUEST_CODE);
        }
    }

    private File newFile(String extension) {
        // Names are camera_ plus the current millisecond, for example camera_1000.jpg for a
        // picture taken at millisecond 1000.
        return new File(context.getCacheDir(), "camera_" + System.currentTimeMillis() + "." + extension);
    }

    private static void shake(View view) {
        // Null is allowed, since every button is optional.
        if (view != null) {
            new Shaker(view).shake();
        }
    }

    /**
     * Shows the drawable where focus was asked, and fades it out when focusing ends.
     */
    private static class DrawableFocusMarker implements AutoFocusMarker {
        private final Drawable drawable;
        /**
         * Set by onAttach; the focus methods rely on it having run first.
         */
        private ImageView view;

        DrawableFocusMarker(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public View onAttach(@NonNull Context context, @NonNull ViewGroup container) {
            // The marker view starts invisible (alpha 0) and only shows once a tap focus starts.
            view = new ImageView(context);
            view.setImageDrawable(drawable);
            view.setAlpha(0f);
            return view;
        }

        @Override
        public void onAutoFocusStart(@NonNull AutoFocusTrigger trigger, @NonNull PointF point) {
            // Focus started from code (METHOD) shows nothing; only gesture focus shows the marker.
            if (trigger == AutoFocusTrigger.METHOD) return;
            // Cancelling first stops a fade-out from an earlier tap, so the marker reappears fully
            // opaque at 1.3× and shrinks to 1× over 300 ms.
            view.animate().cancel();
            view.setAlpha(1f);
            view.setScaleX(1.3f);
            view.setScaleY(1.3f);
            view.animate().scaleX(1f).scaleY(1f).setDuration(300L);
        }

        @Override
        public void onAutoFocusEnd(@NonNull AutoFocusTrigger trigger, boolean successful, @NonNull PointF point) {
            if (trigger == AutoFocusTrigger.METHOD) return;
            // After a successful focus the marker stays 300 ms, then fades over 300 ms; after a
            // failed one it fades at once.
            view.animate().alpha(0f).setStartDelay(successful ? 300L : 0L).setDuration(300L);
        }
    }
}
