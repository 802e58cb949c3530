package fall.out.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The README's start command: runs StartRun under Robolectric and prints each screen the app reaches. */
public final class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartRun.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
