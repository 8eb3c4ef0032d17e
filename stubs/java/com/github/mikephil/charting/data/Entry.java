// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
// repository serves: only what GraficoDespesas and the PieChart stand-in use.
package com.github.mikephil.charting.data;

public class Entry {

    private final float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
