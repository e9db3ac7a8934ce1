/*
 * Stand-in for Google Maps, a renderer backed by Google's service on the phone: it keeps what the
 * app puts on the map (type, traffic, markers, camera) and its fragment lists that as text.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Runnable onChange;
    private final List<Marker> markers = new ArrayList<Marker>();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean traffic;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2.0f;

    GoogleMap(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setMapType(int type) {
        mapType = type;
        onChange.run();
    }

    public void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
        onChange.run();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, onChange);
        markers.add(marker);
        onChange.run();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        onChange.run();
    }

    /**
     * Ignores durationMs: the camera jumps at once and onFinish runs before this returns, unlike
     * Google Maps, which animates over the duration and calls back when the move ends.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    String describe() {
        String type = mapType == MAP_TYPE_HYBRID ? "hybrid" : mapType == MAP_TYPE_SATELLITE ? "satellite" : "normal";
        StringBuilder sb = new StringBuilder();
        sb.append("Map type: ").append(type).append(traffic ? ", traffic shown" : "").append('\n');
        sb.append("Camera: ").append(target).append(" zoom ").append(zoom).append('\n');
        for (Marker marker : markers) {
            sb.append('\n').append(marker);
        }
        return sb.toString();
    }
}
