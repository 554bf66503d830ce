/*
 * Abstract curve evaluated at parameter t, either for one derivative order or into caller-supplied
 * double or float arrays.
 */
package unnamed;

public abstract class Spline {
  public abstract double evaluate(double t, int derivativeOrder);
  public abstract void interpolate(double t, double[] written);
    public abstract void interpolateFloat(double t, float[] write);
  public abstract void interpolateDerivative(double t, double[] aborted);
}
