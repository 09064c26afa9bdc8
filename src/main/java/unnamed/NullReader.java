/*
 * Singleton Reader that ignores the response and returns null, for requests where only success
 * matters.
 */
package unnamed;

final class NullReader implements Reader {

  private static final NullReader INSTANCE = new NullReader();

  private NullReader() {
  }

  public static Reader getInstance() {
    return INSTANCE;
  }

  @Override
  public Object read(String response) {
    return null;
  }
}
