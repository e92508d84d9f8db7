import com.pritenia.myo.internal.classifier.Classifier;

/**
 * Classifies feature vectors with the default classifier. The first argument is an IMU sample, each
 * further one a feature vector, all as comma-separated numbers.
 */
public class ClassifyPose {
    public static void main(String[] args) {
        Classifier classifier = new Classifier();
        classifier.setHardwareRev(Classifier.HARDWARE_REV_REVD);
        classifier.pushImuData(parse(args[0]));
        for (int i = 1; i < args.length; i++) {
            System.out.println("pose " + classifier.classify(parse(args[i]), (short) 0));
        }
        System.out.println("state " + classifier.getState() + ", arm " + classifier.getArm()
                + ", x-direction " + classifier.getXDirection());
        classifier.destroy();
    }

    private static float[] parse(String csv) {
        String[] parts = csv.split(",");
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Float.parseFloat(parts[i].trim());
        }
        return values;
    }
}
