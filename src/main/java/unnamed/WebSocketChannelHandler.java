package unnamed;

import java.io.IOException;
import java.nio.channels.UnresolvedAddressException;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException;
import io.netty.util.IllegalReferenceCountException;
import io.netty.util.ReferenceCountUtil;

/**
 * Netty duplex handler that maps WebSocket frames to plain values and back. Inbound binary frames
 * become ByteBuf and text frames become String for the next handler. Pings are answered with
 * pongs, and HTTP messages and close frames go to the subclass hooks. Outbound ByteBuf and String
 * are wrapped as binary and text frames. The closeSent flag pairs closeConnection with
 * channelInactive, so onClose runs once for each side that closes.
 */
public abstract class WebSocketChannelHandler extends ChannelDuplexHandler {
  private static final TagLogger logger = LoggerFactory.getLogger(WebSocketChannelHandler.class);

  /**
   * Set by closeConnection and cleared by channelInactive. While it is false, channelInactive does
   * nothing.
   */
  private boolean closeSent = false;

  /**
   * Reference counting: a binary frame's content goes on to the next handler, which then owns it,
   * so the frame is not released here. Frames fully handled here are released in finally. HTTP
   * messages and close frames are released only if the subclass left them with a positive count.
   * Other messages are forwarded unreleased.
   */
  @Override
  public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
    // messages consumed here are released once handling is over
    boolean handled = true;
    try {
      if (msg instanceof BinaryWebSocketFrame) {
        ByteBuf buffer = ((BinaryWebSocketFrame)msg).content();
        handled = false;
        ctx.fireChannelRead(buffer);
      } else if (msg instanceof TextWebSocketFrame) {
        String text = ((TextWebSocketFrame)msg).text();
        ctx.fireChannelRead(text);
        handled = true;

      } else if (msg instanceof PingWebSocketFrame) {
        PingWebSocketFrame ping = (PingWebSocketFrame)msg;
        if (logger.isDebugEnabled())
          logger.debug("WebSocket received ping: " + ping);
        // The pong gets a copy of the content because the ping itself is released in finally.
        ctx.writeAndFlush(new PongWebSocketFrame(ping.content().copy()));
        handled = true;

      } else if (msg instanceof PongWebSocketFrame) {
        PongWebSocketFrame pong = (PongWebSocketFrame)msg;
        if (logger.isDebugEnabled())
          logger.debug("WebSocket received pong:" + pong);
        handled = true;

      } else if (msg instanceof FullHttpRequest) {
        FullHttpRequest request = (FullHttpRequest)msg;
        handleHttpRequest(ctx, request);
        // Release of HTTP messages and close frames depends on refCnt() being positive.
        handled = request.refCnt() > 0;

      } else if (msg instanceof FullHttpResponse) {
        FullHttpResponse response = (FullHttpResponse)msg;
        handleHttpResponse(ctx, response);
        handled = response.refCnt() > 0;

      } else if (msg instanceof CloseWebSocketFrame) {
        CloseWebSocketFrame frame = (CloseWebSocketFrame)msg;
        handleCloseFrame(ctx, frame);
        handled = frame.refCnt() > 0;

      } else {
        handled = false;
        super.channelRead(ctx, msg);
      }

    } catch (Throwable e) {
      // The error is logged with the message and rethrown to the pipeline. The finally block still
      // releases handled messages.
      logger.warn("Fatal exception on handling message: " + msg, e);
      throw e;
    } finally {
      if (handled) {
        try {
          ReferenceCountUtil.release(msg);
        } catch (IllegalReferenceCountException e) {
          logger.warn("Failed to dispose message of class=" + msg.getClass(), e);
        }
      }
    }
  }

  /**
   * Empty, so the channel's own activation is not forwarded. Later handlers see channelActive only
   * when closeConnection fires it.
   */
  @Override
  public void channelActive(ChannelHandlerContext ctx) {
  }

  /**
   * Forwards inactivity and calls onClose(ctx, false) only after closeConnection has set
   * closeSent. Clearing the flag first lets a later closeConnection act again.
   */
  @Override
  public void channelInactive(ChannelHandlerContext ctx) {
    if (closeSent) {
      closeSent = false;
      ctx.fireChannelInactive();
      onClose(ctx, false);
    }
  }

  /**
   * Outbound mapping: a ByteBuf becomes a binary frame and a String a text frame, each using the
   * caller's promise. Anything else passes through unchanged.
   */
  @Override
  public void write(final ChannelHandlerContext ctx, final Object msg, final ChannelPromise promise) throws Exception {
    if (msg instanceof ByteBuf) {
      ByteBuf buffer = (ByteBuf) msg;
      ctx.write(new BinaryWebSocketFrame(buffer), promise);

    } else if (msg instanceof String) {
      String text = (String) msg;
      ctx.write(new TextWebSocketFrame(text), promise);

    } else {
      super.write(ctx, msg, promise);
    }
  }

  @Override
  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
    // Known connection failures are only logged. Every path ends with ctx.close(), even when the
    // superclass throws.
    try {
      if (cause instanceof IOException) {
        if (logger.isDebugEnabled())
          logger.debug("Connection failed due to IOException: " + cause);

      } else if (cause instanceof UnresolvedAddressException) {
        if (logger.isDebugEnabled())
          logger.debug("Connection failed because remote address cannot be resolved: " + cause);

      } else if (cause instanceof WebSocketHandshakeException) {
        if (logger.isWarnEnabled())
          logger.warn("Connection failed due to WebSocketHandshakeException: " + cause);

      } else if (cause instanceof CorruptedFrameException){
        if (logger.isWarnEnabled())
          logger.warn("Connection corrupted due to CorruptedFrameException: " + cause);

      } else {
        // Unknown errors go to the superclass, which passes them on to the next handler before the
        // channel is closed.
        super.exceptionCaught(ctx, cause);
      }

    } finally {
      ctx.close();
    }
  }

  /**
   * Hook for subclasses. initiator is true when called from closeConnection and false when called
   * from channelInactive.
   */
  protected void onClose(ChannelHandlerContext ctx, boolean initiator) {
  }

  protected void closeConnection(ChannelHandlerContext ctx) {
    // closeSent makes this act once until channelInactive resets it; onClose runs first.
    if (!closeSent) {
      closeSent = true;
      onClose(ctx, true);
      ctx.fireChannelActive();
    }
  }

  /**
   * The subclass hooks may release the message themselves. channelRead releases it afterwards only
   * if its reference count is still positive.
   */
  protected abstract void handleHttpRequest(ChannelHandlerContext ctx, FullHttpRequest request);

  protected abstract void handleHttpResponse(ChannelHandlerContext ctx, FullHttpResponse response);

  protected abstract void handleCloseFrame(ChannelHandlerContext ctx, CloseWebSocketFrame frame);
}
