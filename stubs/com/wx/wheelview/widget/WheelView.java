// Stand-in for the wheel view library's WheelView: shows the items around the current one through its adapter; a swipe selects an item (wrapping around) and tells the listener.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

import callback.SelectionCallback;

public class WheelView extends LinearLayout {
    private BaseWheelAdapter adapter;
    private List data;
    private int wheelSize = 3;
    private Skin skin;
    private SelectionCallback listener;
    private int current;
    private float downY;
    private final Paint linePaint = new Paint();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2f);
    }

    public void setWheelAdapter(BaseWheelAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setWheelData(List data) {
        this.data = data;
        current = 0;
        refresh();
    }

    public void setWheelSize(int size) {
        wheelSize = size;
        refresh();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    /** The screens always ask for a looping wheel, the only kind here. */
    public void setLoop(boolean loop) {
    }

    /** The screens always turn taps off; only a swipe selects here. */
    public void setWheelClickable(boolean clickable) {
    }

    public void setOnWheelItemSelectedListener(SelectionCallback listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return current;
    }

    // Compile-only: named by app.runtime.DispatchTask kind 20, which nothing runs.
    public static void a(WheelView view, int position) {
    }

    public static void d(WheelView view, boolean refresh) {
    }

    /** Makes the item at position (wrapped around) the current one and tells the listener. */
    public void setSelection(int position) {
        current = Math.floorMod(position, data.size());
        refresh();
        if (listener != null) listener.onSelected(data.get(current));
    }

    private void refresh() {
        removeAllViews();
        if (adapter == null || data == null || data.isEmpty()) return;
        adapter.setData(data);
        for (int offset = -wheelSize / 2; offset <= wheelSize / 2; offset++) {
            addView(adapter.getView(Math.floorMod(current + offset, data.size()), null, this));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            float dy = event.getY() - downY;
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                float itemHeight = Math.max(1f, (float) getHeight() / getChildCount());
                int steps = Math.max(1, Math.round(Math.abs(dy) / itemHeight));
                setSelection(current + (dy < 0 ? steps : -steps));
            }
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin == Skin.Common && getChildCount() > 0) {
            View centre = getChildAt(getChildCount() / 2);
            canvas.drawLine(0, centre.getTop(), getWidth(), centre.getTop(), linePaint);
            canvas.drawLine(0, centre.getBottom(), getWidth(), centre.getBottom(), linePaint);
        }
    }

    /** The wheel's skins: Common draws lines around the selected item. */
    public enum Skin {
        Common
    }
}
