package unnamed;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URI;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;

/**
 * Used to create client connections.
 * Only unsecured web socket URLs are supported; secured (wss://) ones are rejected.
 */
public class WebSocketConnector implements Connector {

  @Override
  public void initialize() {
    // Every ConnectThread registers its channel on this group, so connect before initialize cannot
    // set up a Bootstrap.
    eventLoopGroup = new NioEventLoopGroup();
  }

  @Override
  public void shutdown() {
    // Requires initialize() first; eventLoopGroup is null before that.
    eventLoopGroup.shutdownGracefully().syncUninterruptibly();
  }


  @Override
  public Maybe<Void> connect(final String uri, final ConnectionListener listener) {
    Maybe<Void> task;
    // The test is a case-sensitive prefix match, and no thread is started for a rejected URL.
    if (uri.startsWith("wss://")) {
      logger.info("Skipped connection to " + uri);
      task = new FailedMaybe<Void>(new Exception("Connection is possible only to unsecured web socket, url=" + uri));
    } else {
      ConnectThread thread = new ConnectThread(this, uri, listener);
      thread.start();
      if (logger.isDebugEnabled()) {
        logger.debug("Connecting thread started.");
      }
      // This Maybe completes once connect has been issued, not when the socket is connected.
      task = thread.getFuture();
    }

    return task;
  }

  final SocketAddress resolveAddress(URI uri) {
    if (logger.isDebugEnabled())
      logger.debug("Resolving socket address of " + uri);
    String host = uri.getHost();
    int port = uri.getPort();
    if (port == -1) {
      String scheme = uri.getScheme();
      if (scheme.equals("wss"))
        port = 443;
      else
        port = 80;
    }
    return new InetSocketAddress(host, port);
  }

  final TagLogger logger = LoggerFactory.getLogger(WebSocketConnector.class);

  /**
   * Set by initialize and used by ConnectThread and shutdown.
   */
  EventLoopGroup eventLoopGroup;

}
