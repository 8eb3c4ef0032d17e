/*
 * Builds a species sheet from two arguments. idLocal chooses which BaseDados reader runs, which
 * label list pairs with its values, and which one-letter prefix is stored in letra; Id picks the
 * row. Each label gets one card in layoutScroll. The picture named by the prefix and Id is sized
 * to the screen width, and the value just past the labels drives the favourite icons. letra and Id
 * are shared with setFavoritos, so the click handler writes to the same table the sheet was read
 * from, then mirrors the new state on the list that opened the sheet.
 */
package com.VelriBex;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Ficha técnica de uma espécie, aberta por Lista, Favoritos e PesquisaRapida com os argumentos "Id"
 * e "idLocal" (a tabela: DadosPeixesDoce, DadosInverts, DadosPlantas, DadosPeixesSalgada,
 * DadosCorais ou DadosInvertsSalgada). Mostra a imagem "<letra><Id>" (ou nimage), um cartão por
 * campo e a caixa dos favoritos.
 */
public class DadosFichaTecnica extends Fragment {

    LinearLayout layoutScroll;
    /**
     * Two stacked icons for the favourite box. setCheck keeps exactly one of them visible, and the
     * click handler reads the checked one's visibility as the current state.
     */
    ImageView Imagem, checkBoxChecked, checkBoxUnchecked;
    /**
     * letra stays empty until onCreateView matches idLocal. It is both the image name prefix and
     * the key that setFavoritos switches on.
     */
    String Id, letra = "";
    DisplayMetrics metrics = new DisplayMetrics();
    BaseDados baseDados;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_dados_ficha_tecnica, container, false);
        layoutScroll = (LinearLayout) view.findViewById(R.id.layoutScroll);
        Imagem = (ImageView) view.findViewById(R.id.frameLayoutImagemFicha);
        checkBoxChecked = (ImageView) view.findViewById(R.id.imageView6);
        checkBoxUnchecked = (ImageView) view.findViewById(R.id.imageView5);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        SombraHeader SO = new SombraHeader();
        ((LinearLayout) view.findViewById(R.id.layoutSombra)).addView(SO.Sombra(getActivity(), metrics.widthPixels, 0.03));

        // Both arguments are required, since idLocal is dereferenced below. Id is kept in the
        // field for setFavoritos.
        Id = getArguments().getString("Id");
        String idLocal = getArguments().getString("idLocal");
        String idioma = Locale.getDefault().toString();
        baseDados = new BaseDados(getActivity());

        // Cada tabela tem o seu leitor; os nomes dos campos seguem a ordem do que ele devolve, e o
        // campo a seguir ao último é Favoritos
        String[] dados = null;
        // Left empty for an unknown idLocal, so with dados still null nothing below the header is
        // built.
        int[] campos = {};
        if (idLocal.equals("DadosPeixesDoce")) {
            letra = "a";
            dados = baseDados.DadosIndividuaisNovaBD(Id, idioma);
            campos = new int[]{R.string.nome, R.string.ficha_nome_ingles, R.string.ficha_nome_cientifico, R.string.ficha_familia,
                    R.string.ficha_ph, R.string.ficha_temperatura, R.string.ficha_tamanho, R.string.ficha_aquario_minimo,
                    R.string.ficha_reproducao, R.string.alimentacao, R.string.descricao, R.string.ficha_gh, R.string.ficha_kh,
                    R.string.ficha_comportamento, R.string.ficha_dimorfismo_sexual, R.string.ficha_origem};
        } else if (idLocal.equals("DadosInverts")) {
            letra = "b";
            dados = baseDados.DadosIndividuaisInverts(Id, idioma);
            campos = new int[]{R.string.nome, R.string.ficha_nome_cientifico, R.string.ficha_taxa_reproducao, R.string.ficha_ph,
                    R.string.ficha_temperatura, R.string.ficha_tamanho, R.string.ficha_comportamento, R.string.ficha_dificuldade,
                    R.string.ficha_origem, R.string.descricao};
        } else if (idLocal.equals("DadosPlantas")) {
            letra = "c";
            dados = baseDados.DadosIndividuaisPlantas(Id, idioma);
            campos = new int[]{R.string.nome, R.string.ficha_nome_cientifico, R.string.ficha_familia, R.string.ficha_ph,
                    R.string.ficha_temperatura, R.string.ficha_reproducao, R.string.ficha_porte, R.string.iluminacao,
                    R.string.ficha_crescimento};
        } else if (idLocal.equals("DadosPeixesSalgada")) {
            letra = "d";
            dados = baseDados.DadosIndividuaisSalgda(Id, idioma);
            campos = new int[]{R.string.nome, R.string.ficha_nome_cientifico, R.string.ficha_familia, R.string.ficha_origem,
                    R.string.ficha_caracteristicas, R.string.ficha_sociabilidade, R.string.ficha_ph, R.string.ficha_densidade,
                    R.string.alimentacao, R.string.ficha_temperatura};
        } else if (idLocal.equals("DadosCorais")) {
            letra = "e";
            dados = baseDados.DadosIndividuaisCorais(Id, idioma);
            campos = new int[]{R.string.nome, R.string.ficha_nome_cientifico, R.string.ficha_ph, R.string.ficha_temperatura,
                    R.string.iluminacao, R.string.ficha_corrente, R.string.ficha_dificuldade, R.string.ficha_origem};
        } else if (idLocal.equals("DadosInvertsSalgada")) {
            letra = "f";
            dados = baseDados.DadosIndividuaisInvertsSalgada(Id, idioma);
            campos = new int[]{R.string.nome, R.string.ficha_nome_cientifico, R.string.ficha_ph, R.string.ficha_temperatura,
                    R.string.ficha_tamanho, R.string.ficha_comportamento, R.string.ficha_origem};
        }

        // null: a leitura falhou; vazio: o Id não existe. Em ambos só fica a sombra do cabeçalho
        if (dados != null && dados.length > campos.length) {

            // getIdentifier returns 0 when no raw resource has that name, and the fallback image
            // is used instead. For example, prefix "a" with Id "12" looks for a12.
            int idImagem = getResources().getIdentifier(letra + Id, "raw", getActivity().getPackageName());
            if (idImagem == 0)
                idImagem = getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());
            // A imagem ocupa a largura do ecrã e mantém as proporções
            Drawable imagem = getResources().getDrawable(idImagem);
            // The multiplication is done before dividing so the integer result keeps precision. A
            // 1080-pixel-wide screen with an 800x600 image gives 1080 * 600 / 800 = 810 pixels of
            // height.
            Imagem.getLayoutParams().height = metrics.widthPixels * imagem.getIntrinsicHeight() / imagem.getIntrinsicWidth();
            Imagem.setImageResource(idImagem);
            ((LinearLayout) view.findViewById(R.id.layoutSombraImagem)).addView(SO.Sombra(getActivity(), metrics.widthPixels, 0.01));

            // One card per label, in order, so dados[i] must line up with campos[i]. Values past
            // the labels, other than the favourite flag, are never shown.
            for (int i = 0; i < campos.length; i++) {
                // Em inglês o campo 1 repete o nome do campo 0 (nas listas fica também só um nome)
                if (i != 1 || !idioma.equals("en")) {
                    inflateLayout(dados[i], getString(campos[i]));
                }
            }

            // dados[campos.length] is the extra value that the length test above guarantees. Any
            // value other than "1", including null, shows the box unchecked.
            setCheck("1".equals(dados[campos.length]), checkBoxChecked, checkBoxUnchecked);
            view.findViewById(R.id.layoutCheck).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is the opposite of what the icons show now, so no separate
                    // flag has to be kept in step with the database.
                    boolean favorito = checkBoxChecked.getVisibility() != View.VISIBLE;
                    // Written to the database before any icon changes. setFavoritos also marks the
                    // Favoritos screen for rebuilding.
                    setFavoritos(favorito ? "1" : "0");
                    setCheck(favorito, checkBoxChecked, checkBoxUnchecked);
                    // A estrela da linha que abriu a ficha (em Lista ou PesquisaRapida, por baixo) acompanha
                    Fragment lista = getTargetFragment();
                    // Only these two target types are updated. With no target fragment set, or a
                    // target of another type, just the sheet's own icons change.
                    if (lista instanceof Lista)
                        setCheck(favorito, ((Lista) lista).checkBoxChecked1, ((Lista) lista).checkBoxUnchecked1);
                    else if (lista instanceof PesquisaRapida)
                        setCheck(favorito, ((PesquisaRapida) lista).checkBoxChecked1, ((PesquisaRapida) lista).checkBoxUnchecked1);
                    ((MainActivity) getActivity()).Vibrar();
                }
            });
        }

        return view;
    }

    /** Um cartão activity_item_dados com o nome do campo e o valor ("-" quando vazio). */
    public void inflateLayout(String valor, String campo) {
        // Inflated against layoutScroll so the card gets that parent's layout params. It is not
        // attached until addView below, after its texts are set.
        View cartao = LayoutInflater.from(getActivity()).inflate(R.layout.activity_item_dados, layoutScroll, false);
        ((TextView) cartao.findViewById(R.id.textViewNome)).setText(campo);
        ((TextView) cartao.findViewById(R.id.textViewNome2)).setText(valor != null && !valor.isEmpty() ? valor : "-");
        layoutScroll.addView(cartao);
    }

    /**
     * INVISIBLE rather than GONE keeps both icons' space, so the box does not shift when the state
     * flips.
     */
    public void setCheck(boolean favorito, ImageView checked, ImageView unchecked) {
        checked.setVisibility(favorito ? View.VISIBLE : View.INVISIBLE);
        unchecked.setVisibility(favorito ? View.INVISIBLE : View.VISIBLE);
    }

    /** Grava "1" ou "0" em Favoritos da tabela da ficha e atualiza o ecrã Favoritos. */
    public void setFavoritos(String valor) {
        // The letters match those set in onCreateView. With letra still empty no table is written,
        // but the Favoritos refresh still runs.
        if (letra.equals("a")) {
            baseDados.EditarLinhaFavoritosPeixesDoce(valor, Id);
        } else if (letra.equals("b")) {
            baseDados.EditarLinhaFavoritosInvertsDoce(valor, Id);
        } else if (letra.equals("c")) {
            baseDados.EditarLinhaFavoritosPlantas(valor, Id);
        } else if (letra.equals("d")) {
            baseDados.EditarLinhaFavoritosPeixesSalgada(valor, Id);
        } else if (letra.equals("e")) {
            baseDados.EditarLinhaFavoritosCorais(valor, Id);
        } else if (letra.equals("f")) {
            baseDados.EditarLinhaFavoritosInvertsSalgada(valor, Id);
        }
        // Rebuilds the Favoritos screen at once if it is on top of the back stack, otherwise when
        // the user next returns to it.
        MainActivity.updatListaFavoritos();
    }
}
