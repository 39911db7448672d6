// Stand-in for the Mobile Ads SDK's executor-bound task: a target paired with the executor it runs on.
package d.d.b.b.e.a;

import java.util.concurrent.Executor;

public class wu<T> {
    public final Object a;
    public final Executor b;

    public wu(Object target, Executor executor) {
        a = target;
        b = executor;
    }
}
