/*
 * Converts x-direction constants to the classifier's integer codes and back, with the reverse
 * lookup built on the forward switch.
 */
package com.pritenia.myo;

import com.pritenia.myo.internal.classifier.Classifier;

public enum XDirection {
    TOWARD_WRIST,

    TOWARD_ELBOW,

    UNKNOWN;
    
    int getClassifierValue() {
        return classifierValueOf(this);
    }

    /**
     * Compares value against each constant's code in declaration order; a code matched by no
     * constant, not even UNKNOWN's, throws IllegalArgumentException.
     */
    static XDirection fromClassifierValue(int value) {
        for (XDirection xDirection : values()) {
            if (xDirection.getClassifierValue() == value)
                return xDirection;
        }
        throw new IllegalArgumentException("unknown x-direction: " + value);
    }

    private static int classifierValueOf(XDirection xDirection) {
        switch (xDirection) {
        case TOWARD_WRIST:
            return Classifier.MYO_X_DIRECTION_TOWARD_WRIST;
        case TOWARD_ELBOW:
            return Classifier.MYO_X_DIRECTION_TOWARD_ELBOW;
        case UNKNOWN:
            return Classifier.MYO_X_DIRECTION_UNKNOWN;
        default:
            throw new IllegalArgumentException("unknown x-direction=" + xDirection);
        }
    }
    
}
