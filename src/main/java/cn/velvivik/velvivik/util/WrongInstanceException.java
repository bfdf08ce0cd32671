/*
 * An unchecked exception that carries only a message string.
 */
package cn.velvivik.velvivik.util;

public class WrongInstanceException extends RuntimeException {
  public WrongInstanceException(String message) {
    super(message);
  }
}
