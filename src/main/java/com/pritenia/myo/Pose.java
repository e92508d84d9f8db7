package com.pritenia.myo;

public enum Pose {
    REST,

    FIST,

    WAVE_IN,

    WAVE_OUT,

    FINGERS_SPREAD,

    THUMB_TO_PINKY,

    UNKNOWN;
    
    int getClassifierValue() {
        return classifierValueOf(this);
    }

    static Pose fromClassifierValue(int value) {
        for (Pose pose : values()) {
            if (pose.getClassifierValue() == value)
                return pose;
        }
        // Reached for 6 through 65534 and for any negative value.
        throw new IllegalArgumentException("unknown pose: " + value);
    }

    /**
     * REST through THUMB_TO_PINKY match their ordinals 0 to 5, but UNKNOWN is 0xffff (65535), not
     * 6.
     */
    private static int classifierValueOf(Pose pose) {
        switch (pose) {
        case REST:
            return 0;
        case FIST:
            return 1;
        case WAVE_IN:
            return 2;
        case WAVE_OUT:
            return 3;
        case FINGERS_SPREAD:
            return 4;
        case THUMB_TO_PINKY:
            return 5;
        case UNKNOWN:
            return 0xffff;
        default:
            throw new IllegalArgumentException("unknown pose=" + pose);
        }
    }

}
