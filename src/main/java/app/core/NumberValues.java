package app.core;

public abstract class NumberValues {

    /**
     * Unboxes the Integer, so a null value throws NullPointerException.
     */
    public static int toInt(IntCounter2 counter) {
        return NumberValues.toInteger(counter);
    }

    public static Object getValueOf(IntCounter2 counter) {
        return counter.getValue();
    }

    public static Integer toInteger(IntCounter2 counter) {
        return counter.getIntValue();
    }
}
