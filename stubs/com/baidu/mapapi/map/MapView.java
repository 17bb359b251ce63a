// Stand-in for the Baidu map SDK class com.baidu.mapapi.map.MapView, written from the app's calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.List;

/**
 * The view showing a BaiduMap: a plain background with each marker's icon drawn with its bottom
 * centre on the marker's projected point, and the info window's view placed the same way. Every
 * touch is handed to the map's touch listener; a tap (lifted within touch slop of where it went down)
 * on a marker's icon goes to the map's marker-click listeners, topmost marker first found.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int touchSlop;
    private View infoView;
    private boolean zoomControlsShown = true;
    private boolean resumed;
    private float downX;
    private float downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Recorded only: the stand-in draws no zoom buttons. */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void onResume() {
        // Unlike the real MapView, which resumes and pauses its map rendering, these two only set
        // a flag, and drawing is the same either way.
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        // The real MapView frees the map's resources here; this stub only clears the overlays and
        // the info window, and the view stays usable.
        map.clear();
    }

    void refresh() {
        requestLayout();
        invalidate();
    }

    void showInfoView(View view) {
        infoView = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void hideInfoView(View view) {
        removeView(view);
        if (infoView == view) {
            infoView = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.getInfoWindow();
        if (infoView != null && window != null) {
            Point p = map.getProjection().toScreenLocation(window.getPosition());
            int w = infoView.getMeasuredWidth();
            int h = infoView.getMeasuredHeight();
            int l = p.x - w / 2;
            int t = p.y - h + window.getYOffset();
            infoView.layout(l, t, l + w, t + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        Projection projection = map.getProjection();
        for (Marker marker : map.markersInDrawingOrder()) {
            Bitmap bitmap = iconOf(marker);
            if (bitmap == null) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            paint.setAlpha(Math.round(marker.getAlpha() * 255));
            canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike the real MapView, no gesture pans, zooms or rotates the map in this stub; touches
        // only reach the listener and the tap check below.
        map.onTouch(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) <= touchSlop && Math.abs(event.getY() - downY) <= touchSlop) {
            Marker marker = markerAt(event.getX(), event.getY());
            if (marker != null) {
                map.onMarkerTap(marker);
            }
        }
        return true;
    }

    /** The topmost marker whose icon covers the point, or null. */
    private Marker markerAt(float x, float y) {
        Projection projection = map.getProjection();
        List<Marker> markers = map.markersInDrawingOrder();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Bitmap bitmap = iconOf(marker);
            if (bitmap == null) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            float left = p.x - bitmap.getWidth() / 2f;
            if (x >= left && x <= left + bitmap.getWidth() && y >= p.y - bitmap.getHeight() && y <= p.y) {
                return marker;
            }
        }
        return null;
    }

    private static Bitmap iconOf(Marker marker) {
        return marker.getIcon() == null ? null : marker.getIcon().getBitmap();
    }
}
