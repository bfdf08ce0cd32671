// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): readable comparisons of BigDecimals.
package ly.img.android.sdk.utils;

import java.math.BigDecimal;

public final class Is {
    private final BigDecimal value;

    private Is(BigDecimal value) {
        this.value = value;
    }

    public static Is value(BigDecimal value) {
        return new Is(value);
    }

    public boolean graterOrEqual(BigDecimal other) {
        return value.compareTo(other) >= 0;
    }

    public boolean lessThan(BigDecimal other) {
        return value.compareTo(other) < 0;
    }
}
