/*
 * Lists one aquarium's items of a single category, such as fish, plants, equipment or notes, under
 * letter headers, and opens detail and add screens from that list. onCreateView reads the
 * arguments, fills the spinner from the BaseDados aquarium name/id pairs and calls consulta for a
 * preselected aquarium. consulta fetches rows through getDadosBaseDados and builds each card with
 * inflateLayout. The static idLocal picks the query, the image type and the screen opened on tap
 * or add. The vibrate flag separates the user's spinner picks from the programmatic setSelection
 * calls.
 */
package com.VelriBex;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;
import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListaCoisasAquario extends Fragment {
	Spinner spinner;
	String[] Outros;
	/**
	 * Static, so it outlives this fragment instance; the static getters below let other code read
	 * the last position, aquarium id and category.
	 */
	static int mySpinnerPositionOutros = 0;
	static int idAquario = 0;
	static String idLocal = "";
	LinearLayout Lista;
	RelativeLayout mainLayout;
	TextView textoSemDados;
	RelativeLayout semDados;
	ScrollView Scroll;
	BaseDados baseDados;
	int widthPixels = 0;
	DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * True when the next card is the first under a new header, so inflateLayout gives it a top
	 * margin; inflateLayout clears it after use.
	 */
	Boolean addEspaco = true;
	float dpValue;
	/**
	 * Flat array of pairs: aquarium name at even indexes and its id, as a numeric string, at the
	 * following odd index.
	 */
	String[] aquarios = null;
	/**
	 * False while the spinner is set from code, so the selection callback neither clears the list
	 * nor reloads it; a touch or the first real callback sets it back to true.
	 */
	Boolean vibrate = true;
	/**
	 * Letter of the last header added; consulta adds a new header only when the next item's letter
	 * differs from this one.
	 */
	String first = "" + "0".charAt(0);
	String output = "";
	replaceCaracteres replaceCaracteres = new replaceCaracteres();
	AddStickyHeader stickyHeaderFavoritos = new AddStickyHeader();

	public ListaCoisasAquario() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.activity_lista_meus_outros,
				container, false);

		spinner = (Spinner) rootView.findViewById(R.id.spinner_meus_aquarios);
		Lista = (LinearLayout) rootView.findViewById(R.id.layoutMeusInvertebrados);
		semDados = (RelativeLayout) rootView.findViewById(R.id.layoutSemDados);
		mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayout);
		textoSemDados = (TextView) rootView.findViewById(R.id.textoSemDados);
		FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fabAddAquario);
		Scroll = (ScrollView) rootView.findViewById(R.id.scrollViewDados);

		// In landscape the height is used instead, so the value is the portrait width in both
		// orientations and image and shadow sizes stay the same after rotation.
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			widthPixels = metrics.widthPixels;
		} else {
			widthPixels = metrics.heightPixels;
		}

		float padding_in_dp = 10;
		final float scale = getActivity().getResources().getDisplayMetrics().density;
		// Converts 10 dp to whole pixels for the card margins, e.g. density 2.0 gives 20 px.
		dpValue = Math.round(padding_in_dp * scale);

		LinearLayout Sombra = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
		SombraHeader sombraForm = new SombraHeader();
		View a = sombraForm.Sombra(getActivity(), widthPixels, .03);
		Sombra.addView(a);

		Bundle bundle = this.getArguments();
		// getInt yields 0 when the key is absent, which means no preset position or aquarium.
		mySpinnerPositionOutros = bundle.getInt("mySpinnerPosition");
		idAquario = bundle.getInt("idAquario");

		try {
			idLocal = bundle.getString("idLocal");
		} catch (Exception ignored) {
		}

		baseDados = new BaseDados(getActivity());
		// Plant and coral lists pass a water-type filter to the aquarium query; every other
		// category passes an empty filter.
		if (idLocal.equals("listaPlantas")) {
			aquarios = baseDados.SaberNomeAquariosNovaBD("Doce");
		} else if (idLocal.equals("listaCorais")) {
			aquarios = baseDados.SaberNomeAquariosNovaBD("Salgada");
		} else {
			aquarios = baseDados.SaberNomeAquariosNovaBD("");
		}

		List<String> aquariosSpinner = new ArrayList<String>();
		// Index 0 is a prompt entry, so aquarium k in the spinner sits at position k+1.
		aquariosSpinner.add(getString(R.string.escolha_aquario));

		if (aquarios != null) {

			// aquarios holds name/id pairs
			for (int i = 0; i < aquarios.length; i = i + 2) {

				aquariosSpinner.add(aquarios[i]);
				if (idAquario != 0) {
					// Finds the spinner position of the preset aquarium: the pair starting at
					// index i is position i/2+1, e.g. the id at aquarios[3] (i = 2) gives position
					// 2.
					if (idAquario == Integer.parseInt(aquarios[i + 1])) {
						mySpinnerPositionOutros = i / 2 + 1;
					}
				}
			}
		}

		ArrayAdapter<String> spinnerArrayAquariosAdapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, aquariosSpinner);
		spinnerArrayAquariosAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(spinnerArrayAquariosAdapter);
		// Cleared before setSelection so the callback that setSelection triggers keeps the list
		// that consulta builds here.
		vibrate = false;
		if (mySpinnerPositionOutros != 0) {
			spinner.setSelection(mySpinnerPositionOutros);
			consulta(idAquario);
		} else if (aquarios != null && aquarios.length == 2 && idAquario == 0) {
			spinner.setSelection(1);
			idAquario = Integer.parseInt(aquarios[1]);
			consulta(idAquario);
		}

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// A user pick empties the list and resets first to "" so the new aquarium's items
				// start fresh headers.
				if (vibrate) {
					Lista.setVisibility(View.INVISIBLE);
					Scroll.scrollTo(0, 0);
					Lista.removeAllViews();
					Lista.setVisibility(View.VISIBLE);
					first = "";
					((MainActivity) getActivity()).Vibrar();
				}
				if (position != 0) {
					if (vibrate) {
						// Position p maps to the id at aquarios[2p-1], e.g. p = 1 reads index 1,
						// the first aquarium's id.
						idAquario = Integer.parseInt(aquarios[(position * 2) - 1]);
						consulta(Integer.parseInt(aquarios[(position * 2) - 1]));
					}
					// The programmatic first callback skips loading but enables real loading for
					// every later selection.
					vibrate = true;
				} else {
					textoSemDados.setText(getString(R.string.escolher_aquario2));
				}
				// Stored in the static field so getMySpinnerPosition reports the current choice,
				// including 0 for the prompt.
				mySpinnerPositionOutros = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

		spinner.setOnTouchListener(spinnerOnTouch);

		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				functionAdd();
				((MainActivity) getActivity()).Vibrar();
			}
		});

		return rootView;
	}

	/**
	 * Rows come in triples with the name at i and the id at i+1; the third value is not read here.
	 * A header is added when the first letter, after replaceCaracteres, differs case-insensitively
	 * from the previous one, e.g. "Anubias", "azolla", "Bucephalandra" give headers A and B.
	 * Letters group only if the query returns the names in order.
	 */
	private void consulta(int idAquario) {
		Outros = getDadosBaseDados(idAquario);

		addEspaco = true;
		if (Outros != null && Outros.length > 0) {
			textoSemDados.setText("");
			for (int i = 0; i < Outros.length; i = i + 3) {

				char first2 = Outros[i].trim().charAt(0);
				output = replaceCaracteres.replaceCaracteres("" + first2);
				if (!first.toUpperCase().equals(output.toUpperCase())) {
					addEspaco = true;
					first = output;
					View tv1 = stickyHeaderFavoritos.stickyHeader(getActivity(), first.toUpperCase());
					Lista.addView(tv1);
				}

				inflateLayout(Outros[i], Integer.parseInt(Outros[i + 1]));
			}
			// A trailing spacer keeps the floating add button from covering the last card.
			addEspacoFab addEspc = new addEspacoFab();
			Lista.addView(addEspc.addEspcao(getActivity(), widthPixels));
		} else {
			textoSemDados.setText(getString(R.string.sem_dados_registados));
		}
	}

	/**
	 * Maps idLocal to its query; the notes and similar categories share
	 * GetNovasCategoriasMeuAquario with a category key, listaDespesas reuses GetMeusOutros, and an
	 * unknown value returns null, which makes consulta show the no-data text.
	 */
	private String[] getDadosBaseDados(int idAquario) {
		String[] Outros;

		if (idLocal.equals("listaPeixes")) {
			Outros = baseDados.GetMeusPeixes(idAquario);
		} else if (idLocal.equals("listaPlantas")) {
			Outros = baseDados.GetMeusPlantas(idAquario);
		} else if (idLocal.equals("listaCorais")) {
			Outros = baseDados.GetMeusCorais(idAquario);
		} else if (idLocal.equals("listaInvertebrados")) {
			Outros = baseDados.GetMeusInvertebrados(idAquario);
		} else if (idLocal.equals("listaEquipamentos")) {
			Outros = baseDados.GetMeusEquipamentos(idAquario);
		} else if (idLocal.equals("listaAlimentacao")) {
			Outros = baseDados.GetNovasCategoriasMeuAquario(idAquario, "alimentacao");
		} else if (idLocal.equals("listaFiltragem")) {
			Outros = baseDados.GetNovasCategoriasMeuAquario(idAquario, "filtragem");
		}  else if (idLocal.equals("listaAcessorios")) {
			Outros = baseDados.GetNovasCategoriasMeuAquario(idAquario, "acessorios");
		}  else if (idLocal.equals("listaSubstrato")) {
			Outros = baseDados.GetNovasCategoriasMeuAquario(idAquario, "substrato");
		} else if (idLocal.equals("listaCondicionadores")) {
			Outros = baseDados.GetNovasCategoriasMeuAquario(idAquario, "condicionadores");
		} else if (idLocal.equals("listaFertilizantes")) {
			Outros = baseDados.GetNovasCategoriasMeuAquario(idAquario, "fertilizantes");
		} else if (idLocal.equals("listaTestes")) {
			Outros = baseDados.GetNovasCategoriasMeuAquario(idAquario, "testes");
		} else if (idLocal.equals("listaDecoracao")) {
			Outros = baseDados.GetNovasCategoriasMeuAquario(idAquario, "decoracao");
		} else if (idLocal.equals("listaNotas")) {
			Outros = baseDados.GetNovasCategoriasMeuAquario(idAquario, "notas");
		} else if (idLocal.equals("listaOutros")) {
			Outros = baseDados.GetMeusOutros(idAquario);
		} else if (idLocal.equals("listaDespesas")) {
			Outros = baseDados.GetMeusOutros(idAquario);
		} else {
			Outros = null;
		}
		return Outros;
	}

	/**
	 * Appends one card to Lista and gives the card's root view the item id as its view id, which
	 * the click handler reads back to know which item to open.
	 */
	public void inflateLayout(String nomeComum, final int idCoisasAquario) {
		LayoutInflater inflater;
		View rowView;

		inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rowView = inflater.inflate(R.layout.activity_item_lista, null, false);
		final FrameLayout layoutGeral = (FrameLayout) rowView.findViewById(R.id.layoutGeralItem);
		final SelectableRoundedImageView imageView = (SelectableRoundedImageView) rowView.findViewById(R.id.imageView4);
		LinearLayout nomes = (LinearLayout) rowView.findViewById(R.id.nomes);
		LinearLayout nomes2 = (LinearLayout) rowView.findViewById(R.id.nomes2);

		// Cards in this list show only the single name row, so the second name block is removed.
		nomes.removeView(nomes2);

		// Add layoutGeral and set its ID
		Lista.addView(layoutGeral);
		layoutGeral.setId(idCoisasAquario);

		TextView textViewNomeComum = (TextView) rowView.findViewById(R.id.textViewNomeComum);
		CardView cardView = (CardView)rowView.findViewById(R.id.card_view);
		FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		textViewNomeComum.setText(nomeComum);

		// Only the first card after a header gets a top margin; the rest have 0 on top, so each
		// card's bottom margin alone separates consecutive cards.
		if (addEspaco) {
			addEspaco = false;
			cardParams.setMargins((int) dpValue, (int) dpValue, (int) dpValue, (int) dpValue);
		} else {
			cardParams.setMargins((int) dpValue, 0, (int) dpValue, (int) dpValue);
		}
		cardView.setLayoutParams(cardParams);

		// Only the last entry of the returned image list is shown.
		String[] img = baseDados.SaberImagensOutros(idCoisasAquario, getTipo());

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Bounds-only decoding reads the file's dimensions without loading pixels; outHeight stays
		// 0 when the file is missing or not an image.
		options.inJustDecodeBounds = true;
		if (img != null && img.length > 0) {
			// A "raw/" entry names a bundled resource by its second path segment; an unknown name
			// (identifier 0) falls back to the nimage resource.
			if (img[img.length - 1].contains("raw/")) {
				String[] image = img[img.length - 1].split("/");
				int resID = getActivity().getResources().getIdentifier(image[1], "raw", getActivity().getPackageName());
				if(resID == 0){
					resID = getActivity().getResources().getIdentifier("nimage", "raw",getActivity().getPackageName());
				}
				// Images are cropped to a square of 28% of widthPixels, e.g. 1080 px gives 302 px.
				Picasso.with(getActivity()).load(resID).resize((int) (widthPixels * 0.28), (int) (widthPixels * 0.28)).centerCrop().into(imageView);
			} else {
				try {
					// A missing file throws FileNotFoundException, an IOException, so it is caught
					// and the default image is used.
					FileInputStream stream = new FileInputStream(img[img.length - 1]);
					BitmapFactory.decodeStream(stream, null, options);
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (options.outHeight != 0) {
					Picasso.with(getActivity()).load(new File(img[img.length - 1])).resize((int) (widthPixels * 0.28), (int) (widthPixels * 0.28)).centerCrop().into(imageView);
				} else {
					int resID = getActivity().getResources().getIdentifier("nimage", "raw",
                                getActivity().getPackageName());
					Picasso.with(getActivity()).load(resID).resize((int) (widthPixels * 0.28), (int) (widthPixels * 0.28)).centerCrop().into(imageView);
				}
			}
		} else {
			int resID = getActivity().getResources().getIdentifier("nimage", "raw",
                        getActivity().getPackageName());
			Picasso.with(getActivity()).load(resID).resize((int) (widthPixels * 0.28), (int) (widthPixels * 0.28)).centerCrop().into(imageView);
		}

		// Opens the detail fragment on top of this one with the item id and the matching dadosXxx
		// key; the back stack entry returns to this list.
		layoutGeral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				DadosCoisasAquario dadosOutros = new DadosCoisasAquario();

				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				Bundle bundle = new Bundle();
				bundle.putInt("idCoisasAquario", layoutGeral.getId());
				bundle.putString("idLocal", defineIdLocalDados());
				dadosOutros.setArguments(bundle);
				transaction.add(R.id.frame_container, dadosOutros, "dadosCoisasAquario");
				transaction.addToBackStack("dadosCoisasAquario");
				transaction.commit();
				((MainActivity) getActivity()).Vibrar();
			}
		});
	}

	/**
	 * Requires a real aquarium in the spinner and a non-null water lookup by its name. The add
	 * screen with empty fields and id 0 opens only when the loaded list is empty; otherwise an
	 * alert dialog is shown instead. Outros must already have been set by consulta.
	 */
	public void functionAdd() {
		String mSpinner2 = (String) spinner.getSelectedItem();
		if (!mSpinner2.equals(getString(R.string.escolha_aquario))) {
			if (baseDados.SaberAguaAquariosNovo(mSpinner2) != null) {
				if (Outros.length == 0){
					AddCoisasAquario addOutros = new AddCoisasAquario();
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
					transaction.add(R.id.frame_container, addOutros,
							"addCoisasAquario");
					Bundle bundle = new Bundle();
					bundle.putString("nome", "");
					bundle.putString("ph", "");
					bundle.putString("idLocal", defineIdLocalAdd());
					bundle.putString("temperatura", "");
					bundle.putString("litragem", "");
					bundle.putInt("idCoisasAquario", 0);
					addOutros.setArguments(bundle);
					transaction.addToBackStack("addCoisasAquario");
					transaction.commit();
				} else {
					alertDialog alertdialog = new alertDialog();
					alertdialog.addAlertdialogDemo(getActivity(), getString(R.string.comprar_componentes));
				}
			}
		} else {
			Toast.makeText(getActivity(), R.string.escolher_aquario, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Maps each listaXxx key to its addXxx key for AddCoisasAquario; any other value, including
	 * listaDespesas, yields "".
	 */
	public String defineIdLocalAdd() {
		String local = "";
		if (idLocal.equals("listaPeixes")) {
			local = "addPeixes";
		} else if (idLocal.equals("listaPlantas")) {
			local = "addPlantas";
		} else if (idLocal.equals("listaCorais")) {
			local = "addCorais";
		} else if (idLocal.equals("listaInvertebrados")) {
			local = "addInvertebrados";
		} else if (idLocal.equals("listaEquipamentos")) {
			local = "addEquipamentos";
		} else if (idLocal.equals("listaAlimentacao")) {
			local = "addAlimentacao";
		} else if (idLocal.equals("listaFiltragem")) {
			local = "addFiltragem";
		} else if (idLocal.equals("listaAcessorios")) {
			local = "addAcessorios";
		} else if (idLocal.equals("listaSubstrato")) {
			local = "addSubstrato";
		} else if (idLocal.equals("listaCondicionadores")) {
			local = "addCondicionadores";
		} else if (idLocal.equals("listaFertilizantes")) {
			local = "addFertilizantes";
		} else if (idLocal.equals("listaTestes")) {
			local = "addTestes";
		} else if (idLocal.equals("listaDecoracao")) {
			local = "addDecoracao";
		} else if (idLocal.equals("listaNotas")) {
			local = "addNotas";
		} else if (idLocal.equals("listaOutros")) {
			local = "addOutros";
		}
		return local;
	}

	/**
	 * Same mapping to dadosXxx keys for DadosCoisasAquario, with "" for unmatched values.
	 */
	public String defineIdLocalDados() {
		String local = "";
		if (idLocal.equals("listaPeixes")) {
			local = "dadosPeixes";
		} else if (idLocal.equals("listaPlantas")) {
			local = "dadosPlantas";
		} else if (idLocal.equals("listaCorais")) {
			local = "dadosCorais";
		} else if (idLocal.equals("listaInvertebrados")) {
			local = "dadosInvertebrados";
		} else if (idLocal.equals("listaEquipamentos")) {
			local = "dadosEquipamentos";
		} else if (idLocal.equals("listaAlimentacao")) {
			local = "dadosAlimentacao";
		} else if (idLocal.equals("listaFiltragem")) {
			local = "dadosFiltragem";
		} else if (idLocal.equals("listaAcessorios")) {
			local = "dadosAcessorios";
		} else if (idLocal.equals("listaSubstrato")) {
			local = "dadosSubstrato";
		} else if (idLocal.equals("listaCondicionadores")) {
			local = "dadosCondicionadores";
		} else if (idLocal.equals("listaFertilizantes")) {
			local = "dadosFertilizantes";
		} else if (idLocal.equals("listaTestes")) {
			local = "dadosTestes";
		} else if (idLocal.equals("listaDecoracao")) {
			local = "dadosDecoracao";
		} else if (idLocal.equals("listaNotas")) {
			local = "dadosNotas";
		} else if (idLocal.equals("listaOutros")) {
			local = "dadosOutros";
		}
		return local;
	}

	/**
	 * Return whatever the most recently created or used instance stored, since these fields are
	 * static.
	 */
	static int getidAquario() {
		return idAquario;
	}

	static String getidLocal() {
		return idLocal;
	}

	static int getMySpinnerPosition() {
		return mySpinnerPositionOutros;
	}

	/**
	 * On finger release vibrates and sets vibrate so the next selection callback counts as the
	 * user's; returning false lets the spinner still handle the touch and open.
	 */
	private View.OnTouchListener spinnerOnTouch = new View.OnTouchListener() {
		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				((MainActivity) getActivity()).Vibrar();
				vibrate = true;
			}
			return false;
		}
	};

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	/**
	 * Type key passed to SaberImagensOutros for card images; null for any idLocal not listed,
	 * including listaDespesas.
	 */
	public String getTipo() {
		String tipo = null;
		if (idLocal.equals("listaPeixes")) {
			tipo = "peixes";
		} else if (idLocal.equals("listaPlantas")) {
			tipo = "plantas";
		} else if (idLocal.equals("listaCorais")) {
			tipo = "corais";
		} else if (idLocal.equals("listaInvertebrados")) {
			tipo = "invertebrados";
		} else if (idLocal.equals("listaEquipamentos")) {
			tipo = "equipamentos";
		} else if (idLocal.equals("listaAlimentacao")) {
			tipo = "alimentacao";
		} else if (idLocal.equals("listaFiltragem")) {
			tipo = "filtragem";
		} else if (idLocal.equals("listaAcessorios")) {
			tipo = "acessorios";
		} else if (idLocal.equals("listaSubstrato")) {
			tipo = "substrato";
		} else if (idLocal.equals("listaCondicionadores")) {
			tipo = "condicionadores";
		} else if (idLocal.equals("listaFertilizantes")) {
			tipo = "fertilizantes";
		} else if (idLocal.equals("listaTestes")) {
			tipo = "testes";
		} else if (idLocal.equals("listaDecoracao")) {
			tipo = "decoracao";
		} else if (idLocal.equals("listaOutros")) {
			tipo = "outros";
		} else if (idLocal.equals("listaNotas")) {
			tipo = "notas";
		}
		return tipo;
	}
}
