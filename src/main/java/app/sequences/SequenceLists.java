/*
 * Drains the sequence's iterator into a temporary ArrayList in iteration order, then returns the
 * list that CollectionsKt.toList builds from it.
 */
package app.sequences;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequenceLists extends IteratorSequences {

    // Collects the elements of the sequence into a list
    public static final List toList(final Sequence sequence) {
        ArrayList arrayList = new ArrayList<>();
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        // An empty sequence yields an empty list.
        return CollectionsKt.toList(arrayList);
    }
}
