// Stand-in for the wheel view library's WheelView: shows the items around the current one through its adapter; a swipe or setSelection selects an item and tells the listener.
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
import skins.WheelSkin;

public class WheelView extends LinearLayout {
    private BaseWheelAdapter adapter;
    private List data;
    private int wheelSize = 3;
    private boolean loop;
    private boolean clickable = true;
    private WheelSkin skin;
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

    public void setSkin(WheelSkin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        refresh();
    }

    public void setWheelClickable(boolean clickable) {
        this.clickable = clickable;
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

    /** Makes the item at position (wrapped when looping, else clamped) the current one and tells the listener. */
    public void setSelection(int position) {
        int count = data == null ? 0 : data.size();
        if (count == 0) return;
        current = loop ? Math.floorMod(position, count) : Math.max(0, Math.min(position, count - 1));
        refresh();
        if (listener != null) listener.onSelected(data.get(current));
    }

    private void refresh() {
        removeAllViews();
        if (adapter == null || data == null || data.isEmpty()) return;
        adapter.setData(data);
        int half = wheelSize / 2;
        for (int offset = -half; offset <= half; offset++) {
            int position = current + offset;
            if (loop) position = Math.floorMod(position, data.size());
            if (position >= 0 && position < data.size()) {
                addView(adapter.getView(position, null, this));
            } else {
                addView(new View(getContext()), new LayoutParams(0, 0, 1f));
            }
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
            float itemHeight = Math.max(1f, (float) getHeight() / getChildCount());
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                int steps = Math.max(1, Math.round(Math.abs(dy) / itemHeight));
                setSelection(current + (dy < 0 ? steps : -steps));
            } else if (clickable) {
                setSelection(current + (int) (event.getY() / itemHeight) - wheelSize / 2);
            }
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin == WheelSkin.Common && getChildCount() > 0) {
            View centre = getChildAt(getChildCount() / 2);
            canvas.drawLine(0, centre.getTop(), getWidth(), centre.getTop(), linePaint);
            canvas.drawLine(0, centre.getBottom(), getWidth(), centre.getBottom(), linePaint);
        }
    }
}
