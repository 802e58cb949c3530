package f.z;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequenceScope;
import kotlin.sequences.SequencesKt;

import java.util.List;

public final class g_2
{
  /**
   * Lazy: block runs only as elements are pulled and resumes after each yield.
   */
  public static <T> Sequence<T> b(Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block)
  {
    return SequencesKt.sequence(block);
  }
  
  /**
   * Ends at the first null returned by next; a null from initial gives an empty sequence.
   */
  public static <T> Sequence<T> c(Function0<? extends T> initial, Function1<? super T, ? extends T> next)
  {
    return SequencesKt.generateSequence(initial, next);
  }
  
  public static <T> Iterable<T> d(Sequence<? extends T> source)
  {
    return SequencesKt.asIterable(source);
  }
  
  /**
   * A negative count throws IllegalArgumentException.
   */
  public static <T> Sequence<T> e(Sequence<? extends T> source, int count)
  {
    return SequencesKt.drop(source, count);
  }
  
  /**
   * Forwards to joinToString as separator, prefix, postfix, limit, truncated text and transform; a
   * negative count means no limit.
   */
  public static String h(Sequence source, CharSequence first, CharSequence second, CharSequence third, int count, CharSequence fourth, Function1 function, int flags, Object extra)
  {
    return SequencesKt.joinToString(source, first, second, third, count, fourth, function);
  }
  
  public static <T, R> Sequence<R> i(Sequence<? extends T> source, Function1<? super T, ? extends R> function)
  {
    return SequencesKt.map(source, function);
  }
  
  /**
   * Consumes the whole sequence, so an endless one never returns.
   */
  public static <T> List<T> k(Sequence<? extends T> source)
  {
    return SequencesKt.toList(source);
  }
}
