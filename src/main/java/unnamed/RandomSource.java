/*
 * Base class for int random generators. Subclasses supply raw 32-bit values and values of a given
 * bit count, and nextInt builds a bounded value from them. The shared instance comes from
 * RandomFactory.DEFAULT, and Default forwards every call to it.
 */
package unnamed;

import java.io.Serializable;

public abstract class RandomSource {
    public static final Default DefaultRandom = new Default();
    public static final RandomSource instance = RandomFactory.DEFAULT.create();

    public static RandomSource getInstance() {
        return instance;
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextRaw();

    public int nextInt(int from, int until) {
        IntUtils.checkRange(from, until);
        int size = until - from;
        // After checkRange, a size of zero or less means until minus from overflowed int.
        if (size <= 0 && size != Integer.MIN_VALUE) {
            // range overflowed int: draw until a value falls inside it
            int random;
            boolean inRange;
            do {
                random = nextRaw();
                inRange = from <= random && random < until;
            } while(!inRange);

            return random;
        } else if ((size & -size) == size) {
            return from + nextBits(IntUtils.log2(size));
        } else {
            int random;
            int bits;
            do {
                // The shift drops the sign bit and leaves a non-negative 31-bit value.
                bits = nextRaw() >>> 1;
                random = bits % size;
            } while(bits - random + (size - 1) < 0);

            return from + random;
        }
    }

    public static final class Default extends RandomSource implements Serializable {
        @Override
        public int nextBits(int bitCount) {
            return RandomSource.getInstance().nextBits(bitCount);
        }

        @Override
        public int nextRaw() {
            return RandomSource.getInstance().nextRaw();
        }

        @Override
        public int nextInt(int from, int until) {
            return RandomSource.getInstance().nextInt(from, until);
        }
    }
}
