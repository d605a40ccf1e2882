/*
 * Adapts an iterator to a Sequence. Every call returns that same iterator, so elements consumed
 * once are not produced again.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * A sequence over an existing iterator.
 */
public final class IteratorSequence<T> implements Sequence<T> {

    public final Iterator<T> iterator;

    public IteratorSequence(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<T> iterator() {
        return iterator;
    }
}
