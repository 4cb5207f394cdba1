// Stands for one of facebook-core's app-events feature managers (shrunk Kotlin object): a is INSTANCE, b its enabled flag, b() its initialize().
package m7;

public final class a_2 {
    public static final a_2 a = new a_2();
    public static boolean b;
    private int initializeCount;

    private a_2() {
    }

    /** Initialize: the stand-in has no rules to load, so it only counts the call. */
    public void b() {
        initializeCount++;
    }

    public int getInitializeCount() {
        return initializeCount;
    }
}
