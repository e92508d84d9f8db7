package com.pritenia.myo.internal.classifier;

/*
 * Native blocks allocated by VectorClassifier#allocateClassifierStructs
 */
class VectorClassifierStatePtrs {
    long prevState;
    long nextState;
    long trainingData;
}
