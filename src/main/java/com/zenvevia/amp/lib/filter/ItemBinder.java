package com.zenvevia.amp.lib.filter;

/**
 * A view holder that shows one item of type T.
 */
public interface ItemBinder<T> {

	void bind(T item);
}
