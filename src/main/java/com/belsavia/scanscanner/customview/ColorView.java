/*
 * Draws a square circular color swatch meant for a RecyclerView. setColor() sets the fill paint.
 * onDraw() paints the filled circle, then a thin half-transparent white ring just outside it, and,
 * when the view is selected, a wider-radius white ring. The two rings share borderPaint, so its
 * color is reset before each stroke.
 */
package com.belsavia.scanscanner.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavia.scanscanner.utils.Utils;

public class ColorView extends View {
    final int SIZE = Utils.dpToPx(40);
    final int RADIUS = Utils.dpToPx(9);
    final int BORDER_RADIUS = Utils.dpToPx(1);
    final int BORDER_COLOR = Color.parseColor("#80FFFFFF");
    final int SELECTED_BORDER_COLOR = Color.WHITE;
    final int SELECTED_BORDER_RADIUS = Utils.dpToPx(16);

    private Paint circlePaint;
    private Paint borderPaint;

    int color;

    public ColorView(Context context) {
        super(context);

        // The view sizes itself as a SIZE by SIZE square through RecyclerView layout params, so it
        // is laid out as a RecyclerView item.
        setLayoutParams(new RecyclerView.LayoutParams(SIZE, SIZE));

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(BORDER_RADIUS);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float centerX = (float) getWidth() / 2;
        final float centerY = (float) getHeight() / 2;
        canvas.drawCircle(centerX, centerY, RADIUS, circlePaint);
        borderPaint.setColor(BORDER_COLOR);
        // The stroke is BORDER_RADIUS wide and centered on RADIUS + BORDER_RADIUS. It therefore
        // covers RADIUS + 0.5 to RADIUS + 1.5 border widths, leaving half a border width of gap
        // around the fill.
        canvas.drawCircle(centerX, centerY, RADIUS + BORDER_RADIUS, borderPaint);
        // SELECTED_BORDER_RADIUS is 16dp, inside the 20dp half-size of the square, so the
        // selection ring fits within the view.
        if (isSelected()) {
            borderPaint.setColor(SELECTED_BORDER_COLOR);
            canvas.drawCircle(centerX, centerY, SELECTED_BORDER_RADIUS, borderPaint);
        }
    }

    /**
     * Only the paint changes here. The new fill appears the next time the view is drawn.
     */
    public void setColor(int color) {
        this.color = color;
        circlePaint.setColor(color);
    }
}
