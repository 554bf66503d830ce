/*
 * Converts PurchaseRequest objects to and from JSON objects with the keys d, v, access_token,
 * inapp and client_uid. The constructor gets one delegate adapter per field type from the vi2
 * passed in, and fromJson and toJson hand each value to its delegate. fromJson keeps values in
 * locals while it walks the object's keys. Only after the object ends does it check that the four
 * required keys were seen, then it builds the result; client_uid may be absent or null. toJson
 * writes all five keys in a fixed order.
 */
package com.qonversion.android.sdk.dto;

import com.qonversion.android.sdk.dto.purchase.Inapp;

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
public final class PurchaseRequestJsonAdapter extends hi2<PurchaseRequest> {
  /**
   * Key names in the order the fromJson switch expects: the case number is the position in this
   * list, so "d" is 0, "inapp" is 3 and "client_uid" is 4.
   */
  public final mi2.a options;

  public final hi2<Environment> environmentAdapter;

  /**
   * Shared by both v and access_token, and fromJson rejects a null from it for either key.
   */
  public final hi2<String> stringAdapter;

  public final hi2<Inapp> inappAdapter;

  /**
   * Requested with the same type as stringAdapter, but fromJson accepts null from this one, so
   * client_uid can carry null into the result.
   */
  public final hi2<String> nullableStringAdapter;

  public PurchaseRequestJsonAdapter(vi2 moshi) {
    pz2.b(moshi, "moshi");
    mi2.a jsonOptions = mi2.a.a("d", "v", "access_token", "inapp", "client_uid");
    pz2.a(jsonOptions, "JsonReader.Options.of(\"d\u2026app\",\n      \"client_uid\")");
    options = jsonOptions;
    hi2 environmentJsonAdapter = moshi.a(Environment.class, ex2.a(), "d");
    pz2.a(environmentJsonAdapter, "moshi.adapter(Environmen\u2026a,\n      emptySet(), \"d\")");
    environmentAdapter = environmentJsonAdapter;
    hi2 stringJsonAdapter = moshi.a(String.class, ex2.a(), "v");
    pz2.a(stringJsonAdapter, "moshi.adapter(String::cl\u2026a, emptySet(),\n      \"v\")");
    stringAdapter = stringJsonAdapter;
    hi2 inappJsonAdapter = moshi.a(Inapp.class, ex2.a(), "inapp");
    pz2.a(inappJsonAdapter, "moshi.adapter(Inapp::cla\u2026mptySet(),\n      \"inapp\")");
    inappAdapter = inappJsonAdapter;
    hi2 nullableStringJsonAdapter = moshi.a(String.class, ex2.a(), "clientUid");
    pz2.a(nullableStringJsonAdapter, "moshi.adapter(String::cl\u2026 emptySet(), \"clientUid\")");
    nullableStringAdapter = nullableStringJsonAdapter;
  }

  @Override
  public String toString() {
    // The capacity of 37 is the exact length: 21 characters of "GeneratedJsonAdapter(", 15 of
    // "PurchaseRequest" and 1 for the closing parenthesis.
    String result = new StringBuilder(37).append("GeneratedJsonAdapter(").append("PurchaseRequest").append(')')
            .toString();
    pz2.a((Object) result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }

  @Override
  public PurchaseRequest fromJson(mi2 reader) {
    try {
      PurchaseRequest result;
      pz2.b(reader, "reader");
      reader.d();
      // Locals start null, so after the loop a null means the key never arrived. A repeated key
      // simply overwrites the earlier value.
      Environment environmentValue = null;
      String vValue = null;
      String accessTokenValue = null;
      Inapp inappValue = null;
      String clientUid = null;
      while (reader.j()) {
        switch (reader.a(options)) {
          // Keys outside options land here, and the value is passed over without storing anything,
          // so unknown keys do not fail the parse.
          case -1:
            reader.z();
            reader.A();
            continue;
          case 0:
            environmentValue = environmentAdapter.fromJson(reader);
            // A key that is present but decodes to null fails at once through aj2.b, which gets
            // the field name and the JSON key, for example accessToken and access_token in case 2.
            if (environmentValue == null) {
              ji2 exception = aj2.b("d", "d", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"d\", \"d\", reader)");
              throw exception;
            }
            continue;
          case 1:
            vValue = stringAdapter.fromJson(reader);
            if (vValue == null) {
              ji2 exception = aj2.b("v", "v", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"v\", \"v\", reader)");
              throw exception;
            }
            continue;
          case 2:
            accessTokenValue = stringAdapter.fromJson(reader);
            if (accessTokenValue == null) {
              ji2 exception = aj2.b("accessToken", "access_token", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"acc\u2026, \"access_token\", reader)");
              throw exception;
            }
            continue;
          case 3:
            inappValue = inappAdapter.fromJson(reader);
            if (inappValue == null) {
              ji2 exception = aj2.b("inapp", "inapp", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"ina\u2026app\",\n            reader)");
              throw exception;
            }
            continue;
          case 4:
            // There is no null check, so client_uid may be an explicit null, and a later
            // client_uid key replaces an earlier one.
            clientUid = nullableStringAdapter.fromJson(reader);
            continue;
        }
      }
      // Required-field checks run only after the object is closed, in declaration order, so
      // {"v":"1"} fails on d first even though access_token and inapp are missing too.
      reader.h();
      if (environmentValue == null) {
        // aj2.a is the absent-key failure, kept apart from the aj2.b used inside the loop for an
        // explicit null.
        ji2 exception = aj2.a("d", "d", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"d\", \"d\", reader)");
        throw exception;
      }
      if (vValue == null) {
        ji2 exception = aj2.a("v", "v", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"v\", \"v\", reader)");
        throw exception;
      }
      if (accessTokenValue == null) {
        ji2 exception = aj2.a("accessToken", "access_token", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"ac\u2026ken\",\n            reader)");
        throw exception;
      }
      if (inappValue == null) {
        ji2 exception = aj2.a("inapp", "inapp", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"inapp\", \"inapp\", reader)");
        throw exception;
      }
      result = new PurchaseRequest(environmentValue, vValue, accessTokenValue, inappValue, clientUid);
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(si2 writer, PurchaseRequest value) throws IOException {
    pz2.b(writer, "writer");
    // A null PurchaseRequest is refused rather than written as JSON null.
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.d();
    writer.c("d");
    environmentAdapter.toJson(writer, value.getD());
    writer.c("v");
    stringAdapter.toJson(writer, value.getV());
    writer.c("access_token");
    stringAdapter.toJson(writer, value.getAccessToken());
    writer.c("inapp");
    inappAdapter.toJson(writer, value.getInapp());
    // client_uid is written even when getClientUid() returns null, and what appears for it then is
    // up to nullableStringAdapter.
    writer.c("client_uid");
    nullableStringAdapter.toJson(writer, value.getClientUid());
    writer.i();
  }

  // Rethrows any throwable, including checked ones, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
