/*
 * Exercises the catalogue: species lists by group, disease, algae and miscellany lists, their
 * detail sheets and images, favourites, quick search filters, purchase gates and English names.
 * Lists add their rows from a loader thread while runThread is set, so esperar polls the main
 * looper until that flag clears or a new dialog appears. Rows are found by a view id equal to
 * their catalogue id, and their star or check views by id within the row. cartoes reads a sheet's
 * cards as label=value pairs. Favourites are checked both through BaseDados and through the stars
 * shown after Back.
 */
package com.VelriBex;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.VelriBex.MainActivityTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CatalogoTest {


    /** The lists add one row per tick from a thread: idle until it has stopped. */
    private static void esperar(BooleanSupplier fim) throws InterruptedException {
        // Polls for up to 250 × 20 ms = 5 s and stops as soon as fim holds; the last idle runs
        // rows posted after the check.
        for (int i = 0; i < 250 && !fim.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    private static Fragment abrirMenu(MainActivity activity, int menu, String tag) {
        assertTrue(shadowOf(activity).clickMenuItem(menu));
        idle();
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    private static Lista abrirLista(MainActivity activity, int menu) throws InterruptedException {
        Lista lista = (Lista) abrirMenu(activity, menu, "Lista");
        // The list clears runThread once its loader stops adding rows.
        esperar(() -> !lista.runThread);
        return lista;
    }

    /** Texts of the descendants of raiz with this id, in order. */
    private static List<String> textos(View raiz, int id) {
        List<String> lista = new ArrayList<>();
        // A view matching the id is not searched further, and it must be a TextView or the cast
        // throws.
        if (raiz.getId() == id) {
            lista.add(((TextView) raiz).getText().toString());
        } else if (raiz instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) raiz).getChildCount(); i++) {
                lista.addAll(textos(((ViewGroup) raiz).getChildAt(i), id));
            }
        }
        return lista;
    }

    /** The activity_item_dados cards of a sheet as "label=value". */
    private static List<String> cartoes(Fragment ficha) {
        // Labels and values are paired by position, so both lists must have the same length, or
        // get throws once there are fewer values.
        List<String> nomes = textos(ficha.getView(), R.id.textViewNome), valores = textos(ficha.getView(), R.id.textViewNome2);
        List<String> lista = new ArrayList<>();
        for (int i = 0; i < nomes.size(); i++) {
            lista.add(nomes.get(i) + "=" + valores.get(i));
        }
        return lista;
    }

    private static String mensagemDialogo() {
        // The message sits in the dialog's own layout under the id textView, not in the standard
        // message field.
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void listaMostraEspeciesSobAsIniciais() throws Exception {
        Lista lista = abrirLista(MainActivityTest.iniciar(), R.id.menu_doce_ciclideos);
        // Species are grouped under their initial, with Óscar under "O".
        assertEquals(asList("D", "E", "O", "R"), textos(lista.getView(), R.id.titulo));
        assertEquals(asList("Disco", "Escalar", "Óscar", "Ramirezi"), textos(lista.getView(), R.id.textViewNomeComum));
        assertEquals("(Symphysodon aequifasciatus)", textos(lista.getView(), R.id.textViewNomeCientifico).get(0));
    }

    @Test
    public void fichaMostraCamposEGravaFavorito() throws Exception {
        MainActivity activity = MainActivityTest.iniciar();
        Lista lista = abrirLista(activity, R.id.menu_doce_ciclideos);
        // Row id 2 is Disco.
        lista.getView().findViewById(2).performClick();
        idle();
        Fragment ficha = activity.getFragmentManager().findFragmentByTag("DadosPeixesDoce");
        List<String> cartoes = cartoes(ficha);
        assertEquals(16, cartoes.size());
        assertTrue(cartoes.containsAll(asList("Nome=Disco", "Nome inglês=Discus", "Nome científico=Symphysodon aequifasciatus",
                "Temperatura=28 – 31 °C", "Origem=Rio Amazonas")));

        BaseDados baseDados = new BaseDados(activity);
        // The favourite is saved on the click itself, with no looper run, and is read back as
        // common name, scientific name and id.
        ficha.getView().findViewById(R.id.layoutCheck).performClick();
        assertEquals(asList("Disco", "Symphysodon aequifasciatus", "2"), asList(baseDados.SaberPeixesDoceFavoritos("pt")));
        assertEquals(View.VISIBLE, ficha.getView().findViewById(R.id.imageView6).getVisibility());
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, lista.getView().findViewById(2).findViewById(R.id.imageView6).getVisibility());
        lista.getView().findViewById(2).performClick();
        idle();
        activity.getFragmentManager().findFragmentByTag("DadosPeixesDoce").getView().findViewById(R.id.layoutCheck).performClick();
        assertEquals(0, baseDados.SaberPeixesDoceFavoritos("pt").length);
        // Unmarking on the sheet hides the list row's star at once, without going Back.
        assertEquals(View.INVISIBLE, lista.getView().findViewById(2).findViewById(R.id.imageView6).getVisibility());
    }

    @Test
    public void favoritosMarcadosNasListasPorSecao() throws Exception {
        MainActivity activity = MainActivityTest.iniciar();
        // The start screen shows layoutSemFavoritos while there are no favourites.
        View inicio = activity.getFragmentManager().findFragmentByTag("Favoritos").getView();
        assertNotNull(inicio.findViewById(R.id.layoutSemFavoritos));
        BaseDados baseDados = new BaseDados(activity);

        // The row's check toggles the favourite: three values (one fish) after the first click,
        // none after the second, marked again by the third.
        View check = abrirLista(activity, R.id.menu_doce_ciclideos).getView().findViewById(2).findViewById(R.id.layoutCheck);
        check.performClick();
        assertEquals(3, baseDados.SaberPeixesDoceFavoritos("pt").length);
        check.performClick();
        assertEquals(0, baseDados.SaberPeixesDoceFavoritos("pt").length);
        check.performClick();
        // Row 7 in the rhizome plants is Anúbia.
        abrirLista(activity, R.id.menu_plantas_rizoma).getView().findViewById(7).findViewById(R.id.layoutCheck).performClick();

        // Two Backs return to the favourites start screen, which now has one titled section per
        // group.
        activity.onBackPressed();
        activity.onBackPressed();
        idle();
        View vista = activity.getFragmentManager().findFragmentByTag("Favoritos").getView();
        assertEquals(asList("Peixes de água doce", "Plantas"), textos(vista, R.id.titulo));
        assertEquals(asList("Disco", "Anúbia"), textos(vista, R.id.textViewNomeComum));
        assertNull(vista.findViewById(R.id.layoutSemFavoritos));

        // Unmarking from the favourites screen removes the row at once, and the empty view returns
        // only when the last favourite is gone.
        vista.findViewById(2).findViewById(R.id.layoutCheck).performClick();
        assertEquals(asList("Anúbia"), textos(vista, R.id.textViewNomeComum));
        assertEquals(0, baseDados.SaberPeixesDoceFavoritos("pt").length);
        vista.findViewById(7).findViewById(R.id.layoutCheck).performClick();
        assertEquals(0, baseDados.SaberPlantas("pt").length);
        assertNotNull(vista.findViewById(R.id.layoutSemFavoritos));
    }

    /** Opens the filters, types the values (id, text pairs), confirms and waits for the list. */
    private static void filtrar(PesquisaRapida pesquisa, Object... valores) throws InterruptedException {
        AlertDialog dialogo = confirmarFiltros(pesquisa, valores);
        idle();
        // Either the list loads or a message dialog refuses the values
        esperar(() -> !pesquisa.runThread || ShadowAlertDialog.getLatestAlertDialog() != dialogo);
    }

    private static AlertDialog confirmarFiltros(PesquisaRapida pesquisa, Object... valores) {
        pesquisa.getView().findViewById(R.id.fabAddAquario).performClick();
        idle();
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        // All four fields are emptied first, so only the pairs given take part in the search.
        for (int id : new int[]{R.id.editTextTempMin, R.id.editTextTempMax, R.id.editTextPhMin, R.id.editTextPhMax}) {
            ((EditText) dialogo.findViewById(id)).setText("");
        }
        // valores holds pairs of field id and text.
        for (int i = 0; i < valores.length; i += 2) {
            ((EditText) dialogo.findViewById((Integer) valores[i])).setText((String) valores[i + 1]);
        }
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialogo;
    }

    @Test
    public void pesquisaRapidaFiltraPorIntervalo() throws Exception {
        MainActivity activity = MainActivityTest.iniciar();
        PesquisaRapida pesquisa = (PesquisaRapida) abrirMenu(activity, R.id.menu_pesquisa_rapida, "PesquisaRapida");
        ((Spinner) pesquisa.getView().findViewById(R.id.spinner)).setSelection(2);
        idle();
        filtrar(pesquisa, R.id.editTextPhMin, "6", R.id.editTextPhMax, "7.5");
        List<String> plantas = asList("Anúbia", "Espada-da-amazónia", "Feto-de-java");
        assertEquals(plantas, textos(pesquisa.getView(), R.id.textViewNomeComum));
        // the star set on a result's sheet shows on its row after Back
        pesquisa.getView().findViewById(7).performClick();
        idle();
        activity.getFragmentManager().findFragmentByTag("DadosPlantas").getView().findViewById(R.id.layoutCheck).performClick();
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, pesquisa.getView().findViewById(7).findViewById(R.id.imageView6).getVisibility());

        // A minimum temperature without a maximum is refused with a message, and the earlier
        // results stay on screen.
        filtrar(pesquisa, R.id.editTextTempMin, "22");
        assertEquals(activity.getString(R.string.introduza_valor_maximo_minimo_pesquisar), mensagemDialogo());
        assertEquals(plantas, textos(pesquisa.getView(), R.id.textViewNomeComum));
    }

    @Test
    public void pesquisaRapidaRecusaIntervaloLargoELeInvertebradosDeAguaSalgada() throws Exception {
        MainActivity activity = MainActivityTest.iniciar();
        PesquisaRapida pesquisa = (PesquisaRapida) abrirMenu(activity, R.id.menu_pesquisa_rapida, "PesquisaRapida");
        Spinner categorias = pesquisa.getView().findViewById(R.id.spinner);
        // A 22–30 °C range is refused as too wide, and no rows are shown.
        filtrar(pesquisa, R.id.editTextTempMin, "22", R.id.editTextTempMax, "30");
        assertEquals(activity.getString(R.string.diferenca_valores_elevada), mensagemDialogo());
        assertEquals(0, textos(pesquisa.getView(), R.id.textViewNomeComum).size());

        assertEquals(activity.getString(R.string.invertebrados_agua_salgada), categorias.getItemAtPosition(4));
        categorias.setSelection(4);
        idle();
        filtrar(pesquisa, R.id.editTextTempMin, "24", R.id.editTextTempMax, "28");
        assertEquals(asList("Anémona-bolha", "Anémona-magnífica", "Camarão-boxeador", "Camarão-limpador"),
                textos(pesquisa.getView(), R.id.textViewNomeComum));
    }

    @Test
    public void sairDaPesquisaRapidaEnquantoCarregaNaoParaAApp() throws Exception {
        MainActivity activity = MainActivityTest.iniciar();
        PesquisaRapida pesquisa = (PesquisaRapida) abrirMenu(activity, R.id.menu_pesquisa_rapida, "PesquisaRapida");
        ((Spinner) pesquisa.getView().findViewById(R.id.spinner)).setSelection(2);
        idle();
        // Only confirms, without filtrar's wait, so the loader is still running when the screen is
        // left.
        confirmarFiltros(pesquisa, R.id.editTextPhMin, "6", R.id.editTextPhMax, "7.5");
        // runs the click alone, so the rows it starts wait on the looper
        shadowOf(Looper.getMainLooper()).runOneTask();
        Thread.sleep(20);
        List<Throwable> erros = new ArrayList<>();
        // Any thread with a PesquisaRapida frame in its stack, its inner classes included, gets a
        // handler that records uncaught errors.
        Thread.getAllStackTraces().keySet().stream().filter(t -> asList(t.getStackTrace()).stream()
                .anyMatch(f -> f.getClassName().startsWith(PesquisaRapida.class.getName())))
                .forEach(carregador -> carregador.setUncaughtExceptionHandler((t, erro) -> erros.add(erro)));
        // the loader is still adding rows when the screen is left
        activity.getFragmentManager().popBackStackImmediate();
        assertNull(pesquisa.getActivity());
        // Gives the loader 200 ms to keep running after the screen has gone.
        Thread.sleep(200);
        assertEquals(new ArrayList<>(), erros);
        // the rows it had posted before Back run now, on the main thread
        idle();
    }

    @Test
    public void doencasEAlgasAbremFichaEImagem() throws Exception {
        MainActivity activity = MainActivityTest.iniciar();
        // Each case holds the menu id, header, row id, first card and the image ID that the sheet
        // passes on.
        String[][] casos = {{"" + R.id.menu_doencas, "Doenças", "4", "Nome=Doença do veludo", "g4"},
                {"" + R.id.menu_algas, "Algas", "3", "Nome=Alga barba-negra", "i3"}};
        for (String[] caso : casos) {
            ListaDoencas lista = (ListaDoencas) abrirMenu(activity, Integer.parseInt(caso[0]), "ListaDoencas");
            esperar(() -> !lista.runThread);
            assertEquals(caso[1], ((TextView) lista.getView().findViewById(R.id.textViewHeader)).getText().toString());
            assertEquals(4, textos(lista.getView(), R.id.textViewNomeComum).size());
            lista.getView().findViewById(Integer.parseInt(caso[2])).performClick();
            idle();
            Fragment ficha = activity.getFragmentManager().findFragmentById(R.id.frame_container);
            assertEquals(4, cartoes(ficha).size());
            assertEquals(caso[3], cartoes(ficha).get(0));

            // A disease ("g…") uses the diseases image frame, and an alga uses the first algae
            // frame.
            ficha.getView().findViewById(caso[4].startsWith("g") ? R.id.frameLayoutImagemDoencas : R.id.frameLayoutImagemAlgas1).performClick();
            idle();
            Fragment imagem = activity.getFragmentManager().findFragmentById(R.id.frame_container);
            assertTrue(imagem instanceof Imagem);
            assertEquals(caso[4], imagem.getArguments().getString("ID"));
            assertNotNull(((ImageView) imagem.getView().findViewById(R.id.Imagem)).getDrawable());
        }
    }

    @Test
    public void doencaSemImagemPedeImagemPorEmail() throws Exception {
        MainActivity activity = MainActivityTest.iniciar();
        ListaDoencas lista = (ListaDoencas) abrirMenu(activity, R.id.menu_doencas, "ListaDoencas");
        esperar(() -> !lista.runThread);
        // The row's txtSemImagem takes the row's array index as its id: 0 for the first row
        TextView pedido = (TextView) lista.getView().findViewById(4).findViewById(0);
        assertEquals("Envie-nos uma imagem", pedido.getText().toString());
        pedido.performClick();
        // The started intent wraps the email in EXTRA_INTENT, and the subject names the disease of
        // the row.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Imagem da doença: Doença do veludo", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void diversosListaDoTipoEAbreNota() throws Exception {
        MainActivity activity = MainActivityTest.iniciar();
        ListaDiversos lista = (ListaDiversos) abrirMenu(activity, R.id.menu_diversos_aquario, "ListaDiversos");
        esperar(() -> !lista.runThread);
        assertEquals("Aquário", ((TextView) lista.getView().findViewById(R.id.textViewHeader)).getText().toString());
        assertEquals(asList("Espessura do vidro", "Montagem do aquário"), textos(lista.getView(), R.id.textViewNomeComum));

        // Row 4 opens a note whose cards are title and description, with an image frame in its
        // scroll layout.
        lista.getView().findViewById(4).performClick();
        idle();
        Fragment nota = activity.getFragmentManager().findFragmentById(R.id.frame_container);
        assertEquals("Título=Espessura do vidro", cartoes(nota).get(0));
        assertTrue(cartoes(nota).get(1).startsWith("Descrição=A espessura do vidro depende"));
        assertNotNull(nota.getView().findViewById(R.id.layoutScroll).findViewById(R.id.frameLayoutImagemDadosDiversos2));
    }

    @Test
    public void portasDeCompraFicamNasListas() throws Exception {
        MainActivity activity = MainActivityTest.iniciar();
        Lista lista = abrirLista(activity, R.id.menu_doce_ciclideos);
        // Row 1 is gated: a tap shows the sheets purchase dialog and opens no sheet.
        lista.getView().findViewById(1).performClick();
        idle();
        assertEquals(activity.getString(R.string.comprar_fichas_tecnicas), mensagemDialogo());
        assertNull(activity.getFragmentManager().findFragmentByTag("DadosPeixesDoce"));
        lista.getView().findViewById(1).findViewById(R.id.layoutCheck).performClick();
        assertEquals(activity.getString(R.string.comprar_favoritos), mensagemDialogo());
        assertEquals(0, new BaseDados(activity).SaberPeixesDoceFavoritos("pt").length);
        ((EditText) lista.getView().findViewById(R.id.searchViewLista)).setText("Dis");
        assertEquals(activity.getString(R.string.comprar_pesquisa), mensagemDialogo());

        ListaDiversos diversos = (ListaDiversos) abrirMenu(activity, R.id.menu_diversos_aquario, "ListaDiversos");
        esperar(() -> !diversos.runThread);
        // Row 5 of the miscellany list is gated as well, and the list stays on screen.
        diversos.getView().findViewById(5).performClick();
        idle();
        assertEquals(activity.getString(R.string.comprar_fichas_tecnicas), mensagemDialogo());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_container) instanceof ListaDiversos);
    }

    @Test
    public void emInglesListasEFichaUsamOsNomesIngleses() throws Exception {
        // Language 2 is saved through one activity and takes effect in the next one started.
        new BaseDados(MainActivityTest.iniciar()).SaveIdioma(2);
        MainActivity activity = MainActivityTest.iniciar();
        Lista peixesDoce = abrirLista(activity, R.id.menu_doce_ciclideos);
        assertEquals(asList("A", "D", "O", "R"), textos(peixesDoce.getView(), R.id.titulo));
        assertEquals(asList("Angelfish", "Discus", "Oscar", "Ram cichlid"), textos(peixesDoce.getView(), R.id.textViewNomeComum));

        Lista anjos = abrirLista(activity, R.id.menu_salgada_anjos);
        // In English this group shows scientific names as common names and leaves out the
        // scientific line.
        assertEquals(asList("Centropyge loricula", "Pomacanthus imperator"), textos(anjos.getView(), R.id.textViewNomeComum));
        assertEquals(0, textos(anjos.getView(), R.id.textViewNomeCientifico).size());
        // Row 6 is Centropyge loricula, whose salt-water sheet has 9 cards.
        anjos.getView().findViewById(6).performClick();
        idle();
        List<String> cartoes = cartoes(activity.getFragmentManager().findFragmentByTag("DadosPeixesSalgada"));
        assertEquals(9, cartoes.size());
        assertTrue(cartoes.containsAll(asList("Name=Centropyge loricula", "Origin=Central Pacific", "Features=Orange-red with black bars.")));
    }
}
