/*
 * Holds the four store product ids used for purchases, plus flags marking which ids were set
 * explicitly. Builder starts from default ids; withSubOneYear and withSubThreeMonth replace an id
 * and raise its flag, and build passes the values into a new instance that shares the flag array.
 * toString lists only the flagged ids, separated by commas. The Companion returns fixed ids of its
 * own, apart from the Builder defaults.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionSkus {
    public static final Companion Companion = new Companion(null);
    public final String subOneMonthSku;
    public final String subThreeMonthSku;
    public final String subOneYearSku;
    public final String inAppFullSku;
    /**
     * Slot order is 0 one-month, 1 three-month, 2 one-year, 3 in-app full, and toString relies on
     * this order.
     */
    public final boolean[] checkSettledFlags;

    public SubscriptionSkus(String subOneMoth, String subThreeMoth, String subOneYear, String inAppFull, boolean[] checkSettled) {
        Intrinsics.checkNotNullParameter(subOneMoth, "subOneMoth");
        Intrinsics.checkNotNullParameter(subThreeMoth, "subThreeMoth");
        Intrinsics.checkNotNullParameter(subOneYear, "subOneYear");
        Intrinsics.checkNotNullParameter(inAppFull, "inAppFull");
        Intrinsics.checkNotNullParameter(checkSettled, "checkSettled");
        subOneMonthSku = subOneMoth;
        subThreeMonthSku = subThreeMoth;
        subOneYearSku = subOneYear;
        inAppFullSku = inAppFull;
        checkSettledFlags = checkSettled;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        int length = checkSettledFlags.length;
        // Appends a comma after every slot, flagged or not. For example, flags {false, true, true,
        // false} give ",three,year,," with the three-month and one-year ids in place.
        for (int i = 0; i < length; i++) {
            if (checkSettledFlags[i]) {
                // Slots past 3 append no id but still add a comma.
                switch (i) {
                    case 0:
                        sb.append(subOneMonthSku);
                        break;
                    case 1:
                        sb.append(subThreeMonthSku);
                        break;
                    case 2:
                        sb.append(subOneYearSku);
                        break;
                    case 3:
                        sb.append(inAppFullSku);
                        break;
                }
            }
            sb.append(",");
        }

        final String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "stringBuilder.toString()");
        return sb2;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The in-app id matches the Builder default, but the one-month and one-year ids returned
         * here differ from the Builder's defaults.
         */
        public final String getInAppFullSku() {
            return "wt_in_app_full";
        }

        public final String getSubOneMonthSku() {
            return "wt_sub_one_month";
        }

        public final String getSubOneYearSku() {
            return "wt_sub_one_year_7_days_trial";
        }
    }

    public static final class Builder {
        public String subOneMonthTrialSku;
        public String subThreeMonthSku;
        public String subOneYearOnSaleSku;
        public String inAppFullSku;
        /**
         * Allocated with four slots and passed by reference into every built instance. Setters
         * called after build therefore also change the flags of instances already built.
         */
        public final boolean[] settledFlags;

        public Builder() {
            this.subOneMonthTrialSku = "wt_sub_one_moth_trial_3_days";
            this.subThreeMonthSku = "wt_sub_three_moth";
            this.subOneYearOnSaleSku = "wt_sub_one_year";
            this.inAppFullSku = "wt_in_app_full";
            this.settledFlags = new boolean[4];
        }

        /**
         * Raises slot 2 so that toString includes the one-year id.
         */
        public final Builder withSubOneYear(String subOneYear) {
            Intrinsics.checkNotNullParameter(subOneYear, "subOneYear");
            settledFlags[2] = true;
            subOneYearOnSaleSku = subOneYear;
            return this;
        }

        /**
         * Raises slot 1 so that toString includes the three-month id.
         */
        public final Builder withSubThreeMonth(String subThreeMoth) {
            Intrinsics.checkNotNullParameter(subThreeMoth, "subThreeMoth");
            settledFlags[1] = true;
            subThreeMonthSku = subThreeMoth;
            return this;
        }

        /**
         * Only slots 1 and 2 can be raised through this builder, so a built instance's toString
         * never shows the one-month or in-app id.
         */
        public final SubscriptionSkus build() {
            return new SubscriptionSkus(subOneMonthTrialSku, subThreeMonthSku, subOneYearOnSaleSku, inAppFullSku, settledFlags);
        }
    }
}
