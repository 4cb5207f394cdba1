// Stands for the hashCode helper Epoxy's generated models inline: ((a * m1 + c1) * m2 + c2) ... * m5.
package kotlinx.coroutines.internal;

public final class m_2 {
    private m_2() {
    }

    public static int b(int a, int m1, int c1, int m2, int c2, int m3, int c3, int m4, int c4, int m5) {
        return ((((a * m1 + c1) * m2 + c2) * m3 + c3) * m4 + c4) * m5;
    }
}
