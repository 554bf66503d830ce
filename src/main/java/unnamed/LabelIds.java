package unnamed;

public final class LabelIds {
	/**
	 * One fixed string resource number, kept as a named constant.
	 */
	public static final int LABEL_RESOURCE = 2131887226;
}
