/*
 * Copies every parameter entry into the given error JSON object and returns that same object, so a
 * parameter replaces any existing key with the same name.
 */
package unnamed;

import java.util.Map;
import io.reactivex.functions.Function;

final class ParamsMerger implements Function {

  private final org.json.JSONObject builder;

  private ParamsMerger(org.json.JSONObject builder) {
    this.builder = builder;
  }

  public static Function create(org.json.JSONObject builder) {
    return new ParamsMerger(builder);
  }

  @Override public Object apply(Object in) throws org.json.JSONException {
    final Map<String, String> params = (Map<String, String>) in;
    for (final Map.Entry<String, String> param : params.entrySet()) {
      // With org.json, putting a null value removes the key, so a null parameter such as a missing
      // bundle id drops that entry.
      builder.put(param.getKey(), param.getValue());
    }
    return builder;
  }
}
