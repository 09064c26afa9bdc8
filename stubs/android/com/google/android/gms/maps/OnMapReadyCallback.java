package com.google.android.gms.maps;

/**
 * Stand-in for the tests and the host here: told once the map can be used.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap map);
}
