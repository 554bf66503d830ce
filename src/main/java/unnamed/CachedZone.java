package unnamed;

/**
 * Time zone that caches the name keys and offsets of a wrapped zone.
 */
public class CachedZone extends DateTimeZone {

    /** The zone to delegate to. */
    public final DateTimeZone zone;

    /** Fast cache of timezone offsets */
    public final transient Entry[] buckets;

    /**
     * Mask for obtaining the correct 'bucket'.
     * We always have a power of two number of buckets such that 'bucket' is
     * derived from the last n bits of 'instant' after it has been shifted by
     * 32.
     */
    public static final int MASK;
    static {
        // A SecurityException while reading the property falls back to the default size.
        Integer size = null;
        try {
            size = Integer.getInteger("org.joda.time.tz.CachedDateTimeZone.size");
        } catch (SecurityException ignored) {
        }
        if (size == null) {
            size = 1 << 9;
        } else {
            // Rounds the configured size up to a power of two. For example, 100 gives s=99,
            // power=7, size 128, MASK 127. Values of 1 or below give size 1 and MASK 0.
            int s = size.intValue() - 1;
            int power = 0;
            while (s > 0) {
                power++;
                s >>= 1;
            }
            size = 1 << power;
        }
        MASK = size.intValue() - 1;
    }

    /**
     * Returns a cached instance.
     *
     * @param zone  the zone to wrap
     * @return a cached instance
     */
    public static CachedZone of(DateTimeZone zone) {
        CachedZone ret;
            // An already cached zone is returned as is, so zones are never wrapped twice.
            if (zone instanceof CachedZone) {
                ret = (CachedZone)zone;
            } else {
                ret = new CachedZone(zone);
            }
        return ret;
    }

    /**
     * Constructs a caching zone wrapping the given uncached zone.
     *
     * @param zone  the zone to wrap
     */
    public CachedZone(DateTimeZone zone) {
        super(zone.getID());
        buckets = new Entry[MASK + 1];
        this.zone = zone;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Equality and hash follow the wrapped zone only.
        if (obj instanceof CachedZone) {
            return zone.equals(((CachedZone)obj).zone);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return zone.hashCode();
    }

    @Override
    public String getNameKey(long instant) {
        return find(instant).getNameKey(instant);
    }

    @Override
    public int getOffset(long instant) {
        return find(instant).getOffset(instant);
    }

    @Override
    public int getStandardOffset(long instant) {
        return find(instant).getStandardOffset(instant);
    }

    @Override
    public boolean isFixed() {
        return zone.isFixed();
    }

    @Override
    public long nextTransition(long instant) {
        return zone.nextTransition(instant);
    }

    @Override
    public long previousTransition(long instant) {
        return zone.previousTransition(instant);
    }

    /**
     * @return {@link Entry} for a given instant
     */
    public final Entry find(long instant) {
        final int mask = MASK;
        // Instants that share the upper 32 bits share a key. Each key spans 2^32 ms, so
        // 0x1_0000_0005 gives key 1 and bucket 1 & MASK.
        final int key = (int)(instant >> 32);
        final Entry[] buckets = this.buckets;
        final int bucket = key & mask;
        Entry entry = buckets[bucket];
        // A bucket holds one key at a time. A different key that maps to the same bucket replaces
        // its chain.
        if (entry == null || (int)(entry.instant >> 32) != key) {
            entry = createBucket(instant);
            buckets[bucket] = entry;
        }
        return entry;
    }

    /**
     * Create a chain of {@link Entry} starting with
     * the {@link Entry} for a given instant.
     *
     * @param instant an instant to start with
     *
     * @return the {@link Entry} for the instant
     */
    public final Entry createBucket(long instant) {
        // the chain covers all transitions within the range that shares
        // the upper 32 bits of the instant
        long cutoffsOBB =
            instant&0xFFFFFFFF00000000L;
        Entry first = new Entry(zone,cutoffsOBB);
        long cutoffIBB =
            instant|0x0FFFFFFFFL;
        Entry eachNext = first;
        while(true) {
          // The loop stops when no later transition exists (the same instant comes back) or when
          // the next one lies past the end of this key's range.
          long transition = zone.nextTransition(cutoffsOBB);
          if( transition == cutoffsOBB ||
              transition > cutoffIBB) {
              break;
          }
          eachNext = eachNext.next = new Entry(zone,transition);
          cutoffsOBB = transition;
        }
        return first;
    }

    /**
     * Lazily cached name key and offsets of the wrapped zone for the period
     * starting at an instant, linked to the entry of the following period.
     */
    public static final class Entry {

        /** The next entry in the chain, or null for the last one */
        public Entry next;
        /** Cached name key */
        public String nameKey;
        /** Cached offset */
        public int offset = Integer.MIN_VALUE;
        /** Cached standard offset */
        public int standardOffset = Integer.MIN_VALUE;

        /** Start of the period this entry serves */
        public final long instant;
        /** the actual zone */
        public final DateTimeZone zone;

        /**
         * Create entry with given parameters
         *
         * @param zone  the zone to wrap
         * @param instant an entry should serve
         */
        public Entry(DateTimeZone zone, long instant) {
            this.instant = instant;
            this.zone = zone;
        }
        
        public String getNameKey(long instant){
            // Walks the chain to the last entry that starts at or before the instant.
            if (next != null && instant >= next.instant) {
                return next.getNameKey(instant);
            }
            if (nameKey == null) {
                nameKey = zone.getNameKey(this.instant);
            }
            return nameKey;
        }
        public int getOffset(long instant){
            if (next != null && instant >= next.instant) {
                return next.getOffset(instant);
            }
            if (offset == Integer.MIN_VALUE) {
                offset = zone.getOffset(this.instant);
            }
            return offset;
        }
        public int getStandardOffset(long instant){
            if (next != null && instant >= next.instant) {
                return next.getStandardOffset(instant);
            }
            if (standardOffset == Integer.MIN_VALUE) {
                standardOffset = zone.getStandardOffset(this.instant);
            }
            return standardOffset;

        }
    }

}
