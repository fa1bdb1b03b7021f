/*
 * Cubic Bezier curve defined by four mutable points, with a per-coordinate evaluator and an
 * approximate length measure; setPoints must be called before measureLength.
 */
package unnamed;

public class BezierCurve {
  public Point2 startPoint;
  public Point2 endPoint;

  public Point2 controlPoint1;
  public Point2 controlPoint2;

  public BezierCurve() {

  }

  public BezierCurve setPoints(Point2 startPoint, Point2 controlPoint1,
      Point2 controlPoint2, Point2 endPoint) {
    this.startPoint = startPoint;
    this.controlPoint1 = controlPoint1;
    this.controlPoint2 = controlPoint2;
    this.endPoint = endPoint;
    return this;
  }

  /**
   * Bernstein form: the weights (1-t)^3, 3(1-t)^2 t, 3(1-t)t^2 and t^3 sum to 1, so t=0 gives v0
   * and t=1 gives v3.
   */
  public double cubicBezier(float t, float v0, float v1, float v2, float v3) {
    //@formatter:off
    return (v0 * (1.0 - t) * (1.0 - t) * (1.0 - t))
        + (v1 * 3.0 * (1.0 - t) * (1.0 - t) * t)
        + (v2 * 3.0 * (1.0 - t) * t * t)
        + (v3 * t * t * t);
    //@formatter:on
  }

  public float measureLength() {
    float length = 0;
    double last_x = 0;
    double last_y = 0;
    // Samples 11 points at t = 0, 0.1, ..., 1 and adds the 10 straight chords between them; a line
    // from (0,0) to (10,0) with controls at x=10/3 and 20/3 measures 10. Chords never exceed the
    // arc, so curved paths read slightly short.
    for (int i = 0; i <= 10; i++) {
      //compute the x, y position of Bezier curve
      float t = i / (float) 10;
      double x = cubicBezier(t,
        //control point x's
        this.startPoint.x, this.controlPoint1.x, this.controlPoint2.x,
        this.endPoint.x);
      double y = cubicBezier(t,
        //control point y's
        this.startPoint.y, this.controlPoint1.y, this.controlPoint2.y,
        this.endPoint.y);
      //find distance between points via distance equation
      if (i > 0) {
        double temp_x = x - last_x;
        double temp_y = y - last_y;
        //add segment distance to total
        length += Math.sqrt(temp_x * temp_x + temp_y * temp_y);
      }
      last_x = x;
      last_y = y;
    }
    return length;
  }
}
