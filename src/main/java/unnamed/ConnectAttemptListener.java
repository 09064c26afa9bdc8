/*
 * Logs the outcome of one connect call issued by ConnectThread, using the connector's logger and
 * the target address. ConnectThread attaches it only when debug logging is enabled.
 */
package unnamed;

import java.net.ConnectException;
import java.net.SocketAddress;
import java.nio.channels.UnresolvedAddressException;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

class ConnectAttemptListener implements ChannelFutureListener {


  ConnectAttemptListener(ConnectThread thread, SocketAddress address) {
    this.connectThread = thread;
    this.address = address;
  }

  /**
   * Cancelled and successful attempts are not reported. UnresolvedAddressException
   * and ConnectException log one line; other errors log with the stack trace.
   */
  @Override
  public void operationComplete(ChannelFuture future) {
    // Failure means the future is neither successful nor cancelled; cause() then holds the error.
    if (!future.isSuccess() && !future.isCancelled()) {
      Throwable error = future.cause();
      if (error instanceof UnresolvedAddressException) {
        if (connectThread.connector.logger.isInfoEnabled())
          connectThread.connector.logger.info("UnresolvedAddressException: " + address);

      } else if (error instanceof ConnectException){
        if (connectThread.connector.logger.isInfoEnabled())
          connectThread.connector.logger.info("ConnectException: " + address + " " + error.getMessage());

      } else {
        if (connectThread.connector.logger.isWarnEnabled())
          connectThread.connector.logger.info("Connect Failed", error);
      }
    }
  }

  /**
   * Only its connector's logger is read here.
   */
  final ConnectThread connectThread;
  final SocketAddress address;
}
