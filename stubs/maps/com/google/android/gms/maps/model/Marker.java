/*
 * Stand-in for a Google Maps marker: one line of the map's text, "[info]" once its info window is
 * shown.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private final Runnable onChange;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        onChange.run();
    }

    @Override
    public String toString() {
        String icon = options.icon == null ? "no icon"
                : options.icon.bitmap != null ? "picture icon" : "icon #" + Integer.toHexString(options.icon.resourceId);
        return "Marker " + options.title + (options.snippet == null ? "" : " - " + options.snippet)
                + " at " + options.position + " (" + icon + ")" + (infoWindowShown ? " [info]" : "");
    }
}
