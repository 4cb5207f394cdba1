// Stands for Firebase datatransport's Transformer (not served): turns an event payload into the bytes sent.
package x8;

public interface e_2<T, U> {
    U apply(T input);
}
