package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.lanviren.taxi.android.presentation.TaxiMapFragment;

public class MapMarkerLoader extends android.support.v4.util.LruCache<RankedValue, MarkerIcon> implements Cache<RankedValue, MarkerIcon> {

    final TaxiMapFragment fragment;

    public MapMarkerLoader(TaxiMapFragment fragment, int maxSize) {
        super(maxSize);
        this.fragment = fragment;
    }

    // Weight of a cached entry
    @Override
    protected int sizeOf(RankedValue key, MarkerIcon value) {
        return getWeight(key, value);
    }

    // Creates the entry for a missing key
    @Override
    protected MarkerIcon create(RankedValue key) {
        return createMarker(key);
    }

    /**
     * Square bitmaps are anchored at their center. Otherwise anchorX is always 0.5 and the anchor
     * sits half a width above the bottom. For example, 40x60 gives radius 20 and anchor (0.5,
     * 0.667).
     */
    protected MarkerIcon createMarker(RankedValue key) {
        Bitmap bitmap = fragment.loadBitmap(key);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float anchorX, anchorY;
        if (width == height) {
            anchorX = .5f;
            anchorY = .5f;
        } else {
            float radius = width / 2.0f;
            anchorX = radius / width;
            anchorY = (height - radius) / height;
        }

        final BitmapDescriptor image = BitmapDescriptorFactory.fromBitmap(bitmap);

        return new MarkerIcon(image, bitmap.getByteCount(), width, height, anchorX, anchorY);
    }

    /**
     * The weight is the bitmap's byte count, recorded when the marker was created.
     */
    protected int getWeight(RankedValue key, MarkerIcon value) {
        return value.byteCount;
    }

}
