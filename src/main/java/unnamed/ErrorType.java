/*
 * Error categories whose toString returns a lowercase label, such as "video" for VIDEO.
 */
package unnamed;

public enum ErrorType {
  GENERIC("generic"),
  VIDEO("video");
  private final String errorType;

  private ErrorType(String errorType) {
    this.errorType = errorType;
  }

  @Override
  public String toString() {
    return errorType;
  }
}
