/*
 * Stand-in for StickyScrollViewItems' StickyScrollView (the library is not served here): a
 * ScrollView whose descendants tagged "sticky" stay drawn at its top while they are scrolled past;
 * the next sticky view pushes the current one up.
 */
package com.emilsjolander.components.StickyScrollViewItems;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class StickyScrollView extends ScrollView {

    private final List<View> fixos = new ArrayList<>();
    private View aFixar;
    private int deslocamento;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        fixos.clear();
        for (int i = 0; i < getChildCount(); i++) {
            procurar(getChildAt(i));
        }
        escolher();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        escolher();
    }

    private void procurar(View view) {
        if ("sticky".equals(view.getTag())) {
            fixos.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                procurar(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Top (or left) of a descendant in this view's content coordinates (a removed one: its own). */
    private int posicao(View view, boolean topo) {
        int p = 0;
        for (View v = view; v != this && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            p += topo ? v.getTop() : v.getLeft();
        }
        return p;
    }

    /** The last sticky view above the visible top sticks; the first one below pushes it up. */
    private void escolher() {
        View fixo = null;
        int seguinte = Integer.MAX_VALUE;
        for (View view : fixos) {
            int topo = posicao(view, true) - getScrollY();
            if (topo <= 0) {
                if (fixo == null || topo > posicao(fixo, true) - getScrollY()) {
                    fixo = view;
                }
            } else {
                seguinte = Math.min(seguinte, topo);
            }
        }
        deslocamento = fixo == null ? 0 : Math.min(0, seguinte - fixo.getHeight());
        aFixar = fixo;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (aFixar != null && aFixar.getParent() != null) {
            canvas.save();
            canvas.translate(posicao(aFixar, false), getScrollY() + deslocamento);
            canvas.clipRect(0, 0, aFixar.getWidth(), aFixar.getHeight());
            aFixar.draw(canvas);
            canvas.restore();
        }
    }
}
