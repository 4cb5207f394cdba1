// Stands for the data-class hash step: (hash + value) * factor.
package hashing;

public final class HashUtils {
    public static int combine(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
