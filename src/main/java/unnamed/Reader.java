package unnamed;

import java.io.IOException;

/**
 * Parses a raw API response string into a value of type T.
 */
public interface Reader<T> {

  /**
   * Reads data from string which is a response from API.
   *
   * @param response String which should contain the data
   *
   * @return T object
   *
   * @throws IOException if the response can't be read
   */
  T read(final String response) throws IOException;
}
