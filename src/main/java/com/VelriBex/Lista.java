/*
 * Builds a fragment that fills a vertical list with records read from one of six BaseDados tables,
 * chosen from the Tipo, Genero and Agua arguments. That choice also sets a one-letter table key (a
 * to f), which later picks image resources, the favourites update and the detail table. lista()
 * takes a flat array of four strings per record and adds one card per tick from a background loop
 * that posts each step to the UI thread, inserting a letter header whenever the first character
 * changes. Tapping a card's checkbox writes the favourite flag back, and tapping the card opens a
 * detail fragment on top of this one.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Locale;

public class Lista extends Fragment {

	/**
	 * Receives headers and cards in order; it is cleared with removeAllViews before a search
	 * refills it.
	 */
	LinearLayout Lista;
	/** Resolution Width */
	int widthPixels = 0, widthPixelsImagem = 0, threadIndex = 0;
	BaseDados baseDados;
	/** Array to get a list of names */
	String[] nomes, nomesPesquisa;
	/** SearchView */
	EditText search;
	/**
	 * Copied from the fragment arguments; genero must be non-null, and agua must be non-null
	 * whenever genero is Peixe or Invert, because the branches call equals on them.
	 */
	String tipo, genero, agua;
	AlertDialog alertDialog;
	View view;
	InputMethodManager imm;
	ScrollView Scroll;
	RelativeLayout layoutSemDados;
	/** Alphabet letter */
	String first = "" + "0".charAt(0), output="", letraImagem = "";
	/**
	 * Volatile because the background loop reads runThread while the UI thread sets it; addEspaco
	 * marks that the next card directly follows a header.
	 */
	volatile Boolean runThread = true, addEspaco = true;
	/** density size for pixels */
	float dpValue;

	DisplayMetrics metrics = new DisplayMetrics();
	AddStickyHeader stickyHeaderFavoritos = new AddStickyHeader();
	replaceCaracteres replaceCaracteres = new replaceCaracteres();
	SombraHeader sombraHeader = new SombraHeader();

	/**
	 * Set when a card is tapped to open its detail, holding that row's checkbox views.
	 */
	LinearLayout layoutCheck1;
	ImageView checkBoxChecked1, checkBoxUnchecked1;

	/**
	 * Fragment metodo obrigatorio / recebe os layouts do fragment e executa
	 * todos os metodos necessarios para se executarem no fragment
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		/** Layout activity_lista */
		view = inflater.inflate(R.layout.activity_lista, container, false);	
		
		Lista = (LinearLayout) view.findViewById(R.id.layoutDadosPeixes);
		search = (EditText) view.findViewById(R.id.searchViewLista);
		Scroll = (ScrollView) view.findViewById(R.id.scrollViewDados);
		layoutSemDados = (RelativeLayout) view.findViewById(R.id.layoutSemDados);
		
		
		/** Get resolution */
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		/** Phone dimensions width */
		widthPixels = widthPixelsImagem = metrics.widthPixels;
		/** sets the width of the background image */
		widthPixels = metrics.widthPixels;

		baseDados = new BaseDados(getActivity());

		/** Sticky header shadow */
		LinearLayout layoutPesquisa = (LinearLayout) view
				.findViewById(R.id.layoutPesquisa);
		// Shadow strip sized from the screen width with a 0.03 factor, appended under the search
		// bar.
		View sombra = sombraHeader.Sombra(getActivity(), widthPixels, 0.03);
		layoutPesquisa.addView(sombra);
		
		imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(search.getWindowToken(), 0);

		// These keys must be present, as getArguments() is dereferenced without a null check.
		tipo = getArguments().getString("Tipo");
		genero = getArguments().getString("Genero");
		agua = getArguments().getString("Agua");

		search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Every change to the search text only shows the purchase dialog; no query runs
				// from this watcher.
				new alertDialog()
						.addAlertdialogDemo(
								getActivity(),
								getString(R.string.comprar_pesquisa));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});

		lerDadosBD();
		
	    return view;
	}
	
	/**
	 * Ler todos os dados da Base de dados
	 */
	private void lerDadosBD() {
		// Branches are tested in order, and Planta and Coral ignore agua. If none matches, nomes
		// keeps its previous value, null the first time, so lista shows the empty-data layout.
		if (genero.equals("Peixe") && agua.equals("Doce")) {
			nomes = baseDados.PeixesDoce(tipo, Locale.getDefault().toString());
			letraImagem = "a";
		} else if (genero.equals("Invert") && agua.equals("Doce")) {
			nomes = baseDados.InvertsDoce(tipo, Locale.getDefault().toString());
			letraImagem = "b";
		} else if (genero.equals("Planta")) {
			nomes = baseDados.Plantas(tipo, Locale.getDefault().toString());
			letraImagem = "c";
		} else if (genero.equals("Peixe") && agua.equals("Salgada")) {
			nomes = baseDados.PeixesSalgada(tipo, Locale
					.getDefault().toString());
			letraImagem = "d";
		} else if (genero.equals("Coral")) {
			nomes = baseDados.Corais(tipo, Locale.getDefault().toString());
			letraImagem = "e";
		} else if (genero.equals("Invert") && agua.equals("Salgada")) {
			nomes = baseDados.InvertsSalgada(tipo, Locale.getDefault().toString());
			letraImagem = "f";
		}
		
		/** Sets list element */
		lista(nomes);
	}
	
	/**
	 * Method Lista preenche a lista
	 */
	private void lista(final String[] Dados) {

		// Null or empty input only shows layoutSemDados; otherwise the loading loop starts.
		if (Dados != null && Dados.length > 0) {
			
			layoutSemDados.setVisibility(View.INVISIBLE);
			
			dpValue = getActivity().getResources().getDisplayMetrics().density;
			// Converts 10 dp to whole pixels, e.g. density 2.0 gives 20 and 1.5 gives 15.
			dpValue = Math.round(10 * dpValue);

			runThread = true;
			threadIndex = 0;
			first = "";
			output = "";

			new Thread(new Runnable() {
				public void run() {

					Activity activity;
					// Runs until runThread is cleared or the fragment detaches; each pass queues
					// one record step on the UI thread and then sleeps 10 ms, so 100 records take
					// about a second to appear.
					while (runThread && (activity = getActivity()) != null) {

						activity.runOnUiThread(new Runnable() {
							public void run() {
								try {
									
									/** Stops the thread once every record (4 fields each) has been added */
									if (threadIndex >= Dados.length) {
										// Passes already queued may still run after the end, so
										// each checks the index first, and the first to see the
										// end clears runThread to stop the loop.
										runThread = false;
										return;
									}
									
									// Captured so the listeners below keep this record's index
									// after threadIndex moves on.
									final int position = threadIndex;
									
									// Record layout: Dados[i] first name, i+1 second name, i+2
									// numeric id, i+3 favourite flag. The header letter is the
									// first character of the trimmed name after replaceCaracteres;
									// an empty name throws and the record is skipped.
									output = replaceCaracteres.replaceCaracteres("" + Dados[threadIndex].trim().charAt(0));
									
									// Case-insensitive compare, so "a" and "A" share one header.
									if (!first.toUpperCase().equals(output.toUpperCase())) {
										addEspaco = true;
										first = output;
										Lista.addView(stickyHeaderFavoritos.stickyHeader(getActivity(), first.toUpperCase()));
									}

									LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
									View view = inflater.inflate(R.layout.activity_item_lista, null, false);

									final FrameLayout layoutGeral = (FrameLayout) view.findViewById(R.id.layoutGeralItem);
									SelectableRoundedImageView imageView = (SelectableRoundedImageView) view.findViewById(R.id.imageView4);
								
									Lista.addView(layoutGeral);
									// The row id becomes the record id so listeners can read it
									// back; a non-numeric id throws here and the catch skips the
									// record.
									layoutGeral.setId(Integer.parseInt(Dados[threadIndex + 2]));
									
									TextView textViewNomeComum = (TextView) view.findViewById(R.id.textViewNomeComum);
									TextView textViewNomeCientifico = (TextView) view.findViewById(R.id.textViewNomeCientifico);
									final LinearLayout layoutCheckBox = (LinearLayout) view.findViewById(R.id.layoutCheck);

									final ImageView checkBoxChecked = (ImageView) view.findViewById(R.id.imageView6);
									final ImageView checkBoxUnchecked = (ImageView) view.findViewById(R.id.imageView5);
									CardView card_view = (CardView) view.findViewById(R.id.card_view);
									final LinearLayout layoutNomes = (LinearLayout) view.findViewById(R.id.nomes);
									final LinearLayout layoutNomes2 = (LinearLayout) view.findViewById(R.id.nomes2);
									
									FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
									
									// The first card after a header gets a top margin; later cards
									// in that section get 0 on top and are spaced only by bottom
									// margins.
									if (addEspaco) {
										addEspaco = false;
										parms.setMargins((int) dpValue, (int) dpValue, (int) dpValue, (int) dpValue);
									}else {
										parms.setMargins((int) dpValue, 0, (int) dpValue, (int) dpValue);
									}
								
									card_view.setLayoutParams(parms);

									/** Get id to the image */
									int resId = getActivity().getResources().getIdentifier(letraImagem + Dados[threadIndex + 2], "raw", getActivity().getPackageName());
									// Looks up a raw resource named key plus id, e.g. "a" and "17"
									// give a17; getIdentifier returns 0 when none exists, and
									// nimage is used instead. The image is scaled to a square 28%
									// of screen width, e.g. 302 px on a 1080 px screen, and
									// center-cropped.
									if (resId == 0) {
										resId = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());
									}
									
									/** Sets background image with Picasso API */
									Picasso.with(getActivity()).load(resId)
											.resize((int) (widthPixels * 0.28), (int) (widthPixels * 0.28))
											.centerCrop()
											.into(imageView);

									/** Button color Check */
									checkBoxChecked.setBackgroundResource(R.drawable.checked444);
									checkBoxUnchecked.setBackgroundResource(R.drawable.unchecked444);
									// Only the exact string "1" shows the checked icon; any other
									// value shows unchecked.
									if (Dados[threadIndex + 3].equals("1")) {
										checkBoxChecked.setVisibility(View.VISIBLE);
										checkBoxUnchecked.setVisibility(View.INVISIBLE);
									} else {
										checkBoxChecked.setVisibility(View.INVISIBLE);
										checkBoxUnchecked.setVisibility(View.VISIBLE);
									}
									
									/** Sets  text */
									textViewNomeComum.setText(Dados[threadIndex]);
									textViewNomeCientifico.setText("(" + Dados[threadIndex + 1] + ")");
									
									
									// For every group except Peixe with Doce, a default locale of
									// exactly "en" removes the second-name row; Locale.toString
									// gives "en" only with no country, so "en_US" keeps it.
									if ((genero.equals("Invert") && agua.equals("Doce")) 
											|| genero.equals("Planta")
											|| (genero.equals("Peixe") && agua.equals("Salgada"))
											|| genero.equals("Coral")
											|| (genero.equals("Invert") && agua.equals("Salgada"))) {
										if (Locale.getDefault().toString().equals("en")) {
											layoutNomes.removeView(layoutNomes2);
											textViewNomeCientifico.setVisibility(View.INVISIBLE);
											textViewNomeCientifico.setText("");
										}
									}
									
									/**************************** Listeners ******************************* */
									
									layoutCheckBox.setOnClickListener(new View.OnClickListener() {
										public void onClick(View v) {
											
											((MainActivity) getActivity()).Vibrar();
											// Toggling is allowed only while position is below
											// Dados.length / 4 * 0.2; otherwise the purchase
											// dialog shows. The icons flip first, then the new
											// flag is written for this row's id.
											if (position < (Dados.length / 4) * 0.2) {
												if (checkBoxChecked.getVisibility() == View.INVISIBLE) {
													checkBoxChecked.setVisibility(View.VISIBLE);
													checkBoxUnchecked.setVisibility(View.INVISIBLE);
													setFavoritos(layoutGeral.getId() + "", letraImagem, "1");
												} else {
													checkBoxChecked.setVisibility(View.INVISIBLE);
													checkBoxUnchecked.setVisibility(View.VISIBLE);
													setFavoritos(layoutGeral.getId() + "", letraImagem, "0");
												}												
											} else {												
												new alertDialog()
												.addAlertdialogDemo(
														getActivity(),
														getString(R.string.comprar_favoritos));
											}										

										}
									});

									layoutGeral.setOnClickListener(new View.OnClickListener() {
										public void onClick(View view) {
											((MainActivity) getActivity()).Vibrar();
											// Same threshold as the checkbox; allowed taps store
											// this row's checkbox views and open the detail
											// fragment.
											if (position < (Dados.length / 4) * 0.2) {
												layoutCheck1 = layoutCheckBox;
												checkBoxChecked1 = checkBoxChecked;
												checkBoxUnchecked1 = checkBoxUnchecked;
												setFragment(letraImagem, String.valueOf(layoutGeral.getId()));
											}
											else {
												new alertDialog()
												.addAlertdialogDemo(
														getActivity(),
														getString(R.string.comprar_fichas_tecnicas));
											}											
											
										}
									});
									
									// Both this path and the catch advance by 4, so a failing
									// record is skipped rather than retried on every tick.
									threadIndex = threadIndex + 4;
									
								} catch (Exception e) {
									threadIndex = threadIndex + 4;
								}
							}
						});
						
						try {
							Thread.sleep(10);
						} catch (Exception e) {
							
						}

					}

				}
			}).start();

		} else {
			layoutSemDados.setVisibility(View.VISIBLE);
		}

	}
	
	/** Sets data favorites */
	public void setFavoritos(String id, String letra, String favoritos) {
		
		// Maps the table key to its favourites update; an unknown key writes nothing, but
		// MainActivity's favourites list is still refreshed.
		if (letra.equals("a")) {
			baseDados.EditarLinhaFavoritosPeixesDoce(favoritos, id);
		} else if (letra.equals("b")) {
			baseDados.EditarLinhaFavoritosInvertsDoce(favoritos, id);
		} else if (letra.equals("c")) {
			baseDados.EditarLinhaFavoritosPlantas(favoritos, id);
		} else if (letra.equals("d")) {
			baseDados.EditarLinhaFavoritosPeixesSalgada(favoritos, id);
		} else if (letra.equals("e")) {
			baseDados.EditarLinhaFavoritosCorais(favoritos, id);
		} else if (letra.equals("f")) {
			baseDados.EditarLinhaFavoritosInvertsSalgada(favoritos, id);
		}

		MainActivity.updatListaFavoritos();

	}
	
	/**
	 * sets the fragment
	 * 
	 * @param Letra - image letter of the BD table
	 * @param id - id register in BD
	 */
	public void setFragment(String Letra, String id) {
		
		imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
		
		Fragment someFragment = new DadosFichaTecnica();
		String idTabela = "";
		
		// Same key-to-table mapping as setFavoritos; an unknown key leaves the name empty. The
		// name is passed as idLocal and also used as the fragment tag and back-stack name.
		if (Letra.equals("a")) {
			idTabela = "DadosPeixesDoce";
		} else if (Letra.equals("b")) {
			idTabela = "DadosInverts";
		} else if (Letra.equals("c")) {
			idTabela = "DadosPlantas";
		} else if (Letra.equals("d")) {
			idTabela = "DadosPeixesSalgada";
		} else if (Letra.equals("e")) {
			idTabela = "DadosCorais";
		} else if (Letra.equals("f")) {
			idTabela = "DadosInvertsSalgada";
		}
		
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		Bundle args = new Bundle();
		args.putString("Id", id);
		args.putString("idLocal", idTabela);
		someFragment.setArguments(args);
		someFragment.setTargetFragment(this, 0);
		// add rather than replace keeps this list and its loaded cards beneath the detail, and
		// Back pops the entry to reveal it again.
		transaction.add(R.id.frame_container, someFragment, idTabela);
		transaction.addToBackStack(idTabela);
		transaction.commit();
		((MainActivity) getActivity()).Vibrar();
		

	}
	
	/** Search element */
	public void consultaSearchView(String pesquisa, String tipo, String genero, String agua) {
		// An empty query reloads the whole table through lerDadosBD, one or two characters change
		// nothing, and three or more run SearchView with the given filters. Both paths hide the
		// list, scroll to the top and clear it before refilling.
		if (pesquisa.length() == 0) {
			Lista.setVisibility(View.INVISIBLE);
			Scroll.scrollTo(0, 0);
			Lista.removeAllViews();
			Lista.setVisibility(View.VISIBLE);
			lerDadosBD();
		} else if (pesquisa.length() >= 3) {
			Lista.setVisibility(View.INVISIBLE);
			Scroll.scrollTo(0, 0);
			Lista.removeAllViews();
			Lista.setVisibility(View.VISIBLE);
			nomesPesquisa = baseDados.SearchView(pesquisa,
					tipo, genero, agua, Locale.getDefault().toString());
			lista(nomesPesquisa);
		}
	}
	
	
	/** Check Internet connections */
	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return false;
		} else
			return ni.isConnected();
	}
	
	/** Stops the list thread and destroys the fragment */
	@Override
	public void onDestroy() {
		// Clears the flag so the loading loop stops at its next check; passes already queued on
		// the UI thread may still run.
		runThread = false;
		super.onDestroy();
		System.gc();
	}

}
