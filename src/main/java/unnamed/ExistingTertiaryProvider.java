/*
 * Supplies the already-built DataComponent as TertiaryDependencies: invoke returns the captured
 * instance itself, so no new object is created and every call gives the same one.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExistingTertiaryProvider extends Lambda<TertiaryDependencies> implements Function0<TertiaryDependencies> {

    public final DataComponent component;

    public ExistingTertiaryProvider(DataComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final TertiaryDependencies invoke() {
        return component;
    }
}
