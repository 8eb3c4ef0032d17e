// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
// repository serves: only what GraficoDespesas uses. The stand-in draws no legend (the slices
// carry their labels), so these settings are accepted and not used.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        VERTICAL
    }

    public void setVerticalAlignment(LegendVerticalAlignment alinhamento) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alinhamento) {
    }

    public void setOrientation(LegendOrientation orientacao) {
    }

    public void setDrawInside(boolean dentro) {
    }

    public void setXEntrySpace(float espaco) {
    }

    public void setYEntrySpace(float espaco) {
    }

    public void setYOffset(float offset) {
    }
}
