// Stand-in for the colour picker library's ColorPickerView: a saturation/value square and a hue bar; touching them changes the colour and tells the listener.
package afzkl.development.colorpickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {
    private final float density = getResources().getDisplayMetrics().density;
    private final float offset = 4 * density;
    private final float hueWidth = 30 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF square = new RectF();
    private final RectF hueBar = new RectF();
    private final float[] hsv = {0f, 0f, 0f};
    private boolean draggingHue;
    private OnColorChangedListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getDrawingOffset() {
        return offset;
    }

    /**
     * Always opaque here, because setColor drops alpha; the library keeps the alpha given to
     * setColor and returns it.
     */
    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        hueBar.set(w - offset - hueWidth, offset, w - offset, h - offset);
        square.set(offset, offset, hueBar.left - 2 * offset, h - offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(square.left, 0, square.right, 0, Color.WHITE,
                Color.HSVToColor(new float[]{hsv[0], 1f, 1f}), Shader.TileMode.CLAMP));
        canvas.drawRect(square, paint);
        paint.setShader(new LinearGradient(0, square.top, 0, square.bottom, Color.TRANSPARENT, Color.BLACK,
                Shader.TileMode.CLAMP));
        canvas.drawRect(square, paint);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) hues[i] = Color.HSVToColor(new float[]{(360f - i * 60f) % 360f, 1f, 1f});
        paint.setShader(new LinearGradient(0, hueBar.top, 0, hueBar.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueBar, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(square.left + hsv[1] * square.width(), square.top + (1f - hsv[2]) * square.height(),
                5 * density, paint);
        float hueY = hueBar.top + (1f - hsv[0] / 360f) * hueBar.height();
        canvas.drawRect(hueBar.left - density, hueY - 2 * density, hueBar.right + density, hueY + 2 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Any touch left of the hue bar drives the square, even outside it, with values
                // clamped; the library moves a tracker only when the touch began inside that
                // panel.
                draggingHue = x >= hueBar.left - offset;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                break;
            default:
                return true;
        }
        if (draggingHue) {
            hsv[0] = 360f * (1f - clamp((y - hueBar.top) / hueBar.height())) % 360f;
        } else {
            hsv[1] = clamp((x - square.left) / square.width());
            hsv[2] = 1f - clamp((y - square.top) / square.height());
        }
        invalidate();
        if (listener != null) listener.onColorChanged(getColor());
        return true;
    }

    private static float clamp(float value) {
        return Float.isNaN(value) ? 0f : Math.max(0f, Math.min(1f, value));
    }

    /** The listener told each new colour; the picker screen keeps the default, which does nothing. */
    public interface OnColorChangedListener {
        /**
         * A no-op default here; in the library this method is abstract, so each listener must
         * implement it.
         */
        default void onColorChanged(int color) {
        }
    }
}
