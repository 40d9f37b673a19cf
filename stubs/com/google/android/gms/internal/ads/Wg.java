// Stand-in for a play-services-ads audio helper (obfuscated Wg): b hears the audio-focus changes (BackgroundTask 7).
package com.google.android.gms.internal.ads;

import android.media.AudioManager;

public class Wg {

    public AudioManager.OnAudioFocusChangeListener b;
}
