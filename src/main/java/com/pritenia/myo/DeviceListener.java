/*
 * Callback interface for device events: each method receives the Myo concerned and a timestamp,
 * plus that event's payload such as arm, pose, orientation, motion vector or signal strength.
 */
package com.pritenia.myo;

public interface DeviceListener {
    void onPair(Myo myo, long timestamp);

    void onConnect(Myo myo, long timestamp);

    void onDisconnect(Myo myo, long timestamp);

    void onArmRecognized(Myo myo, long timestamp, Arm arm, XDirection xdirection);

    void onArmLost(Myo myo, long timestamp);

    void onPose(Myo myo, long timestamp, Pose pose);

    void onOrientationData(Myo myo, long timestamp, Quaternion quaternion);

    void onAccelerometerData(Myo myo, long timestamp, Vector3 value);

    void onGyroscopeData(Myo myo, long timestamp, Vector3 value);

    void onRssi(Myo myo, long timestamp, int value);
}
