/*
 * Pose classifier backed by native state buffers that must be trained before it classifies. Field
 * initialisation allocates the native structures, train fills the training buffer from a
 * TrainingData, classify feeds a feature vector through two alternating state buffers, and destroy
 * frees all three. The IMU, hardware revision, state, arm and direction calls are not supported
 * and throw.
 */
package com.pritenia.myo.internal.classifier;

import android.util.Log;

class VectorClassifier implements Classifier.PoseClassifier {

    @SuppressWarnings("unused")
    private static final String TAG = "VectorClassifier";

    /*
     * Array to hold the enum values for every pose
     */
    static final private int[] POSES = {
        Classifier.POSE_REST,
        Classifier.POSE_FIST,
        Classifier.POSE_WAVE_IN,
        Classifier.POSE_WAVE_OUT,
        Classifier.POSE_FINGERS_SPREAD,
        Classifier.POSE_THUMB_TO_PINKY
    };

    static {
        try {
            System.loadLibrary("gesture-classifier");
        }
        catch (UnsatisfiedLinkError e) {
            // throw this exception only on Dalvik runtime
            if ("Dalvik".equals(System.getProperty("java.vm.name"))) {
                throw e;
            }
        }
    }

    /**
     * Runs before the constructor body; the native call returns an object holding the
     * previous-state, next-state and training-data handles.
     */
    private VectorClassifierStatePtrs mStatePtrs = (VectorClassifierStatePtrs)allocateClassifierStructs();
    private boolean mTrained;

    public VectorClassifier()
    {
    }

    @Override
    @SuppressWarnings("unused")
    public void destroy()
    {
        // Clearing the flag first means a classify after destroy returns POSE_UNKNOWN without
        // touching the freed handles.
        mTrained = false;

        if (mStatePtrs != null) {
            freeClassifierStructs(mStatePtrs.prevState, mStatePtrs.nextState, mStatePtrs.trainingData);
            mStatePtrs = null;
        }

    }

    @Override
    @SuppressWarnings("unused")
    public boolean isTrained()
    {
        return mTrained;
    }

    /*
     * Train the classifier with training data provided
     */
    @Override
    @SuppressWarnings("unused")
    public boolean train(Classifier.TrainingData data)
    {
        // POSES is passed alongside samples, so its length must equal the first dimension of the
        // sample array.
        if (POSES.length != Classifier.TrainingData.NUM_POSES) {
            throw new IllegalArgumentException("Poses array does not match NUM_POSES");
        }

        int result = trainClassifier(data.samples, POSES, mStatePtrs.trainingData);
        // A native result of zero is the only success; any other value leaves the classifier
        // untrained, so classify keeps returning POSE_UNKNOWN.
        mTrained = (result == 0);

        if (!mTrained) {
            Log.e(TAG, "training failed with result="+result);
        }
        return mTrained;
    }

    /*
     * Perform a classification
     */
    @Override
    @SuppressWarnings("unused")
    public int classify(float[] fv, short artifactResult)
    {
        if (!mTrained) {
            return Classifier.POSE_UNKNOWN;
        }

        int result = classify(mStatePtrs.prevState, mStatePtrs.nextState, mStatePtrs.trainingData, fv);

        // swap pointers between iterations so that past state is now used as the current state
        long tmp = mStatePtrs.prevState;
        // Example: handles A and B passed as prev A, next B become prev B, next A, so the two
        // buffers alternate and none is allocated per call.
        mStatePtrs.prevState = mStatePtrs.nextState;
        mStatePtrs.nextState = tmp;

        return result;
    }

    @Override
    @SuppressWarnings("unused")
    public void pushImuData(float[] data) {
        // Classifier forwards pushImuData unconditionally, so callers must not use it while this
        // implementation is selected.
        throw new UnsupportedOperationException("pushImuData() is unsupported for vector classifier");
    }

    @Override
    @SuppressWarnings("unused")
    public void setHardwareRev(int hardwareRev) {
        throw new UnsupportedOperationException("setHardwareRev() is unsupported for vector classifier");
    }

    @Override
    @SuppressWarnings("unused")
    public int getState() {
        throw new UnsupportedOperationException("getState() is unsupported for vector classifier");
    }

    @Override
    @SuppressWarnings("unused")
    public int getArm() {
        throw new UnsupportedOperationException("getArm() is unsupported for vector classifier");
    }

    @Override
    @SuppressWarnings("unused")
    public int getXDirection() {
        throw new UnsupportedOperationException("getXDirection() is unsupported for vector classifier");
    }

    /*
     * Native interface
     */
    private native Object allocateClassifierStructs();
    private native void freeClassifierStructs(long prevState, long nextState, long trainingData);
    private native int trainClassifier(int[][][] samples, int[] poses, long trainingData);
    private native int classify(long prevState, long nextState, long trainingData, float[] currFeatureVector);
}
