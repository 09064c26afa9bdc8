/*
 * Position source started with an accuracy flag, stopped, and reporting to a listener.
 */
package unnamed;

public interface LocationSource {
  void start(boolean highAccuracy);

  void stop();

  void setListener(PointListener listener);
}
