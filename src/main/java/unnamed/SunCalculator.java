package unnamed;

/**
 * One shared instance, created lazily without locking. Each compute call overwrites the result
 * fields.
 */
public class SunCalculator {

  public long sunriseMillis;
  public long sunsetMillis;
  public static SunCalculator instance;
  public int polarState;

  public static SunCalculator getInstance() {
    if (instance == null) {
      instance = new SunCalculator();
    }
    return instance;
  }

  public void computeSunTimes(long timeMillis, double latitude, double longitude) {
    // Days since 2000-01-01 12:00 UTC.
    float daysSinceReference = (timeMillis - 946728000000L) / 8.64E07F;

    // general calculations for position
    float meanAnomaly = 0.01720197F * daysSinceReference + 6.24006F;
    double m = meanAnomaly;
    double eclipticLongitude = Math.sin(m) * 0.03341960161924362 + m + Math.sin(2.0F * meanAnomaly) * 0.00034906598739326
        + Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + 1.796593063 + 3.141592653589793;

    double longitudeDays = -longitude / 360.0;
    double solarTransit = Math.round(daysSinceReference - 0.0009F - longitudeDays) + 0.0009F + longitudeDays
        + Math.sin(m) * 0.0053 + Math.sin(2.0 * eclipticLongitude) * -0.0069;

    // Astronomical: declination of the sun
    double sd = Math.asin(Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331));
    // Converts latitude from degrees to radians.
    double phi = 0.01745329238474369 * latitude;
    // Astronomical: cosine of the hour angle
    double cosHourAngle = (Math.sin(-0.10471975803375244) - Math.sin(phi) * Math.sin(sd)) / (Math.cos(phi) * Math.cos(sd));

    if (cosHourAngle >= 1.0) {
      // The sun stays below the horizon all day.
      polarState = 1;
      sunriseMillis = -1L;
      sunsetMillis = -1L;
      return;
    } else if (cosHourAngle <= -1.0) {
      // The sun stays above the horizon all day.
      polarState = 0;
      sunriseMillis = -1L;
      sunsetMillis = -1L;
      return;
    }

    // Half the daylight arc expressed as a fraction of a day.
    double angleInDays = (float) (Math.acos(cosHourAngle) / (2 * Math.PI));

    // sunriseMillis takes transit minus the half-arc and sunsetMillis takes transit plus it.
    sunriseMillis = Math.round((solarTransit - angleInDays) * 8.64E07) + 946728000000L;
    sunsetMillis = Math.round((solarTransit + angleInDays) * 8.64E07) + 946728000000L;

    // polarState is 0 only when timeMillis lies strictly between the two crossings. This matches
    // the 0 used for all-day sun above.
    if (sunriseMillis < timeMillis && sunsetMillis > timeMillis) {
      polarState = 0;
    } else {
      polarState = 1;
    }
  }
}
