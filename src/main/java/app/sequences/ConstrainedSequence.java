/*
 * Wraps a sequence and hands out its iterator a single time.
 */
package app.sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

/**
 * A sequence that can be iterated only once.
 */
public final class ConstrainedSequence<T> implements Sequence<T> {

    public final AtomicReference<Sequence<T>> sequence;

    public ConstrainedSequence(Sequence<T> sequence) {
        this.sequence = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet(null) takes and clears the reference in one atomic step, so even callers on
        // different threads get the inner sequence at most once.
        Sequence<T> current = sequence.getAndSet(null);
        if (current == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return current.iterator();
    }
}
