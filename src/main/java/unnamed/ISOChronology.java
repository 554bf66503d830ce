/*
 * Provides one ISOChronology per time zone. Each one is built by wrapping the UTC instance in a
 * zoned chronology, and instances are shared through a concurrent cache. getInstance and withZone
 * turn a null zone into the default zone before the lookup, and assemble puts in cached century
 * fields only when the base is UTC.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ISOChronology
        extends BaseChronology {

    public static final ISOChronology INSTANCE_UTC;

    static {
        INSTANCE_UTC = new ISOChronology(ChronologyProvider.getInstanceUTC());
    }

    public static final ConcurrentHashMap<DateTimeZone, ISOChronology> instanceCache =
            new ConcurrentHashMap<>();

    static {
        // This block runs after instanceCache is created, because static initialisers run in
        // source order. It seeds the cache so that a UTC lookup returns INSTANCE_UTC.
        instanceCache.put(DateTimeZone.UTC, INSTANCE_UTC);
    }

    public ISOChronology(Chronology f) {
        super(f, null);
    }

    public static ISOChronology getInstance() {
        return getInstance(DateTimeZone.getDefault());
    }

    public static ISOChronology getInstance(DateTimeZone zone) {
        if (zone == null) {
            zone = DateTimeZone.getDefault();
        }
        ISOChronology result = instanceCache.get(zone);
        if (result == null) {
            result = new ISOChronology(ZonedChronology.getInstance(INSTANCE_UTC, zone));
            // When two threads miss the cache at the same time, both build an instance.
            // putIfAbsent keeps the one stored first, and the other thread returns that one, so
            // every caller gets the same instance.
            ISOChronology oldResult = instanceCache.putIfAbsent(zone, result);
            if (oldResult != null) {
                result = oldResult;
            }
        }
        return result;
    }

    public static ISOChronology getInstanceUTC() {
        return INSTANCE_UTC;
    }

    @Override
    public Chronology withUTC() {
        return INSTANCE_UTC;
    }


    @Override
    public Chronology withZone(DateTimeZone zone) {
        if (zone == null) {
            zone = DateTimeZone.getDefault();
        }
        // This is an identity comparison, so a zone that is equal but not the same object goes on
        // to the cache lookup.
        if (zone == getZone()) {
            return this;
        }
        return getInstance(zone);
    }

    @Override
    public void assemble(BaseChronology.Fields fields) {
        // Only a chronology whose base zone is UTC gets these cached fields. For any other zone
        // the fields object is left as it was passed in.
        if (getBase().getZone() == DateTimeZone.UTC) {
            // UTC base only
            LruCache cache = new LruCache(CacheConfig.INSTANCE, FieldTypes.centuryOfEra(), 100);

            fields.centuryOfEra = cache;
            fields.centuries = cache.getDurationField();
            fields.yearOfCentury = new CachedDateField(cache, FieldTypes.yearOfCentury());
            fields.weekyearOfCentury = new CachedDateField(cache, fields.weekyears, FieldTypes.weekyearOfCentury());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ISOChronology) {
            ISOChronology chrono = (ISOChronology) obj;
            return getZone().equals(chrono.getZone());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // equals compares zones only, so the hash mixes the zone's hash with a constant.
        return "ISO".hashCode() * 11 + getZone().hashCode();
    }

    @Override
    public String toString() {
        String str = "ISOChronology";
        DateTimeZone zone = getZone();
        if (zone != null) {
            str = str + '[' + zone.getId() + ']';
        }
        return str;
    }

}
