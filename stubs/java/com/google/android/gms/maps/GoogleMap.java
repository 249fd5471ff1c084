// Stand-in for Google Maps' GoogleMap (play-services-maps cannot run here: the real map needs the
// Google Play services app). A plain map: it keeps the camera position and the markers, draws the
// markers on a plain view that a finger drags like a map (Web Mercator, 256 dp tiles), and after
// every camera change (moveCamera, animateCamera, a drag) calls the registered camera-idle
// listener on the main thread. The my-location button (view id 2, beside the map view's id 1, as
// the app expects) shows after setMyLocationEnabled(true) and, unless the app's listener consumes
// the click, moves the camera to the device's last known location.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMyLocationClickListener {
        void onMyLocationClick(@NonNull Location location);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final MapView mapView;
    private final ImageButton myLocationButton;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private OnCameraIdleListener cameraIdleListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;
    private final Runnable cameraIdle = () -> {
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    };

    /** Fills the stand-in SupportMapFragment's root view. */
    GoogleMap(RelativeLayout root) {
        Context context = root.getContext();
        mapView = new MapView(context);
        mapView.setId(1);
        root.addView(mapView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        myLocationButton = new ImageButton(context);
        myLocationButton.setId(2);
        myLocationButton.setImageResource(android.R.drawable.ic_menu_mylocation);
        myLocationButton.setVisibility(View.GONE);
        myLocationButton.setOnClickListener(v -> onMyLocationButton());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        root.addView(myLocationButton, params);
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void moveCamera(CameraUpdate update) {
        setCamera(update.position);
    }

    // No animation: the camera jumps, as moveCamera does.
    public final void animateCamera(CameraUpdate update) {
        setCamera(update.position);
    }

    public final Marker addMarker(MarkerOptions options) {
        return new Marker(options, markers, mapView);
    }

    public final void clear() {
        markers.clear();
        mapView.invalidate();
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    // No my-location dot is drawn here, so there is nothing to tap for this listener.
    public final void setOnMyLocationClickListener(OnMyLocationClickListener listener) {
    }

    private void setCamera(CameraPosition position) {
        cameraPosition = position;
        mapView.invalidate();
        cameraStopped();
    }

    private void cameraStopped() {
        handler.removeCallbacks(cameraIdle);
        handler.post(cameraIdle);
    }

    private void onMyLocationButton() {
        if (myLocationButtonClickListener != null && myLocationButtonClickListener.onMyLocationButtonClick()) {
            return;
        }
        LocationManager manager = (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            return;
        }
        if (last != null) {
            setCamera(new CameraPosition(new LatLng(last.getLatitude(), last.getLongitude()), cameraPosition.zoom));
        }
    }

    /** World width in pixels at the camera's zoom. */
    private double worldSize() {
        return 256 * mapView.getResources().getDisplayMetrics().density * Math.pow(2, cameraPosition.zoom);
    }

    /** Web Mercator: LatLng -> world pixels {x, y}. */
    private double[] toWorld(LatLng latLng) {
        double size = worldSize();
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latLng.latitude))));
        return new double[]{
                (latLng.longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    private LatLng fromWorld(double x, double y) {
        double size = worldSize();
        double lon = x / size * 360 - 180;
        lon = ((lon + 180) % 360 + 360) % 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, lon);
    }

    /** The plain map: a light ground with the markers, dragged with one finger. */
    private class MapView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float lastX, lastY;
        private boolean dragged;

        MapView(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            double[] centre = toWorld(cameraPosition.target);
            for (Marker marker : markers) {
                double[] point = toWorld(marker.getPosition());
                marker.draw(canvas, (float) (point[0] - centre[0] + getWidth() / 2.0),
                        (float) (point[1] - centre[1] + getHeight() / 2.0), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragged = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    double[] centre = toWorld(cameraPosition.target);
                    cameraPosition = new CameraPosition(fromWorld(centre[0] - (event.getX() - lastX),
                            centre[1] - (event.getY() - lastY)), cameraPosition.zoom);
                    dragged = true;
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragged) {
                        cameraStopped();
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                    break;
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
    }
}
