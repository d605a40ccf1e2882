package app.sequences;

import kotlin.collections.CollectionsKt;

import app.sequences.b_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequenceLists extends IteratorSequences {

    // Collects the elements of the sequence into a list
    public static final List toList(final b_2 sequence) {
        ArrayList arrayList = new ArrayList<>();
        // Consumes the iterator to its end, so an endless sequence never returns.
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return CollectionsKt.toList(arrayList);
    }
}
