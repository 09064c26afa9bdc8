/*
 * Turns map points into overlays on the Google map fragment. createMarker passes each map item to
 * updateMarker, which builds an overlay only when none exists or the point is flagged as changed.
 * It picks an icon, circle or ring overlay by the point's type and reuses an existing overlay of
 * the matching kind in place. Icons come from bitmapCache, keyed by RankedValue, and loadBitmap
 * turns the drawable resource a key names into a bitmap. runWhenReady and onMapReady share a
 * single pending callback, which waits until the map reports it is ready.
 */
package com.lanviren.taxi.android.presentation;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.lanviren.platform.android.map.google.GoogleMapFragment;

import unnamed.Cache;
import unnamed.CircleOverlay;
import unnamed.ColorResources;
import unnamed.IconResources;
import unnamed.IconOverlay;
import unnamed.MapItem;
import unnamed.MapMarkerLoader;
import unnamed.MapOverlay;
import unnamed.MapPoint;
import unnamed.MapPointType;
import unnamed.MarkerIcon;
import unnamed.RankedValue;
import unnamed.Consumer;
import unnamed.ResourceCompat;
import unnamed.RingOverlay;
import unnamed.TaxiMapView;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class TaxiMapFragment extends GoogleMapFragment implements TaxiMapView {

    /**
     * Marker icon cache built with this fragment and a size of 5 * 1024 * 1024 = 5,242,880; how
     * that size is counted is up to MapMarkerLoader.
     */
    public Cache<RankedValue, MarkerIcon> bitmapCache = new MapMarkerLoader(this, 5 * 1024 * 1024);
    /**
     * Holds at most one callback, so a second runWhenReady before the map is ready replaces the
     * first.
     */
    private Consumer<TaxiMapView> pendingCallback;

    /**
     * A null overlay forces an update even for an unchanged point, so a point's first appearance
     * always produces an overlay.
     */
    public final boolean isUpdateNeeded(MapPoint next, MapOverlay<MapPoint> existingOverlay) {
        return existingOverlay == null || next.isChanged();
    }

    /**
     * key.rank is used as the drawable resource id; a BitmapDrawable hands back its own bitmap
     * instead of a copy being drawn.
     */
    public Bitmap loadBitmap(RankedValue key) {
        Drawable drawable = ResourceCompat.getDrawable(getActivity(), key.rank);
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // The drawable must report a positive intrinsic width and height, because createBitmap
            // throws IllegalArgumentException for sizes below 1.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw; with the default empty bounds nothing would be
            // painted and the bitmap would stay blank.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    public void runWhenReady(Consumer<TaxiMapView> consumer) {
        if (isMapReady()) {
            consumer.accept(this);
        } else {
            // Delivered later from onMapReady()
            pendingCallback = consumer;
        }
    }

    @Override
    protected void onMapReady() {
        super.onMapReady();
        // The callback is cleared only after accept, so each stored callback runs once, and not at
        // all if the map is still not ready here.
        if (pendingCallback != null && isMapReady()) {
            pendingCallback.accept(this);
            pendingCallback = null;
        }
    }

    /**
     * Returns the overlay to keep for this point: the given one unchanged when no update is
     * needed, otherwise a reused or new overlay. clearChanged runs before building, so later calls
     * with the same overlay return it untouched until the point is marked changed again.
     */
    public MapOverlay<MapPoint> updateMarker(MapPoint mapPoint, MapOverlay<MapPoint> overlay) {
        if (isUpdateNeeded(mapPoint, overlay)) {
            mapPoint.clearChanged();
            MapPointType mapPointType = mapPoint.getType();
            // The three DriverLocationOnline types share one icon; MyLocation and
            // DriverLocationWorkingRadius both get circle overlays with the same icon but
            // different colors, while PassengerLocation gets a ring with the MyLocation colors.
            switch (mapPointType) {
                case WaypointA:
                    return createIconOverlay(overlay, mapPoint, bitmapCache.get(new RankedValue(IconResources.ic_pin_a_a)));
                case WaypointB:
                    return createIconOverlay(overlay, mapPoint, bitmapCache.get(new RankedValue(IconResources.ic_pin_b_a)));
                case WaypointC:
                    return createIconOverlay(overlay, mapPoint, bitmapCache.get(new RankedValue(IconResources.ic_pin_c_a)));
                case Order:
                    return createIconOverlay(overlay, mapPoint, bitmapCache.get(new RankedValue(IconResources.ic_pin_check_a)));
                case DriverLocationOnline:
                case DriverLocationOnlineGreenCard:
                case DriverLocationOnlineYellowCard:
                    return createIconOverlay(overlay, mapPoint, bitmapCache.get(new RankedValue(IconResources.ic_pin_driver_online_a)));
                case DriverLocationBusy:
                    return createIconOverlay(overlay, mapPoint, bitmapCache.get(new RankedValue(IconResources.ic_pin_driver_busy_a)));
                case MyLocation:
                    return createCircleOverlay(overlay, mapPoint, bitmapCache.get(new RankedValue(IconResources.ic_pin_mylocation_d_a)),
                            ResourceCompat.getColor(getContext(), ColorResources.color_maps_indicator_me_fill),
                            ResourceCompat.getColor(getContext(), ColorResources.color_maps_indicator_me_stroke));
                case DriverLocationWorkingRadius:
                    return createCircleOverlay(overlay, mapPoint, bitmapCache.get(new RankedValue(IconResources.ic_pin_mylocation_d_a)),
                            ResourceCompat.getColor(getContext(), ColorResources.color_maps_indicator_driver_working_radius_fill),
                            ResourceCompat.getColor(getContext(), ColorResources.color_maps_indicator_driver_working_radius_stroke));
                case PassengerLocation:
                    return createRingOverlay(overlay, mapPoint, bitmapCache.get(new RankedValue(IconResources.ic_pin_passenger_tiny_a)),
                            ResourceCompat.getColor(getContext(), ColorResources.color_maps_indicator_me_fill),
                            ResourceCompat.getColor(getContext(), ColorResources.color_maps_indicator_me_stroke));
                // A type not listed here throws, and by then clearChanged has already run on the
                // point.
                default:
                    throw new IllegalArgumentException("Unknown map point type: " + mapPointType);
            }
        }
        return overlay;
    }

    /**
     * An existing CircleOverlay is passed to createRingOverlay to be updated; anything else,
     * including null, is replaced by a new CircleOverlay.
     */
    private CircleOverlay<MapPoint> createCircleOverlay(MapOverlay<MapPoint> existingOverlay, MapPoint item, MarkerIcon markerIcon, int fillColor, int strokeColor) {
        if (existingOverlay != null && existingOverlay instanceof CircleOverlay) {
            return (CircleOverlay<MapPoint>) createRingOverlay(existingOverlay, item, markerIcon, fillColor, strokeColor);
        } else {
            return new CircleOverlay<MapPoint>(item, markerIcon, fillColor, strokeColor);
        }
    }

    /**
     * A reused RingOverlay is given only the new icon and colors, not item; any other overlay, or
     * null, yields a new RingOverlay for item.
     */
    private RingOverlay<MapPoint> createRingOverlay(MapOverlay<MapPoint> existingOverlay, MapPoint item, MarkerIcon markerIcon, int fillColor, int strokeColor) {
        if (existingOverlay != null && existingOverlay instanceof RingOverlay) {
            RingOverlay<MapPoint> overlay = (RingOverlay<MapPoint>) existingOverlay;
            overlay.setIcon(markerIcon);
            overlay.setColors(fillColor, strokeColor);
            return overlay;
        } else {
            return new RingOverlay<MapPoint>(item, markerIcon, fillColor, strokeColor);
        }
    }

    @Override
    public MapOverlay createMarker(MapItem mapItem, MapOverlay oldMarker) {
        return updateMarker((MapPoint)mapItem, oldMarker);
    }

    /**
     * Same reuse rule as the ring overlay, but only the icon is refreshed on an existing
     * IconOverlay.
     */
    public IconOverlay<MapPoint> createIconOverlay(MapOverlay<MapPoint> existingOverlay, MapPoint item, MarkerIcon markerIcon) {
        IconOverlay<MapPoint> overlay;
        if (existingOverlay != null && existingOverlay instanceof IconOverlay) {
            overlay = (IconOverlay<MapPoint>) existingOverlay;
            overlay.setIcon(markerIcon);
        } else {
            overlay = new IconOverlay<MapPoint>(item, markerIcon);
        }
        return overlay;
    }
}
