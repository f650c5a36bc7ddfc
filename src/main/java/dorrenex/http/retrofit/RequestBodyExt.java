/*
 * Wraps a file as an OkHttp request body whose writeTo copies the file into the sink in chunks and
 * reports the running byte count after each chunk.
 */
package dorrenex.http.retrofit;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.io.IOException;

import dorrenex.http.ProgressListener;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Request bodies that tell a ProgressListener how far they have been written.
 */
public class RequestBodyExt {
    private static final int SEGMENT_SIZE = 8192;

    public static RequestBody create(final MediaType contentType, final File file,
                                     final ProgressListener listener) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // total is the file's length when writing starts; if the body is written again,
                // progress is reported from zero again.
                long total = contentLength();
                Source source = Okio.source(file);
                try {
                    long written = 0;
                    long read;
                    // Reads at most 8192 bytes per turn and flushes each chunk, so progress counts
                    // bytes passed on rather than bytes held in the buffer; a 20000-byte file read
                    // in full chunks reports 8192, 16384 and 20000 against a total of 20000.
                    while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                        written += read;
                        sink.flush();
                        // The listener may be null; an empty file never calls it.
                        if (listener != null) {
                            listener.onProgress(written, total);
                        }
                    }
                } finally {
                    source.close();
                }
            }
        };
    }
}
