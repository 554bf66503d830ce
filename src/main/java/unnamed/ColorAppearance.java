/*
 * Converts between ARGB colors and CAM16 color-appearance values, and searches for displayable
 * colors that match a hue, chroma and L* tone. fromIntInViewing runs the forward model from ARGB
 * through XYZ under the given viewing conditions, toInt runs the inverse back to ARGB, and fromJch
 * builds an appearance directly from lightness, chroma and hue. solveByTone binary-searches
 * lightness for a fixed hue and chroma, and solveToInt wraps it in a second binary search over
 * chroma, falling back to a grey of the requested L* when nothing fits. Instances are immutable,
 * and the Default variants use ViewingConditions.DEFAULT.
 */
package unnamed;

public class ColorAppearance {
    public final float hue;
    public final float chroma;
    /**
     * jstar, astar and bstar are the uniform-space coordinates that distance compares; astar and
     * bstar project log-compressed colorfulness onto the hue angle.
     */
    public final float jstar;
    public final float astar;
    public final float bstar;
    public final float lightness;
    public final float colorfulness;
    public final float saturation;
    public final float brightness;

    /**
     * Parameter order differs from field order: lightness comes third and brightness fourth, and
     * every factory here passes values in this order.
     */
    public ColorAppearance(
            float hue,
            float chroma,
            float lightness,
            float brightness,
            float colorfulness,
            float saturation,
            float jstar,
            float astar,
            float bstar
    ) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    public static ColorAppearance fromInt(int color) {
        return fromIntInViewing(color, ViewingConditions.DEFAULT);
    }

    public static ColorAppearance fromIntInViewing(
            int color,
            ViewingConditions viewingConditions
    ) {
        // Converts ARGB to XYZ, then into the model's RGB with XYZ_TO_CAM16RGB; each matrix row
        // yields one of rC, gC and bC.
        float[] xyz = ColorSpaceMath.xyzFromInt(color);
        float[][] matrix = ColorSpaceMath.XYZ_TO_CAM16RGB;
        float x = xyz[0];
        float y = xyz[1];
        float z = xyz[2];
        float rC = (matrix[0][0] * x) + (matrix[0][1] * y) + (matrix[0][2] * z);
        float gC = (matrix[1][0] * x) + (matrix[1][1] * y) + (matrix[1][2] * z);
        float bC = (x * matrix[2][0]) + (y * matrix[2][1]) + (z * matrix[2][2]);
        // Scales each channel by the adaptation factors from getRgbD.
        float rD = viewingConditions.getRgbD()[0] * rC;
        float gD = viewingConditions.getRgbD()[1] * gC;
        float bD = viewingConditions.getRgbD()[2] * bC;
        // Compresses each channel's magnitude by a 0.42 power and then a saturating ratio; signum
        // restores the sign that abs removed, so negative channels stay negative.
        float rAF = (float) Math.pow(((viewingConditions.getFl() * Math.abs(rD)) / 100.0), 0.42);
        float gAF = (float) Math.pow(((viewingConditions.getFl() * Math.abs(gD)) / 100.0), 0.42);
        float bAF = (float) Math.pow(((viewingConditions.getFl() * Math.abs(bD)) / 100.0), 0.42);
        float rA = (Math.signum(rD) * 400f * rAF) / (rAF + 27.13f);
        float gA = (Math.signum(gD) * 400.0f * gAF) / (gAF + 27.13f);
        float bA = (Math.signum(bD) * 400.0f * bAF) / (bAF + 27.13f);
        // a and b are the opponent signals, u feeds the denominator of t, and p2 is the achromatic
        // signal that is later scaled by getNbb.
        float a = (float) ((11.0 * rA) + (-12.0 * gA) + bA) / 11.0f;
        float bOf = (float) (rA + gA - (2.0 * bA)) / 9.0f;
        float u = ((20 * rA) + (20 * gA) + (21 * bA)) / 20.0f;
        float p2 = ((40 * rA) + (20 * gA) + bA) / 20.0f;
        // Converts the opponent angle to degrees and wraps it into [0, 360); for example -30
        // becomes 330.
        float atanDegrees = (float) Math.atan2(bOf, a) * 180.0f / (float) Math.PI;
        float hue;
        if (atanDegrees < 0) {
            hue = atanDegrees + 360.0f;
        } else if (atanDegrees >= 360) {
            hue = atanDegrees - 360.0f;
        } else {
            hue = atanDegrees;
        }
        float hueRadians = (float) Math.PI * hue / 180.0f;
        float ac = p2 * viewingConditions.getNbb();
        // Lightness J is 100 times the achromatic response relative to getAw, raised to getC times
        // getZ; brightness Q then scales sqrt(J/100) by the surround and getFlRoot terms.
        float j = 100.0f * (float) Math.pow(ac / viewingConditions.getAw(), viewingConditions.getC() * viewingConditions.getZ());
        float q = (4.0f / viewingConditions.getC()) * (float) Math.sqrt(j / 100.0f) * (viewingConditions.getAw() + 4.0f)
                * viewingConditions.getFlRoot();
        float huePrime = ((hue < 20.14) ? hue + 360 : hue);
        // eHue is the hue eccentricity factor; since cos lies in [-1, 1], it always falls between
        // 0.7 and 1.2.
        float eHue = 0.25f * (float) (Math.cos((huePrime * Math.PI / 180.0) + 2.0) + 3.8);
        float p1 = (50000.0f / 13.0f) * eHue * viewingConditions.getNc() * viewingConditions.getNcb() * (float) Math.sqrt((a * a) + (bOf * bOf));
        // t combines eccentricity with the opponent magnitude sqrt(a² + b²) over u; chroma C is
        // alpha times sqrt(J/100), colorfulness M is C times getFlRoot, and saturation compares
        // alpha times getC with getAw + 4.
        float t = (p1) / (u + 0.305f);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.getN()), 0.73) * (float) Math.pow(t, 0.9);
        float c = alpha * (float) Math.sqrt(j / 100.0);
        float m = c * viewingConditions.getFlRoot();
        float s = 50.0f * (float) Math.sqrt((alpha * viewingConditions.getC()) / (viewingConditions.getAw() + 4.0f));
        // J* rescales J so that 0 stays 0 and 100 stays 100 (1.7 × 100 / 1.7), and M*
        // log-compresses colorfulness before it is projected onto the hue.
        float jstar = (1.0f + 100.0f * 0.007f) * j / (1.0f + 0.007f * j);
        float mstar = (1.0f / (0.0228f)) * (float) Math.log(1.0f + 0.0228f * m);
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new ColorAppearance(hue, c, j, q, m, s, jstar, astar, bstar);
    }

    /**
     * Builds an appearance from given lightness, chroma and hue without an ARGB round trip, using
     * the same formulas as the forward path for Q, M, saturation and the uniform coordinates; the
     * hue is stored as given, not wrapped.
     */
    public static ColorAppearance fromJch(
            float j,
            float c,
            float h,
            ViewingConditions viewingConditions
    ) {
        float q = (4.0f / viewingConditions.getC()) * (float) Math.sqrt(j / 100.0) * (viewingConditions.getAw() + 4.0f)
                * viewingConditions.getFlRoot();
        float m = c * viewingConditions.getFlRoot();
        float s = 50.0f * (float) Math.sqrt((c / (float) Math.sqrt(j / 100.0)) * viewingConditions.getC() / (viewingConditions.getAw() + 4.0f));
        float hueRadians = (float) Math.PI * h / 180.0f;
        float jstar = (1 + 100 * 0.007f) * j / (1 + 0.007f * j);
        float mstar = (1.0f / (0.0228f)) * (float) Math.log(1.0 + 0.0228 * m);
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);
        return new ColorAppearance(h, c, j, q, m, s, jstar, astar, bstar);
    }

    public static ColorAppearance fromJchDefault(float j, float c, float h) {
        return fromJch(j, c, h, ViewingConditions.DEFAULT);
    }

    /**
     * Given hue & chroma, search for a lightness whose color matches the tone; returns null when none is close enough.
     */
    public static ColorAppearance solveByTone(float hueDegrees, float chroma, float tone) {
        ColorAppearance answer = null;
        float bestDeltaTone = 1000.0F;
        float bestDeltaDistance = 1000.0F;
        float lowJ = 0.0F;
        float highJ = 100.0F;
        // Bisects J between 0 and 100 until the interval is at most 0.01, which takes at most 14
        // halvings (100 / 2^14 ≈ 0.006); a measured L* below the target moves the lower bound up.
        while (Math.abs(lowJ - highJ) > 0.01F) {
            float midJ = (highJ - lowJ) / 2.0F + lowJ;
            // Each midpoint is rendered to ARGB and its real L* is measured, because the rendered
            // color can differ from the requested J and chroma.
            int argb = ColorAppearance.fromJchDefault(midJ, chroma, hueDegrees).toIntDefault();
            float predT = ColorSpaceMath.lstarFromInt(argb);
            float dT = Math.abs(tone - predT);

            // Within 0.2 of the tone, the rendered color is re-analysed and rebuilt at the
            // requested hue, and it is kept only when the two lie within distance 1, which rejects
            // colors whose hue or chroma shifted during rendering. A later accepted candidate
            // replaces an earlier one.
            if (dT < 0.2F) {
                ColorAppearance predAppearance = ColorAppearance.fromInt(argb);
                ColorAppearance possibleColor = ColorAppearance.fromJchDefault(predAppearance.getLightness(), predAppearance.getChroma(), hueDegrees);
                float distance = predAppearance.distance(possibleColor);
                if (distance <= 1.0F) {
                    answer = predAppearance;
                    bestDeltaTone = dT;
                    bestDeltaDistance = distance;
                }
            }

            // Stops early only on an exact match in both tone and distance; otherwise the search
            // runs until the interval closes and returns the last accepted candidate, or null.
            if (bestDeltaTone == 0.0F && bestDeltaDistance == 0.0F) {
                break;
            }

            if (predT < tone) {
                lowJ = midJ;
            } else {
                highJ = midJ;
            }
        }
        return answer;
    }

    public static int solveToIntDefault(float hueDegrees, float chroma, float lstar) {
        return ColorAppearance.solveToInt(hueDegrees, chroma, lstar, ViewingConditions.DEFAULT);
    }

    public static int solveToInt(
            float hueDegrees,
            float chroma,
            float lstar,
            ViewingConditions viewingConditions
    ) {
        // Chroma below 1, or an L* that rounds to 0 or 100, yields a grey of that L* directly; for
        // example lstar 99.6 rounds to 100 and skips the search.
        if (chroma < 1
                || Math.round(lstar) <= 0.0
                || Math.round(lstar) >= 100.0) {
            return ColorSpaceMath.intFromLstar(lstar);
        }
        // Clamps hue to [0, 360]; for example -15 becomes 0, not 345.
        hueDegrees = hueDegrees < 0 ? 0 : Math.min(360.0f, hueDegrees);

        float high = chroma;
        float mid = chroma;
        float low = 0.0f;
        boolean isFirstLoop = true;
        ColorAppearance answer = null;

        // Tries the full chroma first and returns at once if it matches; otherwise it bisects
        // chroma between 0 and the request, raising low on success and lowering high on failure,
        // until the range is under 0.4. For example, a failing chroma of 48 moves on to 24;
        // success there tries 36, and failure tries 12.
        while (Math.abs(low - high) >= 0.4F) {
            ColorAppearance possibleAnswer =
                    ColorAppearance.solveByTone(hueDegrees, mid, lstar);
            if (isFirstLoop) {
                if (possibleAnswer != null) {
                    return possibleAnswer.toInt(viewingConditions);
                } else {
                    isFirstLoop = false;
                    mid = low + (high - low) / 2.0f;
                    continue;
                }
            }

            if (possibleAnswer == null) {
                // There is no chroma, need to reduce chroma.
                high = mid;
            } else {
                answer = possibleAnswer;
                // There is a chroma, need to increase chroma.
                low = mid;
            }
            mid = low + (high - low) / 2.0f;
        }

        // low only rises on success, so answer holds the highest chroma that matched; when none
        // matched, the result is a grey at lstar.
        if (answer == null) {
            return ColorSpaceMath.intFromLstar(lstar);
        }

        return answer.toInt(viewingConditions);
    }

    /**
     * Takes the Euclidean distance in J*a*b*, then compresses it as 1.41 × d^0.63; a raw distance
     * of 1 gives 1.41, and 10 gives about 6.01.
     */
    public float distance(ColorAppearance other) {
        float dJ = getJstar() - other.getJstar();
        float dA = getAstar() - other.getAstar();
        float dB = getBstar() - other.getBstar();
        double dEPrime = Math.sqrt((dJ * dJ) + (dA * dA) + (dB * dB));
        float dE = (float) (1.41 * Math.pow(dEPrime, 0.63));
        return dE;
    }

    public int toIntDefault() {
        return toInt(ViewingConditions.DEFAULT);
    }

    /**
     * Inverts the forward model. Alpha is recovered from C and J and is 0 when either is 0, which
     * makes t and gamma 0 and the color achromatic. The method then rebuilds the achromatic signal
     * from J, solves gamma for the opponent signals a and b, and forms the post-adaptation
     * channels.
     */
    public int toInt(ViewingConditions viewingConditions) {
        float alpha = (getChroma() != 0.0 && getLightness() != 0.0)
                ? getChroma() / (float) Math.sqrt(getLightness() / 100.0)
                : 0.0f;

        float t =
                (float)
                        Math.pow(
                                alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.getN()), 0.73), 1 / 0.9);
        float hRad = getHue() * (float) Math.PI / 180.0f;

        float eHue = 0.25f * (float) (Math.cos(hRad + 2) + 3.8);
        float ac = viewingConditions.getAw() *
                (float) Math.pow(getLightness() / 100.0, 1.0 / viewingConditions.getC() / viewingConditions.getZ());
        float p1 = eHue * (50000.0f / 13.0f) * viewingConditions.getNc() * viewingConditions.getNcb();
        float p2 = ac / viewingConditions.getNbb();

        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);

        float gamma = 23 * (p2 + 0.305f) * t / ((23 * p1) + (11 * t * hCos) + (108 * t * hSin));
        float a = gamma * hCos;
        float b = gamma * hSin;
        float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;
        // Undoes the compression for each channel; Math.max keeps the base non-negative when a
        // channel exceeds 400 in magnitude, where Math.pow would otherwise return NaN.
        float rCBase = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / viewingConditions.getFl()) *
                (float) Math.pow(rCBase, 1.0 / 0.42);

        float gCBase = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / viewingConditions.getFl()) *
                (float) Math.pow(gCBase, 1.0 / 0.42);

        float bCBase = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / viewingConditions.getFl()) *
                (float) Math.pow(bCBase, 1.0 / 0.42);
        // Divides out the adaptation factors, then maps back to XYZ with CAM16RGB_TO_XYZ for the
        // final ARGB conversion.
        float rF = rC / viewingConditions.getRgbD()[0];
        float gF = gC / viewingConditions.getRgbD()[1];
        float bF = bC / viewingConditions.getRgbD()[2];

        float[][] matrix = ColorSpaceMath.CAM16RGB_TO_XYZ;
        float x = (matrix[0][0] * rF) + (matrix[0][1] * gF) + (matrix[0][2] * bF);
        float yArg1 = (matrix[1][0] * rF) + (matrix[1][1] * gF) + (matrix[1][2] * bF);
        float zArg1 = (matrix[2][0] * rF) + (matrix[2][1] * gF) + (matrix[2][2] * bF);

        return ColorConversions.xyzToInt(x, yArg1, zArg1);
    }

    public float getHue() {
        return hue;
    }

    public float getChroma() {
        return chroma;
    }

    public float getLightness() {
        return lightness;
    }

    public float getJstar() {
        return jstar;
    }

    public float getAstar() {
        return astar;
    }

    public float getBstar() {
        return bstar;
    }
}
