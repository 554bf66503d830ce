/*
 * Checks that a registry handed to ServiceLocator answers every lookup path the test uses
 * (INSTANCE.get, Companion.resolve, services.get and container.get). The registered class and the
 * two interfaces it implements all return one shared object, built once by its provider, and a
 * type nothing implements throws ComponentNotFoundException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import kotlin.jvm.internal.Reflection;

public class ServiceLocatorTest {
    interface Greeting extends Component {
    }

    interface Farewell extends Component {
    }

    interface Missing extends Component {
    }

    static final class Both implements Greeting, Farewell {
    }

    @Test
    public void findsAComponentByItsTypeOrATypeItImplementsAndBuildsItOnce() {
        // A one-element array lets the provider lambda count its calls, since a captured local int
        // could not be changed inside it.
        int[] built = {0};
        ComponentRegistry registry = new ComponentRegistry();
        registry.registerProvider(Reflection.getOrCreateKotlinClass(Both.class), () -> {
            built[0]++;
            return new Both();
        });
        ServiceLocator.instance.setRegistry(registry);

        Greeting greeting = ServiceLocator.INSTANCE.get(Greeting.class);
        // Same object for Farewell as for Greeting; with built[0] equal to 1 this shows the
        // provider ran once and its result was reused.
        assertSame(greeting, ServiceLocator.Companion.resolve(Reflection.getOrCreateKotlinClass(Farewell.class)));
        assertSame(greeting, ServiceLocator.services.get(Reflection.getOrCreateKotlinClass(Both.class)));
        assertEquals(1, built[0]);
        try {
            // Nothing registered implements Missing, so this lookup must throw; reaching fail()
            // means it returned.
            ServiceLocator.container.get(Missing.class);
            fail();
        } catch (ComponentNotFoundException expected) {
        }
    }
}
