package unnamed;

import java.io.IOException;
import java.nio.channels.UnresolvedAddressException;

public abstract class WebSocketChannelHandler extends fvv {
  private static final Logger2 logger = LoggerFactory.getLogger(WebSocketChannelHandler.class);

  private boolean closeSent = false;

  /**
   * handled decides whether msg is released in finally. Anything forwarded downstream must stay
   * unreleased, since the next handler then holds it.
   */
  @Override
  public void a(fwf ctx, Object msg) {
    // messages consumed here are released once handling is over
    boolean handled = true;
    try {
      if (msg instanceof gde) {
        fqz buffer = ((gde)msg).a();
        // The buffer goes downstream as is, so this frame is not released here.
        handled = false;
        ctx.b(buffer);
      } else if (msg instanceof gdj) {
        String text = ((gdj)msg).d();
        ctx.b(text);
        handled = true;

      } else if (msg instanceof gdh) {
        gdh ping = (gdh)msg;
        if (logger.isDebugEnabled())
          logger.debug("WebSocket received ping: " + ping);
        // A ping is answered with a pong before the ping is released.
        ctx.c(new gdi(ping.a().s()));
        handled = true;

      } else if (msg instanceof gdi) {
        gdi pong = (gdi)msg;
        if (logger.isDebugEnabled())
          logger.debug("WebSocket received pong:" + pong);
        handled = true;

      } else if (msg instanceof gbp) {
        gbp request = (gbp)msg;
        handleHttpRequest(ctx, request);
        // Release of HTTP messages and close frames depends on z() being positive.
        handled = true && request.z() > 0;

      } else if (msg instanceof gbq) {
        gbq response = (gbq)msg;
        handleHttpResponse(ctx, response);
        handled = true && response.z() > 0;

      } else if (msg instanceof gdf) {
        gdf frame = (gdf)msg;
        handleCloseFrame(ctx, frame);
        handled = true && frame.z() > 0;

      } else {
        // Unknown messages go to the superclass and are not released here.
        handled = false;
        super.a(ctx, msg);
      }

    } catch (Throwable e) {
      logger.warn("Fatal exception on handling message: " + msg, e);
      // Rethrown after logging; finally still releases handled messages.
      throw e;
    } finally {
      if (handled) {
        try {
          gfh.b(msg);
        } catch (ges e) {
          // A failed release is logged and not propagated.
          logger.warn("Failed to dispose message of class=" + msg.getClass(), e);
        }
      }
    }
  }

  @Override
  public void a(fwf ctx) {
  }

  @Override
  public void b(fwf ctx) {
    // Resets closeSent so a later closeConnection acts again, and reports onClose with initiator
    // false.
    if (closeSent) {
      closeSent = false;
      ctx.i();
      onClose(ctx, false);
    }
  }

  /**
   * Raw buffers and Strings are wrapped into frames here; other messages pass through unchanged.
   */
  @Override
  public void a(final fwf ctx, final Object msg, final fwx promise) {
    if (msg instanceof fqz) {
      fqz buffer = (fqz) msg;
      ctx.a(new gde(buffer), promise);

    } else if (msg instanceof String) {
      String text = (String) msg;
      ctx.a(new gdj(text), promise);

    } else {
      super.a(ctx, msg, promise);
    }
  }

  @Override
  public void a(fwf ctx, Throwable cause) {
    // Known connection failures are only logged. Every path ends with ctx.l(), even when the
    // superclass throws.
    try {
      if (cause instanceof IOException) {
        if (logger.isDebugEnabled())
          logger.debug("Connection failed due to IOException: " + cause);

      } else if (cause instanceof UnresolvedAddressException) {
        if (logger.isDebugEnabled())
          logger.debug("Connection failed because remote address cannot be resolved: " + cause);

      } else if (cause instanceof geh) {
        if (logger.isWarnEnabled())
          logger.warn("Connection failed due to WebSocketHandshakeException: " + cause);

      } else if (cause instanceof gae){
        if (logger.isWarnEnabled())
          logger.warn("Connection corrupted due to CorruptedFrameException: " + cause);

      } else {
        super.a(ctx, cause);
      }

    } finally {
      ctx.l();
    }
  }

  protected void onClose(fwf ctx, boolean initiator) {
  }

  protected void closeConnection(fwf ctx) {
    // closeSent makes this act once until b resets it; onClose runs before ctx.h().
    if (!closeSent) {
      closeSent = true;
      onClose(ctx, true);
      ctx.h();
    }
  }

  protected abstract void handleHttpRequest(fwf ctx, gbp request);

  protected abstract void handleHttpResponse(fwf ctx, gbq response);

  protected abstract void handleCloseFrame(fwf ctx, gdf frame);
}
