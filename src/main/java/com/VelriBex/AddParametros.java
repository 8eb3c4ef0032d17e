/*
 * Shows a form for one water-parameter record of the aquarium chosen in ListaParametros: it adds a
 * record when idParametro is 0 and edits the stored one otherwise. The tag in the arguments picks
 * fresh or salt water, and that choice picks the field list. Each index in the list becomes a
 * card, and its EditText is kept in campos at the same index. guardar reads campos by index into
 * the add or edit call for the water type. It then stores any picked bitmaps as JPEG files linked
 * to the record and reopens ListaParametros.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

// formulário que regista (idParametro 0) ou altera os parâmetros da água do aquário escolhido em ListaParametros
public class AddParametros extends Fragment {

    // índices de GetParametrosNovaBD, pela ordem em que DadosParametros os mostra (1 data, 12 notas)
    static final int[] CAMPOS_DOCE = {0, 7, 2, 6, 3, 4, 5, 13, 14, 15, 16, 1, 12};
    /**
     * Salt water drops chloride (13) and GH (15) and adds calcium, alkalinity, salinity and
     * magnesium (8 to 11). Both lists end with the date (1) and the notes (12).
     */
    static final int[] CAMPOS_SALGADA = {0, 7, 2, 6, 3, 4, 5, 8, 9, 10, 11, 14, 16, 1, 12};
    // o nome de cada índice de GetParametrosNovaBD
    static final int[] NOMES = {R.string.ph, R.string.data, R.string.fosfato, R.string.nitrito,
            R.string.nitrato, R.string.ferro, R.string.amonio, R.string.temperatura, R.string.calcio,
            R.string.alcalinidade, R.string.salinidade, R.string.magnesio, R.string.notas_adicionais,
            R.string.cloro, R.string.kh, R.string.gh, R.string.tds};

    /**
     * One slot per index of NOMES. Indices that the water type does not show stay null.
     */
    final EditText[] campos = new EditText[17];
    /**
     * Picked images are held here as decoded bitmaps until guardar writes them.
     */
    List<Bitmap> imagens = new ArrayList<Bitmap>();
    LinearLayout layoutScroll, layoutImagens;
    BaseDados baseDados;
    Calendar myCalendar = Calendar.getInstance();
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * The screen width sizes the shadow, the spacer and the square thumbnails.
     */
    int widthPixels;
    int idParametro;
    boolean doce;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_add_parametros, container, false);
        layoutScroll = (LinearLayout) rootView.findViewById(R.id.layoutScroll);
        layoutImagens = (LinearLayout) rootView.findViewById(R.id.layoutImagens);
        TextView textoTitulo = (TextView) rootView.findViewById(R.id.textoTitulo);
        FloatingActionButton fabGuardar = (FloatingActionButton) rootView.findViewById(R.id.fabSave);
        FloatingActionButton fabImagem = (FloatingActionButton) rootView.findViewById(R.id.fabImagem);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        widthPixels = metrics.widthPixels;
        baseDados = new BaseDados(getActivity());

        // sombra
        LinearLayout sombra = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
        sombra.addView(new SombraHeader().Sombra(getActivity(), widthPixels, 0.03));

        Bundle args = getArguments();
        idParametro = args.getInt("idParametro");
        // Only the tag "addParametrosDoce" means fresh water; any other tag gives the salt-water
        // form.
        doce = args.getString("tag").equals("addParametrosDoce");

        // A new record starts with 17 nulls except for the date, and inflateLayout shows those
        // nulls as empty fields.
        String[] dados = new String[17];
        if (idParametro != 0) {//editar parâmetros
            textoTitulo.setText(getString(R.string.editar_parametros));
            dados = baseDados.GetParametrosNovaBD(idParametro);
        } else {
            // um registo novo tem a data de hoje
            dados[1] = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(myCalendar.getTime());
        }
        // The order of the chosen array is the order of the cards on screen.
        for (int indice : doce ? CAMPOS_DOCE : CAMPOS_SALGADA) {
            inflateLayout(indice, dados[indice]);
        }
        layoutScroll.addView(new addEspacoFab().addEspcao(getActivity(), widthPixels));

        fabGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guardar();
                ((MainActivity) getActivity()).Vibrar();
            }
        });
        fabImagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when the storage permission check returns true. Request
                // code 1 matches the check in onActivityResult.
                if (new DefenirPermissoes().checkPermissionActivatedStorage(getActivity(), 0)) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select File"), 1);
                }
                ((MainActivity) getActivity()).Vibrar();
            }
        });
        return rootView;
    }

    // um cartão com o nome e o valor de um parâmetro; a data escolhe-se no calendário
    public void inflateLayout(int indice, String valor) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = layoutInflater.inflate(R.layout.activity_item_add_dados, null, false);
        final EditText valorTexto = (EditText) addView.findViewById(R.id.textViewNome2);
        TextView nome = (TextView) addView.findViewById(R.id.textViewNome);
        FrameLayout layoutGeralItem = (FrameLayout) addView.findViewById(R.id.layoutGeralItem);
        layoutScroll.addView(layoutGeralItem);

        nome.setText(getString(NOMES[indice]));
        // Both Java null and the stored text "null" leave the field empty.
        if (valor != null && !valor.equals("null")) {
            valorTexto.setText(valor);
        }
        // The date field takes no focus, so a tap opens the calendar instead of the keyboard.
        if (indice == 1) {
            valorTexto.setFocusable(false);
            valorTexto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // myCalendar is shared, so the calendar reopens on the last picked
                            // date.
                            myCalendar.set(year, monthOfYear, dayOfMonth);
                            valorTexto.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(myCalendar.getTime()));
                        }
                    }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });
        } else if (indice != 12) {
            // só algarismos e o ponto decimal
            valorTexto.setKeyListener(DigitsKeyListener.getInstance(false, true));
        }
        // The field is stored under its parameter index, so guardar can read it by index whatever
        // the water type.
        campos[indice] = valorTexto;
    }

    // o texto do campo de um índice, ou "" quando este tipo de água não o tem
    private String valor(int indice) {
        return campos[indice] == null ? "" : campos[indice].getText().toString();
    }

    private void guardar() {
        String data = valor(1);
        // split gives day, month and year, and year + month + day makes a text whose order matches
        // date order. A date without two slashes makes d[2] throw.
        String[] d = data.split("/");
        // yyyyMMdd a partir de dd/MM/yyyy, para ordenar por data
        String dataOrdenar = d[2] + d[1] + d[0];
        // The aquarium id comes from ListaParametros' static getter, both for new rows and for
        // image rows.
        int idAquario = ListaParametros.getIdAquarioParametros();
        String tipo;
        if (doce) {
            // tipo labels the image rows so they can be told apart from fresh-water ones.
            tipo = "parametrosDoce";
            if (idParametro == 0) {
                // Each database method takes the values in its own argument order, so the indices
                // here do not follow the card order.
                baseDados.adicionarParametrosNovo(valor(0), valor(7), valor(2), valor(6), valor(3), valor(4), valor(5),
                        data, idAquario, valor(12), dataOrdenar, valor(16), valor(15), valor(13), valor(14));
            } else {
                baseDados.editarParametrosDoceNovo(valor(0), valor(7), valor(2), valor(6), valor(3), valor(4), valor(5),
                        data, idParametro, valor(12), dataOrdenar, valor(16), valor(15), valor(13), valor(14));
            }
        } else {
            tipo = "parametrosSalgada";
            if (idParametro == 0) {
                baseDados.adicionarParametrosSalgadaNovo(valor(0), valor(7), valor(2), valor(6), valor(3), valor(4), valor(5),
                        data, idAquario, valor(9), valor(10), valor(11), valor(8), valor(12), valor(16), valor(14), dataOrdenar);
            } else {
                baseDados.editarParametrosSalgadaNovo(valor(0), valor(7), valor(2), valor(6), valor(3), valor(4), valor(5),
                        data, idParametro, valor(9), valor(10), valor(11), valor(8), valor(12), valor(16), valor(14), dataOrdenar);
            }
        }
        if (imagens.size() != 0) {
            // For a new record, its id is read right after the insert above.
            int id = idParametro != 0 ? idParametro : Integer.parseInt(baseDados.SaberIDNovosParametros()[0]);
            // as imagens são copiadas para AquaInfo/Images em JPEG
            File pasta = new File(Environment.getExternalStorageDirectory(), "AquaInfo/Images");
            pasta.mkdirs();
            for (Bitmap imagem : imagens) {
                try {
                    // createTempFile picks a unique name starting with "img" inside the folder.
                    // The file is kept and its path is saved in the record's image rows.
                    File ficheiro = File.createTempFile("img", "", pasta);
                    FileOutputStream outStream = new FileOutputStream(ficheiro);
                    // The bitmap was already decoded at half size, and here it is compressed at
                    // JPEG quality 50.
                    imagem.compress(Bitmap.CompressFormat.JPEG, 50, outStream);
                    outStream.close();
                    baseDados.adicionarImagemOutros(ficheiro.getAbsolutePath(), id, tipo, idAquario);
                } catch (IOException e) {
                }
            }
        }

        // mostrar outra vez o histórico: fica só o primeiro ecrã por baixo
        FragmentManager fm = getFragmentManager();
        // popBackStack is asynchronous, so the count stays the same during the loop. With 3
        // entries it pops twice and leaves the first entry.
        for (int i = 2; i <= fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }
        ListaParametros listaParametros = new ListaParametros();
        Bundle bundle = new Bundle();
        // The spinner position is passed on so the reopened history keeps its selection.
        bundle.putInt("spinnerPosition", ListaParametros.getSpinnerPosition());
        bundle.putInt("idAquario", idAquario);
        listaParametros.setArguments(bundle);
        fm.beginTransaction().add(R.id.frame_container, listaParametros, "lista_parametros")
                .addToBackStack("lista_parametros").commit();
        Toast.makeText(getActivity(), R.string.Guardado, Toast.LENGTH_SHORT).show();
        ((MainActivity) getActivity()).closeTeclado();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 2 decodes at half width and half height, which lowers the memory
                // each held bitmap takes.
                options.inSampleSize = 2;
                Bitmap imagem = BitmapFactory.decodeStream(
                        getActivity().getContentResolver().openInputStream(data.getData()), null, options);
                // decodeStream returns null for data it cannot decode, and then nothing is added.
                if (imagem != null) {
                    imagens.add(imagem);
                    // miniatura da imagem escolhida
                    ImageView miniatura = new ImageView(getActivity());
                    miniatura.setImageBitmap(imagem);
                    miniatura.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The square thumbnail is 28% of the screen width; at 1080 px that is 302 px
                    // per side.
                    layoutImagens.addView(miniatura, new LinearLayout.LayoutParams((int) (widthPixels * 0.28), (int) (widthPixels * 0.28)));
                }
            } catch (IOException e) {
            }
        }
    }
}
