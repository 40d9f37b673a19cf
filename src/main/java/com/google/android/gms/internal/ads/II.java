/*
 * Loudness update listener that returns the bundle it is given, so codec parameters are left
 * unchanged.
 */
package com.google.android.gms.internal.ads;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

public final class II implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    @Override // android.media.LoudnessCodecController.OnLoudnessCodecUpdateListener
    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        return bundle;
    }
}
