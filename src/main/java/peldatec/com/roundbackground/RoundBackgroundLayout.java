/*
 * FrameLayout that paints a filled rounded rectangle behind its children. When a shadow radius
 * attribute is given, it also strokes an outline in the shadow colour over that fill. Colour,
 * corner radius and shadow settings come from XML attributes read once in init. dispatchDraw draws
 * these shapes before the children, and the two setters change only the fill colour.
 */
package peldatec.com.roundbackground;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundBackgroundLayout extends FrameLayout {

    private int color;
    private float radius;

    private Paint paint;
    private RectF rectF;

    private boolean needDrawShadow = false;
    private int shadowColor;
    private float shadowRadius;
    private Paint shadowPaint;

    public RoundBackgroundLayout(Context context) {
        super(context);
        init(null);
    }

    public RoundBackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RoundBackgroundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundBackgroundLayout);
            color = typedArray.getColor(R.styleable.RoundBackgroundLayout_color, Color.WHITE);
            radius = typedArray.getDimension(R.styleable.RoundBackgroundLayout_radius, 0);

            // -1 marks the attribute as absent; any other value, including 0, turns the outline
            // on.
            shadowRadius = typedArray.getDimension(R.styleable.RoundBackgroundLayout_shadow_radius, -1);
            needDrawShadow = shadowRadius != -1;

            if (needDrawShadow) {
                shadowColor = typedArray.getColor(R.styleable.RoundBackgroundLayout_shadow_color, Color.parseColor("#33000000"));

                shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shadowPaint.setStyle(Paint.Style.STROKE);
                shadowPaint.setStrokeWidth(shadowRadius);
                shadowPaint.setColor(shadowColor);
            }

            typedArray.recycle();
        }
        // Without attributes, color stays 0, so the fill is fully transparent.
        paint = new Paint();
        rectF = new RectF();
        paint.setColor(color);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rectF.top = 0;
        rectF.bottom = getHeight();
        rectF.left = 0;
        rectF.right = getWidth();
        if (needDrawShadow) {
            // Insetting by the stroke width keeps the outline, which is centred on the rect edge,
            // inside the view. With a 4 px radius on a 100 px-wide view, the rect spans 4 to 96
            // and the stroke covers 2 to 98.
            rectF.top += shadowRadius;
            rectF.bottom -= shadowRadius;
            rectF.left +=shadowRadius;
            rectF.right -= shadowRadius;
        }

        canvas.drawRoundRect(rectF, radius, radius, paint);
        if (needDrawShadow) {
            canvas.drawRoundRect(rectF, radius, radius, shadowPaint);
        }
        // Children are drawn last, so they appear above the fill and the outline.
        super.dispatchDraw(canvas);
    }

    /**
     * An int overload next to View's setBackground(Drawable). Like setColor, it changes only the
     * fill colour and leaves the View background untouched.
     */
    public void setBackground(int color){
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    public void setColor(int color){
        this.color = color;
        paint.setColor(color);
        invalidate();
    }
}
