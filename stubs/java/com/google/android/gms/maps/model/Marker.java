// Stand-in for Google Maps' Marker (play-services-maps cannot run here: no Google Play services).
// Made by the stand-in GoogleMap.addMarker, which draws it on its plain map view: the icon (or a
// red dot) standing on its position, with the title above it once the info window is shown.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private final List<Marker> onMap;
    private final View mapView;
    private boolean infoWindowShown;

    /** Adds itself to the map's markers. */
    public Marker(MarkerOptions options, List<Marker> onMap, View mapView) {
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.onMap = onMap;
        this.mapView = mapView;
        onMap.add(this);
        mapView.invalidate();
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        onMap.remove(this);
        mapView.invalidate();
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        mapView.invalidate();
    }

    /** Draws the marker with its point at (x, y) on the stand-in's map view. */
    public void draw(Canvas canvas, float x, float y, Paint paint) {
        float top = y;
        if (icon != null) {
            top = y - icon.bitmap.getHeight();
            canvas.drawBitmap(icon.bitmap, x - icon.bitmap.getWidth() / 2f, top, paint);
        } else {
            paint.setColor(Color.RED);
            canvas.drawCircle(x, y, 12, paint);
            top = y - 12;
        }
        if (infoWindowShown && title != null) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(title, x, top - paint.getTextSize() / 2, paint);
        }
    }
}
