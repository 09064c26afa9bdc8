package unnamed;

import java.net.ConnectException;
import java.net.SocketAddress;
import java.nio.channels.UnresolvedAddressException;

class ConnectAttemptListener implements fvy {


  ConnectAttemptListener(ConnectThread thread, SocketAddress address) {
    this.connectThread = thread;
    this.address = address;
  }

  /**
   * Cancelled attempts and those where y_() is true are not reported. UnresolvedAddressException
   * and ConnectException log one line; other errors log with the stack trace.
   */
  @Override
  public void a(fvx future) {
    if (!future.y_() && !future.isCancelled()) {
      Throwable error = future.i();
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

  final ConnectThread connectThread;
  final SocketAddress address;
}
