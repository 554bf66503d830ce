/*
 * Adapts a java.util.Random supplied by subclasses to RandomSource, drawing each value from
 * random().
 */
package unnamed;

import java.util.Random;

public abstract class JavaRandomSource extends RandomSource {
    public abstract Random random();

    @Override
    public int nextBoundedInt(int bound) {
        return IntUtils.bounded(random().nextInt(), bound);
    }

    @Override
    public int nextInt2() {
        return this.random().nextInt();
    }
}
