/*
 * A Glide model loader that accepts every GlideUrl and answers each with a fetcher that fails at
 * once, so only what Glide has already cached for that URL can be shown.
 */
package dorrenex.http.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

/**
 * A loader for URLs that never goes to the network: every fetch fails with
 * ForcedFailureException, so a request through it is answered from Glide's caches or not at all.
 */
public class NetworkDisablingLoader implements ModelLoader<GlideUrl, InputStream> {

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull final GlideUrl model, int width, int height,
                                               @NonNull Options options) {
        // The URL itself is the load's key, so cache entries written for the same URL by a loader
        // that did fetch it still match.
        return new LoadData<>(model, new DataFetcher<InputStream>() {
            @Override
            public void loadData(@NonNull Priority priority,
                                 @NonNull DataCallback<? super InputStream> callback) {
                // Fails at once on the calling thread; no stream is ever delivered.
                callback.onLoadFailed(new ForcedFailureException(model.toStringUrl()));
            }

            @Override
            public void cleanup() {
            }

            @Override
            public void cancel() {
            }

            @NonNull
            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @NonNull
            @Override
            public DataSource getDataSource() {
                // This is only what the fetcher reports; no data ever comes from it.
                return DataSource.REMOTE;
            }
        });
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Accepts every URL and declines none.
        return true;
    }

    /**
     * The failure of a load that would have needed the network.
     */
    public static class ForcedFailureException extends Exception {
        public ForcedFailureException(String url) {
            super("network disabled: " + url);
        }
    }
}
