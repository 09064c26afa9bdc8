package unnamed;

import java.net.URI;

/**Initializes the pipeline of a client WebSocket channel. */
class WebSocketClientInitializer extends fwi<fzr> {

  public WebSocketClientInitializer(final URI uri, final ConnectionListener listener) {
    this.uri = uri;
    this.listener = listener;
  }


  @Override
  protected void a(final fzr channel) {

    // Thrown for every channel initialised without a uri.
    if (uri == null) {
      throw new NullPointerException("Call setUri before using of ClientChannelInitializer.");
    }

    // factory create
    final gdv handshaker = ged.a(uri, gel.V13, null, false, null, 1048576);
    final fwt pipeline = channel.b();

    // Order matters: inbound data passes the codec, aggregator and websocket handler before
    // WebSocketConnection. Each channel gets new instances because they hold per-connection state.
    pipeline.a("http-codec", new gbr());
    final int maxContentLength = 1048576;
    // Aggregated messages are capped at 1048576 bytes (1 MiB).
    pipeline.a("aggregator", new gck(maxContentLength));
    pipeline.a("websocket", new ClientWebSocketHandler(handshaker));
    pipeline.a("connection", new WebSocketConnection(listener));
  }

  private final URI uri;
  private final ConnectionListener listener;
}
