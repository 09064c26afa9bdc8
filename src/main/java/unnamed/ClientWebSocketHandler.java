package unnamed;

class ClientWebSocketHandler extends WebSocketChannelHandler {
  private static final Logger2 logger = LoggerFactory.getLogger(ClientWebSocketHandler.class);


  public ClientWebSocketHandler(final gdv handshaker) {
    super();
    this.handshaker = handshaker;
  }

  @Override
  public void a(fwf ctx) {
    this.handshaker.a(ctx.a()).a(fvy.h);
  }

  @Override
  protected void handleHttpRequest(fwf ctx, gbp request) {
    // Requests are only logged; the base class still decides whether they are released.
    if (logger.isErrorEnabled()) {
      logger.error("ClientWebSocketChannelHandler does not support HttpRequest handling.");
    }
  }

  @Override
  protected void handleHttpResponse(fwf ctx, gbq response) {
    // Until handshaker.c() is true, responses go to the handshaker. A geh failure closes the
    // channel and skips the rest.
    if (!handshaker.c()) {
      try {
        handshaker.a(ctx.a(), response);

      } catch (geh ce) {
        logger.info("Connection closed. Cause = "+ce.getMessage());
        ctx.a().h();
        return;
      }

      if (logger.isDebugEnabled())
        logger.debug("WebSocket Client handshaked!");
      closeConnection(ctx);

    } else {
      // Once c() is true, further HTTP responses are only logged.
      if (logger.isErrorEnabled())
        logger.error("Cannot process HTTP response, WebSocket are handshaked already. Response: " + response);
    }
  }

  /**
   * Any close frame closes the channel through ctx.a().h().
   */
  @Override
  protected void handleCloseFrame(fwf ctx, gdf frame) {
    ctx.a().h();
  }

  private final gdv handshaker;
}
