// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by the registry): blends two colours.
package net.lucode.hackware.magicindicator.buildins;

import android.animation.ArgbEvaluator;

public class ArgbEvaluatorHolder {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private ArgbEvaluatorHolder() {
    }

    public static int eval(float fraction, int startValue, int endValue) {
        return (Integer) EVALUATOR.evaluate(fraction, startValue, endValue);
    }
}
