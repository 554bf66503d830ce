/*
 * Holds one store product's id, display price, price in micros and currency code. From these it
 * derives a formatted total price, a formatted per-month price, a subscription kind, trial days, a
 * discount percent and a subscription flag, each by matching prefixes and patterns in the id. Each
 * derived value sits in a Kotlin Lazy, so it is computed on first read and then reused; this works
 * because the four source fields are final. toJson writes only the price fields, so
 * Companion.fromJson needs the id passed back in to rebuild an equal object. equals and hashCode
 * cover only the four constructor fields.
 */
package unnamed;

import java.util.Arrays;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public final class BillingSkuDetails {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared placeholder built through the normal constructor. Because the id is empty, every
     * derived value falls to its default: UNKNOWN type, zero trial days, zero discount, not a
     * subscription and zero monthly micros.
     */
    public static final BillingSkuDetails EMPTY = new BillingSkuDetails("", "x$", 0L, "USD");
    public final String sku;
    public final String price;
    public final long priceAmountMicros;
    public final String priceCurrencyCode;
    /**
     * Divides micros by one million as a float and formats the result with two decimals and the
     * currency code, so 4990000 micros in USD gives "4.99 USD". String.format without a Locale
     * uses the default locale, so the decimal separator can differ by device.
     */
    public final Lazy formattedPrice$delegate = LazyKt.lazy(new Function0<String>() {
        public final String invoke() {
            String s = String.format("%.2f %s", Arrays.copyOf(new Object[]{
                    Float.valueOf(((float) getPriceAmountMicros()) / 1000000.0f),
                    getPriceCurrencyCode()
            }, 2));
            Intrinsics.checkNotNullExpressionValue(s, "format(format, *args)");
            return s;
        }
    });
    /**
     * Uses the same format as the total price but is fed from getMonthlyMicros. A one-year id
     * priced at 11990000 micros gives 999166 monthly micros, shown as "1.00 USD". Any id that is
     * not a subscription shows 0.00.
     */
    public final Lazy formattedIntroPrice$delegate = LazyKt.lazy(new Function0<String>() {
        public final String invoke() {
            String s = String.format("%.2f %s", Arrays.copyOf(new Object[]{
                    Float.valueOf(((float) getMonthlyMicros()) / 1000000.0f),
                    getPriceCurrencyCode()
            }, 2));
            Intrinsics.checkNotNullExpressionValue(s, "format(format, *args)");
            return s;
        }
    });
    public final Lazy subscriptionType$delegate = LazyKt.lazy(new Function0<SubscriptionType>() {
        public final SubscriptionType invoke() {
            // The checks are case-sensitive and run in a fixed order: the in-app prefix is tested
            // first, and any id without the subscription prefix is UNKNOWN.
            if (StringsKt.startsWith(getSku(), "wt_in_app", false)) {
                return SubscriptionType.IN_APP;
            }
            if (!StringsKt.startsWith(getSku(), "wt_sub_", false)) {
                return SubscriptionType.UNKNOWN;
            }
            // "_one_year" must be tested before "_one_" because it contains that substring;
            // swapping the two checks would report an id such as wt_sub_one_year as SUB_ONE_MONTH.
            if (StringsKt.contains(getSku(), "_one_year", false)) {
                return SubscriptionType.SUB_ONE_YEAR;
            }
            if (StringsKt.contains(getSku(), "_one_", false)) {
                return SubscriptionType.SUB_ONE_MONTH;
            }
            if (StringsKt.contains(getSku(), "_three_", false)) {
                return SubscriptionType.SUB_TREE_MONTH;
            }
            // "_twelve_" also marks a yearly id, but it is reached only when neither "_one_" nor
            // "_three_" matched earlier in the chain.
            if (StringsKt.contains(getSku(), "_twelve_", false)) {
                return SubscriptionType.SUB_ONE_YEAR;
            }
            return SubscriptionType.UNKNOWN;
        }
    });
    public final Lazy trialDays$delegate = LazyKt.lazy(new Function0<Integer>() {
        public final Integer invoke() {
            // The top-level | splits the pattern into two alternatives. The first is wt_sub_
            // followed by trial_N_days, with the digits in group 2. The second is _N_days_trial
            // anywhere in the id, with the digits in group 4. Only one or two digits are accepted,
            // and case is ignored.
            Regex regex = new Regex("wt_sub_.*(trial_([0-9]{1,2})_days)|(_([0-9]{1,2})_days_trial)", RegexOption.IGNORE_CASE);
            String skuValue = getSku();
            int days = 0;
            MatchResult match = regex.find(skuValue, 0);
            if (match != null) {
                // For wt_sub_one_trial_7_days, group 2 is "7" and the result is 7. For an id that
                // matches only the second form, group 2 is null, so the else branch reads group 4.
                MatchGroup matchGroup = match.getGroups().get(2);
                String value;
                if (matchGroup != null && (value = matchGroup.getValue()) != null) {
                    days = Integer.parseInt(value);
                } else {
                    // the days count may be in the "_N_days_trial" form instead
                    MatchGroup fallbackGroup = match.getGroups().get(4);
                    if (fallbackGroup != null) {
                        String fallbackValue = fallbackGroup.getValue();
                        if (fallbackValue != null) {
                            days = Integer.parseInt(fallbackValue);
                        }
                    }
                }
            }
            // Zero means neither trial form matched.
            return days;
        }
    });
    public final Lazy discountPercent$delegate = LazyKt.lazy(new Function0<Integer>() {
        public final Integer invoke() {
            // The greedy .* lets any text sit between the prefix and discount_, so
            // wt_sub_one_discount_30 yields 30. With no end anchor, discount_150 matches only its
            // first two digits and yields 15.
            Regex regex = new Regex("wt_sub_.*discount_([0-9]{1,2})", RegexOption.IGNORE_CASE);
            String skuValue = getSku();
            int percent = 0;
            MatchResult match = regex.find(skuValue, 0);
            if (match != null) {
                MatchGroup matchGroup = match.getGroups().get(1);
                if (matchGroup != null) {
                    String value = matchGroup.getValue();
                    if (value != null) {
                        percent = Integer.parseInt(value);
                    }
                }
            }
            return percent;
        }
    });
    public final Lazy subscriptionFlag$delegate = LazyKt.lazy(new Function0<Boolean>() {
        public final Boolean invoke() {
            // This check is case-sensitive, unlike the trial and discount patterns, which ignore
            // case.
            return StringsKt.startsWith(getSku(), "wt_sub_", false);
        }
    });

    public BillingSkuDetails(String sku, String price, long priceAmountMicros, String priceCurrencyCode) {
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(priceCurrencyCode, "priceCurrencyCode");
        this.sku = sku;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public final String getSku() {
        return this.sku;
    }

    public final long getPriceAmountMicros() {
        return this.priceAmountMicros;
    }

    public final String getPriceCurrencyCode() {
        return this.priceCurrencyCode;
    }

    public final SubscriptionType getSubscriptionType() {
        return (SubscriptionType) this.subscriptionType$delegate.getValue();
    }

    public final int getTrialDays() {
        return ((Number) this.trialDays$delegate.getValue()).intValue();
    }

    public final boolean isSubscription() {
        return ((Boolean) this.subscriptionFlag$delegate.getValue()).booleanValue();
    }

    /**
     * Returns 0 for a zero price, an empty id or an id without the subscription prefix. Otherwise
     * it divides by the number of months the id signals, using integer division: 9990000 micros
     * gives 3330000 on a three_moth id and 832500 on a one_year id.
     */
    public final long getMonthlyMicros() {
        long micros = this.priceAmountMicros;
        if (micros == 0 || this.sku.length() == 0 || !StringsKt.startsWith(this.sku, "wt_sub_", false)) {
            return 0;
        }
        // Only the literal substring three_moth triggers the three-way split. Ids with neither
        // this nor one_year are treated as monthly and returned unchanged.
        if (StringsKt.contains(this.sku, "three_moth", false)) {
            return micros / 3;
        }
        if (StringsKt.contains(this.sku, "one_year", false)) {
            return micros / 12;
        }
        return micros;
    }

    /**
     * Serializes only price, price_amount_micros and price_currency_code, so the id must be
     * supplied separately to fromJson. Any failure from JSONObject is rethrown unchanged and
     * unchecked through rethrow.
     */
    public final String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("price", this.price);
            json.put("price_amount_micros", this.priceAmountMicros);
            json.put("price_currency_code", this.priceCurrencyCode);
            String result = json.toString();
            Intrinsics.checkNotNullExpressionValue(result, "JSONObject().apply {\n   …ncyCode)\n    }.toString()");
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String toString() {
        return "BillingSkuDetails(sku=" + this.sku + ", price=" + this.price + ", priceAmountMicros=" + this.priceAmountMicros + ", priceCurrencyCode=" + this.priceCurrencyCode + ")";
    }

    // rethrows checked exceptions without declaring them, as Kotlin code does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Reads back the three keys that toJson writes. getString and getLong throw JSONException
         * on a missing key or a wrong type, and that exception reaches the caller unchecked
         * through rethrow. A round trip holds: fromJson(d.toJson(), d.sku) equals d.
         */
        public final BillingSkuDetails fromJson(String json, String sku) {
            try {
                Intrinsics.checkNotNullParameter(json, "json");
                Intrinsics.checkNotNullParameter(sku, "sku");
                JSONObject object = new JSONObject(json);
                String price = object.getString("price");
                long priceAmountMicros = object.getLong("price_amount_micros");
                String priceCurrencyCode = object.getString("price_currency_code");
                Intrinsics.checkNotNullExpressionValue(price, "price");
                Intrinsics.checkNotNullExpressionValue(priceCurrencyCode, "priceCurrencyCode");
                return new BillingSkuDetails(sku, price, priceAmountMicros, priceCurrencyCode);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public final BillingSkuDetails getEmpty() {
            return BillingSkuDetails.getEmpty();
        }
    }

    public final String getFormatPrice() {
        return (String) this.formattedPrice$delegate.getValue();
    }

    public final String getFormatPriceInMonth() {
        return (String) this.formattedIntroPrice$delegate.getValue();
    }

    /**
     * Returns the one shared EMPTY instance rather than building a new object.
     */
    public static final BillingSkuDetails getEmpty() {
        return EMPTY;
    }

    /**
     * Combines the four constructor fields with the usual multiplier of 31, matching the fields
     * that equals compares so equal objects hash alike. The lazy fields are left out because they
     * derive from these four.
     */
    public int hashCode() {
        return ((((((this.sku.hashCode() * 31) + this.price.hashCode()) * 31) + Long.hashCode(this.priceAmountMicros)) * 31) + this.priceCurrencyCode.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillingSkuDetails)) {
            return false;
        }
        BillingSkuDetails billingSkuDetails = (BillingSkuDetails) other;
        if (!Intrinsics.areEqual(this.sku, billingSkuDetails.sku)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, billingSkuDetails.price)) {
            return false;
        }
        if (this.priceAmountMicros != billingSkuDetails.priceAmountMicros) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceCurrencyCode, billingSkuDetails.priceCurrencyCode)) {
            return false;
        }
        return true;
    }
}
