/*
 * Single-method contract that converts one input of type T into a result of type R.
 */
package uk.co.zalmeto.app.utils.content.parser;

public interface Mapper<T, R> {
    R apply(T input);
}
