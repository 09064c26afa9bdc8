/*
 * Singleton report chain step that turns the finished error JSON into its compact string form for
 * storage and upload.
 */
package unnamed;

import io.reactivex.functions.Function;

final class ToStringFunction implements Function {

  private static final ToStringFunction INSTANCE = new ToStringFunction();

  private ToStringFunction() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object in) {
    return ((org.json.JSONObject)in).toString();
  }
}
