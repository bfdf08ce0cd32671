/*
 * Static wrappers around android.util.Log that tag each message with the simple name of the given
 * class and guard every call with the DEBUG flag. Each level takes a plain message or a message
 * plus Throwable, error also takes int messages, and warn can log a Throwable alone.
 */
package cn.velvivik.velvivik.util;

import android.util.Log;

public class SmartLog {
  /**
   * Set to true, so every method here writes to Log; setting it false turns all of them into
   * no-ops.
   */
  private static final boolean DEBUG = true;

  /**
   * @param clazz Class that used to log ( Class<T> is just to have 1 public method for all
   *              classes )
   * @param msg   Message to record
   */
  public static <T> void debug(Class<T> clazz, String msg) {
    // Appending an empty string turns a null msg into the text null before it reaches Log.
    if (DEBUG) Log.d(getLogTagFromClass(clazz), msg + "");
  }

  public static <T> void debug(Class<T> clazz, String msg, Throwable t) {
    if (DEBUG) Log.d(getLogTagFromClass(clazz), msg + "", t);
  }

  public static <T> void verbose(Class<T> clazz, String msg) {
    if (DEBUG) Log.v(getLogTagFromClass(clazz), msg + "");
  }

  public static <T> void verbose(Class<T> clazz, String msg, Throwable t) {
    if (DEBUG) Log.v(getLogTagFromClass(clazz), msg + "", t);
  }

  public static <T> void info(Class<T> clazz, String msg) {
    if (DEBUG) Log.i(getLogTagFromClass(clazz), msg + "");
  }

  public static <T> void info(Class<T> clazz, String msg, Throwable t) {
    if (DEBUG) Log.i(getLogTagFromClass(clazz), msg + "", t);
  }

  public static <T> void error(Class<T> clazz, String msg) {
    if (DEBUG) Log.e(getLogTagFromClass(clazz), msg + "");
  }

  /**
   * The int is written to the log as its decimal text, not looked up as a resource.
   */
  public static <T> void error(Class<T> clazz, int msg) {
    if (DEBUG) Log.e(getLogTagFromClass(clazz), msg + "");
  }

  public static <T> void error(Class<T> clazz, String msg, Throwable t) {
    if (DEBUG) Log.e(getLogTagFromClass(clazz), msg + "", t);
  }

  public static <T> void error(Class<T> clazz, int msg, Throwable t) {
    if (DEBUG) Log.e(getLogTagFromClass(clazz), msg + "", t);
  }

  public static <T> void warn(Class<T> clazz, String msg, Throwable t) {
    if (DEBUG) Log.w(getLogTagFromClass(clazz), msg + "", t);
  }

  public static <T> void warn(Class<T> clazz, String msg) {
    if (DEBUG) Log.w(getLogTagFromClass(clazz), msg + "");
  }

  public static <T> void warn(Class<T> clazz, Throwable t) {
    if (DEBUG) Log.w(getLogTagFromClass(clazz), t);
  }

  private static <T> String getLogTagFromClass(Class<T> clazz) {
    // A null class gives the tag ???.
    return clazz != null ? clazz.getSimpleName() : "???";
  }
}
