/*
 * Checks the integer codes that Pose, Arm and XDirection exchange with the classifier: each
 * constant must map to a fixed code and back again through fromClassifierValue, and a code with no
 * constant must throw IllegalArgumentException.
 */
package com.pritenia.myo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ClassifierCodesTest {

    @Test
    public void eachValueGoesToItsCodeAndBack() {
        // Codes are looked up by ordinal, so this table has to follow Pose's declaration order; a
        // Pose constant added without extending it fails with an index error.
        int[] poseCodes = {0, 1, 2, 3, 4, 5, 0xffff};
        for (Pose pose : Pose.values()) {
            assertEquals(poseCodes[pose.ordinal()], pose.getClassifierValue());
            assertEquals(pose, Pose.fromClassifierValue(pose.getClassifierValue()));
        }
        assertEquals(2, Arm.LEFT.getClassifierValue());
        assertEquals(1, Arm.RIGHT.getClassifierValue());
        assertEquals(0, Arm.UNKNOWN.getClassifierValue());
        for (Arm arm : Arm.values()) {
            assertEquals(arm, Arm.fromClassifierValue(arm.getClassifierValue()));
        }
        assertEquals(0, XDirection.TOWARD_WRIST.getClassifierValue());
        assertEquals(1, XDirection.TOWARD_ELBOW.getClassifierValue());
        assertEquals(0xffff, XDirection.UNKNOWN.getClassifierValue());
        for (XDirection xDirection : XDirection.values()) {
            assertEquals(xDirection, XDirection.fromClassifierValue(xDirection.getClassifierValue()));
        }
    }

    @Test
    public void codeThatNoValueHasThrows() {
        // Pose has no constant for 6 even though its codes reach 0xffff, so a gap below the
        // largest code must throw too.
        assertThrows(IllegalArgumentException.class, () -> Arm.fromClassifierValue(3));
        assertThrows(IllegalArgumentException.class, () -> Pose.fromClassifierValue(6));
        assertThrows(IllegalArgumentException.class, () -> XDirection.fromClassifierValue(2));
    }
}
