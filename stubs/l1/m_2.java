// Stands for the media player's ListenerSet (shrunk); only its Event interface is used.
package l1;

public final class m_2 {
    private m_2() {
    }

    /** One event, sent to each listener in turn. */
    public interface a_2<T> {
        void invoke(T listener);
    }
}
