/*
 * A checked Throwable subclass that carries only a message string.
 */
package cn.velvivik.velvivik.util;

public class RefreshTokenError extends Throwable {
  public RefreshTokenError(String message) {
    super(message);
  }
}
