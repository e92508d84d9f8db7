/*
 * Stand-in for the native gesture-classifier library, which is not to be had: the JNI methods that
 * CammClassifier and VectorClassifier declare, with the codes of Classifier.
 *
 * CammClassifier side: a pre-trained classifier that reads each feature vector as one score a
 * pose and gives the pose with the largest score; the arm and x-direction follow the latest IMU
 * sample. VectorClassifier side: a nearest-mean classifier over the EMG channels, which needs no
 * previous state, so prevState and nextState stay 0.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

#define POSE_UNKNOWN 0xFFFF
#define NUM_POSES 6
#define NUM_SAMPLES 50
#define NUM_CHANNELS 8

#define HARDWARE_REV_REVC 1
#define HARDWARE_REV_REVD 2

#define MYO_STATE_UNSTABLE 0
#define MYO_STATE_READY 1
#define MYO_STATE_CLASSIFYING 2

#define MYO_ARM_UNKNOWN 0
#define MYO_ARM_RIGHT 1
#define MYO_ARM_LEFT 2

#define MYO_X_DIRECTION_TOWARD_WRIST 0
#define MYO_X_DIRECTION_TOWARD_ELBOW 1
#define MYO_X_DIRECTION_UNKNOWN 0xFFFF

#define CAMM(name) Java_com_pritenia_myo_internal_classifier_CammClassifier_##name
#define VECTOR(name) Java_com_pritenia_myo_internal_classifier_VectorClassifier_##name

typedef struct {
    int hardwareRev;
    int classified;
    jsize imuLength; /* -1 until an IMU sample has come */
    float *imu;
} CammState;

static CammState *camm(jlong pointer) { return (CammState *)(intptr_t)pointer; }

/* Value i of the latest IMU sample, 0 where the sample is shorter. */
static float imuValue(CammState *state, jsize i) { return i < state->imuLength ? state->imu[i] : 0; }

JNIEXPORT jlong JNICALL CAMM(initializeClassifier)(JNIEnv *env, jobject self) {
    CammState *state = calloc(1, sizeof(CammState));
    state->hardwareRev = HARDWARE_REV_REVC;
    state->imuLength = -1;
    return (jlong)(intptr_t)state;
}

JNIEXPORT void JNICALL CAMM(destroyClassifier)(JNIEnv *env, jobject self, jlong pointer) {
    free(camm(pointer)->imu);
    free(camm(pointer));
}

JNIEXPORT jint JNICALL CAMM(classify)(JNIEnv *env, jobject self, jlong pointer, jfloatArray fv,
                                      jshort artifactResult) {
    CammState *state = camm(pointer);
    jsize length = fv == NULL ? 0 : (*env)->GetArrayLength(env, fv);
    if (artifactResult != 0 || length == 0
        || (state->hardwareRev != HARDWARE_REV_REVC && state->hardwareRev != HARDWARE_REV_REVD))
        return POSE_UNKNOWN;

    jfloat *scores = (*env)->GetFloatArrayElements(env, fv, NULL);
    jint pose = 0;
    for (jint i = 1; i < length && i < NUM_POSES; i++)
        if (scores[i] > scores[pose])
            pose = i;
    (*env)->ReleaseFloatArrayElements(env, fv, scores, JNI_ABORT);
    state->classified = 1;
    return pose;
}

JNIEXPORT void JNICALL CAMM(pushImuData)(JNIEnv *env, jobject self, jlong pointer, jfloatArray data) {
    CammState *state = camm(pointer);
    jsize length = (*env)->GetArrayLength(env, data);
    state->imu = realloc(state->imu, (length + 1) * sizeof(float));
    (*env)->GetFloatArrayRegion(env, data, 0, length, state->imu);
    state->imuLength = length;
}

JNIEXPORT void JNICALL CAMM(setHardwareRev)(JNIEnv *env, jobject self, jlong pointer, jint hardwareRev) {
    camm(pointer)->hardwareRev = hardwareRev;
}

JNIEXPORT jint JNICALL CAMM(getState)(JNIEnv *env, jobject self, jlong pointer) {
    CammState *state = camm(pointer);
    if (state->classified)
        return MYO_STATE_CLASSIFYING;
    return state->imuLength < 0 ? MYO_STATE_UNSTABLE : MYO_STATE_READY;
}

JNIEXPORT jint JNICALL CAMM(getArm)(JNIEnv *env, jobject self, jlong pointer) {
    float value = imuValue(camm(pointer), 0); /* 0 until an IMU sample has come */
    if (value == 0)
        return MYO_ARM_UNKNOWN;
    return value > 0 ? MYO_ARM_RIGHT : MYO_ARM_LEFT;
}

JNIEXPORT jint JNICALL CAMM(getXDirection)(JNIEnv *env, jobject self, jlong pointer) {
    CammState *state = camm(pointer);
    if (state->imuLength < 0)
        return MYO_X_DIRECTION_UNKNOWN;
    return imuValue(state, 1) >= 0 ? MYO_X_DIRECTION_TOWARD_WRIST : MYO_X_DIRECTION_TOWARD_ELBOW;
}

typedef struct {
    jint labels[NUM_POSES];
    float means[NUM_POSES][NUM_CHANNELS];
} TrainedModel;

JNIEXPORT jobject JNICALL VECTOR(allocateClassifierStructs)(JNIEnv *env, jobject self) {
    jclass type = (*env)->FindClass(env, "com/pritenia/myo/internal/classifier/VectorClassifierStatePtrs");
    jobject ptrs = (*env)->NewObject(env, type, (*env)->GetMethodID(env, type, "<init>", "()V"));
    (*env)->SetLongField(env, ptrs, (*env)->GetFieldID(env, type, "trainingData", "J"),
                         (jlong)(intptr_t)calloc(1, sizeof(TrainedModel)));
    return ptrs;
}

JNIEXPORT void JNICALL VECTOR(freeClassifierStructs)(JNIEnv *env, jobject self, jlong prevState,
                                                     jlong nextState, jlong trainingData) {
    free((void *)(intptr_t)trainingData);
}

/* Returns 0, or 1 when samples is not poses.length x NUM_SAMPLES x NUM_CHANNELS with NUM_POSES poses. */
JNIEXPORT jint JNICALL VECTOR(trainClassifier)(JNIEnv *env, jobject self, jobjectArray samples,
                                               jintArray poses, jlong trainingData) {
    jsize numPoses = (*env)->GetArrayLength(env, poses);
    if (numPoses != NUM_POSES || (*env)->GetArrayLength(env, samples) != numPoses)
        return 1;
    /* Built aside, so a failed training keeps nothing. */
    TrainedModel model = {0};
    (*env)->GetIntArrayRegion(env, poses, 0, numPoses, model.labels);
    for (jsize p = 0; p < numPoses; p++) {
        jobjectArray pose = (*env)->GetObjectArrayElement(env, samples, p);
        if (pose == NULL || (*env)->GetArrayLength(env, pose) != NUM_SAMPLES)
            return 1;
        for (jsize s = 0; s < NUM_SAMPLES; s++) {
            jint values[NUM_CHANNELS];
            jintArray sample = (*env)->GetObjectArrayElement(env, pose, s);
            if (sample == NULL || (*env)->GetArrayLength(env, sample) != NUM_CHANNELS)
                return 1;
            (*env)->GetIntArrayRegion(env, sample, 0, NUM_CHANNELS, values);
            for (int c = 0; c < NUM_CHANNELS; c++)
                model.means[p][c] += (float)values[c] / NUM_SAMPLES;
            (*env)->DeleteLocalRef(env, sample);
        }
        (*env)->DeleteLocalRef(env, pose);
    }
    *(TrainedModel *)(intptr_t)trainingData = model;
    return 0;
}

JNIEXPORT jint JNICALL VECTOR(classify)(JNIEnv *env, jobject self, jlong prevState, jlong nextState,
                                        jlong trainingData, jfloatArray currFeatureVector) {
    TrainedModel *model = (TrainedModel *)(intptr_t)trainingData;
    jsize length = (*env)->GetArrayLength(env, currFeatureVector);
    jfloat *fv = (*env)->GetFloatArrayElements(env, currFeatureVector, NULL);
    int nearest = 0;
    float nearestDistance = -1;
    for (int p = 0; p < NUM_POSES; p++) {
        float distance = 0;
        for (int c = 0; c < NUM_CHANNELS; c++) {
            float d = (c < length ? fv[c] : 0) - model->means[p][c];
            distance += d * d;
        }
        if (nearestDistance < 0 || distance < nearestDistance) {
            nearest = p;
            nearestDistance = distance;
        }
    }
    (*env)->ReleaseFloatArrayElements(env, currFeatureVector, fv, JNI_ABORT);
    return model->labels[nearest];
}
