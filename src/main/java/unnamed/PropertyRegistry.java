/*
 * Looks up registry entries by string key and reports the set of available keys.
 */
package unnamed;

import java.util.Set;

public interface PropertyRegistry {
    RegistryEntry find(String str);

    Set<String> keys();
}
