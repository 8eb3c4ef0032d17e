/*
 * Draws one chart per measured water parameter of an aquarium, across the dates of its records.
 * onCreateView reads the records as a flat array of 17 values each and picks the parameter columns
 * for fresh or salt water. It then builds a Linha for each column that holds at least one number.
 * Linha parses its strings once in the constructor and scales the points on each draw to the range
 * of the values it holds.
 */
package com.VelriBex;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

// gráfico dos parâmetros registados de um aquário: uma linha por parâmetro medido, ao longo das datas dos registos
public class Grafico extends Fragment {

    /**
     * Colours are taken in turn by the count of charts already added, so skipped parameters leave
     * no gaps. A sixth chart reuses the first colour.
     */
    static final int[] CORES = {Color.parseColor("#236a8e"), Color.parseColor("#D10056"),
            Color.parseColor("#426F42"), Color.parseColor("#D98719"), Color.parseColor("#9F5F9F")};

    DisplayMetrics metrics = new DisplayMetrics();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_grafico, container, false);
        LinearLayout layoutGrafico = (LinearLayout) rootView.findViewById(R.id.layoutGrafico);
        TextView textoSemDados = (TextView) rootView.findViewById(R.id.textoSemDados);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        LinearLayout layoutSombra = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
        layoutSombra.addView(new SombraHeader().Sombra(getActivity(), widthPixels, 0.03));

        Bundle args = getArguments();
        // 17 campos por registo, do mais antigo para o mais recente
        String[] dados = new BaseDados(getActivity()).GetParametrosGrafico(args.getString("idAquario"));
        // Integer division: with 35 values there are 2 records and the last value is dropped. A
        // null result means no records.
        int registos = dados == null ? 0 : dados.length / 17;
        String[] datas = new String[registos];
        for (int r = 0; r < registos; r++) {
            // Column 1 of each record is its date, used as the label under every chart.
            datas[r] = dados[r * 17 + 1];
        }
        // Any value other than "Doce" uses the salt-water column list.
        int[] campos = args.getString("aguaAquario").equals("Doce") ? AddParametros.CAMPOS_DOCE : AddParametros.CAMPOS_SALGADA;
        for (int indice : campos) {
            // a data e as notas não são medidas
            if (indice == 1 || indice == 12) {
                continue;
            }
            String[] textos = new String[registos];
            for (int r = 0; r < registos; r++) {
                textos[r] = dados[r * 17 + indice];
            }
            Linha linha = new Linha(getActivity(), getString(AddParametros.NOMES[indice]), datas, textos,
                    CORES[layoutGrafico.getChildCount() % CORES.length]);
            // A parameter that was never recorded gets no chart. If none has any, the message
            // below replaces the empty area.
            if (linha.medidos > 0) {
                // Each chart is as wide as the parent and 0.6 of the screen width tall, e.g. 648
                // pixels on a 1080-pixel screen.
                layoutGrafico.addView(linha, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (widthPixels * 0.6)));
            }
        }
        if (layoutGrafico.getChildCount() == 0) {
            textoSemDados.setText(getString(R.string.sem_parametros_registados));
        }
        return rootView;
    }

    // a linha de um parâmetro: o nome em cima, um ponto com o valor por data, as datas por baixo
    static class Linha extends View {
        final String nome;
        final String[] datas;
        final String[] textos;
        final float[] valores;
        final int cor;
        /**
         * Counts the values that parsed. Grafico adds the view only when this is above zero, which
         * also keeps onDraw from ever seeing only NaN.
         */
        int medidos = 0;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Linha(Context context, String nome, String[] datas, String[] textos, int cor) {
            super(context);
            this.nome = nome;
            this.datas = datas;
            this.textos = textos;
            this.cor = cor;
            // um registo sem este valor fica NaN, sem ponto
            valores = new float[textos.length];
            for (int i = 0; i < textos.length; i++) {
                try {
                    valores[i] = Float.parseFloat(textos[i]);
                    medidos++;
                } catch (Exception e) {
                    valores[i] = Float.NaN;
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float dp = getResources().getDisplayMetrics().density;
            float margem = 32 * dp;
            float largura = getWidth() - 2 * margem;
            // One margin is taken at the top, and two at the bottom for the axis line and the date
            // labels.
            float altura = getHeight() - 3 * margem;
            float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
            for (float v : valores) {
                if (!Float.isNaN(v)) {
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
            }
            // valores todos iguais: a linha fica a meio
            if (max == min) {
                min = min - 1;
                max = max + 1;
            }
            paint.setTextSize(12 * dp);
            paint.setStrokeWidth(2 * dp);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(nome, margem / 2, margem * 0.75f, paint);
            canvas.drawLine(margem, margem, margem, margem + altura, paint);
            canvas.drawLine(margem, margem + altura, margem + largura, margem + altura, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            float xAnterior = Float.NaN, yAnterior = Float.NaN;
            for (int i = 0; i < valores.length; i++) {
                // Points are spread evenly by record index, not by date. With three records, x is
                // margem, margem + largura/2 and margem + largura; a single record sits in the
                // middle.
                float x = margem + (valores.length == 1 ? largura / 2 : largura * i / (valores.length - 1));
                paint.setColor(Color.DKGRAY);
                canvas.drawText(datas[i], x, getHeight() - margem, paint);
                if (Float.isNaN(valores[i])) {
                    continue;
                }
                // y grows downwards, so the largest value lands at the top margin and the smallest
                // at margem + altura. With a range of 6 to 8, a value of 7.5 sits a quarter of the
                // way down.
                float y = margem + altura * (max - valores[i]) / (max - min);
                paint.setColor(cor);
                // xAnterior keeps the last drawn point across NaN gaps, so the line joins the
                // points on either side of a missing record.
                if (!Float.isNaN(xAnterior)) {
                    canvas.drawLine(xAnterior, yAnterior, x, y, paint);
                }
                canvas.drawCircle(x, y, 4 * dp, paint);
                canvas.drawText(textos[i], x, y - 8 * dp, paint);
                xAnterior = x;
                yAnterior = y;
            }
        }
    }
}
