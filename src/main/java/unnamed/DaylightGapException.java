package unnamed;

/**
 * Exception to indicate illegal time instants due to Daylight savings transition 'gaps':
 * local times skipped by the offset transition do not exist and are considered illegal.
 */
public class DaylightGapException extends IllegalArgumentException {

	public DaylightGapException(String message) {
		super(message);
	}

	/**
	 * Formats the instant with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS. A null message leaves out
	 * the parenthesised detail.
	 */
	public DaylightGapException(long instant, String message) {
		super(buildMessage(instant, message));
	}

	public static String buildMessage(long instant, String message) {
		TimeInstant dt = new TimeInstant(instant);
		StringBuilder buf = new StringBuilder();
		buf.append("Illegal instant due to time zone offset transition (daylight savings time 'gap'): ");
		buf.append(DateFormatFactory.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").print(dt));
		if (message != null) {
			buf.append(" (").append(message).append(')');
		}
		return buf.toString();
	}

}
