/*
 * Builds a form that adds a new item, or edits a stored one, in one category of the chosen
 * aquarium, and saves it through BaseDados. onCreateView takes the category from the arguments
 * and, when editing, fills the values from lerDados. It then adds one card per field with
 * inflateLayout and shows the item's images in the slider, which onActivityResult updates from the
 * gallery picker. guardar writes the row for the category and learns the new id when adding.
 * guardarImagens then replaces the image rows and copies new pictures. Last, the back stack is cut
 * down and the list is reopened, and when editing the item view is reopened too.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.github.clans.fab.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Adiciona (idCoisasAquario 0, idLocal "add…") ou altera (idLocal "dados…") um item de uma
 * categoria do aquário escolhido em ListaCoisasAquario, com os campos que DadosCoisasAquario mostra
 * para essa categoria. As imagens são copiadas para AquaInfo/Images, como em AddAquario.
 */
public class AddCoisasAquario extends Fragment {

    BaseDados baseDados;
    LinearLayout layoutScroll;
    SliderLayout slider;
    /**
     * Filled in onCreateView with the screen size; its width sizes the header shadows and the
     * spacer after the cards.
     */
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Shared by every date dialog. It starts at today and keeps the last picked date, so the
     * dialog reopens there.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Read and cleared by inflateLayout on the first card only.
     */
    Boolean addEspaco = true;

    /**
     * A categoria é o idLocal sem "add"/"dados" (Peixes, Notas…); o tipo das imagens e das novas
     * categorias é o mesmo nome em minúsculas.
     */
    String categoria, tipo;
    /**
     * idCoisasAquario is 0 for a new item until guardar stores the new row id, so guardarImagens
     * can link the images to it. idAquario comes from ListaCoisasAquario's static getter.
     */
    int idCoisasAquario, idAquario;
    /**
     * Fields that the category does not show stay null; texto turns them into "".
     */
    EditText nome, quantidade, quantidadeAtual, potencia, tempoFuncionamento, custo, data, notas;

    /**
     * Image file paths in slider order. When editing, it starts with the stored paths, which may
     * already point into AquaInfo/Images.
     */
    List<String> arrayImagens = new ArrayList<String>();
    /**
     * Posição da imagem a substituir pela próxima escolhida na galeria; -1 acrescenta.
     */
    int posicaoImagem = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_add_aquario, container, false);

        layoutScroll = (LinearLayout) rootView.findViewById(R.id.layoutScroll);
        TextView textoTitulo = (TextView) rootView.findViewById(R.id.textoTitulo);
        FloatingActionButton fabGuardar = (FloatingActionButton) rootView.findViewById(R.id.fabSave);
        slider = (SliderLayout) rootView.findViewById(R.id.slider);
        // The second slider of the shared layout is hidden, since this form uses a single image
        // strip.
        rootView.findViewById(R.id.slider2).setVisibility(View.GONE);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        SombraHeader sombraHeader = new SombraHeader();
        ((LinearLayout) rootView.findViewById(R.id.layoutSombra)).addView(sombraHeader.Sombra(getActivity(), metrics.widthPixels, 0.03));
        ((LinearLayout) rootView.findViewById(R.id.layoutSombraImagem)).addView(sombraHeader.Sombra(getActivity(), metrics.widthPixels, 0.005));

        baseDados = new BaseDados(getActivity());

        Bundle args = getArguments();
        idCoisasAquario = args.getInt("idCoisasAquario");
        // Only a leading prefix is stripped because the pattern is anchored with ^, so "addPeixes"
        // and "dadosPeixes" both become "Peixes".
        categoria = args.getString("idLocal").replaceFirst("^(add|dados)", "");
        // Locale.US keeps the lowercase result the same whatever the device language is.
        tipo = categoria.toLowerCase(Locale.US);
        idAquario = ListaCoisasAquario.getidAquario();
        // The title is the string resource whose name equals tipo, for example "peixes".
        textoTitulo.setText(getResources().getIdentifier(tipo, "string", getActivity().getPackageName()));

        // 0 nome, 1 quantidade comprada, 2 quantidade atual, 3 potência, 4 tempo de funcionamento,
        // 5 preço unitário, 6 data, 7 notas
        String[] dados = {args.getString("nome"), "1", "1", "", "", "", "", ""};
        // A new item starts with the name passed in the arguments, quantities 1 and everything
        // else empty. Editing replaces all eight values with the stored record in the same order.
        if (idCoisasAquario != 0) {
            dados = lerDados();
            // The stored image paths are loaded so the slider shows them and guardarImagens can
            // later tell which ones were removed.
            Collections.addAll(arrayImagens, baseDados.SaberImagensOutros(idCoisasAquario, tipo));
        }

        // Cards appear in the order these calls are made, because inflateLayout appends each one
        // to layoutScroll.
        nome = inflateLayout(dados[0], R.string.nome, null);
        // Notes get only the name, date and notes cards; every other category gets the quantity,
        // price, date and notes cards.
        if (categoria.equals("Notas")) {
            data = inflateLayout(dados[6], R.string.data, null);
            notas = inflateLayout(dados[7], R.string.notas, null);
        } else {
            // As quantidades são inteiros: DadosCoisasAquario, DadosAquario e Despesas fazem parseInt
            quantidade = inflateLayout(dados[1], R.string.quantidade_comprada, DigitsKeyListener.getInstance(false, false));
            // matches needs the whole category to equal one of the names, so only these four get a
            // current-quantity card.
            if (categoria.matches("Peixes|Plantas|Corais|Invertebrados")) {
                quantidadeAtual = inflateLayout(dados[2], R.string.quantidade_atual, DigitsKeyListener.getInstance(false, false));
            }
            // Only these two categories get power and running-time cards; they use the default
            // keyboard.
            if (categoria.matches("Equipamentos|Filtragem")) {
                potencia = inflateLayout(dados[3], R.string.potencia, null);
                tempoFuncionamento = inflateLayout(dados[4], R.string.tempoFuncionamento, null);
            }
            // getInstance(false, true) allows digits and a decimal point but no sign, so the price
            // can be fractional.
            custo = inflateLayout(dados[5], R.string.preco_unitario, DigitsKeyListener.getInstance(false, true));
            data = inflateLayout(dados[6], R.string.data_compra, null);
            notas = inflateLayout(dados[7], R.string.notas_adicionais, null);
        }
        // data is set in both branches, so it is never null here.
        escolherData(data);
        layoutScroll.addView(new addEspacoFab().addEspcao(getActivity(), metrics.widthPixels));

        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        // Auto cycling is stopped so the slider stays on the slide that reloadImages selects.
        slider.stopAutoCycle();
        reloadImages();

        fabGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).Vibrar();
                guardar();
            }
        });

        return rootView;
    }

    /**
     * O registo a alterar, posto na ordem dos campos do formulário.
     */
    private String[] lerDados() {
        String[] d;
        switch (categoria) {
            case "Peixes":
            case "Plantas":
            case "Corais":
            case "Invertebrados":
                // 0 Nome, 1 QuantidadeAtual, 2 QuantidadeInicial, 3 DataCompra, 4 Notas, 5 Custo
                d = categoria.equals("Peixes") ? baseDados.GetDadosPeixesNovoaBD(idCoisasAquario)
                        : categoria.equals("Plantas") ? baseDados.GetDadosPlantasMeuAquario(idCoisasAquario)
                        : categoria.equals("Corais") ? baseDados.GetDadosCoraisNovoaBD(idCoisasAquario)
                        : baseDados.GetDadosInvertebradosNovoaBD(idCoisasAquario);
                // The form wants the bought quantity at index 1 and the current one at index 2.
                // The stored order is the reverse, so d[2] (QuantidadeInicial) goes to slot 1 and
                // d[1] goes to slot 2.
                return new String[]{d[0], d[2], d[1], "", "", d[5], d[3], d[4]};
            case "Outros":
                // 0 Nome, 1 DataCompra, 2 Notas, 3 Custo, 4 Quantidade
                d = baseDados.GetDadosOutros(idCoisasAquario);
                // This category has no current quantity, power or running time, so those slots
                // stay empty.
                return new String[]{d[0], d[4], "", "", "", d[3], d[1], d[2]};
            default:
                // 0 Nome, 1 Potencia, 2 TempoFuncionamento, 3 DataCompra, 4 Notas, 5 Custo, 6 Quantidade
                d = categoria.equals("Equipamentos") ? baseDados.GetDadosEquipamentos(idCoisasAquario)
                        : baseDados.getDadosNovasCategoriasAquario(idCoisasAquario);
                // This branch covers Equipamentos and every other category, Notas included. All of
                // them except Equipamentos are read through getDadosNovasCategoriasAquario.
                return new String[]{d[0], d[6], "", d[1], d[2], d[5], d[3], d[4]};
        }
    }

    // Incluir dinamicamente um campo de dados
    public EditText inflateLayout(String valor, int titulo, KeyListener teclas) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = layoutInflater.inflate(R.layout.activity_item_add_dados, null, false);
        // Converts 10 dp to pixels; at density 3.0 this gives 30 px of margin.
        int dpAsPixels = Math.round(10 * getActivity().getResources().getDisplayMetrics().density);

        EditText myEditText2 = (EditText) addView.findViewById(R.id.textViewNome2);
        ((TextView) addView.findViewById(R.id.textViewNome)).setText(titulo);
        // Only the item's outer container is appended to the form.
        layoutScroll.addView(addView.findViewById(R.id.layoutGeralItem));

        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Só o primeiro cartão tem margem em cima
        p.setMargins(dpAsPixels, addEspaco ? dpAsPixels : 0, dpAsPixels, dpAsPixels);
        addEspaco = false;
        ((CardView) addView.findViewById(R.id.card_view)).setLayoutParams(p);

        // A null listener keeps the keyboard the layout defines for the EditText.
        if (teclas != null) {
            myEditText2.setKeyListener(teclas);
        }
        myEditText2.setText(valor);
        // The hint shows the field's title whenever the text is empty.
        myEditText2.setHint(titulo);
        return myEditText2;
    }

    /**
     * A data só se muda no DatePicker, em dd/MM/yyyy como em AddAquario.
     */
    private void escolherData(final EditText campo) {
        // With no key listener the date cannot be typed; it only changes through the dialog below.
        campo.setKeyListener(null);
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // set changes only the year, month and day; the format below prints just those.
                myCalendar.set(year, monthOfYear, dayOfMonth);
                campo.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(myCalendar.getTime()));
            }
        };
        campo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the last picked date, or on today if none was picked yet.
                new DatePickerDialog(getActivity(), date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        campo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The first tap on an unfocused field only gives it focus. Turning the gain of
                    // focus into a click opens the dialog on that first tap.
                    v.performClick();
                }
            }
        });
    }

    /**
     * As imagens escolhidas e, no fim, o diapositivo que acrescenta outra (só uma na versão
     * gratuita, como em AddAquario). Tocar numa imagem pergunta se é para alterar ou apagar.
     */
    public void reloadImages() {
        // The slider is rebuilt from arrayImagens every time, so callers only change the list and
        // then call this.
        slider.removeAllSliders();
        // The loop runs size + 1 times, and the extra last pass adds the "add" slide. With 2
        // images, slides 0 and 1 are pictures and slide 2 is the add slide.
        for (int i = 0; i <= arrayImagens.size(); i++) {
            // This copy is final so each click listener keeps its own slide index.
            final int posicao = i;
            TextSliderView textSliderView = new TextSliderView(getActivity());
            if (i < arrayImagens.size()) {
                textSliderView.image(new File(arrayImagens.get(i)));
            } else {
                textSliderView.image(R.raw.add);
            }
            textSliderView
                    .description("")
                    .setScaleType(BaseSliderView.ScaleType.CenterInside)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slid) {
                            ((MainActivity) getActivity()).Vibrar();
                            // A tap on a picture opens the change-or-delete dialog for that index.
                            if (posicao < arrayImagens.size()) {
                                alterarImagem(posicao);
                            } else if (arrayImagens.size() < 1) {
                                posicaoImagem = -1;
                                getImagemGaleria();
                            } else {
                                new alertDialog().addAlertdialogDemo(getActivity(), getString(R.string.comprar_imagens));
                            }
                        }
                    });
            slider.addSlider(textSliderView);
        }
        // Each rebuild ends on the add slide, at index size.
        slider.setCurrentPosition(arrayImagens.size());
    }

    private void alterarImagem(final int posicao) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setView(new alertDialog().alertDialog(getActivity(), getString(R.string.pretende_alterar_imagens)));
        dialogBuilder.setNegativeButton(getString(R.string.cancelar), null);
        dialogBuilder.setNeutralButton(getString(R.string.alterar_imagem), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Remembers which slot the next picked image will replace in onActivityResult.
                posicaoImagem = posicao;
                getImagemGaleria();
            }
        });
        dialogBuilder.setPositiveButton(getString(R.string.apagar_imagem), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Only the list entry is removed here. The file itself is deleted by
                // guardarImagens at save time, and only if it is an app copy.
                arrayImagens.remove(posicao);
                reloadImages();
            }
        });
        dialogBuilder.show();
    }

    public void getImagemGaleria() {
        // A permissão de escrever no armazenamento só se pede em tempo de execução a partir da API 23
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || new DefenirPermissoes().checkPermissionActivatedStorage(getActivity(), 0)) {
            // Request code 1 is the one onActivityResult accepts. When the permission check
            // returns false, no picker opens here.
            startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), "Select File"), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, other request codes and empty results leave the list untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            try {
                // ImageFilePath turns the returned content URI into a file path. Any exception
                // thrown in this block ends in the invalid-image toast and leaves the slider
                // unchanged.
                String path = ImageFilePath.getPath(getActivity(), data.getData());
                // Each picker call first sets posicaoImagem, so this value always refers to the
                // current pick.
                if (posicaoImagem >= 0) {
                    arrayImagens.set(posicaoImagem, path);
                } else {
                    arrayImagens.add(path);
                }
                reloadImages();
            } catch (Exception e) {
                Toast.makeText(getActivity(), getString(R.string.imagem_invalida), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static String texto(EditText campo) {
        // Returns "" for fields the category does not show, so hidden values are saved as empty
        // text.
        return campo == null ? "" : campo.getText().toString();
    }

    private void guardar() {
        String nomeItem = texto(nome);
        // ListaCoisasAquario agrupa pela primeira letra do nome sem espaços
        if (nomeItem.trim().equals("")) {
            Toast.makeText(getActivity(), getString(R.string.introduza_nome), Toast.LENGTH_LONG).show();
            return;
        }
        // Um preço vazio ou inválido fica 0.0
        double valorCusto = 0.0;
        // For example, "12.5" gives 12.5, while "" or "." throws NumberFormatException and keeps
        // 0.0.
        try {
            valorCusto = Double.parseDouble(texto(custo));
        } catch (Exception e) {
        }
        String q = texto(quantidade), qAtual = texto(quantidadeAtual), p = texto(potencia),
                t = texto(tempoFuncionamento), d = texto(data), n = texto(notas);
        // The same id check decides both which database call runs and, later, which screens are
        // reopened.
        boolean novo = idCoisasAquario == 0;
        String[] id = null;
        switch (categoria) {
            case "Peixes":
                if (novo) {
                    // Each add is followed at once by its SaberIDNovo call to read the id of the
                    // row just inserted. The new row id is not known any other way.
                    baseDados.adicionarPeixesBaseDados3(nomeItem, q, qAtual, d, n, idAquario, valorCusto);
                    id = baseDados.SaberIDNovoPeixe();
                } else {
                    baseDados.AlterarPeixesNovo(nomeItem, q, qAtual, d, n, idCoisasAquario, valorCusto);
                }
                break;
            case "Plantas":
                if (novo) {
                    baseDados.adicionarPlantasBaseDados3(nomeItem, q, qAtual, d, n, idAquario, valorCusto);
                    id = baseDados.SaberIDNovoPlanta();
                } else {
                    baseDados.AlterarPlantas(nomeItem, q, qAtual, d, n, idCoisasAquario, valorCusto);
                }
                break;
            case "Corais":
                if (novo) {
                    baseDados.adicionarCoraisBaseDados3(nomeItem, q, qAtual, d, n, idAquario, valorCusto);
                    id = baseDados.SaberIDNovoCoral();
                } else {
                    baseDados.AlterarCorais(nomeItem, q, qAtual, d, n, idCoisasAquario, valorCusto);
                }
                break;
            case "Invertebrados":
                if (novo) {
                    baseDados.adicionarInvertebradosBaseDados3(nomeItem, q, qAtual, d, n, idAquario, valorCusto);
                    id = baseDados.SaberIDNovoInvertebrados();
                } else {
                    baseDados.AlterarInvertebrados(nomeItem, q, qAtual, d, n, idCoisasAquario, valorCusto);
                }
                break;
            case "Equipamentos":
                if (novo) {
                    baseDados.adicionarEquipamentosDados3(nomeItem, p, t, d, n, idAquario, valorCusto, q);
                    id = baseDados.SaberIDNovoEquipamento();
                } else {
                    baseDados.AlterarEquipamentos(nomeItem, p, t, d, n, idCoisasAquario, valorCusto, q);
                }
                break;
            case "Outros":
                if (novo) {
                    baseDados.adicionarOutrosDados3(nomeItem, d, n, idAquario, valorCusto, q);
                    id = baseDados.SaberIDNovoOutros();
                } else {
                    baseDados.AlterarOutros(nomeItem, d, n, idCoisasAquario, valorCusto, q);
                }
                break;
            default:
                // As oito novas categorias e as notas partilham a tabela NovasCategoriasMeuAquario
                if (novo) {
                    // New rows of the shared table are tagged with tipo, which tells the
                    // categories apart in that table.
                    baseDados.adicionarDadosNovasCategoriasAquario(nomeItem, q, d, n, idAquario, valorCusto, tipo, t, p);
                    id = baseDados.SaberIDNovoNovasCategorias();
                } else {
                    // The edit is keyed by idCoisasAquario, so this row keeps its original tipo.
                    baseDados.alterarDadosNovasCategoriasAquario(nomeItem, q, d, n, idAquario, valorCusto, idCoisasAquario, t, p);
                }
        }
        if (novo) {
            // The first value returned is the new row id. It is stored back in the field so that
            // guardarImagens uses it.
            idCoisasAquario = Integer.parseInt(id[0]);
        }
        // Images are saved only after the id is final, because their rows point to it.
        guardarImagens();

        // Como ao apagar em DadosCoisasAquario: fica só a primeira entrada e a lista volta a abrir
        FragmentManager fm = getFragmentManager();
        // popBackStack is asynchronous, so the count stays the same during this loop. With 4
        // entries, i runs 2, 3 and 4, giving three pops and leaving the first entry.
        for (int i = 2; i <= fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
        Bundle lista = new Bundle();
        // The list is reopened with the aquarium, spinner position and category it had, read from
        // ListaCoisasAquario's statics.
        lista.putInt("idAquario", ListaCoisasAquario.getidAquario());
        lista.putInt("mySpinnerPosition", ListaCoisasAquario.getMySpinnerPosition());
        lista.putString("idLocal", ListaCoisasAquario.getidLocal());
        abrir(new ListaCoisasAquario(), lista, "ListaCoisasAquario");
        // After an edit, the item view is also opened on top of the list so the saved values show.
        // A new item returns to the list only.
        if (!novo) {
            Bundle dadosItem = new Bundle();
            dadosItem.putInt("idCoisasAquario", idCoisasAquario);
            dadosItem.putString("idLocal", "dados" + categoria);
            abrir(new DadosCoisasAquario(), dadosItem, "dadosCoisasAquario");
        }
        // The toast and keyboard close run after the transactions are committed.
        Toast.makeText(getActivity(), R.string.Guardado, Toast.LENGTH_SHORT).show();
        ((MainActivity) getActivity()).closeTeclado();
    }

    /**
     * Substitui as imagens do item pelas da lista. As cópias da aplicação que saíram da lista são
     * apagadas do disco; as novas imagens são copiadas para AquaInfo/Images.
     */
    private void guardarImagens() {
        // The old rows are read before they are deleted, so the removed copies can still be found.
        for (String antiga : baseDados.SaberImagensOutros(idCoisasAquario, tipo)) {
            // Only copies inside the app's image folder are deleted; pictures elsewhere, such as
            // in the user's gallery, are never touched.
            if (antiga.contains("AquaInfo/Images") && !arrayImagens.contains(antiga)) {
                new File(antiga).delete();
            }
        }
        // All image rows for this item and type are dropped, then rebuilt in list order below.
        baseDados.apagarImagensOutros(idCoisasAquario, tipo);
        for (String caminho : arrayImagens) {
            try {
                // A path whose copy throws is left out of the saved rows, and the remaining images
                // are still saved.
                baseDados.adicionarImagemOutros(copiarImagem(caminho), idCoisasAquario, tipo, idAquario);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Copia para AquaInfo/Images com um nome aleatório de 15 caracteres, em JPEG de qualidade 50 e
     * com metade do lado, como AddAquario. O que já lá está, ou não é um ficheiro ("raw/…"), fica
     * como está.
     */
    private String copiarImagem(String caminho) throws IOException {
        // Paths already in the folder, or that are not files, are returned as they are, so saving
        // twice never copies the same image twice.
        if (caminho.contains("AquaInfo/Images") || !new File(caminho).isFile()) {
            return caminho;
        }
        File pasta = new File(Environment.getExternalStorageDirectory(), "AquaInfo/Images");
        pasta.mkdirs();
        String simbolos = "abcdefghijklmnopqrstuvwxyz123456789";
        String imagemName = "";
        // Builds 15 characters drawn from the 35 symbols above, with no file extension.
        for (int i = 0; i < 15; i++) {
            imagemName += simbolos.charAt((int) (Math.random() * simbolos.length()));
        }
        File ficheiro = new File(pasta, imagemName);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 halves both sides, so a 4000x3000 picture is written as 2000x1500.
        options.inSampleSize = 2;
        // RGB_565 uses two bytes per pixel and has no alpha channel, which is not needed for JPEG
        // output.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The stream is closed even if decoding or compression throws. The exception still reaches
        // guardarImagens, which skips that image.
        try (OutputStream outStream = new FileOutputStream(ficheiro)) {
            BitmapFactory.decodeFile(caminho, options).compress(Bitmap.CompressFormat.JPEG, 50, outStream);
        }
        return ficheiro.getAbsolutePath();
    }

    private void abrir(Fragment fragment, Bundle args, String tag) {
        fragment.setArguments(args);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // add keeps the current fragments under the new one, and addToBackStack uses the same tag
        // as the fragment.
        transaction.add(R.id.frame_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }
}
