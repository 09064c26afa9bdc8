/*
 * The last handler of the client pipeline, which exposes the channel as a Connection. It records
 * the context while attached and forwards life-cycle events and received text and binary data to a
 * replaceable listener. Outgoing messages are written into a FlushTrackingStream, and each flush
 * sends the bytes back through the pipeline with writeMessage. The remote address comes from the
 * socket unless a ClientNameMessage supplies a name.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

/**Channel handler of a WebSocket connection that reports the connection life cycle
 * and the received data to a listener.*/
public class WebSocketConnection extends ChannelInboundHandlerAdapter implements Connection {

  /**
   * The listener must be non-null before the handler is added, since handlerAdded calls it at
   * once.
   */
  public WebSocketConnection(final ConnectionListener listener) {
    this.listener = listener;
  }

  @Override
  public void close() {
    // channel is read once, so a concurrent clear in handlerRemoved cannot null it between the check and the
    // call.
    final ChannelHandlerContext c = channel;
    if (c != null) {
      c.close();
    }
  }

  @Override
  public OutputStream getOutputStream() {
    // Each call returns a new stream over a new buffer. Only flush sends its bytes.
    return new FlushTrackingStream(this);
  }

  /**
   * Writes the message as one binary frame; false when the channel is gone or writing failed.
   */
  @Override
  public boolean send(final Message message) {
    // This early check only covers a detached handler. Failures during writing are caught and
    // logged below.
    if (channel == null)
      return false;
    try {
      final OutputStream out = getOutputStream();
      MessageCodec.write(message, out);
      // The flush is what hands the buffer to writeMessage.
      out.flush();
      return true;
    } catch (IOException | RuntimeException e) {
      logger.warn("Cannot send " + message, e);
      return false;
    }
  }

  @Override
  public void setListener(final ConnectionListener listener) {
    this.listener = listener;
  }

  @Override
  public void setIdentifiers(final List<String> identifiers) {
    this.identifiers = identifiers;
  }

  /**
   * Without identifiers this is the remote address, or "null" if it was never set. With
   * identifiers, the list's toString is appended after a space.
   */
  @Override
  public String getStreamId() {
    return identifiers == null ? String.valueOf(remoteAddress) : remoteAddress + " " + identifiers;
  }

  @Override
  public void channelRead(final ChannelHandlerContext ctx, final Object msg) throws Exception {
    // ByteBuf and String arrive from WebSocketChannelHandler's frame mapping. A ClientNameMessage
    // overwrites the remote address, and updateRemoteAddress never replaces a non-null value.
    if (msg instanceof ByteBuf) {
      ByteBuf buffer = (ByteBuf) msg;
      receiveBuffer(buffer);

    } else if (msg instanceof ClientNameMessage) {
      remoteAddress = ((ClientNameMessage) msg).name;

    } else if (msg instanceof String) {
      String text = (String) msg;
      receiveText(text);

    } else {
      if (logger.isErrorEnabled())
        logger.error("Invalid message received: " + (msg == null ? null : msg.getClass() + ": " + msg));
      super.channelRead(ctx, msg);
    }

  }

  /**
   * The context is stored before the listener hears of the handler, so onAdded can already send.
   * super.channelActive fires activation to any handler after this one, not to this one.
   */
  @Override
  public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
    synchronized (this) {
      channel = ctx;
    }
    updateRemoteAddress(ctx);
    listener.onAdded(this);
    super.channelActive(ctx);
  }

  /**
   * The listener is told before the context is cleared, so onRemoved can still reach the channel.
   */
  @Override
  public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
    listener.onRemoved(this);
    synchronized (this) {
      channel = null;
    }
    super.channelInactive(ctx);
  }

  /**
   * In the pipeline from WebSocketClientInitializer, this event comes from closeConnection after
   * the handshake, so onConnected follows a completed handshake.
   */
  @Override
  public void channelActive(final ChannelHandlerContext ctx) throws Exception {
    updateRemoteAddress(ctx);
    if (logger.isInfoEnabled())
      logger.info(remoteAddress + " is connected.");
    super.channelActive(ctx);
    listener.onConnected(this);

  }

  /**
   * The handler before this one forwards inactivity only after its closeConnection has run.
   */
  @Override
  public void channelInactive(final ChannelHandlerContext ctx) throws Exception {
    if (logger.isInfoEnabled())
      logger.info(remoteAddress + " is disconnected.");
    super.channelInactive(ctx);
    listener.onDisconnected(this);

  }

  /**
   * Errors are only logged here and go no further down the pipeline.
   */
  @Override
  public void exceptionCaught(final ChannelHandlerContext ctx, final Throwable cause) {
    if (logger.isErrorEnabled())
      logger.warn("Unhandled exception caught by communication.", cause);
  }

  /**
   * Reads the context once. Example output when nothing is known: "Unknown Address[Closed]".
   */
  @Override
  public String toString() {
    final ChannelHandlerContext ctx = channel;
    final StringBuilder sb = new StringBuilder();
    if (remoteAddress == null) {
      sb.append("Unknown Address");
    } else {
      sb.append(remoteAddress);
    }
    if (ctx == null)
      sb.append("[Closed]");
    return sb.toString();
  }

  protected void receiveText(final String text) {
    listener.onTextReceived(this, text);
  }

  /**
   * The listener must finish reading before it returns, because the buffer is released right
   * after.
   */
  protected void receiveBuffer(final ByteBuf buffer) {
    // buffer.release() runs after the listener returns or throws.
    try {
      ByteBufInputStream msg = new ByteBufInputStream(buffer);
      listener.onDataReceived(this, msg);
    } finally {
      buffer.release();
    }
  }

  /**
   * Returns null when the handler is detached. The write starts at this context, so
   * WebSocketChannelHandler wraps a ByteBuf as a binary frame.
   */
  protected ChannelFuture writeMessage(final Object msg) {
    final ChannelHandlerContext ctx = channel;
    return ctx != null ? ctx.writeAndFlush(msg) : null;
  }

  /**
   * Keeps the first known address. A channel with no remote address leaves it null.
   */
  private void updateRemoteAddress(final ChannelHandlerContext ctx) {
    if (remoteAddress == null) {
      SocketAddress address = ctx.channel().remoteAddress();
      if (address != null)
        remoteAddress = address.toString();
    }
  }

  /**
   * Numbers the flushes of every stream this connection hands out.
   */
  final AtomicInteger flushCounter = new AtomicInteger(0);
  private ConnectionListener listener;
  private List<String> identifiers;
  private String remoteAddress;
  protected final TagLogger logger = LoggerFactory.getLogger(this);
  /**
   * Non-null exactly between handlerAdded and handlerRemoved. Writes to it happen under this
   * object's lock.
   */
  private ChannelHandlerContext channel;

}
