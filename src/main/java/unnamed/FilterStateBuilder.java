/*
 * Collects evaluation state for each filter of one app instance id. It keeps two bitsets of
 * boolean results, the latest timestamp per filter id, and a list of sequence timestamps per
 * filter id. updateFromEvent folds each EventRecord into these maps and bitsets, and
 * buildAudienceFilter copies the current state into a zzfp message. The first constructor starts
 * empty with isNew true; the second restores earlier state with isNew false.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfo;
import com.google.android.gms.internal.measurement.zzfp;
import com.google.android.gms.internal.measurement.zzfq;
import com.google.android.gms.internal.measurement.zzfr;
import com.google.android.gms.internal.measurement.zzgh;
import com.google.android.gms.internal.measurement.zzgi;
import com.google.android.gms.internal.measurement.zzgj;
import com.google.android.gms.internal.measurement.zzgk;
import com.google.android.gms.internal.measurement.zznz;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FilterStateBuilder {
    public final AppMeasurement measurement;
    public String appInstanceId;
    /**
     * Bit n holds the last non-null result reported for filter id n. dynamicBits holds the dynamic
     * result in the same way.
     */
    public BitSet resultBits;
    public BitSet dynamicBits;
    public zzgi audienceProto;
    /**
     * Maps each filter id to the largest timestamp seen for it, in seconds.
     */
    public Map latestTimestamps;
    /**
     * Maps each filter id to a list of timestamps, in seconds.
     */
    public Map sequenceTimestamps;

    /**
     * Written into the message through zzc, so it tells a fresh state from a restored one.
     */
    public boolean isNew;

    /**
     * audienceProto stays null here, so buildAudienceFilter attaches none.
     */
    public FilterStateBuilder(AppMeasurement measurement, String appInstanceId, ConstructorMarker marker) {
        this.measurement = measurement;
        this.appInstanceId = appInstanceId;
        this.isNew = true;
        this.resultBits = new BitSet();
        this.dynamicBits = new BitSet();
        this.latestTimestamps = new ArrayMap<>();
        this.sequenceTimestamps = new ArrayMap<>();
    }

    /**
     * latestTimestamps is stored as the very map passed in. Each entry of timestamps becomes a
     * one-element list, so {3→40} turns into {3→[40]}.
     */
    public FilterStateBuilder(AppMeasurement measurement, String appInstanceId, zzgi audienceProto,
            BitSet resultBits, BitSet dynamicBits, Map latestTimestamps, Map timestamps, ConstructorMarker marker) {
        this.measurement = measurement;
        this.appInstanceId = appInstanceId;
        this.resultBits = resultBits;
        this.dynamicBits = dynamicBits;
        this.latestTimestamps = latestTimestamps;
        this.sequenceTimestamps = new ArrayMap<>();
        for (Integer key : (Set<Integer>) timestamps.keySet()) {
            List list = new ArrayList<>();
            list.add((Long) timestamps.get(key));
            this.sequenceTimestamps.put(key, list);
        }
        this.isNew = false;
        this.audienceProto = audienceProto;
    }

    /**
     * Builds the message in steps: it sets the id, isNew and any audienceProto, fills a zzgh state
     * from the bitsets and both maps, then attaches that state and builds.
     */
    public final zzfp buildAudienceFilter(int filterId) {
        zzfo filterBuilder = zzfp.zzb();
        filterBuilder.zza(filterId);
        filterBuilder.zzc(this.isNew);
        zzgi audienceProto = this.audienceProto;
        if (audienceProto != null) {
            filterBuilder.zzd(audienceProto);
        }

        zzgh stateBuilder = zzgi.zzf();
        // BitSetUtils turns each bitset into a long array for the state.
        stateBuilder.zzb(BitSetUtils.toLongs(this.resultBits));
        stateBuilder.zzd(BitSetUtils.toLongs(this.dynamicBits));
        Map latestTimestamps = this.latestTimestamps;
        ArrayList timestampList;
        // A null map leaves the timestamp list unset. An empty map sets an empty list.
        if (latestTimestamps == null) {
            timestampList = null;
        } else {
            timestampList = new ArrayList<>(latestTimestamps.size());
            for (Integer key : (Set<Integer>) this.latestTimestamps.keySet()) {
                int id = key;
                Long timestamp = (Long) this.latestTimestamps.get(id);
                // Entries whose value is null are skipped.
                if (timestamp != null) {
                    zzfq timestampBuilder = zzfr.zzc();
                    timestampBuilder.zzb(id);
                    timestampBuilder.zza(timestamp);
                    timestampList.add((zzfr) timestampBuilder.zzaC());
                }
            }
        }

        if (timestampList != null) {
            stateBuilder.zza(timestampList);
        }

        Map sequenceTimestamps = this.sequenceTimestamps;
        List sequenceList;
        // Unlike the timestamp map, a null sequence map still sets a list, an empty one.
        if (sequenceTimestamps == null) {
            sequenceList = Collections.emptyList();
        } else {
            ArrayList sequences = new ArrayList<>(sequenceTimestamps.size());
            for (Integer key : (Set<Integer>) this.sequenceTimestamps.keySet()) {
                zzgj sequenceBuilder = zzgk.zzd();
                sequenceBuilder.zzb(key);
                List values = (List) this.sequenceTimestamps.get(key);
                if (values != null) {
                    // Sorts the stored list in place, so this builder's own lists stay sorted
                    // after the call.
                    Collections.sort(values);
                    sequenceBuilder.zza(values);
                }
                sequences.add((zzgk) sequenceBuilder.zzaC());
            }
            sequenceList = sequences;
        }

        stateBuilder.zzc(sequenceList);
        filterBuilder.zzb(stateBuilder);
        return (zzfp) filterBuilder.zzaC();
    }

    /**
     * A null field in the event leaves the matching state untouched. A false result clears its bit
     * rather than leaving it as it was.
     */
    public final void updateFromEvent(EventRecord event) {
        int filterId = event.getFilterId();
        Boolean dynamicResult = event.dynamicResult;
        if (dynamicResult != null) {
            this.dynamicBits.set(filterId, dynamicResult.booleanValue());
        }

        Boolean result = event.result;
        if (result != null) {
            this.resultBits.set(filterId, result.booleanValue());
        }

        if (event.timestamp != null) {
            Map latestTimestamps = this.latestTimestamps;
            Integer key = filterId;
            Long latest = (Long) latestTimestamps.get(key);
            // Divides by 1000 and drops the remainder, so 7999 becomes 7.
            long seconds = event.timestamp / 1000L;
            // Keeps the maximum. With 5 stored, 7999 replaces it with 7, while 5500 gives 5, which
            // is not greater, so 5 stays.
            if (latest == null || seconds > latest) {
                this.latestTimestamps.put(key, seconds);
            }
        }

        if (event.sequenceTimestamp != null) {
            Map sequenceTimestamps = this.sequenceTimestamps;
            Integer key = filterId;
            List list = (List) sequenceTimestamps.get(key);
            if (list == null) {
                list = new ArrayList<>();
                this.sequenceTimestamps.put(key, list);
            }

            // A reset clears the list before the new value is added.
            if (event.shouldReset()) {
                list.clear();
            }

            zznz.zzc();
            MeasurementConfig config = this.measurement.service.getConfig();
            String appId = this.appInstanceId;
            FeatureFlag flag = FeatureFlags.DEDUPE_TIMESTAMPS;
            // A second clear applies only when DEDUPE_TIMESTAMPS is on for this id and the event
            // asks for it.
            if (config.isEnabled(appId, flag) && event.shouldResetWhenFlagged()) {
                list.clear();
            }

            zznz.zzc();
            // With the flag on, a value already in the list is not added again, so [5] stays [5]
            // for 5999. With the flag off, duplicates are appended.
            if (this.measurement.service.getConfig().isEnabled(this.appInstanceId, flag)) {
                Long seconds = event.sequenceTimestamp / 1000L;
                if (!list.contains(seconds)) {
                    list.add(seconds);
                    return;
                }
            } else {
                list.add(Long.valueOf(event.sequenceTimestamp.longValue() / 1000L));
            }
        }
    }

    /**
     * Returns the live bitset, not a copy.
     */
    public static BitSet getResultBits(FilterStateBuilder builder) {
        return builder.resultBits;
    }
}
