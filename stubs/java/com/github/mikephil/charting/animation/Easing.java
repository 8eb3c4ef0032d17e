// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
// repository serves: only what GraficoDespesas uses.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
