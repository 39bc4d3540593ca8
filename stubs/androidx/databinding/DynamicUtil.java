// Stand-in for the data-binding runtime's DynamicUtil (not served here): null-safe unboxing used by
// the committed binding classes.
package androidx.databinding;

public class DynamicUtil {
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
