package slide;

/**
 * A closed range of offsets, min to max inclusive.
 */
public class Zone {

    private int min;
    private int max;

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public boolean contains(int value) {
        return value >= min && value <= max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
