package com.syravio.widget.voicewaveview;

/**
 * How VoiceWaveView draws its lines.
 */
public enum LineType {
    BAR_CHART
}
