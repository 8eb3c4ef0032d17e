// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
// repository serves: only what GraficoDespesas and the PieChart stand-in use.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    /** Uma casa decimal e o sinal de percentagem, como "95.2 %". */
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
