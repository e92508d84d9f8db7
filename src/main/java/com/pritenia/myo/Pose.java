/*
 * Converts pose constants to the classifier's integer pose codes and back, using a switch one way
 * and a scan over all constants the other.
 */
package com.pritenia.myo;

import com.pritenia.myo.internal.classifier.Classifier;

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

    /**
     * Scans values() in declaration order and returns the first match, so a code that matches no
     * constant throws IllegalArgumentException instead of mapping to UNKNOWN.
     */
    static Pose fromClassifierValue(int value) {
        for (Pose pose : values()) {
            if (pose.getClassifierValue() == value)
                return pose;
        }
        throw new IllegalArgumentException("unknown pose: " + value);
    }

    /**
     * Each constant needs a case here; a constant added without one throws from default.
     */
    private static int classifierValueOf(Pose pose) {
        switch (pose) {
        case REST:
            return Classifier.POSE_REST;
        case FIST:
            return Classifier.POSE_FIST;
        case WAVE_IN:
            return Classifier.POSE_WAVE_IN;
        case WAVE_OUT:
            return Classifier.POSE_WAVE_OUT;
        case FINGERS_SPREAD:
            return Classifier.POSE_FINGERS_SPREAD;
        case THUMB_TO_PINKY:
            return Classifier.POSE_THUMB_TO_PINKY;
        case UNKNOWN:
            return Classifier.POSE_UNKNOWN;
        default:
            throw new IllegalArgumentException("unknown pose=" + pose);
        }
    }

}
