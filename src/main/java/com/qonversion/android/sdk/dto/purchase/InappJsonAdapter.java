/*
 * Converts Inapp values to and from JSON objects with Moshi. The constructor builds a table of the
 * 23 JSON key names and one shared Moshi adapter for each value kind: String, long, int and
 * boolean. fromJson matches each incoming key against that table and parses its value into a local
 * variable. It then requires every one of the 23 properties before it builds the Inapp. toJson
 * writes the same 23 keys in the same order, so its output has every key that fromJson requires.
 */
package com.qonversion.android.sdk.dto.purchase;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Strict adapter in which every property is required and non-null in both directions; the instance
 * keeps no state between calls besides its final fields.
 */
public final class InappJsonAdapter extends JsonAdapter<Inapp> {
    /**
     * Key table used by selectName; the position of a name in it is the case number fromJson
     * switches on, so entries can't be reordered or inserted without renumbering those cases.
     */
    public final JsonReader.Options options;

    /**
     * Shared by the 16 String properties; the key passed when it was looked up is only a label,
     * not a restriction to that property.
     */
    public final JsonAdapter<String> stringAdapter;
    /**
     * Shared by the four long properties: the three micros amounts and purchaseTime.
     */
    public final JsonAdapter<Long> longAdapter;
    /**
     * Used only for purchaseState.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Shared by acknowledged and autoRenewing.
     */
    public final JsonAdapter<Boolean> booleanAdapter;

    /**
     * Resolves everything once so each fromJson or toJson call only reuses these fields; fails at
     * once if moshi is null.
     */
    public InappJsonAdapter(Moshi moshi) {
        Intrinsics.checkParameterIsNotNull(moshi, "moshi");
        // Order here is the contract with fromJson: "detailsToken" is index 0 and so case 0, and
        // "autoRenewing" is index 22 and case 22; toJson writes the keys in this same sequence.
        JsonReader.Options of = JsonReader.Options.of("detailsToken", "title", "description", "productId",
                "type", "originalPriceAmountMicros", "originalPrice", "price", "priceAmountMicros",
                "priceCurrencyCode", "subscriptionPeriod", "freeTrialPeriod", "introductoryPriceAmountMicros",
                "introductoryPricePeriod", "introductoryPrice", "introductoryPriceCycles", "orderId",
                "packageName", "purchaseTime", "purchaseState", "purchaseToken", "acknowledged", "autoRenewing");
        // Each checkExpressionValueIsNotNull in this class throws if its value is null, so a field
        // can never end up holding null.
        Intrinsics.checkExpressionValueIsNotNull(of, "JsonReader.Options.of(\"d…wledged\", \"autoRenewing\")");
        this.options = of;

        // The empty annotation set asks Moshi for the plain, unqualified String adapter.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "detailsToken");
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter(String::cl…(),\n      \"detailsToken\")");
        this.stringAdapter = adapter;

        // Long.TYPE asks for the primitive long adapter, not one for the boxed Long class; its
        // result is still handed back boxed, which is why fromJson can test it against null.
        JsonAdapter<Long> adapter3 = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "originalPriceAmountMicros");
        Intrinsics.checkExpressionValueIsNotNull(adapter3, "moshi.adapter(Long::clas…iginalPriceAmountMicros\")");
        this.longAdapter = adapter3;

        // Primitive int adapter; its value reaches the Inapp constructor only after it is unboxed
        // near the end of fromJson.
        JsonAdapter<Integer> adapter2 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "purchaseState");
        Intrinsics.checkExpressionValueIsNotNull(adapter2, "moshi.adapter(Int::class…),\n      \"purchaseState\")");
        this.intAdapter = adapter2;

        // Primitive boolean adapter, reused for both flag properties.
        JsonAdapter<Boolean> adapter4 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "acknowledged");
        Intrinsics.checkExpressionValueIsNotNull(adapter4, "moshi.adapter(Boolean::c…(),\n      \"acknowledged\")");
        this.booleanAdapter = adapter4;

    }


    /**
     * Label for logs and debugging.
     */
    public String toString() {
        // Capacity 27 is exactly the result's length: "GeneratedJsonAdapter(" is 21 characters,
        // "Inapp" is 5 and ")" is 1, so the builder never grows.
        String sb = (new StringBuilder(27)).append("GeneratedJsonAdapter(").append("Inapp").append(')').toString();
        Intrinsics.checkExpressionValueIsNotNull(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    /**
     * Reads one JSON object into an Inapp, or throws JsonDataException when a listed key holds
     * null or is absent; unknown keys are ignored.
     */
    public Inapp fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkParameterIsNotNull(reader, "reader");
        // Each local stays null until its key is read, so after the loop null means "not present".
        // The null checks inside the loop guarantee a read never leaves one null.
        Long originalPriceAmountMicros = null;
        Long priceAmountMicros = null;
        String detailsToken = null;
        Long introductoryPriceAmountMicros = null;
        Long purchaseTime = null;
        Integer purchaseState = null;
        Boolean acknowledged = null;
        Boolean autoRenewing = null;
        String title = null;
        String description = null;
        String productId = null;
        String type = null;
        String originalPrice = null;
        String price = null;
        String priceCurrencyCode = null;
        String subscriptionPeriod = null;
        String freeTrialPeriod = null;
        String introductoryPricePeriod = null;
        String introductoryPrice = null;
        String introductoryPriceCycles = null;
        String orderId = null;
        String packageName = null;
        String purchaseToken = null;
        // Consumes the opening brace; if the next token is not an object, the reader throws before
        // any field is touched.
        reader.beginObject();
        // Runs once per key-value pair and stops at the first point where hasNext reports no more
        // members.
        while (true) {
            if (reader.hasNext()) {
                // selectName gives the index of the key in options, or -1 for a key not in the
                // table; there is no default branch because no other result is possible.
                switch (reader.selectName(options)) {
                    case 0:
                        // A repeated key simply overwrites the earlier value, so with
                        // {"detailsToken":"a","detailsToken":"b"} the result holds "b".
                        detailsToken = stringAdapter.fromJson(reader);
                        // Null here means the JSON value was literally null; the exception built
                        // by unexpectedNull names the property and the reader's position, so the
                        // caller can locate the bad value.
                        if (detailsToken == null) {
                            JsonDataException exception = Util.unexpectedNull("detailsToken", "detailsToken", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"det…, \"detailsToken\", reader)");
                            throw exception;
                        }
                        break;
                    case 1:
                        // Same pattern as case 0 and every case below: read with the adapter for
                        // the property's type, then reject a null result at once.
                        title = stringAdapter.fromJson(reader);
                        if (title == null) {
                            JsonDataException exception = Util.unexpectedNull("title", "title", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"tit…tle\",\n            reader)");
                            throw exception;
                        }
                        break;
                    case 2:
                        description = stringAdapter.fromJson(reader);
                        if (description == null) {
                            JsonDataException exception = Util.unexpectedNull("description", "description", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"des…\", \"description\", reader)");
                            throw exception;
                        }
                        break;
                    case 3:
                        productId = stringAdapter.fromJson(reader);
                        if (productId == null) {
                            JsonDataException exception = Util.unexpectedNull("productId", "productId", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"pro…     \"productId\", reader)");
                            throw exception;
                        }
                        break;
                    case 4:
                        type = stringAdapter.fromJson(reader);
                        if (type == null) {
                            JsonDataException exception = Util.unexpectedNull("type", "type", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"typ…ype\",\n            reader)");
                            throw exception;
                        }
                        break;
                    case 5:
                        // A long property goes through longAdapter; an empty string or a quoted
                        // word fails inside the adapter before this null check is reached.
                        originalPriceAmountMicros = longAdapter.fromJson(reader);
                        if (originalPriceAmountMicros == null) {
                            JsonDataException exception = Util.unexpectedNull("originalPriceAmountMicros", "originalPriceAmountMicros", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"ori…ros\",\n            reader)");
                            throw exception;
                        }
                        break;
                    case 6:
                        originalPrice = stringAdapter.fromJson(reader);
                        if (originalPrice == null) {
                            JsonDataException exception = Util.unexpectedNull("originalPrice", "originalPrice", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"ori… \"originalPrice\", reader)");
                            throw exception;
                        }
                        break;
                    case 7:
                        price = stringAdapter.fromJson(reader);
                        if (price == null) {
                            JsonDataException exception = Util.unexpectedNull("price", "price", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"pri…ice\",\n            reader)");
                            throw exception;
                        }
                        break;
                    case 8:
                        priceAmountMicros = longAdapter.fromJson(reader);
                        if (priceAmountMicros == null) {
                            JsonDataException exception = Util.unexpectedNull("priceAmountMicros", "priceAmountMicros", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"pri…iceAmountMicros\", reader)");
                            throw exception;
                        }
                        break;
                    case 9:
                        priceCurrencyCode = stringAdapter.fromJson(reader);
                        if (priceCurrencyCode == null) {
                            JsonDataException exception = Util.unexpectedNull("priceCurrencyCode", "priceCurrencyCode", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"pri…iceCurrencyCode\", reader)");
                            throw exception;
                        }
                        break;
                    case 10:
                        subscriptionPeriod = stringAdapter.fromJson(reader);
                        if (subscriptionPeriod == null) {
                            JsonDataException exception = Util.unexpectedNull("subscriptionPeriod", "subscriptionPeriod", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"sub…scriptionPeriod\", reader)");
                            throw exception;
                        }
                        break;
                    case 11:
                        freeTrialPeriod = stringAdapter.fromJson(reader);
                        if (freeTrialPeriod == null) {
                            JsonDataException exception = Util.unexpectedNull("freeTrialPeriod", "freeTrialPeriod", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"fre…freeTrialPeriod\", reader)");
                            throw exception;
                        }
                        break;
                    case 12:
                        // Like the other micros amounts this is a long, while the displayable
                        // introductoryPrice just after it is a String.
                        introductoryPriceAmountMicros = longAdapter.fromJson(reader);
                        if (introductoryPriceAmountMicros == null) {
                            JsonDataException exception = Util.unexpectedNull("introductoryPriceAmountMicros", "introductoryPriceAmountMicros", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"int…iceAmountMicros\", reader)");
                            throw exception;
                        }
                        break;
                    case 13:
                        introductoryPricePeriod = stringAdapter.fromJson(reader);
                        if (introductoryPricePeriod == null) {
                            JsonDataException exception = Util.unexpectedNull("introductoryPricePeriod", "introductoryPricePeriod", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"int…toryPricePeriod\", reader)");
                            throw exception;
                        }
                        break;
                    case 14:
                        introductoryPrice = stringAdapter.fromJson(reader);
                        if (introductoryPrice == null) {
                            JsonDataException exception = Util.unexpectedNull("introductoryPrice", "introductoryPrice", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"int…troductoryPrice\", reader)");
                            throw exception;
                        }
                        break;
                    case 15:
                        // Read as a String, not a number, even though the name suggests a count.
                        introductoryPriceCycles = stringAdapter.fromJson(reader);
                        if (introductoryPriceCycles == null) {
                            JsonDataException exception = Util.unexpectedNull("introductoryPriceCycles", "introductoryPriceCycles", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"int…toryPriceCycles\", reader)");
                            throw exception;
                        }
                        break;
                    case 16:
                        orderId = stringAdapter.fromJson(reader);
                        if (orderId == null) {
                            JsonDataException exception = Util.unexpectedNull("orderId", "orderId", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"ord…       \"orderId\", reader)");
                            throw exception;
                        }
                        break;
                    case 17:
                        packageName = stringAdapter.fromJson(reader);
                        if (packageName == null) {
                            JsonDataException exception = Util.unexpectedNull("packageName", "packageName", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"pac…\", \"packageName\", reader)");
                            throw exception;
                        }
                        break;
                    case 18:
                        // purchaseTime is kept as a raw long, with no conversion of units or time
                        // zone here.
                        purchaseTime = longAdapter.fromJson(reader);
                        if (purchaseTime == null) {
                            JsonDataException exception = Util.unexpectedNull("purchaseTime", "purchaseTime", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"pur…, \"purchaseTime\", reader)");
                            throw exception;
                        }
                        break;
                    case 19:
                        // The only int property; intAdapter fails on a value outside int range
                        // before this check.
                        purchaseState = intAdapter.fromJson(reader);
                        if (purchaseState == null) {
                            JsonDataException exception = Util.unexpectedNull("purchaseState", "purchaseState", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"pur… \"purchaseState\", reader)");
                            throw exception;
                        }
                        break;
                    case 20:
                        purchaseToken = stringAdapter.fromJson(reader);
                        if (purchaseToken == null) {
                            JsonDataException exception = Util.unexpectedNull("purchaseToken", "purchaseToken", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"pur… \"purchaseToken\", reader)");
                            throw exception;
                        }
                        break;
                    case 21:
                        // Both flags go through booleanAdapter, so only JSON true or false reach
                        // this check.
                        acknowledged = booleanAdapter.fromJson(reader);
                        if (acknowledged == null) {
                            JsonDataException exception = Util.unexpectedNull("acknowledged", "acknowledged", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"ack…, \"acknowledged\", reader)");
                            throw exception;
                        }
                        break;
                    case 22:
                        autoRenewing = booleanAdapter.fromJson(reader);
                        if (autoRenewing == null) {
                            JsonDataException exception = Util.unexpectedNull("autoRenewing", "autoRenewing", reader);
                            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.unexpectedNull(\"aut…, \"autoRenewing\", reader)");
                            throw exception;
                        }
                        break;
                    // With -1 the name has not been consumed, so skipName must come before
                    // skipValue; skipValue discards the whole value, nested objects included, and
                    // the loop reads the next key.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                }
            } else {
                // Leaves the loop once the object has no more members, including at once for an
                // empty object.
                break;
            }
        }

        // Consumes the closing brace before any property is checked, so a missing-property failure
        // still leaves the reader past this object.
        reader.endObject();
        // Absent keys are reported in table order, one at a time: for {} the error names
        // detailsToken, and if only title and orderId are missing, title is reported because its
        // check runs first.
        if (detailsToken == null) {
            // missingProperty differs from unexpectedNull in the loop: this is thrown when the key
            // never appeared, not when its value was null.
            JsonDataException exception = Util.missingProperty("detailsToken", "detailsToken", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"de…ken\",\n            reader)");
            throw exception;
        }
        if (title == null) {
            JsonDataException exception = Util.missingProperty("title", "title", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"title\", \"title\", reader)");
            throw exception;
        }
        if (description == null) {
            JsonDataException exception = Util.missingProperty("description", "description", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"de…ion\",\n            reader)");
            throw exception;
        }
        if (productId == null) {
            JsonDataException exception = Util.missingProperty("productId", "productId", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"pr…Id\", \"productId\", reader)");
            throw exception;
        }
        if (type == null) {
            JsonDataException exception = Util.missingProperty("type", "type", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"type\", \"type\", reader)");
            throw exception;
        }
        // From here the same pattern covers the remaining 18 properties, in options order.
        if (originalPriceAmountMicros == null) {
            JsonDataException exception = Util.missingProperty("originalPriceAmountMicros", "originalPriceAmountMicros", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"or…ros\",\n            reader)");
            throw exception;
        }
        if (originalPrice == null) {
            JsonDataException exception = Util.missingProperty("originalPrice", "originalPrice", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"or… \"originalPrice\", reader)");
            throw exception;
        }
        if (price == null) {
            JsonDataException exception = Util.missingProperty("price", "price", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"price\", \"price\", reader)");
            throw exception;
        }
        if (priceAmountMicros == null) {
            JsonDataException exception = Util.missingProperty("priceAmountMicros", "priceAmountMicros", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"pr…iceAmountMicros\", reader)");
            throw exception;
        }
        if (priceCurrencyCode == null) {
            JsonDataException exception = Util.missingProperty("priceCurrencyCode", "priceCurrencyCode", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"pr…iceCurrencyCode\", reader)");
            throw exception;
        }
        if (subscriptionPeriod == null) {
            JsonDataException exception = Util.missingProperty("subscriptionPeriod", "subscriptionPeriod", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"su…scriptionPeriod\", reader)");
            throw exception;
        }
        if (freeTrialPeriod == null) {
            JsonDataException exception = Util.missingProperty("freeTrialPeriod", "freeTrialPeriod", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"fr…freeTrialPeriod\", reader)");
            throw exception;
        }
        if (introductoryPriceAmountMicros == null) {
            JsonDataException exception = Util.missingProperty("introductoryPriceAmountMicros", "introductoryPriceAmountMicros", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"in…iceAmountMicros\", reader)");
            throw exception;
        }
        if (introductoryPricePeriod == null) {
            JsonDataException exception = Util.missingProperty("introductoryPricePeriod", "introductoryPricePeriod", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"in…iod\",\n            reader)");
            throw exception;
        }
        if (introductoryPrice == null) {
            JsonDataException exception = Util.missingProperty("introductoryPrice", "introductoryPrice", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"in…troductoryPrice\", reader)");
            throw exception;
        }
        if (introductoryPriceCycles == null) {
            JsonDataException exception = Util.missingProperty("introductoryPriceCycles", "introductoryPriceCycles", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"in…les\",\n            reader)");
            throw exception;
        }
        if (orderId == null) {
            JsonDataException exception = Util.missingProperty("orderId", "orderId", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"orderId\", \"orderId\", reader)");
            throw exception;
        }
        if (packageName == null) {
            JsonDataException exception = Util.missingProperty("packageName", "packageName", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"pa…ame\",\n            reader)");
            throw exception;
        }
        if (purchaseTime == null) {
            JsonDataException exception = Util.missingProperty("purchaseTime", "purchaseTime", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"pu…ime\",\n            reader)");
            throw exception;
        }
        if (purchaseState == null) {
            JsonDataException exception = Util.missingProperty("purchaseState", "purchaseState", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"pu… \"purchaseState\", reader)");
            throw exception;
        }
        if (purchaseToken == null) {
            JsonDataException exception = Util.missingProperty("purchaseToken", "purchaseToken", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"pu… \"purchaseToken\", reader)");
            throw exception;
        }
        if (acknowledged == null) {
            JsonDataException exception = Util.missingProperty("acknowledged", "acknowledged", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"ac…ged\",\n            reader)");
            throw exception;
        }
        // Once this last check passes, all 23 locals are known non-null, so the unboxing and the
        // constructor call below can't hit null.
        if (autoRenewing == null) {
            JsonDataException exception = Util.missingProperty("autoRenewing", "autoRenewing", reader);
            Intrinsics.checkExpressionValueIsNotNull(exception, "Util.missingProperty(\"au…ing\",\n            reader)");
            throw exception;
        }

        // purchaseState is the one boxed value turned into a primitive before the call; the other
        // boxed locals are passed as they are.
        int applyAsInt = purchaseState.intValue();
        // Arguments follow options order, so the constructor's parameter order must match: for
        // example purchaseTime is 19th and purchaseState 20th.
        return new Inapp(detailsToken, title, description, productId, type, originalPriceAmountMicros, originalPrice,
                price, priceAmountMicros, priceCurrencyCode, subscriptionPeriod, freeTrialPeriod, introductoryPriceAmountMicros,
                introductoryPricePeriod, introductoryPrice, introductoryPriceCycles, orderId, packageName,
                purchaseTime, applyAsInt, purchaseToken, acknowledged, autoRenewing);
    }

    /**
     * Writes one Inapp as a JSON object holding all 23 properties; it never omits a key and never
     * writes JSON null.
     */
    public void toJson(JsonWriter writer, Inapp inapp) throws IOException {
        Intrinsics.checkParameterIsNotNull(writer, "writer");

        // A null Inapp is rejected; as its message says, a caller that needs null support wraps
        // this adapter with nullSafe().
        if (inapp == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Keys are written in the same order as options, so output from here read back through
            // fromJson fills every property.
            writer.beginObject();
            writer.name("detailsToken");
            // Each getter's value goes through the same shared adapter that fromJson uses for that
            // property, so both directions use one JSON form.
            stringAdapter.toJson(writer, inapp.getDetailsToken());
            writer.name("title");
            stringAdapter.toJson(writer, inapp.getTitle());
            writer.name("description");
            stringAdapter.toJson(writer, inapp.getDescription());
            writer.name("productId");
            stringAdapter.toJson(writer, inapp.getProductId());
            writer.name("type");
            stringAdapter.toJson(writer, inapp.getType());
            writer.name("originalPriceAmountMicros");
            // The micros amounts and purchaseTime are written as JSON numbers by longAdapter.
            longAdapter.toJson(writer, inapp.getOriginalPriceAmountMicros());
            writer.name("originalPrice");
            stringAdapter.toJson(writer, inapp.getOriginalPrice());
            writer.name("price");
            stringAdapter.toJson(writer, inapp.getPrice());
            writer.name("priceAmountMicros");
            longAdapter.toJson(writer, inapp.getPriceAmountMicros());
            writer.name("priceCurrencyCode");
            stringAdapter.toJson(writer, inapp.getPriceCurrencyCode());
            writer.name("subscriptionPeriod");
            stringAdapter.toJson(writer, inapp.getSubscriptionPeriod());
            writer.name("freeTrialPeriod");
            stringAdapter.toJson(writer, inapp.getFreeTrialPeriod());
            writer.name("introductoryPriceAmountMicros");
            longAdapter.toJson(writer, inapp.getIntroductoryPriceAmountMicros());
            writer.name("introductoryPricePeriod");
            stringAdapter.toJson(writer, inapp.getIntroductoryPricePeriod());
            writer.name("introductoryPrice");
            stringAdapter.toJson(writer, inapp.getIntroductoryPrice());
            writer.name("introductoryPriceCycles");
            // Written as a JSON string, which matches how fromJson reads it back.
            stringAdapter.toJson(writer, inapp.getIntroductoryPriceCycles());
            writer.name("orderId");
            stringAdapter.toJson(writer, inapp.getOrderId());
            writer.name("packageName");
            stringAdapter.toJson(writer, inapp.getPackageName());
            writer.name("purchaseTime");
            longAdapter.toJson(writer, inapp.getPurchaseTime());
            writer.name("purchaseState");
            // Written by the int adapter as a JSON number.
            intAdapter.toJson(writer, inapp.getPurchaseState());
            writer.name("purchaseToken");
            stringAdapter.toJson(writer, inapp.getPurchaseToken());
            writer.name("acknowledged");
            // acknowledged and autoRenewing are written as JSON true or false.
            booleanAdapter.toJson(writer, inapp.getAcknowledged());
            writer.name("autoRenewing");
            booleanAdapter.toJson(writer, inapp.getAutoRenewing());
            // Closes the object and leaves the writer ready for whatever value the caller writes
            // next.
            writer.endObject();
        }
    }
}
