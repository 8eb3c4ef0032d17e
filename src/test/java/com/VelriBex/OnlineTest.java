/*
 * Drives the network-backed screens against a local server that Servidor starts before each test.
 * The tests follow shops by country down to one product and its contact actions, open sites and
 * channels in a web view, follow a partner link, and check a product whose shop data is blank.
 * They also check leaving a list before its data shows and the toast shown with the server
 * stopped. Screens are opened from the menu or added as fragments and then read by their tag.
 * After every tap, esperar waits for the loading dialog to close, and textos, texto and linha walk
 * the view tree.
 */
package com.VelriBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import servidor.Servidor;

/** The online screens against the stand-in server (stubs/server), started here. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

    /**
     * A new main activity for each test, built only after the server is running.
     */
    private MainActivity activity;

    @Before
    public void iniciar() throws Exception {
        // Started before the activity is built. semServidorPedeParaVerificarALigacao stops it and
        // starts it again in finally.
        Servidor.iniciar();
        activity = MainActivityTest.iniciar();
    }

    @Test
    public void lojasDoPaisAteAoProdutoEAsSuasAcoes() {
        // Each country shows a letter header, its name and its shop count, in name order, and a
        // country with 0 shops still appears.
        menu(R.id.menu_lojas);
        assertEquals(Arrays.asList("B", "Brasil", "( 1 lojas )", "E", "Espanha", "( 0 lojas )", "P", "Portugal", "( 2 lojas )"),
                textos(ecra("ListaPaisesLojas", R.id.lista)));
        tocar(linha("ListaPaisesLojas", "Portugal"));
        assertEquals(Arrays.asList("A", "Aqua Lisboa", "R", "Recife do Porto"), textos(ecra("listaLojas", R.id.lista)));
        tocar(linha("listaLojas", "Aqua Lisboa"));
        // Read with id 0, the whole view, because the shop name sits above the list and is
        // expected first.
        assertEquals(Arrays.asList("Aqua Lisboa", "A", "Aquários", "( 1  produtos )", "E", "Equipamento", "( 3  produtos )"),
                textos(ecra("categoriasLojas", 0)));
        tocar(linha("categoriasLojas", "Equipamento"));
        // The subcategories of Equipamento are read under the same tag, categoriasLojas.
        assertEquals(Arrays.asList("F", "Filtros", "( 3  produtos )", "I", "Iluminação", "( 0  produtos )"),
                textos(ecra("categoriasLojas", R.id.lista)));
        tocar(linha("categoriasLojas", "Iluminação"));
        // A category with 0 products opens nothing, so no product list fragment is found under its
        // tag.
        assertNull(activity.getFragmentManager().findFragmentByTag("listaProdutosLoja"));

        tocar(linha("categoriasLojas", "Filtros"));
        // A discounted product shows its old price struck through on one line and its current
        // price on the next. A product with no price shows the consultation text.
        assertEquals(Arrays.asList("F", "Filtro externo 600", "( 89,90 €", "   74,90 € )", "Filtro interno 200", "( 24,50 € )",
                "M", "Material filtrante", "Preço sob consulta"), textos(ecra("listaProdutosLoja", R.id.lista)));
        assertTrue(riscado(texto(ecra("listaProdutosLoja", R.id.lista), "( 89,90 €")));
        assertFalse(riscado(texto(ecra("listaProdutosLoja", R.id.lista), "( 24,50 € )")));

        // The product screen repeats the struck old price under the current one.
        tocar(linha("listaProdutosLoja", "Filtro externo 600"));
        View produto = ecra("dadosProdutosLoja", R.id.layoutScroll);
        assertEquals(Arrays.asList("Nome do produto", "Filtro externo 600", "Referência", "FE600", "Quantidade em stock", "4",
                "Preço", "74,90 €", "89,90 €", "Descrição", "Filtro externo para aquários até 200 litros."), textos(produto));
        assertTrue(riscado(texto(produto, "89,90 €")));

        // The phone action starts a dial intent on the shop's number.
        tocar(ecra("dadosProdutosLoja", R.id.telefone));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:+351210000001", intent.getDataString());
        tocar(ecra("dadosProdutosLoja", R.id.email));
        // The email action goes through a chooser, so the real send intent is the EXTRA_INTENT of
        // the intent that was started.
        intent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("geral@aqualisboa.example", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // With a maps app registered, the route tap yields a view intent whose destination is the
        // shop's latitude and longitude.
        instalarMaps();
        tocar(ecra("dadosProdutosLoja", R.id.rota));
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://maps.google.com/maps?daddr=38.7223,-9.1393", intent.getDataString());
        // The online-shop action opens SiteLoja with the shop name as header and the product's
        // page loaded.
        tocar(ecra("dadosProdutosLoja", R.id.lojaOnline));
        pagina("SiteLoja", "Aqua Lisboa", "https://aqualisboa.example/p/1001");
    }

    @Test
    public void produtoSemDadosDaLojaOuDesconhecidoAvisa() {
        // Every shop field is blank, so each action falls back to its own warning toast.
        Bundle loja = new Bundle();
        for (String chave : new String[] {"nomeLoja", "latitude", "longitude", "telefone", "email"}) {
            loja.putString(chave, "");
        }
        loja.putString("idProduto", "1201");
        abrirProduto(loja);
        tocar(ecra("dadosProdutosLoja", R.id.lojaOnline));
        assertEquals(activity.getString(R.string.loja_indisponivel), ShadowToast.getTextOfLatestToast());
        tocar(ecra("dadosProdutosLoja", R.id.telefone));
        assertEquals(activity.getString(R.string.sem_telefone), ShadowToast.getTextOfLatestToast());
        tocar(ecra("dadosProdutosLoja", R.id.email));
        assertEquals(activity.getString(R.string.sem_email), ShadowToast.getTextOfLatestToast());

        // Without Google Maps the app offers to install it; with it, a shop without a place says so
        tocar(ecra("dadosProdutosLoja", R.id.rota));
        // This dialog appears when no maps app is installed, and its positive button opens the
        // market page of the maps package.
        tocar(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("market://details?id=com.google.android.apps.maps", shadowOf(activity).getNextStartedActivity().getDataString());
        instalarMaps();
        tocar(ecra("dadosProdutosLoja", R.id.rota));
        // Once the app is installed, the blank latitude and longitude give the no-location toast
        // instead.
        assertEquals(activity.getString(R.string.sem_localizacao_loja), ShadowToast.getTextOfLatestToast());

        // An unknown product id, 999, makes the product screen toast that its data could not be
        // obtained.
        loja.putString("idProduto", "999");
        abrirProduto(loja);
        assertEquals(activity.getString(R.string.impossivel_obter_dados_produto), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sitesAbremNaApp() throws Exception {
        menu(R.id.menu_sites);
        assertEquals(Arrays.asList("A", "Aquaristas Online", "M", "Mundo Aquático"), textos(ecra("ListaSites", R.id.lista)));
        // A site with a blank name is left out and the ones after it still show
        ((ListaSites) activity.getFragmentManager().findFragmentByTag("ListaSites")).mostrarLista(new JSONArray(
                "[{\"Nome\": \" \", \"Imagem\": \"\", \"Link\": \"https://a.example/\"}, {\"Nome\": \"Peixes\", \"Imagem\": \"\", \"Link\": \"https://p.example/\"}]"));
        // mostrarLista is called directly with a new array, and esperar runs what it posts. The
        // rows already shown stay, so the new site is added to them.
        esperar();
        assertEquals(Arrays.asList("A", "Aquaristas Online", "M", "Mundo Aquático", "P", "Peixes"), textos(ecra("ListaSites", R.id.lista)));
        // Tapping a site row opens it in SiteLoja with its name as the header.
        tocar(linha("ListaSites", "Mundo Aquático"));
        pagina("SiteLoja", "Mundo Aquático", "https://mundo-aquatico.example/loja");
    }

    @Test
    public void sairDasCategoriasAntesDeChegaremNaoParaAApp() throws Exception {
        Bundle loja = new Bundle();
        loja.putString("idLoja", "11");
        loja.putString("idCategoria", "0");
        ListaCategoriasLojas categorias = new ListaCategoriasLojas();
        categorias.setArguments(loja);
        // Added straight to frame_container, with the shop and category ids passed as arguments,
        // without going through the menus.
        activity.getFragmentManager().beginTransaction().add(R.id.frame_container, categorias, "categoriasLojas").commit();
        shadowOf(Looper.getMainLooper()).idle();
        // The list arrives on a worker thread, as from the server; the user leaves before it shows
        JSONArray lista = new JSONArray("[{\"id\": \"101\", \"nome\": \"Aquários\", \"imagem\": \"\", \"seguinte\": \"produtos\", \"num_produtos\": \"1\"}]");
        Thread chegada = new Thread(() -> categorias.mostrarLista(lista));
        chegada.start();
        chegada.join();
        // commitNow detaches the fragment at once, so getActivity is already null before the
        // looper runs what the worker posted.
        activity.getFragmentManager().beginTransaction().remove(categorias).commitNow();
        assertNull(categorias.getActivity());
        // Draining the looper now runs that posted work with no activity attached. The test passes
        // as long as nothing throws.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videosDoCanalDoPais() {
        menu(R.id.menu_videos);
        // Only countries are listed here, with letter headers and no counts.
        assertEquals(Arrays.asList("B", "Brasil", "P", "Portugal"), textos(ecra("ListaPaisesYoutube", R.id.lista)));
        tocar(linha("ListaPaisesYoutube", "Portugal"));
        // The country's channel page opens in the app's own web view under the channel name.
        pagina("youtubeVideos", "Aquários de Portugal", "https://www.youtube.com/channel/UCaquariosportugal000000/videos");
    }

    @Test
    public void parceriaAbreOSeuEndereco() {
        menu(R.id.menu_parcerias);
        // The tap on aquaa starts a view intent on that partner's address.
        tocar(ecra("Parcerias", R.id.aquaa));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://parceiro-f.example", intent.getDataString());
    }

    @Test
    public void semServidorPedeParaVerificarALigacao() throws Exception {
        // Stopped inside try and started again in finally, so later tests find the server running
        // even if an assertion fails.
        Servidor.parar();
        try {
            menu(R.id.menu_lojas);
            assertEquals(activity.getString(R.string.verifique_ligacao_internet), ShadowToast.getTextOfLatestToast());
            // When the request fails, the list stays empty.
            assertEquals(0, ((ViewGroup) ecra("ListaPaisesLojas", R.id.lista)).getChildCount());
        } finally {
            Servidor.iniciar();
        }
    }

    /** The screen tagged tag shows titulo over the page at url. */
    private void pagina(String tag, String titulo, String url) {
        assertEquals(titulo, ((TextView) ecra(tag, R.id.textViewHeader)).getText().toString());
        // Robolectric's WebView shadow records the URL it was asked to load, and nothing is
        // fetched.
        assertEquals(url, shadowOf((WebView) ecra(tag, R.id.webView)).getLastLoadedUrl());
    }

    private void menu(int id) {
        // clickMenuItem sends the item to the activity's menu handler, and esperar then waits for
        // the opened screen's data.
        shadowOf(activity).clickMenuItem(id);
        esperar();
    }

    private void tocar(View view) {
        view.performClick();
        esperar();
    }

    /** Runs the main looper until the loading dialog of the screen just opened (if any) has closed. */
    private void esperar() {
        // The first drain shows the dialog that the tap posted. The loop then polls for up to 1000
        // rounds of 10 ms, about 10 seconds, while the loading dialog is still the latest one,
        // draining after each sleep so that results posted by workers and the dismiss can run. A
        // dialog that never closes ends the wait silently, and the later assertions fail.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 1000 && aCarregar(ShadowAlertDialog.getLatestAlertDialog()); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked so that the helpers need not declare it.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private boolean aCarregar(AlertDialog dialog) {
        // The loading dialog is recognised by its a_receber_dados text. Any other latest dialog,
        // or one already dismissed, ends the wait.
        return dialog != null && dialog.isShowing() && activity.getString(R.string.a_receber_dados)
                .equals(((TextView) dialog.findViewById(R.id.textView)).getText().toString());
    }

    private void abrirProduto(Bundle loja) {
        Fragment produto = new DadosProdutoLoja();
        produto.setArguments(loja);
        // commit is asynchronous, so esperar runs it and then waits for the product data.
        activity.getFragmentManager().beginTransaction().add(R.id.frame_container, produto, "dadosProdutosLoja").commit();
        esperar();
    }

    private void instalarMaps() {
        // Registers the activity with a MAIN/LAUNCHER filter so that package-manager queries find
        // the maps package as installed.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        IntentFilter inicio = new IntentFilter(Intent.ACTION_MAIN);
        inicio.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(maps);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(maps, inicio);
    }

    /** The view id of the screen tagged tag (its whole view for 0). */
    private View ecra(String tag, int id) {
        // Throws a NullPointerException if no fragment has the tag or if its view is gone.
        View ecra = activity.getFragmentManager().findFragmentByTag(tag).getView();
        return id == 0 ? ecra : ecra.findViewById(id);
    }

    /** The tappable row of the screen tagged tag that shows nome. */
    private View linha(String tag, String nome) {
        // Starts at the text view showing nome and climbs through the parents until one has a
        // click listener. nome must be shown somewhere, or texto returns null.
        View linha = texto(ecra(tag, 0), nome);
        while (!linha.hasOnClickListeners()) {
            linha = (View) linha.getParent();
        }
        return linha;
    }

    private static TextView texto(View view, String texto) {
        // Depth-first in child order, returning the first exact match, hidden views included.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(texto)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView encontrado = texto(((ViewGroup) view).getChildAt(i), texto);
            if (encontrado != null) {
                return encontrado;
            }
        }
        return null;
    }

    /** The texts the view shows, in order. */
    private static List<String> textos(View view) {
        List<String> textos = new ArrayList<>();
        // Only visible, non-empty texts count, so a hidden or blank field adds nothing and the
        // lists compare only what the user sees.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            textos.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            textos.addAll(textos(((ViewGroup) view).getChildAt(i)));
        }
        return textos;
    }

    private static boolean riscado(TextView texto) {
        // Tells a struck-through old price apart from a plain one by the paint flag.
        return (texto.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }
}
