package app.sequences;

import aa.f_2;

import app.sequences.b_2;

import checks.ArgChecks;

import java.util.Iterator;

public class IteratorSequences extends f_2 {

    // Wraps the iterator in a sequence; one that is already constrained is returned as it is
    public static final b_2 asSequence(final Iterator iterator) {
        // A null iterator fails here, before any sequence is built.
        ArgChecks.checkNotNull(iterator, "<this>");
        b_2 sequence = new IteratorSequence(iterator);
        // Whatever is returned is always a ConstrainedSequence.
        return !(sequence instanceof ConstrainedSequence) ? new ConstrainedSequence<>(sequence) : sequence;
    }
}
