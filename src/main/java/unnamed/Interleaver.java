package unnamed;

public final class Interleaver {

	/**
	 * a must be as long as b or exactly one char longer, otherwise IllegalArgumentException. For
	 * example, ("ace","bd") gives "abcde" and ("","") gives "".
	 */
	public static String interleave(String a, String b) {
		int lengthDiff = a.length() - b.length();
		if (lengthDiff < 0 || lengthDiff > 1) {
			throw new IllegalArgumentException("Invalid input received");
		}
		final StringBuilder interleaved = new StringBuilder(a.length() + b.length());
		for (int i = 0; i < a.length(); i++) {
			interleaved.append(a.charAt(i));
			if (b.length() > i) {
				interleaved.append(b.charAt(i));
			}
		}
		return interleaved.toString();
	}

}
