/*
 * Holds direct references to the views of R.layout.activity_main, among them a CameraView, a
 * ScannerView, a SpeedDialView and a BottomBarView. inflate creates the layout and passes its root
 * to bind. bind checks the twelve required views one at a time in a fixed order and throws a
 * NullPointerException naming the first one missing. Only when all twelve are found does it build
 * the binding, whose constructor just stores them; getRoot returns the top ConstraintLayout.
 */
package com.belsavia.scanscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.customview.AutoDetectHintView;
import com.belsavia.scanscanner.customview.BottomBarView;
import com.belsavia.scanscanner.customview.CameraThumbnailView;
import com.belsavia.scanscanner.customview.TemplateCameraBorderView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.otaliastudios.cameraview.CameraView;

import me.pqpo.smartcropperlib.scan.ScannerView;

/**
 * Implements ViewBinding only: it keeps view references and tracks no variables or observables.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so callers see the root with its ConstraintLayout
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomBarView bottomBarView;

    @NonNull
    public final CameraView camera;

    @NonNull
    public final AutoDetectHintView cameraDetectHint;

    @NonNull
    public final LinearLayout cameraNoPermission;

    @NonNull
    public final AppCompatImageView help;

    @NonNull
    public final AppCompatImageView history;

    /**
     * Typed as a plain View, so any view type in the layout satisfies this lookup; the same holds
     * for the view field below.
     */
    @NonNull
    public final View lockContainer;

    @NonNull
    public final ScannerView scannerView;

    @NonNull
    public final SpeedDialView speedDial;

    @NonNull
    public final CameraThumbnailView takePhotoAnimation;

    @NonNull
    public final TemplateCameraBorderView templateCameraBorder;

    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomBarView bottomBarView, @NonNull CameraView camera,
            @NonNull AutoDetectHintView cameraDetectHint,
            @NonNull LinearLayout cameraNoPermission, @NonNull AppCompatImageView help,
            @NonNull AppCompatImageView history, @NonNull View lockContainer,
            @NonNull ScannerView scannerView, @NonNull SpeedDialView speedDial,
            @NonNull CameraThumbnailView takePhotoAnimation,
            @NonNull TemplateCameraBorderView templateCameraBorder, @NonNull View view) {
        this.rootView = rootView;
        this.bottomBarView = bottomBarView;
        this.camera = camera;
        this.cameraDetectHint = cameraDetectHint;
        this.cameraNoPermission = cameraNoPermission;
        this.help = help;
        this.history = history;
        this.lockContainer = lockContainer;
        this.scannerView = scannerView;
        this.speedDial = speedDial;
        this.takePhotoAnimation = takePhotoAnimation;
        this.templateCameraBorder = templateCameraBorder;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the returned root is not attached, and the caller adds it to a
        // window or parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the layout's own top view; attaching happens below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Lookups stop at the first null. Example: if help is missing, history and the views after
        // it are never searched, and id still holds R.id.help for the message.
        missingId: {
            id = R.id.bottomBarView;
            BottomBarView bottomBarView = rootView.findViewById(id);
            if (bottomBarView == null) {
                break missingId;
            }

            id = R.id.camera;
            CameraView camera = rootView.findViewById(id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.cameraDetectHint;
            AutoDetectHintView cameraDetectHint = rootView.findViewById(id);
            if (cameraDetectHint == null) {
                break missingId;
            }

            id = R.id.cameraNoPermission;
            LinearLayout cameraNoPermission = rootView.findViewById(id);
            if (cameraNoPermission == null) {
                break missingId;
            }

            id = R.id.help;
            AppCompatImageView help = rootView.findViewById(id);
            if (help == null) {
                break missingId;
            }

            id = R.id.history;
            AppCompatImageView history = rootView.findViewById(id);
            if (history == null) {
                break missingId;
            }

            id = R.id.lockContainer;
            View lockContainer = rootView.findViewById(id);
            if (lockContainer == null) {
                break missingId;
            }

            id = R.id.scannerView;
            ScannerView scannerView = rootView.findViewById(id);
            if (scannerView == null) {
                break missingId;
            }

            id = R.id.speedDial;
            SpeedDialView speedDial = rootView.findViewById(id);
            if (speedDial == null) {
                break missingId;
            }

            id = R.id.takePhotoAnimation;
            CameraThumbnailView takePhotoAnimation = rootView.findViewById(id);
            if (takePhotoAnimation == null) {
                break missingId;
            }

            id = R.id.templateCameraBorder;
            TemplateCameraBorderView templateCameraBorder = rootView.findViewById(id);
            if (templateCameraBorder == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout; any other type
            // throws ClassCastException.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomBarView, camera,
                    cameraDetectHint, cameraNoPermission, help, history, lockContainer, scannerView,
                    speedDial, takePhotoAnimation, templateCameraBorder, view);
        }
        // getResourceName gives the package:type/entry form, for example
        // "com.belsavia.scanscanner:id/camera" when the camera view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
