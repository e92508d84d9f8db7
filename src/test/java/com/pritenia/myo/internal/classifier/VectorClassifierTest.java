/*
 * Exercises VectorClassifier, which must be trained before it can classify: an untrained instance,
 * one whose retraining failed and one that has been destroyed all answer POSE_UNKNOWN. Calls for
 * IMU data, hardware revision, state, arm and x-direction throw UnsupportedOperationException.
 * trainingData builds a synthetic set where pose p peaks on channel p, so a vector peaking on one
 * channel should classify as that pose.
 */
package com.pritenia.myo.internal.classifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VectorClassifierTest {

    private VectorClassifier classifier;

    @Before
    public void setUp() {
        classifier = new VectorClassifier();
    }

    @After
    public void tearDown() {
        classifier.destroy();
    }

    /** Pose p has channel p at 100 + sample % 5 and the others at sample % 3. */
    private static Classifier.TrainingData trainingData() {
        Classifier.TrainingData data = new Classifier.TrainingData();
        for (int pose = 0; pose < Classifier.TrainingData.NUM_POSES; pose++) {
            for (int sample = 0; sample < Classifier.TrainingData.NUM_SAMPLES; sample++) {
                for (int channel = 0; channel < Classifier.TrainingData.NUM_CHANNELS; channel++) {
                    // Example: for pose 3, sample 7, channel 3 gets 100 + 7 % 5 = 102 and every
                    // other channel gets 7 % 3 = 1, keeping samples varied but the poses far
                    // apart.
                    data.samples[pose][sample][channel] = channel == pose ? 100 + sample % 5 : sample % 3;
                }
            }
        }
        return data;
    }

    /**
     * Channel 3 at 95 is close to pose 3's band of 100 to 104, and the other channels stay between
     * 0 and 2 like its low channels, which the test expects to classify as POSE_WAVE_OUT.
     */
    private static final float[] NEAR_WAVE_OUT = {1, 2, 0, 95, 1, 0, 2, 1};

    @Test
    public void trainsAndClassifiesNearestPose() {
        // Before any training, classify answers POSE_UNKNOWN instead of failing.
        assertEquals(Classifier.POSE_UNKNOWN, classifier.classify(NEAR_WAVE_OUT, (short) 0));
        assertTrue(classifier.train(trainingData()));
        assertTrue(classifier.isTrained());
        assertEquals(Classifier.POSE_WAVE_OUT, classifier.classify(NEAR_WAVE_OUT, (short) 0));
    }

    @Test
    public void failedRetrainLeavesItUntrained() {
        assertTrue(classifier.train(trainingData()));
        Classifier.TrainingData malformed = trainingData();
        // One row too few for the fist pose makes the set malformed; train then returns false and
        // also drops the earlier successful training, as the next asserts check.
        malformed.samples[Classifier.POSE_FIST] = new int[Classifier.TrainingData.NUM_SAMPLES - 1][Classifier.TrainingData.NUM_CHANNELS];
        assertFalse(classifier.train(malformed));
        assertFalse(classifier.isTrained());
        assertEquals(Classifier.POSE_UNKNOWN, classifier.classify(NEAR_WAVE_OUT, (short) 0));
    }

    @Test
    public void destroyedClassifierGivesUnknown() {
        assertTrue(classifier.train(trainingData()));
        classifier.destroy();
        assertEquals(Classifier.POSE_UNKNOWN, classifier.classify(NEAR_WAVE_OUT, (short) 0));
        // Destroy runs here and again in tearDown, so it must tolerate an already destroyed
        // instance.
        classifier.destroy();
    }

    @Test
    public void imuAndArmCallsAreUnsupported() {
        assertThrows(UnsupportedOperationException.class, () -> classifier.pushImuData(new float[3]));
        assertThrows(UnsupportedOperationException.class, () -> classifier.setHardwareRev(Classifier.HARDWARE_REV_REVC));
        assertThrows(UnsupportedOperationException.class, () -> classifier.getState());
        assertThrows(UnsupportedOperationException.class, () -> classifier.getArm());
        assertThrows(UnsupportedOperationException.class, () -> classifier.getXDirection());
    }
}
