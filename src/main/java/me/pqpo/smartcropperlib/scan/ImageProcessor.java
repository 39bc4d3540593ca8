/*
 * Runs document detection for one frame off the UI thread. It converts the frame to a Bitmap, has
 * SmartCropper.scan find the corner points, and passes the template rectangle, frame size and
 * points to a ScannerView. The shared CountDownLatch is counted down whatever the outcome, so a
 * thread waiting on it learns that this work has ended.
 */
package me.pqpo.smartcropperlib.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.otaliastudios.cameraview.frame.Frame;

import java.util.concurrent.CountDownLatch;

import me.pqpo.smartcropperlib.SmartCropper;

public class ImageProcessor extends Thread {

    /**
     * Counted down exactly once per run, in the finally block, even when conversion or scanning
     * throws.
     */
    private CountDownLatch latch;
    private ScannerView scannerView;
    private Frame frame;
    private Context context;
    private RectF templateRect;
    private boolean templateWasSelected;

    public ImageProcessor(Context context, CountDownLatch latch, ScannerView scannerView, Frame frame) {
        this.context = context;
        this.latch = latch;
        this.scannerView = scannerView;
        this.frame = frame;
        // With a null template, ScannerView uses the whole view as the template area;
        // templateWasSelected keeps its default of false.
        this.templateRect = null;
    }

    public ImageProcessor(Context context,
                          CountDownLatch latch,
                          ScannerView scannerView,
                          Frame frame,
                          RectF templateRect,
                          boolean templateWasSelected) {
        this.context = context;
        this.latch = latch;
        this.scannerView = scannerView;
        this.frame = frame;
        this.templateRect = templateRect;
        this.templateWasSelected = templateWasSelected;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = BitmapUtils.getBitmap(context, frame);
            if (bitmap != null) {
                // Template info and frame size are written before setBitmapPoints posts its
                // update, so the redraw that update triggers uses values matching this frame.
                scannerView.setTemplateInfo(templateRect, templateWasSelected);
                scannerView.setFrameSize(frame.getSize());
                scannerView.setBitmapPoints(SmartCropper.scan(bitmap));
                // The points are already computed, so the bitmap's pixel memory is released at
                // once.
                bitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            latch.countDown();
        }
    }
}
