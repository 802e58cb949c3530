package f.x;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class d_2
{
  /**
   * Clamps from below: b(3, 5) gives 5, b(7, 5) gives 7.
   */
  public static int b(int first, int second)
  {
    return RangesKt.coerceAtLeast(first, second);
  }
  
  /**
   * Clamps from above: c(7, 5) gives 5.
   */
  public static int c(int first, int second)
  {
    return RangesKt.coerceAtMost(first, second);
  }
  
  /**
   * Throws IllegalArgumentException when second exceeds third; d(12, 0, 10) gives 10.
   */
  public static int d(int first, int second, int third)
  {
    return RangesKt.coerceIn(first, second, third);
  }
  
  /**
   * Both ends are inclusive: e(5, 2) yields 5, 4, 3, 2.
   */
  public static IntProgression e(int first, int second)
  {
    return RangesKt.downTo(first, second);
  }
  
  /**
   * amount must be positive or step throws; stepping 1..10 by 3 yields 1, 4, 7, 10.
   */
  public static IntProgression f(IntProgression source, int amount)
  {
    return RangesKt.step(source, amount);
  }
  
  /**
   * second is excluded: g(0, 3) yields 0, 1, 2, and second at or below first gives an empty range.
   */
  public static IntRange g(int first, int second)
  {
    return RangesKt.until(first, second);
  }
}
