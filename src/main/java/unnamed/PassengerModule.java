package unnamed;

import com.lanviren.taxi.passenger.PassengerApp;

/**
 * The Android part of the passenger processors: the connection reaches the server over a
 * WebSocket.
 */
public class PassengerModule implements ProcessorModule {

    public PassengerModule(PassengerApp app) {
    }

    @Override
    public Connector createConnector() {
        return new WebSocketConnector();
    }
}
