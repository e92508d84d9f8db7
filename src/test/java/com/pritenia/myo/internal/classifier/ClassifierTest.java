/*
 * Runs the pretrained Classifier under Robolectric, with a fresh instance built before each test
 * and destroyed after it. The tests check that a fixed score vector classifies as a fist, that
 * in-range hardware revisions keep that result while out-of-range ones give POSE_UNKNOWN, and that
 * training is refused.
 */
package com.pritenia.myo.internal.classifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassifierTest {

    /**
     * Index 1 holds the largest score, 0.9, and every in-range call expects POSE_FIST for this
     * vector.
     */
    private static final float[] FIST_SCORES = {0.1f, 0.9f, 0.2f, 0.3f, 0.1f, 0.0f};

    private Classifier classifier;

    @Before
    public void setUp() {
        classifier = new Classifier();
    }

    @After
    public void tearDown() {
        classifier.destroy();
    }

    @Test
    public void classifiesPoseAfterImuSample() {
        classifier.pushImuData(new float[] {1f, -1f, 0f});
        assertEquals(Classifier.POSE_FIST, classifier.classify(FIST_SCORES, (short) 0));
    }

    @Test
    public void hardwareRevisionMapping() {
        classifier.setHardwareRev(Classifier.HARDWARE_REV_UNKNOWN);
        // No IMU sample is pushed in this test, so classification is expected to work without one.
        assertEquals(Classifier.POSE_FIST, classifier.classify(FIST_SCORES, (short) 0));
        classifier.setHardwareRev(Classifier.HARDWARE_REV_REVD);
        assertEquals(Classifier.POSE_FIST, classifier.classify(FIST_SCORES, (short) 0));
        // One past the revision count and -1 both fall outside the accepted revisions, and
        // classify then reports POSE_UNKNOWN for the same scores.
        classifier.setHardwareRev(Classifier.NUM_HARDWARE_REVS);
        assertEquals(Classifier.POSE_UNKNOWN, classifier.classify(FIST_SCORES, (short) 0));
        classifier.setHardwareRev(-1);
        assertEquals(Classifier.POSE_UNKNOWN, classifier.classify(FIST_SCORES, (short) 0));
    }

    @Test
    public void isPretrainedAndDestroysOnce() {
        assertTrue(classifier.isTrained());
        // Because the classifier arrives pretrained, train rejects even an empty TrainingData with
        // UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> classifier.train(new Classifier.TrainingData()));
        classifier.destroy();
        // A repeated destroy must return quietly, since tearDown calls it once more.
        classifier.destroy();
    }
}
