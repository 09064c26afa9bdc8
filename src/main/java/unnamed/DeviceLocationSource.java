/*
 * Turns platform location updates into GeoFix values for one PointListener. start and stop keep a
 * reference count, and only the first start and the last stop register with or unregister from the
 * LocationManager. Fixes arrive on the main looper. The listener is read under the object's lock
 * but called outside it. A last known fix, when the platform has one, is passed on at once so the
 * listener need not wait for a fresh update.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * The device's own position, from the system's GPS and network providers, on the main thread.
 * Without the location permission no fix comes.
 */
public class DeviceLocationSource implements LocationSource, LocationListener {

    private final LocationManager locationManager;
    private PointListener listener;
    /**
     * How many starts are still waiting for a stop; 0 means nothing is registered.
     */
    private int starts;

    public DeviceLocationSource(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public synchronized void setListener(PointListener listener) {
        this.listener = listener;
    }

    /**
     * Starts both providers; without high accuracy only the network one. Each start takes a stop:
     * the providers run until the last one.
     */
    @Override
    public synchronized void start(boolean highAccuracy) {
        // Only the first start registers, so the highAccuracy flag of any later start has no
        // effect until the count has fallen back to 0.
        if (starts++ == 0) {
            try {
                if (highAccuracy) {
                    // Updates come at most once a second and with no minimum distance, so even a
                    // still device keeps reporting.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
                }
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, this, Looper.getMainLooper());
                // The cached fix comes from GPS in high accuracy and from the network otherwise,
                // and can be old.
                Location last = locationManager.getLastKnownLocation(highAccuracy ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
                if (last != null) {
                    onLocationChanged(last);
                }
            } catch (SecurityException | IllegalArgumentException e) {
                LoggerFactory.getLogger(this).warn("No location updates: " + e);
            }
        }
    }

    @Override
    public synchronized void stop() {
        // An extra stop at 0 does nothing, so the count never goes negative.
        if (starts > 0 && --starts == 0) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        GeoFix fix = new GeoFix(location.getLatitude(), location.getLongitude(), location.getTime());
        // Any provider other than GPS, such as passive or fused, is reported as NETWORK.
        fix.provider = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? LocationProvider.GPS : LocationProvider.NETWORK;
        fix.accuracy = location.getAccuracy();
        fix.bearing = location.getBearing();
        fix.speed = location.getSpeed();
        // The listener is taken under the lock and called without it, so the callback does not run
        // holding this object's monitor.
        PointListener target;
        synchronized (this) {
            target = listener;
        }
        if (target != null) {
            target.onLocation(fix);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
