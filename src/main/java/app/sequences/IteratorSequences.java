package app.sequences;

import checks.ArgChecks;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public class IteratorSequences {

    // Wraps the iterator in a sequence; one that is already constrained is returned as it is
    public static final Sequence asSequence(final Iterator iterator) {
        // A null iterator fails here, before any sequence is built.
        ArgChecks.checkNotNull(iterator, "<this>");
        Sequence sequence = new IteratorSequence(iterator);
        // Whatever is returned is always a ConstrainedSequence.
        return !(sequence instanceof ConstrainedSequence) ? new ConstrainedSequence<>(sequence) : sequence;
    }
}
