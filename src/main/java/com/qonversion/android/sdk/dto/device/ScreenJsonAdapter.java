/*
 * Converts Screen objects to and from JSON objects holding two required string keys, height and
 * width, which are both handled by one String delegate. fromJson skips unknown keys and fails at
 * once on an explicit null. After the object ends, it fails if either key never appeared, checking
 * height before width. toJson writes height and then width.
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
public final class ScreenJsonAdapter extends hi2<Screen> {
  /**
   * "height" maps to case 0 and "width" to case 1 in fromJson.
   */
  public final mi2.a options;

  public final hi2<String> stringAdapter;

  public ScreenJsonAdapter(vi2 moshi) {
    pz2.b(moshi, "moshi");
    mi2.a jsonOptions = mi2.a.a("height", "width");
    pz2.a(jsonOptions, "JsonReader.Options.of(\"height\", \"width\")");
    options = jsonOptions;
    // Looked up once and reused for width as well as height.
    hi2 stringJsonAdapter = moshi.a(String.class, ex2.a(), "height");
    pz2.a(stringJsonAdapter, "moshi.adapter(String::cl\u2026ptySet(),\n      \"height\")");
    stringAdapter = stringJsonAdapter;
  }

  @Override
  public String toString() {
    // 28 = the 21-character prefix + 6 for "Screen" + 1 for the closing parenthesis.
    String result = new StringBuilder(28).append("GeneratedJsonAdapter(").append("Screen").append(')').toString();
    pz2.a((Object) result, "StringBuilder(capacity).\u2026builderAction).toString()");
    return result;
  }

  @Override
  public Screen fromJson(mi2 reader) {
    try {
      Screen result;
      pz2.b(reader, "reader");
      reader.d();
      // Null here means the key has not been seen yet. A repeated height or width overwrites the
      // earlier value.
      String heightValue = null;
      String widthValue = null;
      while (reader.j()) {
        switch (reader.a(options)) {
          // Unknown keys are passed over without being stored, so extra fields in the input do not
          // cause a failure.
          case -1:
            reader.z();
            reader.A();
            continue;
          case 0:
            heightValue = stringAdapter.fromJson(reader);
            // A present but null height fails immediately through aj2.b, separate from the
            // missing-key failure after the loop.
            if (heightValue == null) {
              ji2 exception = aj2.b("height", "height", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"hei\u2026        \"height\", reader)");
              throw exception;
            }
            continue;
          case 1:
            widthValue = stringAdapter.fromJson(reader);
            if (widthValue == null) {
              ji2 exception = aj2.b("width", "width", reader);
              pz2.a((Object) exception, "Util.unexpectedNull(\"wid\u2026dth\",\n            reader)");
              throw exception;
            }
            continue;
        }
      }
      reader.h();
      // {"width":"1080"} closes normally and then fails here naming height. If both keys are
      // missing, height is still the one reported.
      if (heightValue == null) {
        ji2 exception = aj2.a("height", "height", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"height\", \"height\", reader)");
        throw exception;
      }
      if (widthValue == null) {
        ji2 exception = aj2.a("width", "width", reader);
        pz2.a((Object) exception, "Util.missingProperty(\"width\", \"width\", reader)");
        throw exception;
      }
      result = new Screen(heightValue, widthValue);
      return result;
    } catch (Throwable thrown) {
      // Exceptions, checked ones included, leave through rethrow as the same object that was
      // thrown.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(si2 writer, Screen value) throws IOException {
    pz2.b(writer, "writer");
    // A null Screen is refused rather than written as JSON null.
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.d();
    writer.c("height");
    stringAdapter.toJson(writer, value.getHeight());
    writer.c("width");
    stringAdapter.toJson(writer, value.getWidth());
    writer.i();
  }

  // Rethrows any throwable, including checked ones, without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
