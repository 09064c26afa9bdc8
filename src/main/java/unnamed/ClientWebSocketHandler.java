/*
 * Client side of the WebSocket protocol, built on WebSocketChannelHandler. When the channel
 * becomes active it sends the handshake request, and the first HTTP response completes the
 * handshake. On success closeConnection runs, and that is what passes channelActive on to later
 * handlers. A handshake error closes the channel instead. Later HTTP responses and all HTTP
 * requests are only logged, and any close frame closes the channel.
 */
package unnamed;

import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException;

class ClientWebSocketHandler extends WebSocketChannelHandler {
  private static final TagLogger logger = LoggerFactory.getLogger(ClientWebSocketHandler.class);


  /**
   * The handshaker is kept for the life of the channel, and its isHandshakeComplete state decides
   * how each HTTP response is treated.
   */
  public ClientWebSocketHandler(final WebSocketClientHandshaker handshaker) {
    super();
    this.handshaker = handshaker;
  }

  @Override
  public void channelActive(ChannelHandlerContext ctx) {
    // Nothing is forwarded here. If sending the handshake request fails, CLOSE_ON_FAILURE closes
    // the channel.
    this.handshaker.handshake(ctx.channel()).addListener(ChannelFutureListener.CLOSE_ON_FAILURE);
  }

  @Override
  protected void handleHttpRequest(ChannelHandlerContext ctx, FullHttpRequest request) {
    if (logger.isErrorEnabled()) {
      logger.error("ClientWebSocketChannelHandler does not support HttpRequest handling.");
    }
  }

  @Override
  protected void handleHttpResponse(ChannelHandlerContext ctx, FullHttpResponse response) {
    // Until the handshake is complete, responses go to the handshaker. A failed one closes the
    // channel and skips the rest.
    if (!handshaker.isHandshakeComplete()) {
      try {
        handshaker.finishHandshake(ctx.channel(), response);

      } catch (WebSocketHandshakeException ce) {
        logger.info("Connection closed. Cause = "+ce.getMessage());
        ctx.channel().close();
        return;
      }

      if (logger.isDebugEnabled())
        logger.debug("WebSocket Client handshaked!");
      // closeConnection calls onClose(ctx, true) and then fires channelActive to the next handler.
      // Without this step, handlers after this one would not see the connection as active.
      closeConnection(ctx);

    } else {
      // Once it is complete, further HTTP responses are only logged.
      if (logger.isErrorEnabled())
        logger.error("Cannot process HTTP response, WebSocket are handshaked already. Response: " + response);
    }
  }

  /**
   * Any close frame closes the channel through ctx.channel().close().
   */
  @Override
  protected void handleCloseFrame(ChannelHandlerContext ctx, CloseWebSocketFrame frame) {
    ctx.channel().close();
  }

  /**
   * Created per channel by WebSocketClientInitializer for the target URI.
   */
  private final WebSocketClientHandshaker handshaker;
}
