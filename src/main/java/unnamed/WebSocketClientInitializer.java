/*
 * Builds the pipeline of each new client socket channel for one URI and one listener. Inbound data
 * passes through the HTTP client codec, an aggregator that merges HTTP parts into full messages of
 * at most 1048576 bytes, ClientWebSocketHandler, and finally a new WebSocketConnection. Outbound
 * writes pass through them in reverse.
 */
package unnamed;

import java.net.URI;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;

/**Initializes the pipeline of a client WebSocket channel. */
class WebSocketClientInitializer extends ChannelInitializer<SocketChannel> {

  public WebSocketClientInitializer(final URI uri, final ConnectionListener listener) {
    this.uri = uri;
    this.listener = listener;
  }


  @Override
  protected void initChannel(final SocketChannel channel) {

    // A null URI fails before any handler is added, so the channel gets no pipeline.
    if (uri == null) {
      throw new NullPointerException("Call setUri before using of ClientChannelInitializer.");
    }

    // factory create
    final WebSocketClientHandshaker handshaker = WebSocketClientHandshakerFactory.newHandshaker(uri, WebSocketVersion.V13, null, false, null, 1048576);
    // Handler order matters: the aggregator must follow the codec so that the handlers after it
    // receive FullHttpResponse.
    final ChannelPipeline pipeline = channel.pipeline();

    pipeline.addLast("http-codec", new HttpClientCodec());
    final int maxContentLength = 1048576;
    pipeline.addLast("aggregator", new HttpObjectAggregator(maxContentLength));
    pipeline.addLast("websocket", new ClientWebSocketHandler(handshaker));
    // Each channel gets its own WebSocketConnection, which reports to the listener passed to the
    // constructor.
    pipeline.addLast("connection", new WebSocketConnection(listener));
  }

  private final URI uri;
  private final ConnectionListener listener;
}
