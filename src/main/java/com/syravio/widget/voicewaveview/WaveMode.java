package com.syravio.widget.voicewaveview;

/**
 * How VoiceWaveView's body lines move: UP_DOWN grows and shrinks each bar around its value.
 */
public enum WaveMode {
    UP_DOWN
}
