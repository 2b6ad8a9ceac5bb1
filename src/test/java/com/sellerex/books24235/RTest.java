/*
 * Reflects over R's nested classes to check that every id has top byte 0x7f, one shared type byte
 * per class, distinct type bytes across classes, and no repeated id.
 */
package com.sellerex.books24235;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    @Test
    public void everyIdIsAnAppIdWithOneTypeByteForEachTypeAndNoTwoAlike() throws Exception {
        Map<Integer, String> typeOfByte = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // Takes bits 16 to 23, so an id of 0x7f030001 gives type byte 0x03.
                int idTypeByte = (id >> 16) & 0xff;
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    typeByte = idTypeByte;
                    // A non-null earlier value means another class already claimed this type byte.
                    assertEquals(name, null, typeOfByte.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name, (int) typeByte, idTypeByte);
                assertTrue(name, ids.add(id));
            }
        }
        // Only classes with at least one field add an entry, so exactly eight such classes must
        // exist.
        assertEquals(8, typeOfByte.size());
    }
}
