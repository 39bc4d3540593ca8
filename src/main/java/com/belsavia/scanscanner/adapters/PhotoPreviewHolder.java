/*
 * Shows one page of the temporary document as a zoomable image inside a RecyclerView item, with
 * either a delete button or a text marker over the image's top corner. bind decodes the cropped
 * bitmap on a background thread and, back on the UI thread, applies the page's stored rotation and
 * a fit scale. After that it shows the delete button if a DeleteListener is set, or the marker if
 * not. Layout changes, rotation animations and zoom changes then move, hide or re-show these
 * overlays. bindToken discards loads that finish after the holder was bound again.
 */
package com.belsavia.scanscanner.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavia.scanscanner.R;
import com.belsavia.scanscanner.utils.BitmapUtils;
import com.belsavia.scanscanner.utils.TmpDocument;
import com.belsavia.scanscanner.utils.dbutils.ImageDB;
import com.belsavia.scanscanner.utils.zoom.CustomPhotoView;

import java.io.File;

@SuppressWarnings({"WeakerAccess", "unused"})
public class PhotoPreviewHolder extends RecyclerView.ViewHolder implements View.OnLayoutChangeListener {

    private final CustomPhotoView imageView;
    private final ViewGroup errorImage;
    private final AppCompatImageButton deleteButton;
    private final View haveText;

    private int currentRotation;

    private PhotoPreviewAdapter.DeleteListener deleteListener;

    private boolean deleteButtonIsBlocked;
    // Clicks are ignored while blocked or when the holder is detached (NO_POSITION). Each accepted
    // click blocks the button for 2000 ms, so a fast double tap reaches the listener only once.
    // The adapter position is read at click time, not at bind time.
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int position = getAdapterPosition();
            if (deleteButtonIsBlocked || position == RecyclerView.NO_POSITION) {
                return;
            }
            deleteButtonIsBlocked = true;
            deleteButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    deleteButtonIsBlocked = false;
                }
            }, 2_000);
            deleteListener.onCLick(position);
        }
    };

    private final Activity activity;
    // Path of the last bitmap actually shown. A rebind with the same path leaves the image visible
    // while it reloads instead of hiding it.
    private String lastPath = "";
    private int holderPosition;
    // Incremented by each bind. A background load applies its bitmap only if the token it captured
    // still equals this field, so a recycled holder never shows an older page.
    private int bindToken;
    private static final int ZOOM_DURATION = 50;
    private final Handler zoomHandler;
    // True when the marker belongs on this page. Zooming hides the marker, and this flag says
    // whether to bring it back.
    private boolean haveTextVisible;

    private final Runnable zoomRunnable;
    private boolean inputTextNotEmpty;

    PhotoPreviewHolder(Activity activity, View itemView) {
        super(itemView);
        itemView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        this.imageView = itemView.findViewById(R.id.imageView);
        this.errorImage = itemView.findViewById(R.id.errorImage);
        this.deleteButton = itemView.findViewById(R.id.deleteButton);
        this.haveText = itemView.findViewById(R.id.preview_have_text_container);
        this.activity = activity;

        this.zoomHandler = new Handler();
        // Shows the marker again only if the scale is back near rest, in the range (0.99, 1].
        this.zoomRunnable = new Runnable() {
            @Override
            public void run() {
                if (haveTextVisible) {
                    float scale = imageView.getScale();
                    if (scale > 0.99f && scale <= 1f) {
                        haveText.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        this.imageView.addOnLayoutChangeListener(this);
        // While the marker is showing, any scale other than 1 hides it. While it is hidden, each
        // scale event cancels the pending re-show and schedules a new one 50 ms later if the scale
        // is at most 1. The marker therefore returns only after the pinch settles.
        this.imageView.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> {
            if (haveTextVisible) {
                if (haveText.getVisibility() == View.VISIBLE) {
                    if (imageView.getScale() != 1) {
                        haveText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    zoomHandler.removeCallbacks(zoomRunnable);
                    if (imageView.getScale() <= 1) {
                        zoomHandler.postDelayed(zoomRunnable, ZOOM_DURATION);
                    }
                }
            }
        });
    }

    // Fits the bitmap into the padded view area while keeping its aspect ratio, using the smaller
    // axis ratio and centring along the other axis. It writes the matrix only if the scale
    // changed. It returns the extra view scale needed so the rotated image still fits. Example:
    // view 1000x2000, bitmap 1000x500, rotation 90. The fit scale is 1, so the image shows at
    // 1000x500. Then newW equals imageW, and the result is min(2000/1000, 1000/500) = 2, so the
    // turned 500x1000 image becomes 1000x2000.
    private static float getScale(ImageView imageView, Bitmap bitmap, int rotation) {
        float imageW = imageView.getWidth() - (imageView.getPaddingLeft() + imageView.getPaddingRight());
        float imageH = imageView.getHeight() - (imageView.getPaddingTop() + imageView.getPaddingBottom());

        float[] f = new float[9];
        Matrix matrix = imageView.getImageMatrix();
        matrix.getValues(f);

        final float scaleX = imageW / bitmap.getWidth();
        final float scaleY = imageH / bitmap.getHeight();

        final float oldScaleX = f[Matrix.MSCALE_X];
        final float oldScaleY = f[Matrix.MSCALE_Y];
        if (scaleX < scaleY) {
            f[Matrix.MSCALE_X] = scaleX;
            f[Matrix.MSCALE_Y] = scaleX;
            f[Matrix.MTRANS_X] = 0;
            f[Matrix.MTRANS_Y] = (imageH - (scaleX * bitmap.getHeight())) / 2.0f;
        } else {
            f[Matrix.MSCALE_X] = scaleY;
            f[Matrix.MSCALE_Y] = scaleY;
            f[Matrix.MTRANS_X] = (imageW - (scaleY * bitmap.getWidth())) / 2.0f;
            f[Matrix.MTRANS_Y] = 0;
        }

        if (oldScaleX != f[Matrix.MSCALE_X] || oldScaleY != f[Matrix.MSCALE_Y]) {
            matrix.setValues(f);
            imageView.setImageMatrix(matrix);
        }

        // Any multiple of 180, including negative ones, keeps the fitted bounds, so no extra scale
        // is needed. Other rotations swap width and height.
        if (rotation % 180 == 0) {
            return 1;
        } else {
            float newW = bitmap.getWidth() * f[Matrix.MSCALE_X];
            float newH = bitmap.getHeight() * f[Matrix.MSCALE_Y];
            if (Math.round(newW) == imageW) {
                return Math.min(imageH / imageW, imageW / newH);
            } else {
                return Math.min(imageW / imageH, imageH / newW);
            }
        }
    }

    private void hideDeleteButton() {
        deleteButton.setVisibility(View.INVISIBLE);
        deleteButton.setOnClickListener(null);
    }

    // Uses the same fit as getScale but always writes the matrix back. The overlay is repositioned
    // only when the fit scale changed: the delete button when a listener is set, otherwise the
    // marker.
    private void resetMatrix() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null) return;
            final float imageW = imageView.getWidth() - (imageView.getPaddingLeft() + imageView.getPaddingRight());
            final float imageH = imageView.getHeight() - (imageView.getPaddingTop() + imageView.getPaddingBottom());

            float[] f = new float[9];
            Matrix matrix = imageView.getImageMatrix();
            matrix.getValues(f);
            final float scaleX = imageW / bitmap.getWidth();
            final float scaleY = imageH / bitmap.getHeight();

            final float oldScaleX = f[Matrix.MSCALE_X];
            final float oldScaleY = f[Matrix.MSCALE_Y];
            if (scaleX < scaleY) {
                f[Matrix.MSCALE_X] = scaleX;
                f[Matrix.MSCALE_Y] = scaleX;
                f[Matrix.MTRANS_X] = 0;
                f[Matrix.MTRANS_Y] = (imageH - (scaleX * bitmap.getHeight())) / 2.0f;
            } else {
                f[Matrix.MSCALE_X] = scaleY;
                f[Matrix.MSCALE_Y] = scaleY;
                f[Matrix.MTRANS_X] = (imageW - (scaleY * bitmap.getWidth())) / 2.0f;
                f[Matrix.MTRANS_Y] = 0;
            }

            matrix.setValues(f);
            imageView.setImageMatrix(matrix);
            if (oldScaleX != f[Matrix.MSCALE_X] || oldScaleY != f[Matrix.MSCALE_Y]) {
                if (deleteListener != null) {
                    updateDeleteButtonPosition();
                } else {
                    updateHaveTextPosition();
                }
            }
        }
    }

    public static void setDefaultRotationAndScale(final ImageView imageView,
                                                  final Bitmap bitmap, final int rotation) {
        setDefaultRotationAndScale(imageView, bitmap, rotation, null);
    }

    private static void setDefaultRotationAndScale(final ImageView imageView,
                                                   final Bitmap bitmap,
                                                   final int rotation,
                                                   final Runnable onFinish) {
        // Rotation is set at once. The scale is computed in a posted runnable, after the view has
        // handled its pending layout, so getWidth and getHeight are current. onFinish runs only
        // after the scale has been applied.
        imageView.setRotation(rotation);
        imageView.post(new Runnable() {
            @Override
            public void run() {
                float scale = getScale(imageView, bitmap, rotation);
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
                if (onFinish != null) {
                    onFinish.run();
                }
            }
        });
    }

    // The argument is true only after a rotation animation. In that case the marker state is left
    // alone; otherwise showing the delete button hides the marker.
    private void showDeleteButton(boolean rotation) {
        if (!rotation) {
            haveText.setVisibility(View.INVISIBLE);
            haveTextVisible = false;
        }
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setOnClickListener(clickListener);
        updateDeleteButtonPosition();
    }

    private void showHaveText() {
        // The marker appears only for pages whose input text is non-empty, and haveTextVisible
        // records that choice for the zoom listeners.
        if (inputTextNotEmpty) {
            haveTextVisible = true;
            haveText.setVisibility(View.VISIBLE);
            updateHaveTextPosition();
        } else {
            haveTextVisible = false;
            haveText.setVisibility(View.INVISIBLE);
        }
    }

    private void updateDefaultRotationAndScale(Context context, int position, Bitmap bitmap) {
        // Rotation is looked up by adapter position in the stored rotation list and kept in
        // currentRotation, which the overlay position methods also read.
        currentRotation = TmpDocument.getRotations(context).get(position);
        setDefaultRotationAndScale(imageView, bitmap, currentRotation, new Runnable() {
            @Override
            public void run() {
                if (deleteListener != null) {
                    showDeleteButton(false);
                } else {
                    showHaveText();
                }
            }
        });
    }

    // Centres the delete button on the image's top-right corner. When the error placeholder is
    // shown, the button goes to that placeholder's top-right corner instead, taken from its
    // margins and width.
    private void updateDeleteButtonPosition() {
        if (deleteButton.getVisibility() != View.VISIBLE) return;
        final float wButton = deleteButton.getMeasuredWidth() / 2.0f;
        final float hButton = deleteButton.getMeasuredHeight() / 2.0f;

        if (errorImage.getVisibility() == View.VISIBLE) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) errorImage.getLayoutParams();
            deleteButton.setTranslationX(layoutParams.leftMargin + errorImage.getMeasuredWidth() - wButton);
            deleteButton.setTranslationY(layoutParams.topMargin - hButton);
            return;
        }

        float[] f = new float[9];
        imageView.getImageMatrix().getValues(f);
        final float x0 = imageView.getMeasuredWidth() / 2.0f;
        final float y0 = imageView.getMeasuredHeight() / 2.0f;

        // newX and newY are the distances from the view centre to the image's left and top edges,
        // in unscaled pixels. Example: a 1000x2000 view with no padding and a 1000x1000 image at
        // transY 500 gives newX = 500 and newY = 500. At scale 1 the button centre lands at (1000,
        // 500).
        float newX = x0 - imageView.getPaddingStart() - f[Matrix.MTRANS_X];
        float newY = y0 - imageView.getPaddingTop() - f[Matrix.MTRANS_Y];


        final float scaleX = imageView.getScaleX();
        final float scaleY = imageView.getScaleY();

        if (currentRotation % 180 == 0) {
            deleteButton.setTranslationX(x0 + newX * scaleX - wButton);
            deleteButton.setTranslationY(y0 - newY * scaleY - hButton);
        } else {
            // At 90 or 270 degrees the displayed image's half width is newY and its half height is
            // newX, so the two terms swap.
            deleteButton.setTranslationX(x0 + newY * scaleY - wButton);
            deleteButton.setTranslationY(y0 - newX * scaleX - hButton);
        }
    }

    // Mirrors updateDeleteButtonPosition for the marker. Horizontally it shifts by -(x0 - half
    // image width), the empty margin beside the centred image, plus half the delete button's
    // width. Vertically it uses the marker's own half height.
    private void updateHaveTextPosition() {
        if (haveText.getVisibility() != View.VISIBLE) return;
        final float wButton = deleteButton.getMeasuredWidth() / 2.0f;
        final float hButton = haveText.getMeasuredHeight() / 2.0f;

        if (errorImage.getVisibility() == View.VISIBLE) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) errorImage.getLayoutParams();
            haveText.setTranslationX(-layoutParams.rightMargin + wButton);
            haveText.setTranslationY(layoutParams.topMargin - hButton);
            return;
        }

        float[] f = new float[9];
        imageView.getImageMatrix().getValues(f);
        final float x0 = imageView.getMeasuredWidth() / 2.0f;
        final float y0 = imageView.getMeasuredHeight() / 2.0f;

        float newX = x0 - imageView.getPaddingStart() - f[Matrix.MTRANS_X];
        float newY = y0 - imageView.getPaddingTop() - f[Matrix.MTRANS_Y];


        final float scaleX = imageView.getScaleX();
        final float scaleY = imageView.getScaleY();

        if (currentRotation % 180 == 0) {
            haveText.setTranslationX(-x0 + newX * scaleX + wButton);
            haveText.setTranslationY(y0 - newY * scaleY - hButton);
        } else {
            haveText.setTranslationX(-x0 + newY * scaleY + wButton);
            haveText.setTranslationY(y0 - newX * scaleX - hButton);
        }
    }

    public void bind(final int position, PhotoPreviewAdapter.DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
        this.holderPosition = position;
        // Captured token for this load; see bindToken.
        final int token = ++bindToken;
        final ImageDB image = TmpDocument.getImages(activity).get(position);
        String text = image.getInputText();
        inputTextNotEmpty = text != null && !text.isEmpty();
        File file = new File(image.getFilePath());
        // Missing file: the error placeholder replaces the image. The overlays are set up for the
        // placeholder and no load starts.
        if (!file.exists()) {

            imageView.setVisibility(View.INVISIBLE);
            errorImage.setVisibility(View.VISIBLE);
            manageDeleteButton(deleteListener);

            if (deleteListener == null) {
                showHaveText();
            }
            return;
        }

        errorImage.setVisibility(View.INVISIBLE);
        // A new path hides the image and delete button until the bitmap arrives. For the same
        // path, the button is hidden only in view mode, when there is no listener.
        if (!lastPath.equals(image.getFilePath())) {
            imageView.setVisibility(View.INVISIBLE);
            hideDeleteButton();
        } else if (deleteListener == null) {
            hideDeleteButton();
        }

        // Decoding runs off the UI thread, and the result is applied through runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapUtils.getCroppedBitmap(image, false, false, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result is dropped if the activity is finishing or another bind has
                        // run since.
                        if (!activity.isFinishing() && token == bindToken) {

                            final Bitmap bm = BitmapUtils.getProperBitmap(bitmap, image);
                            imageView.setImageBitmap(bm);
                            lastPath = image.getFilePath();
                            if (imageView.getVisibility() != View.VISIBLE) {
                                imageView.setVisibility(View.VISIBLE);
                                errorImage.setVisibility(View.INVISIBLE);
                            }

                            // Rotation is looked up by the current adapter position, not the bound
                            // one, because the item may have moved while loading.
                            final int current = getAdapterPosition();
                            if (current != RecyclerView.NO_POSITION) {
                                updateDefaultRotationAndScale(activity, current, bm);
                            }
                        }
                    }
                });
            }
        }.start();
    }

    // Returns the position from the last bind or setHolderPosition, which can differ from
    // getAdapterPosition.
    int getHolderPosition() {
        return holderPosition;
    }

    // A null listener switches to view mode and hides the button. A non-null listener shows the
    // button and hides the marker.
    void manageDeleteButton(PhotoPreviewAdapter.DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
        if (deleteListener == null) {
            hideDeleteButton();
        } else {
            showDeleteButton(false);
        }
    }

    /**
     * @return true if we can make movement back, else only return to normal state
     */
    boolean onBack() {
        // While zoomed, turning zoom off and on returns the image to its normal state. The marker
        // is restored if it belongs here, and false is returned so the caller does not go back.
        if (imageView.getScale() != 1) {
            imageView.setZoomable(false);
            imageView.setZoomable(true);
            if (haveTextVisible) {
                haveText.setVisibility(View.VISIBLE);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both calls return early unless their overlay is visible, so calling both on every layout
        // change is harmless.
        updateHaveTextPosition();
        updateDeleteButtonPosition();
    }


    // Set by a cancel, so the onAnimationEnd that follows skips showing the button. It is cleared
    // after every end.
    private boolean animatorCanceled;

    int onRotate(int rotation) {
        // hide delete button during the animation
        hideDeleteButton();
        // Reduces the stored angle modulo 360 and sets it on the view, so the animation starts
        // from an equal angle and the value does not grow without bound. Example: 270 plus 90
        // animates to 360 and returns 360. The next call sets the view to 0 and animates to 90.
        currentRotation = (currentRotation % 360);
        imageView.setRotation(currentRotation);
        currentRotation += rotation;
        // Assumes the drawable is a BitmapDrawable, so it needs a bitmap already loaded by bind.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        final float scale = getScale(imageView, bitmap, currentRotation);
        PropertyValuesHolder rotationP = PropertyValuesHolder.ofFloat("rotation", currentRotation);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", scale);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", scale);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(imageView,
                rotationP, scaleX, scaleY);
        // A newer rotation on the same view cancels a running one, which sets animatorCanceled.
        // Only the last animation shows the delete button again.
        animator.setAutoCancel(true);
        animator.setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                animatorCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (deleteListener != null && !animatorCanceled) {
                    showDeleteButton(true);
                }
                animatorCanceled = false;
            }
        });

        animator.start();

        // Returns the new angle, which is reduced modulo 360 only on the next call.
        return currentRotation;
    }

    void setCanZoom(boolean canZoom) {
        // After zoom is toggled, resetMatrix fits the image again and moves the overlay if the
        // scale changed.
        imageView.setZoomable(canZoom);
        resetMatrix();
    }

    void setHolderPosition(int position) {
        this.holderPosition = position;
    }

    /**
     * Sets the long click listener of the image.
     *
     * @param listener the listener
     */
    void setImageLongClickListener(View.OnLongClickListener listener) {
        imageView.setOnLongClickListener(listener);
    }
}
