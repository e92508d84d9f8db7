/*
 * Translates between arm constants and the classifier's integer codes: a switch gives each
 * constant's code, and the reverse lookup scans every constant for a matching code.
 */
package com.pritenia.myo;

import com.pritenia.myo.internal.classifier.Classifier;

public enum Arm {
    LEFT,

    RIGHT,

    UNKNOWN;
    
    int getClassifierValue() {
        return classifierValueOf(this);
    }

    /**
     * Returns the first declared constant whose code equals value; a value matching none throws
     * IllegalArgumentException.
     */
    static Arm fromClassifierValue(int value) {
        for (Arm arm : values()) {
            if (arm.getClassifierValue() == value)
                return arm;
        }
        throw new IllegalArgumentException("unknown arm: " + value);
    }

    private static int classifierValueOf(Arm arm) {
        switch (arm) {
        case LEFT:
            return Classifier.MYO_ARM_LEFT;
        case RIGHT:
            return Classifier.MYO_ARM_RIGHT;
        case UNKNOWN:
            return Classifier.MYO_ARM_UNKNOWN;
        default:
            throw new IllegalArgumentException("unknown arm=" + arm);
        }
    }
}
