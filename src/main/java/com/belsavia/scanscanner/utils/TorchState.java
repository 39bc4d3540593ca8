package com.belsavia.scanscanner.utils;

import com.otaliastudios.cameraview.controls.Flash;

/**
 * The flash mode kept between camera screens: saved when the camera screen stops and applied on
 * its next camera open. Starts off. Java, so that Kotlin callers may store the camera's nullable
 * flash and hand it back to the camera as is; Java callers go through INSTANCE.
 */
public final class TorchState {

    public static final TorchState INSTANCE = new TorchState();

    public static Flash currentTorchState = Flash.OFF;

    private TorchState() {
    }

    public Flash getCurrentTorchState() {
        return currentTorchState;
    }

    public void setCurrentTorchState(Flash flash) {
        currentTorchState = flash;
    }
}
