// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
// repository serves: only what GraficoDespesas uses. The stand-in draws no description.
package com.github.mikephil.charting.components;

public class Description {

    public void setEnabled(boolean enabled) {
    }
}
