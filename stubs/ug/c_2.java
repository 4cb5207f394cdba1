// Stands for a shrunk library's one-method function interface (apply); the merged callback answers a fixed value.
package ug;

public interface c_2<T, R> {
    R apply(T input);
}
