// Stands for kotlin.jvm.internal.Reflection's factory holder (a = the factory).
package di;

public final class y_2 {
    public static final y_2 a = new y_2();
}
