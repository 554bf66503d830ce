package unnamed;

import android.text.SpannableStringBuilder;

import java.util.Locale;

/**
 * Wraps text with Unicode marks and embeddings so it keeps its own direction inside a context of
 * the other direction. The flags value 2 equals STEREO_RESET, so the shared formatters and the
 * Builder default both add entry marks.
 */
public final class TextDirectionFormatter {
  public static final TextDirectionHeuristic DEFAULT_HEURISTIC = TextDirectionHeuristics.DEFAULT;
  /** Left-to-Right Mark.*/
  public static final String ltrMark = Character.toString('\u200E');
  /** Right-to-Left Mark. */
  public static final String rtlMark = Character.toString('\u200F');

  /** Constant for a formatter that uses a left-to-right context. */
  public static final TextDirectionFormatter ltrFormatter =
      new TextDirectionFormatter(false, 2, DEFAULT_HEURISTIC);

  /** Constant for a formatter that uses a right-to-left context. */
  public static final TextDirectionFormatter rtlFormatter =
      new TextDirectionFormatter(true, 2, DEFAULT_HEURISTIC);

  /** Flag that enables the entry mark in front of isolated text. */
  private static final int STEREO_RESET = 0x02;

  /**
   * True when the surrounding text runs right to left; every mark and embedding choice is made
   * against it.
   */
  public final boolean rtlContext;
  public final int flags;
  public final TextDirectionHeuristic heuristic;

  public TextDirectionFormatter(boolean rtlContext, int flags, TextDirectionHeuristic heuristic) {
    this.rtlContext = rtlContext;
    this.flags = flags;
    this.heuristic = heuristic;
  }

  /**
   * @return a mark character that restores the context direction after a string, judged by
   *     the string's last strong character.
   */
  public final String getExitMark(CharSequence str, TextDirectionHeuristic heuristic) {
    // The heuristic decides the overall direction, but the last strong character can still call
    // for a mark. In a left-to-right context, "abc" gives no mark, while right-to-left text gives
    // ltrMark.
    boolean isRtl = heuristic.isRtl(str, 0, str.length());

    if (!rtlContext && (isRtl || lastStrongDirection(str) == 1)) {
      return ltrMark;
    }
    if (rtlContext && (!isRtl || lastStrongDirection(str) == -1)) {
      return rtlMark;
    }
    return "";
  }

  /**
   * @return a mark character that sets the context direction in front of a string, judged by
   *     the string's first strong character.
   */
  public final String getEntryMark(CharSequence str, TextDirectionHeuristic heuristic) {
    // Same rule as getExitMark, but judged by the first strong character, so the mark guards the
    // boundary before the string.
    boolean isRtl = heuristic.isRtl(str, 0, str.length());

    if (!rtlContext && (isRtl || firstStrongDirection(str) == 1)) {
      return ltrMark;
    }
    if (rtlContext && (!isRtl || firstStrongDirection(str) == -1)) {
      return rtlMark;
    }
    return "";
  }

  /**
   * @return a new char sequence with the string's directionality imposed if necessary.
   */
  public CharSequence unicodeWrap(CharSequence str, TextDirectionHeuristic heuristic, boolean isolate) {
    if (str == null) return null;
    // With rtlContext false, right-to-left str, isolate true and stereo reset on, the result is
    // ltrMark, RLE, str, PDF, ltrMark. Text in the context direction gets no embedding.
    boolean isRtl = heuristic.isRtl(str, 0, str.length());

    SpannableStringBuilder result = new SpannableStringBuilder();
    // The entry mark needs both isolate and STEREO_RESET; the exit mark below needs only isolate.
    if (this.isStereoResetEnabled() && isolate) {
      result.append(
          this.getEntryMark(str, isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR));
    }
    if (isRtl != this.rtlContext) {
      result.append(isRtl ?
          '\u202B' :  // RLE
          '\u202A');  // LRE
      result.append(str);
      result.append('\u202C');    // PDF
    } else {
      result.append(str);
    }
    if (isolate) {
      result.append(
          this.getExitMark(str, isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR));
    }
    return result;
  }

  /**
   * Uses raw-text mode. Returns -1 for left to right, 1 for right to left, and 0 when no direction
   * is found.
   */
  public static int firstStrongDirection(CharSequence string) {
    DirectionEstimator directionEstimator = new DirectionEstimator(string, false);
    return directionEstimator.firstStrongDirectionality();
  }

  public static int lastStrongDirection(CharSequence string) {
    DirectionEstimator directionEstimator = new DirectionEstimator(string, false);
    return directionEstimator.lastStrongDirectionality();
  }

  /**
   * @return Whether Stereo Reset is enabled.
   */
  public boolean isStereoResetEnabled() {
    // The default flags value 2 sets this bit.
    return (this.flags & STEREO_RESET) != 0;
  }

  /**
   * Returns a text direction formatter for the default locale, using the default heuristic.
   */
  public static TextDirectionFormatter getInstance() {
    return new TextDirectionFormatter.Builder().build();
  }

  /**
   * @return Whether the passed locale has a right-to-left layout direction.
   */
  public static boolean isRtlLocale(Locale locale) {
    return LocaleUtils.getLayoutDirection(locale) == 1;
  }

  /**
   * @return a copy of the input wrapped with the context direction as necessary, using the
   *     default heuristic and isolation. Returns null for null input.
   */
  public CharSequence unicodeWrapDefault(CharSequence str) {
    return this.unicodeWrap(str, heuristic, true);
  }

  /**
   * @return a copy of the input wrapped with the context direction as necessary, using the
   *     default heuristic and isolation. Returns null for null input.
   */
  public String unicodeWrapString(String str) {
    return this.unicodeWrapStringWith(str, heuristic, true);
  }

  /**
   * @return a copy of the input wrapped with the context direction as necessary. Returns null
   *     for null input.
   */
  public String unicodeWrapStringWith(String str, TextDirectionHeuristic heuristic, boolean isolate) {
    if (str == null) return null;
    return this.unicodeWrap(str, heuristic, isolate).toString();
  }

  /**
   * Utility class for obtaining directionality by character according to Unicode data.
   * <p>The two primary methods are {@link #firstStrongDirectionality} and {@link
   * #lastStrongDirectionality}.
   *
   * <p>Provides 2 modes of text inspection: raw chars and HTML, where tags and entities are
   * skipped. <br>{@code boolean isHtml} - true for HTML, false for raw chars.
   */
  public static class DirectionEstimator {
    /**
     * Chars below 0x700 come from a table filled once at class load; the rest ask Character on
     * each call.
     */
    public static byte getDirectionality(char c) {
      return CHAR_TYPE <= c ?
          Character.getDirectionality(c):
          DIR_TYPE_CACHE[c];
    }

    private static final int CHAR_TYPE = 0x700;
    public static final byte DIR_TYPE_CACHE[];
    public final boolean isHtml;
    public final CharSequence text;
    public final int length;
    public int pos;
    public char lastChar;

    public DirectionEstimator(CharSequence text, boolean isHtml) {
      this.text = text;
      this.isHtml = isHtml;
      this.length = text.length();
    }

    /**
     * Identifies the direction of the text from its start. Text inside explicit embeddings
     * (LRE/RLE/LRO/RLO ... PDF) only counts through the embedding's own direction.
     *
     * @return -1 for left-to-right, 1 for right-to-left, 0 if no direction was found.
     */
    public int firstStrongDirectionality() {
      // Scans forward. A strong character at level 0 decides at once. Inside an embedding, the
      // first character that is not a boundary neutral stops the scan, and its enclosing embedding
      // decides.
      pos = 0;
      int firstNonEmptyNesting = 0;
      int embeddingDirection = 0;
      int nesting = 0;
      while (pos < length && firstNonEmptyNesting == 0) {
        switch (getNextDirectionality()) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            if (nesting == 0) {
              return -1;
            }
            firstNonEmptyNesting = nesting;
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            if (nesting == 0) {
              return 1;
            }
            firstNonEmptyNesting = nesting;
            break;
          case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
            break;
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            nesting++;
            embeddingDirection = -1;
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            nesting++;
            embeddingDirection = 1;
            break;
          case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
            nesting--;
            embeddingDirection = 0;
            break;
          default:
            firstNonEmptyNesting = nesting;
            break;
        }
      }
      if (firstNonEmptyNesting == 0) {
        return 0;
      }
      // A nonzero value means the last control seen was an opener, which is the innermost one, so
      // its direction applies directly.
      if (embeddingDirection != 0) {
        return embeddingDirection;
      }
      // walk back to the embedding that opened the first non-empty level
      while (pos > 0) {
        // Example: after RLE, LRE, PDF, the scan stops on "x" at level 1. Walking back, PDF raises
        // nesting to 2, LRE drops it to 1, and RLE matches level 1, so the result is 1.
        switch (getPrevDirectionality()) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            if (firstNonEmptyNesting == nesting) {
              return -1;
            }
            nesting--;
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            if (firstNonEmptyNesting == nesting) {
              return 1;
            }
            nesting--;
            break;
          case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
            nesting++;
            break;
          default:
            break;
        }
      }
      return 0;
    }

    /**
     * Identifies the direction of the text from its end. Text inside explicit embeddings
     * (LRE/RLE/LRO/RLO ... PDF) only counts through the embedding's own direction.
     *
     * @return -1 for left-to-right, 1 for right-to-left, 0 if no direction was found.
     */
    public int lastStrongDirectionality() {
      // Scans backward, so PDF enters an embedding and an opener leaves it. The level holding the
      // last content is remembered, and the opener reached at that level decides. At level 0 with
      // no content seen, an opener decides at once.
      pos = length;
      int nesting = 0;
      int lastNonEmptyNesting = 0;
      while (pos > 0) {
        switch (getPrevDirectionality()) {
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            if (nesting == 0) {
              return -1;
            }
            if (lastNonEmptyNesting == 0) {
              lastNonEmptyNesting = nesting;
            }
            break;
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
          case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
            if (lastNonEmptyNesting == nesting) {
              return -1;
            }
            nesting--;
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            if (nesting == 0) {
              return 1;
            }
            if (lastNonEmptyNesting == 0) {
              lastNonEmptyNesting = nesting;
            }
            break;
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
          case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
            if (lastNonEmptyNesting == nesting) {
              return 1;
            }
            nesting--;
            break;
          case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
            nesting++;
            break;
          case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
            break;
          default:
            if (lastNonEmptyNesting == 0) {
              lastNonEmptyNesting = nesting;
            }
            break;
        }
      }
      return 0;
    }

    /**
     * Returns the directionality of the previous character/codepoint, and moves the
     * pointer/index backwards accordingly by 1 code point.
     */
    public byte getPrevDirectionality() {
      // A low surrogate is read together with the char before it as one code point; an unpaired
      // one moves back a single char.
      lastChar = text.charAt(pos - 1);
      if (Character.isLowSurrogate(lastChar)) {
        int codePoint = Character.codePointBefore(text, pos);
        pos -= Character.charCount(codePoint);
        return Character.getDirectionality(codePoint);
      } else {
        pos--;
        byte dir = getDirectionality(lastChar);
        if (isHtml) {
          if (lastChar == '>') {      // for prev HTML tag: '<'
            dir = skipTagBackward();
          } else if (lastChar == ';') { // for prev Entity: '&'
            dir = skipEntityBackward();
          }
        }
        return dir;
      }
    }

    /**
     * Returns the directionality of the next character/codepoint, and moves the
     * pointer/index forwards accordingly by 1 code point.
     */
    public byte getNextDirectionality() {
      // A high surrogate is read together with the char after it as one code point; an unpaired
      // one moves ahead a single char.
      lastChar = text.charAt(pos);
      if (Character.isHighSurrogate(lastChar)) {
        int codePoint = Character.codePointAt(text, pos);
        pos += Character.charCount(codePoint);
        return Character.getDirectionality(codePoint);
      } else {
        pos++;
        byte dir = getDirectionality(lastChar);
        if (isHtml) {
          if (lastChar == '<') {
            dir = skipTagForward();
          } else if (lastChar == '&') {
            dir = skipEntityForward();
          }
        }
        return dir;
      }
    }

    static {
      byte[] contents = DIR_TYPE_CACHE = new byte[CHAR_TYPE];
      for (int i = 0; i < contents.length; ++i) {
        DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
      }
    }

    /**
     * Advances past the terminating semicolon of the current entity, or to the end of the
     * text if there is none.
     *
     * @return DIRECTIONALITY_WHITESPACE.
     *
     * @see #skipEntityBackward
     */
    public final byte skipEntityForward() {
      // Stops after the ';' or at the end. Either way the entity counts as whitespace, so a '&'
      // with no ';' consumes the rest of the text.
      do {
        if (pos >= length) {
          return Character.DIRECTIONALITY_WHITESPACE;
        }
        lastChar = text.charAt(pos++);
      } while (lastChar != ';');
      return Character.DIRECTIONALITY_WHITESPACE;
    }

    /**
     * Advances past the closing '>' of the current HTML tag, skipping quoted strings.
     *
     * <p>If no closing '>' is found, restores the position and returns
     * DIRECTIONALITY_OTHER_NEUTRALS.
     *
     * @return DIRECTIONALITY_WHITESPACE when the tag was skipped.
     *
     * @see #skipTagBackward
     */
    public final byte skipTagForward() {
      // pos is just past '<' here. A quote with no closing match runs to the end, and the tag is
      // then treated as unclosed.
      int initialPos = pos;
      while (pos < length) {
        lastChar = text.charAt(pos++);
        if (lastChar == '>') // typical close-tag end
        {
          return Character.DIRECTIONALITY_WHITESPACE;
        }
        if (lastChar == '"' || lastChar == '\'') // skip through a quoted string
        {
          char quote = lastChar;
          do {
            if (pos >= length) {
              break;
            }
            lastChar = text.charAt(pos++);
          } while (lastChar != quote);
        }
      }
      // this wasn't really an HTML tag start; restore the initial position
      pos = initialPos;
      // lastChar is restored too, so callers see the '<' itself rather than the last char scanned.
      lastChar = '<';
      return Character.DIRECTIONALITY_OTHER_NEUTRALS;
    }

    /**
     * Moves back to the '&' that opens the current entity.
     *
     * <p>If another ';' or the start of the text comes first, restores the position and
     * returns DIRECTIONALITY_OTHER_NEUTRALS.
     *
     * @return DIRECTIONALITY_WHITESPACE when the entity was skipped.
     *
     * @see #skipEntityForward
     */
    public final byte skipEntityBackward() {
      // pos is at the ';' here. Another ';' before any '&' means this ';' ends no entity.
      int initialPos = pos;
      while (pos > 0) {
        lastChar = text.charAt(--pos);
        if (lastChar == '&') {
          return Character.DIRECTIONALITY_WHITESPACE;
        }
        if (lastChar == ';') {
          break;
        }
      }
      // this wasn't really an entity; restore the initial position
      pos = initialPos;
      lastChar = ';';
      return Character.DIRECTIONALITY_OTHER_NEUTRALS;
    }

    /**
     * Moves back to the '<' that opens the current HTML tag, skipping quoted strings.
     *
     * <p>If another '>' or the start of the text comes first, restores the position and
     * returns DIRECTIONALITY_OTHER_NEUTRALS.
     *
     * @return DIRECTIONALITY_WHITESPACE when the tag was skipped.
     *
     * @see #skipTagForward
     */
    public final byte skipTagBackward() {
      // pos is at the '>' here. Quoted strings are skipped backward, so a '<' inside quotes
      // doesn't end the search.
      int initialPos = pos;
      while (pos > 0) {
        lastChar = text.charAt(--pos);
        if (lastChar == '<') // typical open-tag start
        {
          return Character.DIRECTIONALITY_WHITESPACE;
        }
        if (lastChar == '>') {
          break;
        }
        if (lastChar == '"' || lastChar == '\'') // skip through a quoted string
        {
          char quote = lastChar;
          do {
            if (pos <= 0) {
              break;
            }
            lastChar = text.charAt(--pos);
          } while (lastChar != quote);
        }
      }
      // this wasn't really an HTML tag start; restore the initial position
      pos = initialPos;
      lastChar = '>';
      return Character.DIRECTIONALITY_OTHER_NEUTRALS;
    }
  }

  /**
   * A Builder for TextDirectionFormatter.
   */
  public static final class Builder {
    public boolean rtlDefault;
    public TextDirectionHeuristic heuristic;
    public int flags;

    /**
     * Initializes builder with the default configuration for the default locale.
     */
    public Builder() {
      // The default locale is read once here; later locale changes don't affect this builder.
      this.initialize(TextDirectionFormatter.isRtlLocale(Locale.getDefault()));
    }

    /**
     * @return a TextDirectionFormatter configured according to the specified configuration.
     */
    public TextDirectionFormatter build() {
      // Default settings return one of the shared constants, so callers may get the same instance
      // back. Any other setting builds a new one.
      if ((flags == 2) && (heuristic == DEFAULT_HEURISTIC)) {
        return defaultFormatterFor(rtlDefault);
      } else {
        return new TextDirectionFormatter(rtlDefault, flags, heuristic);
      }
    }

    public static TextDirectionFormatter defaultFormatterFor(boolean rtlContext) {
      return rtlContext ? rtlFormatter : ltrFormatter;
    }

    public final void initialize(boolean rtlDefault) {
      this.rtlDefault = rtlDefault;
      this.heuristic = DEFAULT_HEURISTIC;
      this.flags = 2;
    }
  }
}
