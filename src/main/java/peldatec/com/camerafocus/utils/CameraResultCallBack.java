package peldatec.com.camerafocus.utils;

import com.otaliastudios.cameraview.CameraOptions;

/**
 * What CameraPerformer reports. Every method does nothing unless overridden.
 */
public abstract class CameraResultCallBack {

    /**
     * The flash button switched the torch on or off.
     */
    public void onTorchStateChanged(boolean torchOn) {
    }

    /**
     * The shutter was released; may arrive off the main thread.
     */
    public void onStartTakePhoto() {
    }

    /**
     * The picture is in filePath, a file of the performer that the receiver may move or delete.
     * Called on the main thread.
     */
    public void onImageSaved(String filePath, boolean success) {
    }

    /**
     * The gallery picker is about to open.
     */
    public void onBrowse() {
    }

    /**
     * The picked image was copied to filePath, a file of the performer that the receiver may move
     * or delete.
     */
    public void onBrowseEnd(boolean success, String filePath) {
    }

    public void onCameraOpened(CameraOptions options) {
    }

    public void onCameraClosed() {
    }
}
