/*
 * AutoValue type holding a list of LogEntry events. create wraps the list in EventBatchValue, and
 * createEncoder builds a JSON DataEncoder, configured by BatchEncoderConfig, that leaves out null
 * values.
 */
package unnamed;

import com.google.auto.value.AutoValue;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.util.List;

@AutoValue
public abstract class EventBatch {

    public abstract List<LogEntry> getEvents();

    public static EventBatch create(List<LogEntry> logEvents) {
        return new EventBatchValue(logEvents);
    }

    public static DataEncoder createEncoder() {
        return new JsonDataEncoderBuilder().configureWith(BatchEncoderConfig.INSTANCE).ignoreNullValues(true).build();
    }
}
