package unnamed;

/**
 * Lists product constants, each paired with a string ID that getSkuId reads back.
 */
public enum  ProductSku {

    DISABLED_ADS("disable.ads"),

    NEW_EMOTION("emotion.set"),

    FULL("buy.all"),

    FULL_SALE_10("buy.all_sale_10"),

    FULL_SALE_33("buy.all_sale_33"),

    FULL_SALE_50("buy.all_sale_50"),

    DRINKS("extra.drinks"),

    CONSTRUCTOR("drink.constructor"),

    CONSTRUCTOR_AND_DRINKS("constructor.and.drinks"),

    MASCOT_CUBE("buy.mascot_cube"),

    MASCOT_DOG("mascot_dog"),

    MASCOT_ORANGE_CAT("mascot_orange_cat"),

    MASCOT_GREY_CAT("mascot_grey_cat"),

    MASCOT_PORING_GREEN("mascot_poring_green"),

    MASCOT_CUBE_SE("buy.mascot_cube_summer_event"),

    MASCOT_CUBE_SE_50("buy.mascot_cube_summer_event_50"),

    MASCOT_GHOST("wt.halloween"),

    MASCOT_GHOST_50("wt.halloween.discouted"),

    /**
     * NONE carries its own name as its ID string.
     */
    NONE("NONE");

    /**
     * Set once in the constructor; getSkuId returns it unchanged.
     */
    public final String sku;

    /**
     * Builds a new array on each call containing every constant, NONE included, in declaration
     * order, so callers may change it without affecting other callers.
     */
    public static final ProductSku[] getPurchasableProducts() {
        return new ProductSku[] {
            DISABLED_ADS,
            NEW_EMOTION,
            FULL,
            FULL_SALE_10,
            FULL_SALE_33,
            FULL_SALE_50,
            DRINKS,
            CONSTRUCTOR,
            CONSTRUCTOR_AND_DRINKS,
            MASCOT_CUBE,
            MASCOT_DOG,
            MASCOT_ORANGE_CAT,
            MASCOT_GREY_CAT,
            MASCOT_PORING_GREEN,
            MASCOT_CUBE_SE,
            MASCOT_CUBE_SE_50,
            MASCOT_GHOST,
            MASCOT_GHOST_50,
            NONE
        };
    }

    private ProductSku(final String sku) {
        this.sku = sku;
    }

    public final String getSkuId() {
        return this.sku;
    }
}
