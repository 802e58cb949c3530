package f.z;

import f.q;
import f.w.c.p;

import java.util.List;

public final class g_2
  extends l
{
  public static <T> d_2<T> b(p<? super f_2<? super T>, ? super f.t.a_2<? super q>, ? extends Object> block)
  {
    return h_2.b(block);
  }
  
  public static <T> d_2<T> c(f.w.c.a_2<? extends T> initial, f.w.c.l<? super T, ? extends T> next)
  {
    return j.c(initial, next);
  }
  
  public static <T> Iterable<T> d(d_2<? extends T> source)
  {
    return l.d(source);
  }
  
  public static <T> d_2<T> e(d_2<? extends T> source, int count)
  {
    return l.e(source, count);
  }
  
  public static String h(d_2 source, CharSequence first, CharSequence second, CharSequence third, int count, CharSequence fourth, f.w.c.l function, int flags, Object extra)
  {
    return l.h(source, first, second, third, count, fourth, function, flags, extra);
  }
  
  public static <T, R> d_2<R> i(d_2<? extends T> source, f.w.c.l<? super T, ? extends R> function)
  {
    return l.i(source, function);
  }
  
  public static <T> List<T> k(d_2<? extends T> source)
  {
    return l.k(source);
  }
}
