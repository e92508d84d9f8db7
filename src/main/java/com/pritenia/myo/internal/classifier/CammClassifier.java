/*
 * Wraps a native pose classifier behind Classifier.PoseClassifier: the constructor obtains a
 * native handle, every other call forwards that handle with its arguments to a matching native
 * method, and destroy releases it. The classifier counts as trained from the start, so train is
 * rejected and classify can be called right after construction. setHardwareRev normalises the
 * revision before handing it to native code.
 */
package com.pritenia.myo.internal.classifier;

class CammClassifier implements Classifier.PoseClassifier {

    @SuppressWarnings("unused")
    private static final String TAG = "CammClassifier";

    static {
        // If the library is missing on a VM other than Dalvik, the error is swallowed so the class
        // still loads; the first native call then fails with UnsatisfiedLinkError instead.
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
     * Handle to the native classifier; zero means none is held, which destroy relies on to free it
     * at most once.
     */
    private long mClassifierPointer = 0;

    public CammClassifier()
    {
        mClassifierPointer = initializeClassifier();
    }

    @Override
    @SuppressWarnings("unused")
    public void destroy()
    {
        if (mClassifierPointer != 0) {
            destroyClassifier(mClassifierPointer);
            mClassifierPointer = 0;
        }
    }

    @Override
    @SuppressWarnings("unused")
    public boolean isTrained()
    {
        return true;
    }

    @Override
    @SuppressWarnings("unused")
    public boolean train(Classifier.TrainingData data) {
        throw new UnsupportedOperationException("Training is not supported for this classifier.");
    }

    @Override
    @SuppressWarnings("unused")
    public int classify(float[] fv, short artifactResult) {
        return classify(mClassifierPointer, fv, artifactResult);
    }

    @Override
    @SuppressWarnings("unused")
    public void pushImuData(float[] data) {
        pushImuData(mClassifierPointer, data);
    }

    @Override
    @SuppressWarnings("unused")
    public void setHardwareRev(int hardwareRev) {
        // Unknown revision is treated as rev C; revisions past the known range become unknown.
        int hwRev = hardwareRev == Classifier.HARDWARE_REV_UNKNOWN ? Classifier.HARDWARE_REV_REVC : hardwareRev;
        // Example: 5 maps to 0 (unknown), 2 stays 2, and a negative value passes through unchanged
        // since only the upper bound is checked.
        hwRev = hwRev >= Classifier.NUM_HARDWARE_REVS ? Classifier.HARDWARE_REV_UNKNOWN : hwRev;

        setHardwareRev(mClassifierPointer, hwRev);
    }

    @Override
    @SuppressWarnings("unused")
    public int getState() {
        return getState(mClassifierPointer);
    }

    @Override
    @SuppressWarnings("unused")
    public int getArm() {
        return getArm(mClassifierPointer);
    }

    @Override
    @SuppressWarnings("unused")
    public int getXDirection() {
        return getXDirection(mClassifierPointer);
    }

    /*
     * Native interface
     */
    private native long initializeClassifier();
    private native void destroyClassifier(long mClassifierPointer);
    private native int classify(long mClassifierPointer, float[] fv, short artifactResult);
    private native void pushImuData(long mClassifierPointer, float[] data);
    private native void setHardwareRev(long mClassifierPointer, int hardwareRev);
    private native int getState(long mClassifierPointer);
    private native int getArm(long mClassifierPointer);
    private native int getXDirection(long mClassifierPointer);
}
