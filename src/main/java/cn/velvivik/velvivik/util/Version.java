/*
 * Hard-coded build details: getVersion adds the current UTC time to version name and build number,
 * and isProduction compares two equal literals, so it returns true.
 */
package cn.velvivik.velvivik.util;

import java.util.Locale;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

public final class Version {

  private Version() {
    throw new UnsupportedOperationException();
  }

  public static String getVersion() {
    return String.format(Locale.US, "Version: %s(#%d)_%s", "1.2.0",
        1538, LocalDateTime.now(ZoneOffset.UTC).toString());
  }

  public static String getVersionName() {
    return "1.2.0-1538";
  }

  public static boolean isProduction() {
    return "production".equals("production");
  }
}
