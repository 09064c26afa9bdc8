package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the tests and the host here: the view of a map, a plain grey area, since no tiles
 * are drawn. Its map is handed out once the view is created, on the main thread.
 */
public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap();
    private boolean created;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(229, 227, 223));
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    /**
     * onResume and onPause are empty here; Play services' MapView resumes and pauses the map in
     * them.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        created = false;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> {
            if (created) {
                callback.onMapReady(map);
            }
        });
    }
}
