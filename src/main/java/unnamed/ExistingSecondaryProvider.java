/*
 * Supplies the already-built DataComponent as SecondaryDependencies: invoke returns the captured
 * instance itself, so no new object is created and every call gives the same one.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExistingSecondaryProvider extends Lambda<SecondaryDependencies> implements Function0<SecondaryDependencies> {

    public final DataComponent component;

    public ExistingSecondaryProvider(DataComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final SecondaryDependencies invoke() {
        return component;
    }
}
