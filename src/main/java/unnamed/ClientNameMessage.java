package unnamed;

/**
 * Message that gives a name to the remote side of a connection.
 */
public class ClientNameMessage {

  public String name;
}
