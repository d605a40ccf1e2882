package app.sequences;

import java.util.Iterator;

/**
 * A sequence over an existing iterator.
 */
public final class IteratorSequence<T> implements b_2<T> {

    public final Iterator<T> iterator;

    public IteratorSequence(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<T> iterator() {
        return iterator;
    }
}
