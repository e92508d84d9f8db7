/*
 * Facade over a pose classifier implementation: the constructor picks one by a fixed name and
 * every public method forwards to it, so results and exceptions come straight from the chosen
 * implementation. Shared integer codes for poses, hardware revisions, states, arms and x direction
 * live here, together with the fixed-size container used to pass training samples.
 */
package com.pritenia.myo.internal.classifier;

public class Classifier {

    private PoseClassifier mPoseClassifier;

    /**
     * Codes 0 to 5 are consecutive and NUM_POSES counts them; POSE_UNKNOWN is the value
     * VectorClassifier returns from classify before it is trained.
     */
    public static final int POSE_REST = 0;
    public static final int POSE_FIST = 1;
    public static final int POSE_WAVE_IN = 2;
    public static final int POSE_WAVE_OUT = 3;
    public static final int POSE_FINGERS_SPREAD = 4;
    public static final int POSE_THUMB_TO_PINKY = 5;
    public static final int NUM_POSES = 6;
    public static final int POSE_UNKNOWN = 0xFFFF;

    public static final int HARDWARE_REV_UNKNOWN = 0;
    public static final int HARDWARE_REV_REVC = 1;
    public static final int HARDWARE_REV_REVD = 2;

    /**
     * Upper bound for valid revision codes: CammClassifier maps any value at or above it to
     * HARDWARE_REV_UNKNOWN.
     */
    public static final int NUM_HARDWARE_REVS = 3;

    public static final int MYO_STATE_UNSTABLE = 0;
    public static final int MYO_STATE_READY = 1;
    public static final int MYO_STATE_CLASSIFYING = 2;

    public static final int MYO_ARM_UNKNOWN = 0;
    public static final int MYO_ARM_RIGHT = 1;
    public static final int MYO_ARM_LEFT = 2;

    public static final int MYO_X_DIRECTION_TOWARD_WRIST = 0;
    public static final int MYO_X_DIRECTION_TOWARD_ELBOW = 1;
    public static final int MYO_X_DIRECTION_UNKNOWN = 0xFFFF;

    /*
     * Helper class for holding training data to be used by Classifier#train
     */
    public static class TrainingData {
        public static final int NUM_POSES = 6;
        public static final int NUM_SAMPLES = 50;
        public static final int NUM_CHANNELS = 8;
        public static final int MAJOR_VERSION = 2;
        public static final int MINOR_VERSION = 1;

        /**
         * Indexed as [pose][sample][channel]: 6 x 50 x 8 = 2400 ints, allocated with every new
         * instance.
         */
        public int[][][] samples = new int[NUM_POSES][NUM_SAMPLES][NUM_CHANNELS];
    }

    /*
     * Interface to be implemented by any EMG classifier
     */
    interface PoseClassifier {
        void destroy();
        boolean isTrained();
        boolean train(TrainingData trainingData);
        int classify(float[] fv, short artifactResult);
        void pushImuData(float[] data);
        void setHardwareRev(int hardwareRev);

        int getState();
        int getArm();
        int getXDirection();
    }

    public Classifier()
    {
        // With the name fixed to camm the second branch is taken, so the instance uses
        // CammClassifier; train then throws UnsupportedOperationException and isTrained reports
        // true.
        final String classifierName = "camm";

        /*
         * Instantiating the appropriate classifier
         */
        if ("vector".equals(classifierName)) {
            mPoseClassifier = new VectorClassifier();
        }
        else if ("camm".equals(classifierName)) {
            mPoseClassifier = new CammClassifier();
        }
        else {
            throw new UnsupportedOperationException("No classifier implemented with name='" + classifierName + "'");
        }
    }

    /**
     * A second destroy is a no-op for either implementation, since both clear their native state
     * on the first call.
     */
    @SuppressWarnings("unused")
    public void destroy() { mPoseClassifier.destroy(); }

    @SuppressWarnings("unused")
    public boolean isTrained() { return mPoseClassifier.isTrained(); }

    @SuppressWarnings("unused")
    public boolean train(TrainingData trainingData) { return mPoseClassifier.train(trainingData); }

    @SuppressWarnings("unused")
    public int classify(float[] fv, short artifactResult) { return mPoseClassifier.classify(fv, artifactResult); }

    @SuppressWarnings("unused")
    public void pushImuData(float[] data) { mPoseClassifier.pushImuData(data); }

    @SuppressWarnings("unused")
    public void setHardwareRev(int hardwareRev) { mPoseClassifier.setHardwareRev(hardwareRev); }

    @SuppressWarnings("unused")
    public int getState() { return mPoseClassifier.getState(); }

    @SuppressWarnings("unused")
    public int getArm() { return mPoseClassifier.getArm(); }

    @SuppressWarnings("unused")
    public int getXDirection() { return mPoseClassifier.getXDirection(); }
}
