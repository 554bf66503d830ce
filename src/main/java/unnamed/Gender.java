/*
 * Three gender values plus an empty Kotlin-style Companion object exposed as a static field.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Gender {
	Female,
	Male, UNKNOWN;

	public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
