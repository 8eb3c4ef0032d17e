// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
// repository serves: the type only, as GraficoDespesas names it.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
