package com.VelriBex;

import java.text.Normalizer;

/**
 * Tira o acento à inicial de um nome (á → a, ç → c), para a agrupar sob a letra simples.
 */
public class replaceCaracteres {

    public String replaceCaracteres(String letra) {
        return Normalizer.normalize(letra, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
