// Stands for a chain of hash steps: ((((h * m1 + v1) * m2 + v2) * m3 + v3) * m4 + v4) * m5.
package kotlinx.coroutines.internal;

public final class m_2 {
    public static int b(int h, int m1, int v1, int m2, int v2, int m3, int v3, int m4, int v4, int m5) {
        return ((((h * m1 + v1) * m2 + v2) * m3 + v3) * m4 + v4) * m5;
    }
}
