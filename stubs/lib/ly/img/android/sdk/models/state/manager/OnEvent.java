// Stand-in for the photo editor SDK (ly.img.android PESDK, not served): marks an EventTracker method
// that is called for the named events.
package ly.img.android.sdk.models.state.manager;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnEvent {
    String[] value();

    /** True: not called when the event comes from an undo. */
    boolean ignoreReverts() default false;
}
