/*
 * Reads every field of R's nested classes by reflection and checks that each id has top byte 0x7f,
 * never repeats, and that each nested class uses one type byte (bits 16–23) unlike any other
 * class's.
 */
package com.pritavo.books11136;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void idsCarryPackageAndOneTypeByteEachAndNeverRepeat() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typesHere = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                // Passing null works only for static fields; a non-static or non-int field throws,
                // failing the test.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName() + "." + field.getName(), 0x7f, id >>> 24);
                typesHere.add((id >> 16) & 0xff);
                assertTrue("repeated id " + field.getName(), ids.add(id));
            }
            assertEquals(type.getSimpleName() + " mixes type bytes", 1, typesHere.size());
            // addAll returns false when that single byte is already present, so two classes
            // sharing one fail here.
            assertTrue(type.getSimpleName() + " shares a type byte", typeBytes.addAll(typesHere));
        }
        // Eight distinct type bytes means exactly eight nested classes.
        assertEquals(8, typeBytes.size());
    }
}
