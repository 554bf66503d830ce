/*
 * A ClassSource whose static getClasses returns the immutable empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyClassList implements ClassSource {
    public static List<Class<?>> getClasses() {
        return Collections.emptyList();
    }

}
