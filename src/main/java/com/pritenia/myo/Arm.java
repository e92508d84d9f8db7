package com.pritenia.myo;

public enum Arm {
    LEFT,

    RIGHT,

    UNKNOWN;
    
    int getClassifierValue() {
        return classifierValueOf(this);
    }

    static Arm fromClassifierValue(int value) {
        for (Arm arm : values()) {
            if (arm.getClassifierValue() == value)
                return arm;
        }
        // Any value other than 0, 1 or 2 ends up here, for example 3.
        throw new IllegalArgumentException("unknown arm: " + value);
    }

    /**
     * Codes do not follow declaration order: LEFT is 2 and RIGHT is 1.
     */
    private static int classifierValueOf(Arm arm) {
        switch (arm) {
        case LEFT:
            return 2;
        case RIGHT:
            return 1;
        case UNKNOWN:
            return 0;
        default:
            throw new IllegalArgumentException("unknown arm=" + arm);
        }
    }
}
