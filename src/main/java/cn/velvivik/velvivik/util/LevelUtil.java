/*
 * Extracts the level part of underscore-separated keys and formats integers with space-separated
 * thousands groups. All instances share one static DecimalFormat.
 */
package cn.velvivik.velvivik.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class LevelUtil {

    private static final String LEVEL_KEY_DELIMITER = "_";
    private static final int NUMBER_GROUPING_SIZE = 3;
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat();
    private static final DecimalFormatSymbols DECIMAL_FORMAT_SYMBOLS = new DecimalFormatSymbols();

    /**
     * Every construction reconfigures the shared static formatter, so prettifyNumber depends on at
     * least one instance having been built.
     */
    public LevelUtil() {
        // set a whitespace as number grouping separator
        DECIMAL_FORMAT_SYMBOLS.setGroupingSeparator(' ');
        DECIMAL_FORMAT.setGroupingSize(NUMBER_GROUPING_SIZE);
        DECIMAL_FORMAT.setGroupingUsed(true);
        DECIMAL_FORMAT.setDecimalFormatSymbols(DECIMAL_FORMAT_SYMBOLS);
    }

    /**
     * Returns the second segment: "level_5" gives "5" and "a_b_c" gives "b". For "level_", split
     * drops the trailing empty part, leaving one element, so the result is "0". Null or no
     * underscore also gives "0".
     */
    public String getLevelKey(final String key) {

        if (key != null && key.contains(LEVEL_KEY_DELIMITER)) {

            final String keys[] = key.split(LEVEL_KEY_DELIMITER);

            if (keys.length > 1) {
                return keys[1];
            }
        }

        return "0";
    }

    public String prettifyNumber(final int number) {
        // For example, 1234567 becomes "1 234 567".
        return DECIMAL_FORMAT.format(number);
    }
}
