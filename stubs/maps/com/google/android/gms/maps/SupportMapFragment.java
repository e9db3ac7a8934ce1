/*
 * Stand-in for Google Maps' SupportMapFragment: a plain view that lists what its GoogleMap holds.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private TextView text;

    /**
     * Never null here; Google Maps' getMap gives null until the fragment's map view is ready.
     */
    public GoogleMap getMap() {
        if (map == null) {
            map = new GoogleMap(new Runnable() {
                public void run() {
                    show();
                }
            });
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.setBackgroundColor(0xFFE8F5E9);
        text = new TextView(inflater.getContext());
        text.setTextColor(0xFF000000);
        text.setPadding(16, 16, 16, 16);
        scroll.addView(text);
        show();
        return scroll;
    }

    private void show() {
        if (text != null) {
            text.setText(getMap().describe());
        }
    }
}
