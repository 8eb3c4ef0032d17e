/*
 * Robolectric tests that drive MainActivity's aquarium screens the way a user would: menu items,
 * fab clicks, form fields and the image picker, checking both the views and the rows that
 * BaseDados holds. Each test starts from iniciar, which seeds nothing, so tests write their own
 * rows through bd and then open screens through the menu. Fragments are found by tag after the
 * main looper is idled, and cards by the text in their title views. Work the screens do on other
 * threads is awaited with esperar, which polls a condition while advancing the main looper.
 */
package com.VelriBex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.VelriBex.MainActivityTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AquariosTest {

    /**
     * Bytes written to a file wherever a test needs an image the screens can load; the
     * unreadable-image test writes plain text bytes instead.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAYAAACp8Z5+AAAAEklEQVR42mM4Y8zwHxkzkC4AADkQH+E7tU/gAAAAAElFTkSuQmCC");

    MainActivity activity;
    FragmentManager fm;
    BaseDados bd;

    @Before
    public void iniciar() {
        // Granted before the activity starts, so the screens run with storage write permission;
        // the image tests later check copies under AquaInfo/Images in external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = MainActivityTest.iniciar();
        fm = activity.getFragmentManager();
        // A second BaseDados on the same activity: tests seed rows through it and read back what
        // the screens saved.
        bd = new BaseDados(activity);
    }


    /** Deixa correr as threads dos ecrãs e o que põem, com atraso, na fila principal. */
    static void esperar(BooleanSupplier feito) throws InterruptedException {
        // The condition is checked before each round, so one that already holds costs no waiting.
        // At most 500 rounds of 10 ms real sleep plus 100 ms of looper time, about 5 s real and 50
        // s on the looper clock, before giving up.
        for (int i = 0; i < 500 && !feito.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Asserting after the loop makes a timeout fail the test instead of letting it go on with
        // stale views.
        assertTrue(feito.getAsBoolean());
    }

    Fragment ecra(String tag) {
        // Idling first runs pending transactions so the new fragment and its view exist; a missing
        // tag gives null, which tests use to prove a screen did not open.
        idle();
        return fm.findFragmentByTag(tag);
    }

    static void clicar(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        idle();
    }

    static String texto(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** O valor (EditText nos formulários) do cartão de layoutScroll com este título. */
    TextView campo(Fragment f, int titulo) {
        // Scans the cards of layoutScroll, matches textViewNome against the string resource, and
        // returns the sibling textViewNome2 of the first match. Null when no card has that title,
        // which the component test uses to skip quantity and price on forms that lack them.
        ViewGroup lista = f.getView().findViewById(R.id.layoutScroll);
        for (int i = 0; i < lista.getChildCount(); i++) {
            TextView t = lista.getChildAt(i).findViewById(R.id.textViewNome);
            if (t != null && t.getText().toString().equals(activity.getString(titulo))) {
                return lista.getChildAt(i).findViewById(R.id.textViewNome2);
            }
        }
        return null;
    }

    /** O cartão da lista com este nome, ou null. */
    static View item(Fragment f, int lista, String nome) {
        // Matches textViewNomeComum exactly and returns the first card with that name.
        ViewGroup l = f.getView().findViewById(lista);
        for (int i = 0; i < l.getChildCount(); i++) {
            TextView t = l.getChildAt(i).findViewById(R.id.textViewNomeComum);
            if (t != null && t.getText().toString().equals(nome)) {
                return l.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Clicks the slide currently shown: on a form this starts the image picker, on the aquarium
     * data screen it opens the full-size image.
     */
    static void tocarSlide(Fragment f, int slider) {
        ((SliderLayout) f.getView().findViewById(slider)).getCurrentSlider().getView().performClick();
        idle();
    }

    void escolherImagem(File ficheiro) throws Exception {
        escolherImagem(ficheiro, PNG);
    }

    /**
     * The file is written before the result is delivered so its URI points at real content. Must
     * follow a tocarSlide that started the picker: the pending request is consumed, must be a
     * chooser wrapping ACTION_GET_CONTENT, and is answered with RESULT_OK and the file URI.
     */
    void escolherImagem(File ficheiro, byte[] conteudo) throws Exception {
        Files.write(ficheiro.toPath(), conteudo);
        Intent pedido = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pedido.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(pedido, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ficheiro)));
        idle();
    }

    /**
     * Checks the text of the latest dialog against the message and closes it with the neutral
     * button; used where an action is refused and this dialog is shown instead.
     */
    void demo(int mensagem) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(mensagem), ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
    }

    int aquario(String nome, String agua) {
        // Litres "200" and cost 150.0 are what verEditarApagarAquario expects as "200 litros" and
        // "150,00 €". SaberIDNovo()[0] is read as the id of the aquarium just added.
        bd.adicionarAquarioNovo(nome, "200", agua, "", 0, 150.0, "01/02/2024");
        return Integer.parseInt(bd.SaberIDNovo()[0]);
    }

    /** Menu, lista, cartão do aquário: os dados, já com as imagens carregadas. */
    Fragment abrirAquario(String nome) throws Exception {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_aquarios));
        item(ecra("Aquarios"), R.id.layoutAquarios, nome).performClick();
        return esperarSlider(ecra("dados_aquarios"));
    }

    static Fragment esperarSlider(Fragment f) throws Exception {
        // The slider turning VISIBLE is taken as the sign that the screen finished loading its
        // images.
        esperar(() -> f.getView().findViewById(R.id.slider).getVisibility() == View.VISIBLE);
        return f;
    }

    /**
     * Native graphics mode so the PNG written by escolherImagem is decoded as a real bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void adicionarAquarioComImagem() throws Exception {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_aquarios));
        Fragment lista = ecra("Aquarios");
        assertEquals(activity.getString(R.string.sem_aquarios), texto(lista, R.id.textoSemDados));
        clicar(lista, R.id.fabAddAquario);
        Fragment form = ecra("add_aquario");
        // Saving an empty form must be refused with the enter-a-name toast, leaving the form open
        // for the rest of the test.
        clicar(form, R.id.fabSave);
        assertEquals(activity.getString(R.string.introduza_nome), ShadowToast.getTextOfLatestToast());

        campo(form, R.string.nome_aquario_addAquario).setText("Marinho");
        campo(form, R.string.litragem_addAquario).setText("300");
        clicar(form, R.id.checkSalgada);
        campo(form, R.string.custo).setText("99.5");
        campo(form, R.string.data_compra).setText("03/04/2024");
        campo(form, R.string.notas_adicionais).setText("Recifal");
        tocarSlide(form, R.id.slider2);
        escolherImagem(new File(activity.getCacheDir(), "foto.png"));
        clicar(form, R.id.fabSave);
        // The Aquarios fragment being a new instance shows the save finished and the list was
        // rebuilt.
        esperar(() -> fm.findFragmentByTag("Aquarios") != lista);

        assertNotNull(item(ecra("Aquarios"), R.id.layoutAquarios, "Marinho"));
        int id = Integer.parseInt(bd.SaberIDNovo()[0]);
        // Stored field order is name, litres, water, notes, cost, date; the cost comes back as the
        // typed "99.5".
        assertArrayEquals(new String[]{"Marinho", "300", "Salgada", "Recifal", "99.5", "03/04/2024"}, bd.DadosIndividuaisAquarioNovBD(id));
        String copia = bd.SaberImagem(id)[0];
        // The stored path is a copy under AquaInfo/Images, not the cache file that was picked.
        assertTrue(copia.contains("AquaInfo/Images") && new File(copia).exists());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagemQueNaoSeLeNaoImpedeGuardarOAquario() throws Exception {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_aquarios));
        Fragment lista = ecra("Aquarios");
        clicar(lista, R.id.fabAddAquario);
        Fragment form = ecra("add_aquario");
        campo(form, R.string.nome_aquario_addAquario).setText("Nano");
        tocarSlide(form, R.id.slider2);
        // A .heic name holding text bytes: the image cannot be read, yet the aquarium must still
        // be saved, only with no image row.
        escolherImagem(new File(activity.getCacheDir(), "foto.heic"), "sem imagem".getBytes());
        clicar(form, R.id.fabSave);
        esperar(() -> fm.findFragmentByTag("Aquarios") != lista);

        assertNotNull(item(ecra("Aquarios"), R.id.layoutAquarios, "Nano"));
        assertEquals(0, bd.SaberImagem(Integer.parseInt(bd.SaberIDNovo()[0])).length);
    }

    @Test
    public void verEditarApagarAquario() throws Exception {
        int id = aquario("Recife", "Salgada");
        // Totals shown later are 5 fish and 4 corals, i.e. the sums of the third arguments (2 + 3
        // and 4).
        bd.adicionarPeixesBaseDados3("Palhaço", "2", "2", "", "", id, 10.0);
        bd.adicionarPeixesBaseDados3("Cirurgião", "1", "3", "", "", id, 30.0);
        bd.adicionarCoraisBaseDados3("Acropora", "4", "4", "", "", id, 5.0);
        bd.adicionarDadosNovasCategoriasAquario("Kit KH", "1", "", "", id, 20.0, "testes", "", "");
        // Placed where the app keeps its copies, so deleting the aquarium is expected to remove
        // the file too.
        File foto = new File(Environment.getExternalStorageDirectory(), "AquaInfo/Images/recife");
        foto.getParentFile().mkdirs();
        Files.write(foto.toPath(), PNG);
        bd.adicionarImagem1(foto.getPath(), id);

        Fragment dados = abrirAquario("Recife");
        assertEquals("Recife", campo(dados, R.string.nome).getText().toString());
        assertEquals("5", campo(dados, R.string.total_peixes).getText().toString());
        assertEquals("4", campo(dados, R.string.total_corais).getText().toString());
        assertEquals(activity.getString(R.string.agua_salgada), campo(dados, R.string.tipo_de_aqua_aquario).getText().toString());
        assertEquals("200 litros", campo(dados, R.string.litragem).getText().toString());
        // The total shown is the aquarium's own 150.0; the component prices here do not change it.
        assertEquals("150,00 €", campo(dados, R.string.preco_total).getText().toString());

        clicar(dados, R.id.edit);
        Fragment form = ecra("add_aquario");
        assertEquals("Recife", campo(form, R.string.nome_aquario_addAquario).getText().toString());
        campo(form, R.string.litragem_addAquario).setText("250");
        clicar(form, R.id.fabSave);
        esperar(() -> fm.findFragmentByTag("dados_aquarios") != dados);
        Fragment editado = esperarSlider(ecra("dados_aquarios"));
        assertEquals("250 litros", campo(editado, R.string.litragem).getText().toString());
        // Editing only the litres keeps the existing image row unchanged.
        assertEquals(foto.getPath(), bd.SaberImagem(id)[0]);

        clicar(editado, R.id.delet);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        esperar(() -> fm.findFragmentByTag("dados_aquarios") == null);
        Fragment lista = ecra("Aquarios");
        assertNull(item(lista, R.id.layoutAquarios, "Recife"));
        assertEquals(activity.getString(R.string.sem_aquarios), texto(lista, R.id.textoSemDados));
        // Deleting the aquarium also removes its fish, corals, images and the rows of category
        // "testes".
        assertEquals(0, bd.GetMeusPeixes(id).length + bd.GetMeusCorais(id).length + bd.SaberImagem(id).length);
        assertEquals(0, bd.GetNovasCategoriasMeuAquario(id, "testes").length);
        assertFalse(foto.exists());
    }

    @Test
    public void componentesDeCadaCategoriaAdicionarAbrirEditarApagar() throws Exception {
        aquario("Plantado", "Doce");
        aquario("Recife", "Salgada");
        File foto = new File(activity.getCacheDir(), "peixe.png");
        // Cards 1 to 14 are opened in the freshwater aquarium; card 15 reuses slot 2 in the
        // saltwater one, so the category that slot shows only there is covered too.
        for (int card = 1; card <= 15; card++) {
            // o cartão 2 é o das plantas no aquário de água doce e o dos corais no de água salgada
            clicar(abrirAquario(card == 15 ? "Recife" : "Plantado"), R.id.componentes);
            ViewGroup cartoes = ecra("componentesAquario").getView().findViewById(R.id.layoutMenuInicio);
            assertEquals(16, cartoes.getChildCount());
            View cartao = cartoes.getChildAt(card == 15 ? 2 : card);
            // The item name is the card's title plus " um", so each category gets a distinct name.
            String nome = ((TextView) cartao.findViewById(R.id.textViewNome2)).getText().toString() + " um";
            ((ViewGroup) cartao).getChildAt(0).performClick();
            idle();

            clicar(ecra("ListaCoisasAquario"), R.id.fabAddAquario);
            Fragment form = ecra("addCoisasAquario");
            campo(form, R.string.nome).setText(nome);
            TextView quantidade = campo(form, R.string.quantidade_comprada);
            // Null for categories whose form has no quantity field; then the price checks are
            // skipped. With quantity 2 and unit price 2.5 the total is 2 × 2.5 = 5,00 €.
            if (quantidade != null) {
                quantidade.setText("2");
                campo(form, R.string.preco_unitario).setText("2.5");
            }
            // Only card 1 gets an image, and its stored type is "peixes".
            if (card == 1) {
                tocarSlide(form, R.id.slider);
                escolherImagem(foto);
            }
            clicar(form, R.id.fabSave);
            item(ecra("ListaCoisasAquario"), R.id.layoutMeusInvertebrados, nome).performClick();
            Fragment dados = esperarSlider(ecra("dadosCoisasAquario"));
            assertEquals(nome, campo(dados, R.string.nome).getText().toString());
            if (quantidade != null) {
                assertEquals("5,00 €", campo(dados, R.string.preco_total).getText().toString());
            }
            // Reads the image row stored for the component: [path, type].
            String[] imagem = bd.SaberImagensOutros(0, "");
            if (card == 1) {
                assertEquals("peixes", imagem[1]);
                assertTrue(imagem[0].contains("AquaInfo/Images") && new File(imagem[0]).exists());
            }

            clicar(dados, R.id.edit);
            form = ecra("addCoisasAquario");
            assertEquals(nome, campo(form, R.string.nome).getText().toString());
            campo(form, R.string.nome).setText(nome + " editado");
            clicar(form, R.id.fabSave);
            // The total is checked again after the rename to show editing keeps quantity and
            // price.
            dados = esperarSlider(ecra("dadosCoisasAquario"));
            assertEquals(nome + " editado", campo(dados, R.string.nome).getText().toString());
            if (quantidade != null) {
                assertEquals("5,00 €", campo(dados, R.string.preco_total).getText().toString());
            }

            clicar(dados, R.id.delet);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // After deletion the list is found by its class in frame_container, not by tag.
            esperar(() -> fm.findFragmentById(R.id.frame_container) instanceof ListaCoisasAquario);
            Fragment lista = fm.findFragmentById(R.id.frame_container);
            assertEquals(activity.getString(R.string.sem_dados_registados), texto(lista, R.id.textoSemDados));
            assertEquals(0, bd.SaberImagensOutros(0, "").length);
            if (card == 1) {
                // Deleting the component deletes its copied image file as well.
                assertFalse(new File(imagem[0]).exists());
            }
        }
    }

    @Test
    public void componenteComFicheiroEImagemDoCatalogoMostraAsDuas() throws Exception {
        int id = aquario("Plantado", "Doce");
        bd.adicionarPeixesBaseDados3("Néon", "1", "1", "", "", id, 1.0);
        int peixe = Integer.parseInt(bd.SaberIDNovoPeixe()[0]);
        File foto = new File(activity.getCacheDir(), "neon.png");
        Files.write(foto.toPath(), PNG);
        // One image is a file on disk; the next row holds a "raw/" name instead of a file path,
        // and the screen must show both.
        bd.adicionarImagemOutros(foto.getPath(), peixe, "peixes", id);
        bd.adicionarImagemOutros("raw/nimage2", peixe, "peixes", id);

        clicar(abrirAquario("Plantado"), R.id.componentes);
        ViewGroup cartoes = ecra("componentesAquario").getView().findViewById(R.id.layoutMenuInicio);
        ((ViewGroup) cartoes.getChildAt(1)).getChildAt(0).performClick();
        item(ecra("ListaCoisasAquario"), R.id.layoutMeusInvertebrados, "Néon").performClick();
        Fragment dados = esperarSlider(ecra("dadosCoisasAquario"));
        // duas imagens: a posição mostrada é a última
        assertEquals(1, ((SliderLayout) dados.getView().findViewById(R.id.slider)).getCurrentPosition());
    }

    @Test
    public void imagemDoAquarioEmTamanhoInteiro() throws Exception {
        int id = aquario("Recife", "Salgada");
        File foto = new File(activity.getCacheDir(), "recife.png");
        Files.write(foto.toPath(), PNG);
        bd.adicionarImagem1(foto.getPath(), id);

        // Tapping the slide must pass the file's absolute path as the "Path" argument of
        // ImagemAquario.
        tocarSlide(abrirAquario("Recife"), R.id.slider);
        Fragment imagem = ecra("ImagemAquario");
        assertEquals(foto.getAbsolutePath(), imagem.getArguments().getString("Path"));
        assertNotNull(imagem.getView().findViewById(R.id.ImagemAquarios));
    }

    @Test
    public void ecraInicialTresAbreOsAquariosEGuardarDeixaSoALista() throws Exception {
        // The start screen setting is read when the activity starts, so the activity is started
        // again after it is saved.
        bd.SaveMenuInicial(3);
        activity = MainActivityTest.iniciar();
        fm = activity.getFragmentManager();
        Fragment lista = ecra("Aquarios");
        clicar(lista, R.id.fabAddAquario);
        Fragment form = ecra("add_aquario");
        campo(form, R.string.nome_aquario_addAquario).setText("Nano");
        clicar(form, R.id.fabSave);
        // After saving, the back stack holds only the list: the form is not left behind it.
        assertEquals(1, fm.getBackStackEntryCount());
        assertNotNull(item(ecra("Aquarios"), R.id.layoutAquarios, "Nano"));
        // With no water checkbox clicked the aquarium is stored as "Doce".
        assertEquals("Doce", bd.SaberTipoAguaNovo(Integer.parseInt(bd.SaberIDNovo()[0])));
    }

    @Test
    public void limitesDaVersaoGratuitaNomesEAquarioPorEscolher() throws Exception {
        int id = aquario("Plantado", "Doce");
        aquario("Recife", "Salgada");
        bd.adicionarPeixesBaseDados3("Néon", "1", "1", "", "", id, 1.0);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_aquarios));
        clicar(ecra("Aquarios"), R.id.fabAddAquario);
        // With two aquariums already stored the fab opens no form and shows the purchase dialog.
        assertNull(ecra("add_aquario"));
        demo(R.string.comprar_aquarios);

        // atrás da porta: um nome que já existe não se guarda; uma imagem só
        Fragment form = new AddAquario();
        // Flag 0 is passed as the fab would pass it, so the form opens directly despite the limit.
        Bundle flag = new Bundle();
        flag.putInt("flag", 0);
        form.setArguments(flag);
        fm.beginTransaction().add(R.id.frame_container, form, "add_aquario").commit();
        idle();
        campo(form, R.string.nome_aquario_addAquario).setText("Recife");
        clicar(form, R.id.fabSave);
        assertEquals(activity.getString(R.string.nome_aquario_ja_existe), ShadowToast.getTextOfLatestToast());
        // The refused duplicate must leave the name list at its length of 4.
        assertEquals(4, bd.SaberNomeAquariosNovaBD("").length);
        tocarSlide(form, R.id.slider2);
        escolherImagem(new File(activity.getCacheDir(), "a.png"));
        // Two seconds of looper time let the first chosen image settle before the second slide is
        // tapped and refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tocarSlide(form, R.id.slider);
        demo(R.string.comprar_imagens);

        // uma categoria com um item não abre o formulário; sem aquário escolhido, avisa
        item(ecra("Aquarios"), R.id.layoutAquarios, "Plantado").performClick();
        clicar(esperarSlider(ecra("dados_aquarios")), R.id.componentes);
        ViewGroup cartoes = ecra("componentesAquario").getView().findViewById(R.id.layoutMenuInicio);
        ((ViewGroup) cartoes.getChildAt(1)).getChildAt(0).performClick();
        Fragment lista = ecra("ListaCoisasAquario");
        assertNotNull(item(lista, R.id.layoutMeusInvertebrados, "Néon"));
        clicar(lista, R.id.fabAddAquario);
        // A category that already has one item refuses to open the add form.
        assertNull(ecra("addCoisasAquario"));
        demo(R.string.comprar_componentes);
        ((Spinner) lista.getView().findViewById(R.id.spinner_meus_aquarios)).setSelection(0);
        // With spinner position 0 selected, the fab warns that an aquarium must be chosen.
        clicar(lista, R.id.fabAddAquario);
        assertEquals(activity.getString(R.string.escolher_aquario), ShadowToast.getTextOfLatestToast());

        // um item cujo nome é só espaços não se guarda
        activity.onBackPressed();
        ((ViewGroup) cartoes.getChildAt(3)).getChildAt(0).performClick();
        clicar(ecra("ListaCoisasAquario"), R.id.fabAddAquario);
        Fragment novo = ecra("addCoisasAquario");
        // A name of only spaces is refused like an empty one, and no invertebrate row is stored
        // for the aquarium.
        campo(novo, R.string.nome).setText("  ");
        clicar(novo, R.id.fabSave);
        assertEquals(activity.getString(R.string.introduza_nome), ShadowToast.getTextOfLatestToast());
        assertEquals(0, bd.GetMeusInvertebrados(id).length);
    }
}
