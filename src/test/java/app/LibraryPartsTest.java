/*
 * Tests the parts of the library that have no screen, through their public calls alone:
 * JsonPrimitive equality and conversions, the null-safe adapter, single-use sequences, entropy
 * sources, NetworkState value semantics and AdSize. Each test builds its objects directly and
 * checks the results with JUnit assertions, with no Android runtime involved.
 */
package app;

import static org.junit.Assert.*;

import app.ads.size.AdSize;
import app.sequences.IteratorSequences;
import app.sequences.SequenceLists;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import json.*;
import kotlin.sequences.Sequence;
import network.NetworkState;
import org.junit.Test;
import random.Entropy;
import random.StorageRandomSource;

/** The library parts with no screen, through their own public calls. */
public class LibraryPartsTest {

    @Test
    public void jsonPrimitiveComparesAndConverts() {
        JsonPrimitive five = new JsonPrimitive(5);
        // An int and a long holding the same value compare equal, and 5L hashes to 5.
        assertEquals(five, new JsonPrimitive(5L));
        assertEquals(5, new JsonPrimitive(5L).hashCode());
        assertNotEquals(five, new JsonPrimitive(6L));
        // A number never equals a string, even when the string's text is the same number.
        assertNotEquals(five, new JsonPrimitive("5"));
        // A float and a double with the same value compare equal and hash alike, and NaN equals
        // NaN here.
        assertEquals(new JsonPrimitive(1.5f), new JsonPrimitive(1.5d));
        assertEquals(new JsonPrimitive(1.5f).hashCode(), new JsonPrimitive(1.5d).hashCode());
        assertNotEquals(new JsonPrimitive(1.5d), new JsonPrimitive(2.5d));
        assertEquals(new JsonPrimitive(Float.NaN), new JsonPrimitive(Double.NaN));
        // Boolean parsing ignores case, so "TRUE" is true, while the number 1 does not count as
        // true.
        assertTrue(new JsonPrimitive(true).getAsBoolean() && new JsonPrimitive("TRUE").getAsBoolean());
        assertFalse(new JsonPrimitive(1).getAsBoolean());
        assertEquals(12, new JsonPrimitive("12").getAsNumber().intValue());
        assertEquals("5false", five.getAsString() + new JsonPrimitive(false).getAsString());
        // Asking a boolean for a number throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> new JsonPrimitive(true).getAsNumber());
    }

    @Test
    public void nullSafeAdapterKeepsNullsFromTheDelegate() throws IOException {
        // An adapter that upper-cases its input and output, and that would fail on null; the test
        // passes it to NullSafeAdapter to show that nulls never reach it.
        TypeAdapter<Object> upper = new TypeAdapter<Object>() {
            public Object read(JsonReader in) throws IOException {
                return in.nextString().toUpperCase();
            }
            public void write(JsonWriter out, Object value) throws IOException {
                out.value(value.toString().toUpperCase());
            }
        };
        NullSafeAdapter adapter = new NullSafeAdapter(upper);
        JsonReader in = new JsonReader(new StringReader("[null,\"a\"]"));
        in.beginArray();
        // The JSON null is read as null without calling the delegate, and "a" then comes back as
        // "A".
        assertNull(adapter.read(in));
        assertEquals("A", adapter.read(in));
        StringWriter text = new StringWriter();
        JsonWriter out = new JsonWriter(text).beginArray();
        adapter.write(out, null);
        adapter.write(out, "b");
        out.endArray();
        // Writing null emits a JSON null, and "b" goes through the delegate to become "B".
        assertEquals("[null,\"B\"]", text.toString());
        Throwable cause = new IOException();
        JsonParseFailure failure = new JsonParseFailure("bad", cause);
        // JsonParseFailure keeps both the message and the cause it was given.
        assertTrue(failure.getMessage().equals("bad") && failure.getCause() == cause);
    }

    @Test
    public void sequenceIsIteratedOnceAndCollected() {
        Sequence sequence = IteratorSequences.asSequence(Arrays.asList(1, 2, 3).iterator());
        assertEquals(Arrays.asList(1, 2, 3), SequenceLists.toList(sequence));
        // The sequence wraps a single iterator, so once toList has consumed it, a second
        // iterator() call throws IllegalStateException.
        assertThrows(IllegalStateException.class, sequence::iterator);
    }

    @Test
    public void entropyGivesIntsAndEachThreadItsOwnRandom() throws Exception {
        int[] a = {Entropy.DEFAULT.next(), Entropy.DEFAULT.next(), Entropy.SERIALIZED.next(), Entropy.SERIALIZED.next()};
        // Two draws in a row from the same source are expected to differ.
        assertTrue(a[0] != a[1] && a[2] != a[3]);
        StorageRandomSource source = new StorageRandomSource();
        // The same thread always gets the same Random back.
        assertSame(source.getRandom(), source.getRandom());
        AtomicReference<Random> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(source.getRandom()));
        thread.start();
        thread.join();
        // Another thread gets its own Random, not the one this thread holds.
        assertTrue(other.get() != null && other.get() != source.getRandom());
    }

    @Test
    public void networkStateComparesAllFourFlags() {
        // All 16 combinations of the four flags: two states are equal, and share a hash, only when
        // all four flags match.
        for (int i = 0; i < 16; i++) {
            for (int j = 0; j < 16; j++) {
                assertEquals(i == j, state(i).equals(state(j)));
                assertEquals(i == j, state(i).hashCode() == state(j).hashCode());
            }
        }
        assertFalse(state(0).equals(null));
        // 5 sets bits 1 and 4, so isConnected and isMetered are true and the other two flags are
        // false.
        assertEquals("NetworkState(isConnected=true, isValidated=false, isMetered=true, isNotRoaming=false)", state(5).toString());
    }

    private static NetworkState state(int bits) {
        // Each bit of the int drives one constructor flag, in order.
        return new NetworkState((bits & 1) != 0, (bits & 2) != 0, (bits & 4) != 0, (bits & 8) != 0);
    }

    @Test
    public void adSizesCompareBySizeAndPrintTheSpec() {
        // Sizes compare by width and height, so a new 320x50 equals BANNER and hashes the same.
        assertEquals(AdSize.BANNER, new AdSize(320, 50));
        assertEquals(AdSize.BANNER.hashCode(), new AdSize(320, 50).hashCode());
        assertNotEquals(AdSize.BANNER, AdSize.FULL_BANNER);
        // toString prints the size as width x height.
        assertEquals("300x250", AdSize.MEDIUM_RECTANGLE.toString());
    }
}
