package dorrenex.http;

/**
 * Told how much of a request body has been written.
 */
public interface ProgressListener {
    /**
     * @param bytesWritten bytes written so far
     * @param contentLength the body's length, or -1 when unknown
     */
    void onProgress(long bytesWritten, long contentLength);
}
