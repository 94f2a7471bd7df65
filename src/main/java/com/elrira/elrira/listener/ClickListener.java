/*
 * A one-method callback that receives a single item of type T.
 */
package com.elrira.elrira.listener;

public interface ClickListener<T> {
    void onClick(T item);
}
