/*
 * A checked exception whose message is always the fixed text timeout.
 */
package unnamed;

public class RequestTimeoutException extends Exception {
  public RequestTimeoutException(){
    super("timeout");
  }

}
