/*
 * Stands in for Android's PDF writer by rasterising each page. Callers must go through startPage,
 * draw on the returned page's canvas, call finishPage, and only then call writeTo. The current
 * field carries one page's bitmap from startPage to its finishPage. The finished and infos lists
 * grow together, one entry per finished page. close drops the page bitmaps but keeps the page
 * infos.
 */
package com.belsavia.scanscanner.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's PDF writer: Android's PdfDocument has no native writer under Robolectric. Each page
 * draws into a bitmap of the page's size; writeTo writes those bitmaps as the pages of a real PDF
 * through PDFBox.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Holds page bitmaps in the order they were finished; writeTo emits them in this order, so PDF
     * page n is the nth finished page.
     */
    private final List<Bitmap> finished = new ArrayList<>();
    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    /**
     * Holds the open page's bitmap, and is null between finishPage and the next startPage.
     */
    private Bitmap current;
    private boolean closed;

    /**
     * Replaces the real constructor with no setup, so all state lives in this shadow's fields.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        // Uses one pixel per point, so a 595 x 842 page gets a 595 x 842 bitmap; the white erase
        // makes undrawn areas look like blank paper rather than transparent.
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        // Builds the Page through reflection, with its canvas wrapping current, so whatever the
        // app draws lands in this page's bitmap.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        finished.add(current);
        infos.add(page.getInfo());
        current = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        // Returns a copy, so callers cannot change the shadow's own list.
        return new ArrayList<>(infos);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument document = new PDDocument()) {
            for (Bitmap bitmap : finished) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // Uses an RGB image, which drops the alpha channel; the pixels stay visible
                // because pages were erased to opaque white.
                BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                image.setRGB(0, 0, width, height, pixels, 0, width);
                // Sizes the page in points from the bitmap's pixel size, so the image drawn at 0,0
                // with the same width and height fills the page exactly.
                PDPage page = new PDPage(new PDRectangle(width, height));
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    // Embeds the image with LosslessFactory, which keeps the pixels exact rather
                    // than JPEG-compressing them.
                    content.drawImage(LosslessFactory.createFromImage(document, image), 0, 0, width, height);
                }
            }
            document.save(out);
        }
    }

    @Implementation
    protected void close() {
        // After this, startPage throws, and the rasterised pages are released.
        closed = true;
        finished.clear();
    }
}
