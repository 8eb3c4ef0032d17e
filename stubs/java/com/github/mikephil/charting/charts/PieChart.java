// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no reachable
// repository serves: only what GraficoDespesas uses. It draws the slices of its PieData on a
// Canvas, each in proportion to its value, with the entry's label and its value (the percentage
// of the sum when setUsePercentValues(true)). Touch, rotation by hand, highlighting, animation,
// hole, description and legend are not drawn; their settings are accepted and not used.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Fits the largest circle into the padding plus extraOffsets (scaled from dp by the display
 * density), then draws each entry as a wedge starting at rotationAngle and spanning its share of
 * getYValueSum in degrees. For example, values 30 and 10 with the default 270 give wedges of 270°
 * and 90°, starting at 270° and 540°. Each wedge gets its entry label, and one text line lower its
 * value, at 65% of the radius on the wedge's middle angle. With no value formatter the value is
 * printed with String.valueOf, whereas MPAndroidChart falls back to its own default formatter.
 */
public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paintFatia = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintTexto = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private boolean usePercentValues;
    private float rotationAngle = 270f;
    private float[] extraOffsets = new float[4];
    private int entryLabelColor = 0xFFFFFFFF;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float densidade = getResources().getDisplayMetrics().density;
        float esquerda = getPaddingLeft() + extraOffsets[0] * densidade;
        float cima = getPaddingTop() + extraOffsets[1] * densidade;
        float largura = getWidth() - getPaddingRight() - extraOffsets[2] * densidade - esquerda;
        float altura = getHeight() - getPaddingBottom() - extraOffsets[3] * densidade - cima;
        float raio = Math.min(largura, altura) / 2f;
        float cx = esquerda + largura / 2f;
        float cy = cima + altura / 2f;
        RectF circulo = new RectF(cx - raio, cy - raio, cx + raio, cy + raio);
        PieDataSet set = data.getDataSet();
        float soma = data.getYValueSum();
        float angulo = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entrada = set.getEntryForIndex(i);
            // cada fatia tem a sua parte da soma em 360 graus
            float fatia = entrada.getValue() / soma * 360f;
            paintFatia.setColor(set.getColor(i));
            canvas.drawArc(circulo, angulo, fatia, true, paintFatia);
            // o rótulo e o valor ficam a 65% do raio, a meio da fatia
            double meio = Math.toRadians(angulo + fatia / 2f);
            float x = cx + (float) (raio * 0.65 * Math.cos(meio));
            float y = cy + (float) (raio * 0.65 * Math.sin(meio));
            paintTexto.setTextAlign(Paint.Align.CENTER);
            paintTexto.setColor(entryLabelColor);
            paintTexto.setTextSize(entryLabelTextSize * densidade);
            canvas.drawText(entrada.getLabel(), x, y, paintTexto);
            float valor = usePercentValues ? entrada.getValue() / soma * 100f : entrada.getValue();
            String texto = data.getValueFormatter() == null ? String.valueOf(valor)
                    : data.getValueFormatter().getFormattedValue(valor);
            paintTexto.setColor(data.getValueTextColor());
            paintTexto.setTextSize(data.getValueTextSize() * densidade);
            canvas.drawText(texto, x, y + paintTexto.getTextSize(), paintTexto);
            angulo += fatia;
        }
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
    }

    public Legend getLegend() {
        return legend;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void highlightValues(Highlight[] highs) {
    }
}
