/*
 * Unchecked exception with one fixed message saying required fields were missing, without naming
 * which.
 */
package unnamed;

/**
 * 表示消息缺少必需字段。
 */
public final class UninitializedMessageException extends RuntimeException {
  private static final long serialVersionUID = -7466929953374883507L;

  public UninitializedMessageException() {
    super("Message was missing required fields.  (Lite runtime could not " +
          "determine which fields were missing).");
  }
}
