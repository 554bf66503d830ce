/*
 * Converts AdsDto objects to and from JSON objects with a required boolean trackingEnabled and an
 * optional string edfa. fromJson gathers both keys in locals and skips unknown ones. After the
 * object closes, it fails if trackingEnabled never appeared, while edfa may be missing or null.
 * toJson writes both keys, with trackingEnabled first.
 */
package com.qonversion.android.sdk.dto.device;

import java.io.IOException;

import unnamed.aj2;
import unnamed.ex2;
import unnamed.hi2;
import unnamed.ji2;
import unnamed.mi2;
import unnamed.pz2;
import unnamed.rv2;
import unnamed.si2;
import unnamed.vi2;

@rv2
public final class AdsDtoJsonAdapter extends hi2<AdsDto> {
  public final mi2.a options;

  /**
   * Requested for primitive boolean, but its result is held in a Boolean local so that null can
   * mark the key as not yet seen.
   */
  public final hi2<Boolean> booleanAdapter;

  public final hi2<String> nullableStringAdapter;

  public AdsDtoJsonAdapter(vi2 moshi) {
    pz2.b(moshi, "moshi");
    mi2.a jsonOptions = mi2.a.a("trackingEnabled", "edfa");
    pz2.a(jsonOptions, "JsonReader.Options.of(\"trackingEnabled\", \"edfa\")");
    options = jsonOptions;
    hi2 booleanJsonAdapter = moshi.a(boolean.class, ex2.a(), "trackingEnabled");
    pz2.a(booleanJsonAdapter, "moshi.adapter(Boolean::c\u2026\n      \"trackingEnabled\")");
    booleanAdapter = booleanJsonAdapter;
    hi2 nullableStringJsonAdapter = moshi.a(String.class, ex2.a(), "edfa");
    pz2.a(nullableStringJsonAdapter, "moshi.adapter(String::cl\u2026      emptySet(), \"edfa\")");
    nullableStringAdapter = nullableStringJsonAdapter;
  }

  @Override
  public String toString() {
    // 28 is the 21-character prefix, plus 6 for "AdsDto", plus the closing parenthesis.
    String result = new StringBuilder(28).append("GeneratedJsonAdapter(").append("AdsDto").append(')').toString();
    pz2.a((Object) result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }

  @Override
  public AdsDto fromJson(mi2 reader) {
    try {
      AdsDto result;
      pz2.b(reader, "reader");
      reader.d();
      Boolean trackingEnabledValue = null;
      String edfaValue = null;
      while (reader.j()) {
        switch (reader.a(options)) {
          case -1:
            reader.z();
            reader.A();
            continue;
          case 0:
            trackingEnabledValue = booleanAdapter.fromJson(reader);
            // An explicit null for trackingEnabled fails here, before the end-of-object check is
            // reached.
            if (trackingEnabledValue == null) {
              ji2 exception = aj2.b("trackingEnabled",
                      "trackingEnabled", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"tra\u2026trackingEnabled\", reader)");
              throw exception;
            }
            continue;
          case 1:
            // edfa is kept as decoded, null included, and a repeated key keeps the last value.
            edfaValue = nullableStringAdapter.fromJson(reader);
            continue;
        }
      }
      reader.h();
      // This runs after reader.h(), so {"edfa":"x"} is read to the end and then fails because
      // trackingEnabled is missing.
      if (trackingEnabledValue == null) {
        ji2 exception = aj2.a("trackingEnabled", "trackingEnabled", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"tr\u2026trackingEnabled\", reader)");
        throw exception;
      }
      result = new AdsDto(trackingEnabledValue, edfaValue);
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(si2 writer, AdsDto value) throws IOException {
    pz2.b(writer, "writer");
    // A null AdsDto is refused, not written as JSON null.
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.d();
    writer.c("trackingEnabled");
    booleanAdapter.toJson(writer, value.getTrackingEnabled());
    writer.c("edfa");
    nullableStringAdapter.toJson(writer, value.getEdfa());
    writer.i();
  }

  // Rethrows any throwable, including checked ones, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
