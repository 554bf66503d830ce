package unnamed;

public final class IconIds {
	/**
	 * One fixed icon resource number, kept as a named constant.
	 */
	public static final int ICON_RESOURCE = 2131234090;
}
