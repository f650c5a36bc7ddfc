package reactnative;

/**
 * Version of the installed React Native game bundle, as written in its version file.
 */
public class RNVersion {

    private String version;

    public RNVersion(String version) {
        this.version = version;
    }

    /**
     * The version number as text, e.g. "3".
     */
    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "RNVersion{version=" + version + "}";
    }
}
