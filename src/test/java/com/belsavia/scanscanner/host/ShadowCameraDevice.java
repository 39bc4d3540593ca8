// Host part for the camera device (no camera under Robolectric): a shadow of android.hardware.Camera
// on top of Robolectric's ShadowCamera. A back camera (sensor turned 90 degrees, with a camcorder
// profile) exists when the host registered none, and takePicture hands the JPEG callback the bytes
// of the image file named by the system property scanner.camera.image. bindPreview plays the
// display's part: it reports the preview surfaces under a laid-out view as created, which
// CameraView waits for before it binds the camera and can take a picture. The camera has a torch,
// and showPreviewFrame hands the app's preview callback one NV21 frame of that image, as the
// sensor (turned 90 degrees) sees it.
package com.belsavia.scanscanner.host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

@Implements(Camera.class)
public class ShadowCameraDevice extends ShadowCamera {

    @RealObject
    private Camera camera;

    private static ShadowCameraDevice previewing;

    @Implementation
    protected static int getNumberOfCameras() {
        int count = ShadowCamera.getNumberOfCameras();
        if (count == 0) {
            Camera.CameraInfo back = new Camera.CameraInfo();
            back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            back.orientation = 90;
            ShadowCamera.addCameraInfo(0, back);
            count = 1;
        }
        // The camera library sizes its video from the camcorder profile, so the device has one.
        for (int id = 0; id < count; id++) {
            if (!CamcorderProfile.hasProfile(id, CamcorderProfile.QUALITY_LOW)) {
                CamcorderProfile profile = ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_LOW,
                        MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 8000000, 30, 1280, 720,
                        MediaRecorder.AudioEncoder.AAC, 128000, 1, 44100);
                ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW, profile);
                ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_HIGH, profile);
            }
        }
        return count;
    }

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        String path = System.getProperty("scanner.camera.image");
        if (path == null || path.isEmpty()) {
            throw new IllegalStateException("set -Dscanner.camera.image to the image file the camera delivers");
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            throw new IllegalStateException("camera image " + path + " unreadable", e);
        }
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(() -> {
            if (shutter != null) shutter.onShutter();
            if (jpeg != null) jpeg.onPictureTaken(bytes, camera);
        });
    }

    @Implementation
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        if (!parameters.get("flash-mode-values").contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            parameters.set("flash-mode-values", parameters.get("flash-mode-values") + "," + Camera.Parameters.FLASH_MODE_TORCH);
        }
        return parameters;
    }

    @Implementation
    protected void startPreview() {
        super.startPreview();
        previewing = this;
    }

    /** The flash mode of the camera that shows the preview. */
    public static String flashMode() {
        return previewing.getParameters().getFlashMode();
    }

    /** Delivers one preview frame of the camera image to the preview callback, on this thread. */
    public static void showPreviewFrame() {
        Camera.Size size = previewing.getParameters().getPreviewSize();
        Bitmap scene = BitmapFactory.decodeFile(System.getProperty("scanner.camera.image"));
        Matrix matrix = new Matrix();
        matrix.postRotate(-90);
        matrix.postTranslate(0, scene.getWidth());
        matrix.postScale(size.width / (float) scene.getHeight(), size.height / (float) scene.getWidth());
        Bitmap frame = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawBitmap(scene, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] argb = new int[size.width * size.height];
        frame.getPixels(argb, 0, size.width, 0, 0, size.width, size.height);
        byte[] nv21 = new byte[argb.length * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                int c = argb[y * size.width + x], r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                nv21[y * size.width + x] = (byte) (16 + ((66 * r + 129 * g + 25 * b + 128) >> 8));
                if (y % 2 == 0 && x % 2 == 0) {
                    int uv = argb.length + (y / 2) * size.width + x;
                    nv21[uv] = (byte) (128 + ((112 * r - 94 * g - 18 * b + 128) >> 8));
                    nv21[uv + 1] = (byte) (128 + ((-38 * r - 74 * g + 112 * b + 128) >> 8));
                }
            }
        }
        previewing.invokePreviewCallback(nv21);
    }

    /** Reports every SurfaceView under root (laid out, attached) as created at its current size. */
    public static void bindPreview(View root) {
        if (root instanceof SurfaceView) {
            SurfaceView view = (SurfaceView) root;
            SurfaceHolder holder = view.getHolder();
            ShadowSurfaceView shadow = Shadow.extract(view);
            for (SurfaceHolder.Callback callback : shadow.getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                bindPreview(((ViewGroup) root).getChildAt(i));
            }
        }
    }
}
