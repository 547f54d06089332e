package transcode;

import android.media.MediaFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.VideoDecoder;
import app.codec.VideoEncoder;

import com.linkedin.android.litr.io.MediaSource;
import com.linkedin.android.litr.io.MediaTarget;
import com.linkedin.android.litr.render.Renderer;

/**
 * Describes the transform of one track: where its samples come from and go, the optional decoder,
 * renderer and encoder, the output format, and both track indexes. All fields are final once
 * built.
 */
public class TrackTransformRequest {
    @NonNull public final MediaSource mediaSource;
    @Nullable public final VideoDecoder decoder;
    @Nullable public final Renderer renderer;
    @Nullable public final VideoEncoder encoder;
    @NonNull public final MediaTarget mediaTarget;
    @Nullable public final MediaFormat targetFormat;
    public final int sourceTrackIndex;
    public final int targetTrackIndex;

    public static class Builder {
        @Nullable public VideoDecoder decoder;
        @Nullable public Renderer renderer;
        @Nullable public VideoEncoder encoder;
        @Nullable public MediaFormat targetFormat;
        /**
         * The source, source index and target are fixed when the builder is created. Every other
         * setting can be set in any order, and a later call overwrites an earlier one.
         */
        @NonNull public final MediaSource mediaSource;
        public final int sourceTrackIndex;
        @NonNull public final MediaTarget mediaTarget;
        public int targetTrackIndex;

        public Builder(@NonNull MediaSource mediaSource, int sourceTrackIndex, @NonNull MediaTarget mediaTarget) {
            this.mediaSource = mediaSource;
            this.sourceTrackIndex = sourceTrackIndex;
            this.mediaTarget = mediaTarget;
            // The target index defaults to the source index. A track keeps its position unless
            // setTargetTrackIndex overrides it.
            this.targetTrackIndex = this.sourceTrackIndex;
        }

        /**
         * Sets the decoder to be used on the media samples.
         *
         * @return this builder
         */
        public Builder setDecoder(VideoDecoder decoder) {
            this.decoder = decoder;
            return this;
        }

        /**
         * Sets the encoder to be used on the media samples.
         *
         * @return this builder
         */
        public Builder setEncoder(VideoEncoder encoder) {
            this.encoder = encoder;
            return this;
        }

        /**
         * Sets the {@link c} to be used on the media samples.
         *
         * @return this builder
         */
        public Builder setRenderer(Renderer renderer) {
            this.renderer = renderer;
            return this;
        }

        /**
         * Null is allowed and is stored as given.
         */
        public Builder setTargetFormat(@Nullable MediaFormat targetFormat) {
            this.targetFormat = targetFormat;
            return this;
        }

        /**
         * Sets the target track index in the resulting media.
         *
         * @return this builder
         */
        public Builder setTargetTrackIndex(int targetTrackIndex) {
            this.targetTrackIndex = targetTrackIndex;
            return this;
        }

        /**
         * Builds the {@link TrackTransformRequest} object
         *
         * @return the built {@link TrackTransformRequest}
         */
        public TrackTransformRequest build() {
            // Nothing is checked here. Decoder, renderer, encoder and targetFormat may still be
            // null, and neither index is range-checked. Setter calls after build() do not change a
            // request that was already built.
            return new TrackTransformRequest(mediaSource, decoder, renderer, encoder, mediaTarget, targetFormat, sourceTrackIndex, targetTrackIndex);
        }
    }

    /**
     * Stores each argument as given, with no null or range checks. Unlike the Builder, it does not
     * default targetTrackIndex to sourceTrackIndex.
     */
    public TrackTransformRequest(@NonNull MediaSource mediaSource,
                                 @Nullable VideoDecoder decoder,
                                 @Nullable Renderer renderer,
                                 @Nullable VideoEncoder encoder,
                                 @NonNull MediaTarget mediaTarget,
                                 @Nullable MediaFormat targetFormat,
                                 int sourceTrackIndex,
                                 int targetTrackIndex) {
        this.mediaSource = mediaSource;
        this.decoder = decoder;
        this.renderer = renderer;
        this.encoder = encoder;
        this.mediaTarget = mediaTarget;
        this.targetFormat = targetFormat;
        this.sourceTrackIndex = sourceTrackIndex;
        this.targetTrackIndex = targetTrackIndex;
    }

    /**
     * Returns the {@link e} of the samples
     */
    @NonNull
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    /**
     * Returns the {@link f} of this media samples
     */
    @NonNull
    public MediaTarget getMediaTarget() {
        return mediaTarget;
    }

    /**
     * Returns the decoder that is used on the media samples, may be <code>null</code>
     */
    @Nullable
    public VideoDecoder getDecoder() {
        return decoder;
    }

    /**
     * Returns the encoder that is used on the media samples, may be <code>null</code>
     */
    @Nullable
    public VideoEncoder getEncoder() {
        return encoder;
    }

    /**
     * Returns the renderer that is used on the media samples, may be <code>null</code>
     */
    @Nullable
    public Renderer getRenderer() {
        return renderer;
    }

    /**
     * Returns the output format that was set, or null if none was set.
     */
    public @Nullable
    MediaFormat getTargetFormat() {
        return targetFormat;
    }

    /**
     * Returns the source track index
     */
    public int getSourceTrackIndex() {
        return sourceTrackIndex;
    }

    /**
     * Returns the target track index
     */
    public int getTargetTrackIndex() {
        return targetTrackIndex;
    }
}
