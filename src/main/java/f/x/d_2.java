package f.x;

public final class d_2
  extends f_2
{
  public static int b(int first, int second)
  {
    return f_2.b(first, second);
  }
  
  public static int c(int first, int second)
  {
    return f_2.c(first, second);
  }
  
  public static int d(int first, int second, int third)
  {
    return f_2.d(first, second, third);
  }
  
  public static a_2 e(int first, int second)
  {
    return f_2.e(first, second);
  }
  
  public static a_2 f(a_2 source, int amount)
  {
    return f_2.f(source, amount);
  }
  
  public static c_2 g(int first, int second)
  {
    return f_2.g(first, second);
  }
}
