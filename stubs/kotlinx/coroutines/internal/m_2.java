// Stands for a shrinker-outlined hashCode prefix of Epoxy generated models: ((((h*m1+a1)*m2+a2)*m3+a3)*m4+a4)*m5.
package kotlinx.coroutines.internal;

public final class m_2 {
    private m_2() {
    }

    public static int b(int hash, int m1, int a1, int m2, int a2, int m3, int a3, int m4, int a4, int m5) {
        return ((((hash * m1 + a1) * m2 + a2) * m3 + a3) * m4 + a4) * m5;
    }
}
