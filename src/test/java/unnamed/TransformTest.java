/*
 * Checks that two Transform implementations act bit by bit over the public long fields of a zzbn
 * state. The helpers copy field values into a fresh zzbn and back out by reflection, and applied
 * runs one transform on that state. assertBitwise flips single bits of a random start state and
 * requires that each flip changes, in any field, at most the same bit position.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.zzbn;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;

public class TransformTest {
    /**
     * getFields returns only public fields; the same array is used for reading and writing, so
     * indices match within a run.
     */
    private static final Field[] FIELDS = zzbn.class.getFields();

    private static long[] read(zzbn state) throws IllegalAccessException {
        long[] values = new long[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = FIELDS[i].getLong(state);
        }
        return values;
    }

    private static zzbn stateOf(long[] values) throws IllegalAccessException {
        zzbn state = new zzbn();
        for (int i = 0; i < FIELDS.length; i++) {
            // setLong throws IllegalArgumentException for a field that cannot take a long value,
            // so every public field is assumed to be numeric.
            FIELDS[i].setLong(state, values[i]);
        }
        return state;
    }

    private static long[] applied(Function<zzbn, Transform> make, long[] values) throws IllegalAccessException {
        zzbn state = stateOf(values);
        // The byte arrays are zero-filled placeholders; the result is read back from the state
        // object, not from the output array.
        make.apply(state).apply(new byte[16], new byte[16]);
        return read(state);
    }

    /**
     * The network is bitwise: flipping one bit of one field before the call changes that bit
     * position alone, in any field, after it.
     */
    private static void assertBitwise(Function<zzbn, Transform> make) throws IllegalAccessException {
        // A fixed seed makes every run use the same start state and the same flips.
        Random random = new Random(42);
        long[] start = new long[FIELDS.length];
        for (int i = 0; i < start.length; i++) {
            start[i] = random.nextLong();
        }
        long[] base = applied(make, start);
        // Fails if the transform leaves the state untouched, which would make every later check
        // pass trivially.
        assertFalse(Arrays.equals(start, base));
        boolean anyChange = false;
        for (int trial = 0; trial < 40; trial++) {
            int field = random.nextInt(FIELDS.length);
            // One of the 64 bit positions, chosen at random.
            long bit = 1L << random.nextInt(64);
            long[] flipped = start.clone();
            flipped[field] ^= bit;
            long[] after = applied(make, flipped);
            for (int i = 0; i < FIELDS.length; i++) {
                long diff = after[i] ^ base[i];
                // Any difference from the base result must lie in the flipped bit alone: with bit
                // = 1L << 5, only bit 5 of each field may differ; the field name labels a failure.
                assertEquals(FIELDS[i].getName(), 0L, diff & ~bit);
                anyChange |= diff != 0;
            }
        }
        // At least one of the 40 flips must reach some field; otherwise the test would pass even
        // if the transform ignored the state.
        assertTrue(anyChange);
    }

    @Test
    public void bitslicedSboxIsBitwise() throws IllegalAccessException {
        assertBitwise(state -> new BitslicedSbox(state, new CipherParams()));
    }

    @Test
    public void stateTransformIsBitwise() throws IllegalAccessException {
        assertBitwise(state -> new StateTransform(state, new CipherParams()));
    }
}
