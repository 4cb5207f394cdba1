// Stands for the JSON list type the sticker catalogue is read into (an ArrayList).
package df;

public class a_2<T> extends java.util.ArrayList<T> {
}
