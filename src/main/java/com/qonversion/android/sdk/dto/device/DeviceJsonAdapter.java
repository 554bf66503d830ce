/*
 * Converts Device objects to and from JSON objects with eight required keys: the nested objects
 * os, screen and ads, plus the five strings deviceId, model, carrier, locale and timezone. The
 * constructor fetches one delegate per type from the vi2, and a single String delegate serves all
 * five string keys. fromJson walks the object storing each decoded value in a local and rejects an
 * explicit null at once. After closing the object it checks every local in declaration order
 * before calling the Device constructor. toJson writes the same eight keys in that same order.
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
public final class DeviceJsonAdapter extends hi2<Device> {
  /**
   * The position in this list is the case number in fromJson: "os" is 0, "deviceId" is 2 and "ads"
   * is 7.
   */
  public final mi2.a options;

  /**
   * The nested objects under os, screen and ads are read and written entirely by these delegates
   * from the vi2, not by code in this class.
   */
  public final hi2<Os> osAdapter;

  public final hi2<Screen> screenAdapter;

  /**
   * One delegate, looked up once, is reused for deviceId, model, carrier, locale and timezone.
   */
  public final hi2<String> stringAdapter;

  public final hi2<AdsDto> adsDtoAdapter;

  public DeviceJsonAdapter(vi2 moshi) {
    pz2.b(moshi, "moshi");
    mi2.a jsonOptions = mi2.a.a("os", "screen", "deviceId", "model", "carrier", "locale", "timezone", "ads");
    pz2.a(jsonOptions, "JsonReader.Options.of(\"o\u2026cale\", \"timezone\", \"ads\")");
    options = jsonOptions;
    hi2 osJsonAdapter = moshi.a(Os.class, ex2.a(), "os");
    pz2.a(osJsonAdapter, "moshi.adapter(Os::class.java, emptySet(), \"os\")");
    osAdapter = osJsonAdapter;
    hi2 screenJsonAdapter = moshi.a(Screen.class, ex2.a(), "screen");
    pz2.a(screenJsonAdapter, "moshi.adapter(Screen::cl\u2026ptySet(),\n      \"screen\")");
    screenAdapter = screenJsonAdapter;
    hi2 stringJsonAdapter = moshi.a(String.class, ex2.a(), "deviceId");
    pz2.a(stringJsonAdapter, "moshi.adapter(String::cl\u2026ySet(),\n      \"deviceId\")");
    stringAdapter = stringJsonAdapter;
    hi2 adsDtoJsonAdapter = moshi.a(AdsDto.class, ex2.a(), "ads");
    pz2.a(adsDtoJsonAdapter, "moshi.adapter(AdsDto::cl\u2026 emptySet(),\n      \"ads\")");
    adsDtoAdapter = adsDtoJsonAdapter;
  }

  @Override
  public String toString() {
    // 28 = 21 for the prefix + 6 for "Device" + 1 for the closing parenthesis.
    String result = new StringBuilder(28).append("GeneratedJsonAdapter(").append("Device").append(')').toString();
    pz2.a((Object) result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }

  @Override
  public Device fromJson(mi2 reader) {
    try {
      Device result;
      pz2.b(reader, "reader");
      reader.d();
      // All eight locals start null. After the loop a null can only mean the key never appeared,
      // because every case throws on a decoded null. A repeated key overwrites the earlier value.
      Os osValue = null;
      Screen screenValue = null;
      String deviceIdValue = null;
      String modelValue = null;
      String carrierValue = null;
      String localeValue = null;
      String timezoneValue = null;
      AdsDto adsValue = null;
      while (reader.j()) {
        switch (reader.a(options)) {
          // Keys not in options, such as a stray "brand", take this branch and are passed over
          // without being stored.
          case -1:
            reader.z();
            reader.A();
            continue;
          // Every case follows the same pattern: decode with the matching delegate, then fail
          // through aj2.b with the field and key names if the result is null.
          case 0:
            osValue = osAdapter.fromJson(reader);
            if (osValue == null) {
              ji2 exception = aj2.b("os", "os", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"os\", \"os\", reader)");
              throw exception;
            }
            continue;
          case 1:
            screenValue = screenAdapter.fromJson(reader);
            if (screenValue == null) {
              ji2 exception = aj2.b("screen", "screen", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"scr\u2026        \"screen\", reader)");
              throw exception;
            }
            continue;
          case 2:
            deviceIdValue = stringAdapter.fromJson(reader);
            if (deviceIdValue == null) {
              ji2 exception = aj2.b("deviceId",
                      "deviceId", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"dev\u2026      \"deviceId\", reader)");
              throw exception;
            }
            continue;
          case 3:
            modelValue = stringAdapter.fromJson(reader);
            if (modelValue == null) {
              ji2 exception = aj2.b("model", "model", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"mod\u2026del\",\n            reader)");
              throw exception;
            }
            continue;
          case 4:
            carrierValue = stringAdapter.fromJson(reader);
            if (carrierValue == null) {
              ji2 exception = aj2.b("carrier", "carrier", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"car\u2026       \"carrier\", reader)");
              throw exception;
            }
            continue;
          case 5:
            localeValue = stringAdapter.fromJson(reader);
            if (localeValue == null) {
              ji2 exception = aj2.b("locale", "locale", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"loc\u2026        \"locale\", reader)");
              throw exception;
            }
            continue;
          case 6:
            timezoneValue = stringAdapter.fromJson(reader);
            if (timezoneValue == null) {
              ji2 exception = aj2.b("timezone", "timezone", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"tim\u2026      \"timezone\", reader)");
              throw exception;
            }
            continue;
          case 7:
            adsValue = adsDtoAdapter.fromJson(reader);
            if (adsValue == null) {
              ji2 exception = aj2.b("ads", "ads", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"ads\", \"ads\", reader)");
              throw exception;
            }
            continue;
        }
      }
      reader.h();
      // These checks run after reader.h() in declaration order, so the failure names the earliest
      // missing key in the list. For input holding only os and ads, it reports screen.
      if (osValue == null) {
        ji2 exception = aj2.a("os", "os", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"os\", \"os\", reader)");
        throw exception;
      }
      if (screenValue == null) {
        ji2 exception = aj2.a("screen", "screen", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"screen\", \"screen\", reader)");
        throw exception;
      }
      if (deviceIdValue == null) {
        ji2 exception = aj2.a("deviceId", "deviceId", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"de\u2026eId\", \"deviceId\", reader)");
        throw exception;
      }
      if (modelValue == null) {
        ji2 exception = aj2.a("model", "model", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"model\", \"model\", reader)");
        throw exception;
      }
      if (carrierValue == null) {
        ji2 exception = aj2.a("carrier", "carrier", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"carrier\", \"carrier\", reader)");
        throw exception;
      }
      if (localeValue == null) {
        ji2 exception = aj2.a("locale", "locale", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"locale\", \"locale\", reader)");
        throw exception;
      }
      if (timezoneValue == null) {
        ji2 exception = aj2.a("timezone", "timezone", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"ti\u2026one\", \"timezone\", reader)");
        throw exception;
      }
      if (adsValue == null) {
        ji2 exception = aj2.a("ads", "ads", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"ads\", \"ads\", reader)");
        throw exception;
      }
      // This is reached only when all eight locals are non-null, so Device is never built here
      // with a null argument.
      result = new Device(osValue, screenValue, deviceIdValue, modelValue, carrierValue, localeValue, timezoneValue, adsValue);
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(si2 writer, Device value) throws IOException {
    pz2.b(writer, "writer");
    // A null Device throws instead of being written as JSON null.
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Fields are written in the same order as options, with each getter's value handed to its
    // delegate. Getter results are not checked for null here.
    writer.d();
    writer.c("os");
    osAdapter.toJson(writer, value.getOs());
    writer.c("screen");
    screenAdapter.toJson(writer, value.getScreen());
    writer.c("deviceId");
    stringAdapter.toJson(writer, value.getDeviceId());
    writer.c("model");
    stringAdapter.toJson(writer, value.getModel());
    writer.c("carrier");
    stringAdapter.toJson(writer, value.getCarrier());
    writer.c("locale");
    stringAdapter.toJson(writer, value.getLocale());
    writer.c("timezone");
    stringAdapter.toJson(writer, value.getTimezone());
    writer.c("ads");
    adsDtoAdapter.toJson(writer, value.getAds());
    writer.i();
  }

  // Rethrows any throwable, including checked ones, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
