// Stands for a shrinker-outlined hashCode step of Kotlin data classes: (acc + Integer.hashCode(value)) * multiplier.
package a9;

public final class b_2 {
    private b_2() {
    }

    public static int a(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}
