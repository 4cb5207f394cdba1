// Stands for the media player's VideoSize (shrunk): the size of the video being played.
package j1;

public final class b1_2 {
    public final int a;
    public final int b;

    public b1_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
