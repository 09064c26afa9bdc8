/*
 * Supplies the platform pieces of the processors: a new WebSocketConnector on each createConnector
 * call, and the foreground state, which starts or stops PassengerOrderService.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.lanviren.taxi.passenger.PassengerApp;
import com.lanviren.taxi.passenger.plugin.PassengerOrderService;

/**
 * The Android part of the passenger processors: the connection reaches the server over a
 * WebSocket, and PassengerOrderService keeps the app in the foreground.
 */
public class PassengerModule implements ProcessorModule {

    private final PassengerApp app;

    public PassengerModule(PassengerApp app) {
        this.app = app;
    }

    @Override
    public Connector createConnector() {
        return new WebSocketConnector();
    }

    @Override
    public void keepForeground(boolean keep) {
        // The same explicit intent serves both cases, so stopService stops the service that the
        // start launched.
        Intent service = new Intent(app, PassengerOrderService.class);
        if (keep) {
            // ContextCompat calls startForegroundService on Android O and later and startService
            // before; on O and later the platform then requires the service to call
            // startForeground within a short time.
            ContextCompat.startForegroundService(app, service);
        } else {
            app.stopService(service);
        }
    }
}
