/*
 * Shows one stored aquarium as a column of cards, with a photo slider above it and floating
 * buttons to edit the aquarium, delete it or open its components. onCreateView reads the aquarium
 * id and scroll offset from the arguments and shows a loading dialog that cannot be cancelled. It
 * adds one card per field through inflateLayout, then starts a thread that runs setImagens.
 * setImagens decodes each stored image path and posts every slider change back to the UI thread.
 * Its last posted task reveals the slider after a delay and closes the loading dialog. Deleting
 * removes the app's image files on a worker thread, then deletes the record and rebuilds the back
 * stack around the aquarium list.
 */
package com.VelriBex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.github.clans.fab.FloatingActionButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DadosAquario extends Fragment {

	ImageView imagem;
	BaseDados baseDados;
	/**
	 * Static so that getScrollPositionDadosAquario can read the current offset without an
	 * instance. Each new view replaces it.
	 */
	static ScrollView myscroll;
	/**
	 * Width for the shadows and the bottom spacer: the screen width in portrait and the screen
	 * height in landscape.
	 */
	int widhtPixelsEspacos = 0;
	/**
	 * Screen width in the current orientation. It is set only when the record exists, and
	 * setImagens scales the slider height by it.
	 */
	int widthPixels = 0;// screen width

	AlertDialog alertDialog1;

	int scrollPosition = 0;
	static int myIdAquario;
	SliderLayout slider;
	LinearLayout layoutScroll;
	/**
	 * Tallest image height seen so far. It starts far below any real height, so the first image
	 * with a nonzero height always sets the slider height.
	 */
	int myLastHight = -1000000000;
	/**
	 * Number of slides added from stored files. It is incremented inside UI-thread runnables, so
	 * the final runnable in setImagens, which is queued after them, sees the full count.
	 */
	int numberImages = 0;
	DisplayMetrics metrics = new DisplayMetrics();
	static String nomeMeuAquario = "";
	BitmapFactory.Options options;
	Bitmap myBitmap = null;

	/**
	 * True until the first card is added, so only the first card gets a top margin.
	 */
	Boolean addEspaco = true;

	/**
	 * The loading dialog shown here is closed only by the delayed task at the end of setImagens.
	 * Card order on screen follows the order of the inflateLayout calls below.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment

		View rootView = inflater.inflate(R.layout.activity_dados_aquario,
				container, false);

		myscroll = (ScrollView) rootView
				.findViewById(R.id.scrollViewDadosAquario);

		// floating action buttons
		FloatingActionButton botaoEditar = (FloatingActionButton) rootView
				.findViewById(R.id.edit);
		FloatingActionButton botaoApagar = (FloatingActionButton) rootView
				.findViewById(R.id.delet);
		FloatingActionButton botaoComponentes = (FloatingActionButton) rootView
				.findViewById(R.id.componentes);

		layoutScroll = (LinearLayout) rootView.findViewById(R.id.layoutScroll);

		slider = (SliderLayout) rootView.findViewById(R.id.slider);

		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);

		// Checks the orientation of the screen
		int orienticao = getResources().getConfiguration().orientation;
		// On a 1080x1920 display this gives 1080 in portrait and also 1080 in landscape, where
		// heightPixels reports the shorter side.
		if (orienticao == Configuration.ORIENTATION_PORTRAIT) {

			widhtPixelsEspacos = metrics.widthPixels;

		} else {

			widhtPixelsEspacos = metrics.heightPixels;

		}

		baseDados = new BaseDados(getActivity());

		// sombra header
		LinearLayout layoutSombra = (LinearLayout) rootView
				.findViewById(R.id.layoutSombra);
		SombraHeader sombra = new SombraHeader();
		View dadosSombra = sombra.Sombra(getActivity(), widhtPixelsEspacos,
				0.03);
		layoutSombra.addView(dadosSombra);

		// sombra imagem

		LinearLayout sombraImagemLayout = (LinearLayout) rootView
				.findViewById(R.id.layoutSombraImagem);
		View dadosSombraImagem = sombra.Sombra(getActivity(),
				widhtPixelsEspacos, 0.01);
		sombraImagemLayout.addView(dadosSombraImagem);

		// Information

		Bundle extras = getArguments();
		// getArguments must return a bundle here, or the next call throws. A missing key reads as
		// 0.
		myIdAquario = extras.getInt("IdAquario");// identifica o id do aquario

		scrollPosition = extras.getInt("scrollDadosAquarioPosition");

		// Records in the activity's shared bundle which screen is currently showing.
		MainActivity.myBundle.putString("Action", "Dados_Aquario");

		// Reload the scroll
		myscroll.scrollTo(0, scrollPosition);

		alertDialog alertbox = new alertDialog();// call alerbox to activite the
													// dialog

		// alerbox with progress bar

		AlertDialog.Builder verificaBuilder = new AlertDialog.Builder(
				getActivity());
		verificaBuilder.setCancelable(false);
		verificaBuilder.setView(alertbox.infoDados(getActivity(),
				getString(R.string.a_carregar_dados)));
		verificaBuilder.setCancelable(false);
		alertDialog1 = verificaBuilder.create();
		// The dialog stays up while the images load in the background.
		alertDialog1.show();

		// load the aquarium data

		String aquarioRegistados[] = baseDados
				.DadosIndividuaisAquarioNovBD(myIdAquario);

		String moeda[] = baseDados.getMoeda();

		// Record layout as used below: 0 name, 1 litres, 2 water type, 3 notes, 4 price, 5
		// purchase date. With no record, no cards or spacer are added, but the buttons and the
		// image loading still run.
		if (aquarioRegistados != null) {

			widthPixels = metrics.widthPixels;

			inflateLayout(aquarioRegistados[0], getString(R.string.nome));

			// Each entry is a count string and the entries are summed. For example, {"3","5"}
			// gives a card reading 8. One non-numeric entry throws, and the empty catch then drops
			// the whole card.
			String pez[] = baseDados.QuantidadePeixes(myIdAquario);

			if (pez != null) {

				int i = 0;
				int pezes = 0;

				try {

					for (i = 0; i < pez.length; i++) {

						pezes = pezes + Integer.parseInt(pez[i]);

					}

					inflateLayout("" + pezes, getString(R.string.total_peixes));

				} catch (Exception e) {

				}

			}

			String planticas[] = null;

			// Case-insensitive test: "Doce" queries plants, and any other type queries corals.
			if (aquarioRegistados[2].toUpperCase().equals(
					"Doce".toUpperCase())) {

				planticas = baseDados.QuantidadePlantas(myIdAquario);
			} else {

				planticas = baseDados.QuantidadeCorais(myIdAquario);

			}

			if (planticas != null) {

				int i = 0;
				int plantas = 0;

				try {

					for (i = 0; i < planticas.length; i++) {

						plantas = plantas + Integer.parseInt(planticas[i]);

					}

					// The label follows the stored type. Salgada gets the corals label, and any
					// other value gets the plants label.
					if (aquarioRegistados[2].toUpperCase().equals(
							"Salgada".toUpperCase())) {
						inflateLayout("" + plantas,
								getString(R.string.total_corais));

					} else {

						inflateLayout("" + plantas,
								getString(R.string.total_plantas));
					}

				} catch (Exception e) {

				}

			}

			String invertbrado[] = baseDados.QuantidadeInvertebrados(myIdAquario);

			if (invertbrado != null) {

				int i = 0;
				int total = 0;

				try {

					for (i = 0; i < invertbrado.length; i++) {

						total = total + Integer.parseInt(invertbrado[i]);

					}

					inflateLayout("" + total,
							getString(R.string.total_invertebrados));

				} catch (Exception e) {

				}

			}

			// Exact, case-sensitive match. Any other stored value is shown as salt water.
			if (aquarioRegistados[2].equals("Doce")) {

				inflateLayout(getString(R.string.agua_doce),
						getString(R.string.tipo_de_aqua_aquario));

			} else {

				inflateLayout(getString(R.string.agua_salgada),
						getString(R.string.tipo_de_aqua_aquario));

			}

			inflateLayout(aquarioRegistados[1] + " " + getString(R.string.litros),
					getString(R.string.litragem));

			// Price fallbacks in order: the value with the currency symbol, then the value alone
			// if the currency lookup fails, then 0.00 with the symbol if the value does not parse,
			// then plain 0.00. For example, "12.5" with symbol € gives "12.50 €". String.format
			// uses the default locale, so the decimal separator may be a comma.
			try {

				inflateLayout(
						String.format("%.2f",
								Double.parseDouble(aquarioRegistados[4]))
								+ " " + moeda[0],
						getString(R.string.preco_total));

			} catch (Exception e) {

				try {

					inflateLayout(
							String.format("%.2f",
									Double.parseDouble(aquarioRegistados[4])),
							getString(R.string.preco_total));

				} catch (Exception ei) {

					try {

						inflateLayout(
								String.format("%.2f", Double.parseDouble("0.0"))
										+ " " + moeda[0],
								getString(R.string.preco_total));

					} catch (Exception eis) {
						inflateLayout(
								String.format("%.2f", Double.parseDouble("0.0")),
								getString(R.string.preco_total));

					}

				}

			}

			// A null or "null" date is shown as "-" by inflateLayout.
			inflateLayout(aquarioRegistados[5], getString(R.string.data_compra));

			inflateLayout(aquarioRegistados[3],
					getString(R.string.notas_adicionais));

			// Kept statically so the delete dialog can show the aquarium's name.
			nomeMeuAquario = aquarioRegistados[0];

			addEspacoFab fabb = new addEspacoFab();

			// Appended after all cards, sized from widhtPixelsEspacos.
			layoutScroll.addView(fabb.addEspcao(
					getActivity(), widhtPixelsEspacos));

		}

		botaoEditar.setOnClickListener(clickListener);// bind listener

		botaoApagar.setOnClickListener(clickListener);

		botaoComponentes.setOnClickListener(clickListener);

		// Load all images in background

		slider.setVisibility(View.INVISIBLE);
		slider.stopAutoCycle();

		Thread backgroundtask = new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					// Short pause before loading. setImagens then runs on this background thread
					// and posts every view change to the UI thread.
					Thread.sleep(100);
				} catch (Exception e) {
					e.printStackTrace();
				}
				setImagens();

			}
		});

		backgroundtask.start();// start the thread

		return rootView;
	}

	/**
	 * Inflates one card, attaches its root to layoutScroll, and fills in the label and value. The
	 * 10dp margin is converted to pixels; at density 2.0 it becomes 20px. Later cards get no top
	 * margin, so the gap between two cards is one margin rather than two.
	 */
	public void inflateLayout(String value, String parameter) {

		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View addView = inflater.inflate(R.layout.activity_item_dados, null, false);

		// set dps

		float scale = getActivity().getResources().getDisplayMetrics().density;
		int dps = Math.round((scale * 10));

		TextView value2 = (TextView) addView.findViewById(R.id.textViewNome2);
		TextView namePara = (TextView) addView.findViewById(R.id.textViewNome);

		FrameLayout l = (FrameLayout) addView
				.findViewById(R.id.layoutGeralItem);
		layoutScroll.addView(l);

		CardView cardMargins = (CardView) addView.findViewById(R.id.card_view);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		if (addEspaco) {

			addEspaco = false;
			params.setMargins(dps, dps, dps, dps);// left,top,right,bottom

		} else {

			params.setMargins(dps, 0, dps, dps);// left,top,right,bottom

		}

		cardMargins.setLayoutParams(params);

		// A missing value, an empty string or the literal text "null" all show as "-".
		if (value != null && !value.isEmpty() && !value.equals("null")) {

			value2.setText(value);

		} else {

			value2.setText("-");
		}

		namePara.setText(parameter);

	}

	// get images from DB and show in the slider

	public void setImagens() {

		// Runs on the background thread. Reading files and decoding happen here, and each slide is
		// built inside runOnUiThread.
		String[] BDImagem = baseDados.SaberImagem(myIdAquario);// get from your
																// data base

		if (BDImagem != null && BDImagem.length > 0) {

			slider.removeAllSliders();

			for (int i = 0; i < BDImagem.length; i++) {

				final File imgFile = new File(BDImagem[i]);
				if (imgFile.exists()) {

					try {

						// The first pass sets inJustDecodeBounds, so it reads only outHeight and
						// outWidth without pixels. The full decode into myBitmap follows.
						options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeStream(new FileInputStream(
								BDImagem[i]), null, options);

						myBitmap = BitmapFactory.decodeFile(imgFile
								.getAbsolutePath());
						final int Height = options.outHeight;
						final int Width = options.outWidth;

						getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {

								// A height of 0 means the bounds could not be read, so sizing is
								// skipped. Otherwise the slider height is the tallest image scaled
								// to the screen width. For example, a 3000x4000 image on a 1080px
								// screen gives 4000*(1080/3000)=1440. A shorter later image leaves
								// the height unchanged.
								if (Height != 0) {

									if (myLastHight < Height) {

										myLastHight = Height;
										slider.getLayoutParams().height = (int) (myLastHight * ((float) widthPixels / Width));

									}

								}

								TextSliderView textSliderView = new TextSliderView(
										getActivity());
								textSliderView.description("")
										.image(imgFile)
										.setScaleType(
												BaseSliderView.ScaleType.CenterInside)
										.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {

											// A imagem em tamanho inteiro
											@Override
											public void onSliderClick(BaseSliderView s) {

												((MainActivity) getActivity()).Vibrar();
												ImagemAquario imagem = new ImagemAquario();
												Bundle bundle = new Bundle();
												bundle.putString("Path", imgFile.getAbsolutePath());
												imagem.setArguments(bundle);
												FragmentTransaction t = getFragmentManager().beginTransaction();
												t.add(R.id.frame_container, imagem, "ImagemAquario");
												t.addToBackStack("ImagemAquario");
												t.commit();

											}
										});

								slider.addSlider(textSliderView);

								numberImages++;

							}

						});

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}

				}
			}

		}

		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// When no stored file produced a slide, the raw nimage resource is shown instead.
				// It is sized to the screen width the same way and given an empty transformer so
				// it does not animate.
				if (numberImages == 0) {

					int nimage = getActivity()
							.getResources()
							.getIdentifier("nimage", "raw",
									getActivity().getPackageName());

					Drawable myDrawable = getResources().getDrawable(nimage);
					final int Height = myDrawable.getIntrinsicHeight();
					final int Width = myDrawable.getIntrinsicWidth();

					slider.getLayoutParams().height = (int) (Height * ((float) widthPixels / Width));

					TextSliderView textSliderView = new TextSliderView(
							getActivity());
					textSliderView
							.description("")
							.image(R.raw.nimage)
							.setScaleType(BaseSliderView.ScaleType.CenterInside);

					slider.addSlider(textSliderView);

					slider.stopAutoCycle();

					slider.setPagerTransformer(
							false, new BaseTransformer() {

								@Override
								protected void onTransform(View view,
										float position) {

								}
							});

				}

				// Moves to the last added slide.
				slider.setCurrentPosition(numberImages - 1);
				slider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
				slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);

				Handler handler = new Handler();

				// After 1.5 s, one or zero slides get an empty transformer, replacing the
				// DepthPage preset set just above. Two or more slides cycle every 5 s. Only then
				// is the slider shown and the loading dialog closed.
				handler.postDelayed(new Runnable() {

					public void run() {

						if (numberImages < 2) {

							slider.setPagerTransformer(
									false, new BaseTransformer() {

										@Override
										protected void onTransform(View view,
												float position) {

										}
									});

						} else {

							slider.setDuration(5000);
							slider.startAutoCycle();

						}

						slider.setVisibility(View.VISIBLE);

						if (alertDialog1.isShowing()) {

							alertDialog1.cancel();

						}
					}
				}, 1500);

			}
		});

	}

	/**
	 * The static getters return values left by the most recently created view of this fragment.
	 */
	static int getIdDadosAquario() {

		return myIdAquario;

	}

	static int getScrollPositionDadosAquario() {

		int positionScroll = Math.round(myscroll.getScrollY());

		return positionScroll;

	}

	static String getNomeMeuAquario() {

		return nomeMeuAquario;

	}

	// floating button actions

	private View.OnClickListener clickListener = new View.OnClickListener() {

		// Every branch vibrates through MainActivity first, so the host activity must be a
		// MainActivity.
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.edit:

				((MainActivity) getActivity()).Vibrar();

				functionEditar();

				break;
			case R.id.delet:

				((MainActivity) getActivity()).Vibrar();

				functionApagar();

				break;

			case R.id.componentes:

				((MainActivity) getActivity()).Vibrar();

				// Opens the components screen with the id under the key "idAquario", which differs
				// in case from the "IdAquario" key read in onCreateView.
				Fragment Aquario = new buttoesCosiasAquario();
				FragmentTransaction transaction2 = getFragmentManager()
						.beginTransaction();

				final Bundle bundle = new Bundle();
				bundle.putInt("idAquario", myIdAquario);
				Aquario.setArguments(bundle);

				transaction2.add(R.id.frame_container, Aquario,
						"componentesAquario");
				transaction2.addToBackStack("componentesAquario");
				transaction2.commit();

				break;

			}

		}
	};

	/**
	 * Opens AddAquario on the back stack, passing this aquarium's id under "flag".
	 */
	public void functionEditar() {

		AddAquario addAquario = new AddAquario();
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		transaction.add(R.id.frame_container, addAquario, "add_aquario");

		final Bundle idBundle = new Bundle();
		idBundle.putInt("flag", getIdDadosAquario());
		addAquario.setArguments(idBundle);

		transaction.addToBackStack("add_aquario");
		transaction.commit();

	}

	/**
	 * Builds the confirmation dialog in code: a centred row with the prompt and the bold name, and
	 * a red warning below it. The settings array is read now and used after deletion to decide how
	 * much of the back stack to pop.
	 */
	public void functionApagar() {

		String definicoes[] = baseDados.getMenuInicialEscolhido();

		LinearLayout layoutGeral = new LinearLayout(getActivity());
		layoutGeral.setOrientation(LinearLayout.VERTICAL);

		LinearLayout layoutHorizontal = new LinearLayout(getActivity());
		layoutHorizontal.setOrientation(LinearLayout.HORIZONTAL);

		TextView apagarTitulo = new TextView(getActivity());
		apagarTitulo.setText(getString(R.string.pretende_apagar));
		apagarTitulo.setTextSize(18);
		apagarTitulo.setGravity(Gravity.CENTER);
		apagarTitulo.setTypeface(null, Typeface.NORMAL);

		TextView nomeAquario = new TextView(getActivity());
		nomeAquario.setText(" " + getNomeMeuAquario() + "?");
		nomeAquario.setTextSize(18);
		nomeAquario.setGravity(Gravity.CENTER);
		nomeAquario.setTypeface(null, Typeface.BOLD);

		TextView recomendacao = new TextView(getActivity());
		recomendacao.setText(getString(R.string.nao_pode_recuperar_imagens));
		recomendacao.setTextSize(14);
		recomendacao.setTextColor(Color.parseColor("#ff0000"));
		recomendacao.setGravity(Gravity.CENTER);
		recomendacao.setTypeface(null, Typeface.NORMAL);

		layoutHorizontal.setGravity(Gravity.CENTER);

		layoutGeral.setGravity(Gravity.CENTER);
		layoutGeral.setGravity(Gravity.CENTER_HORIZONTAL);

		AlertDialog.Builder verifica = new AlertDialog.Builder(getActivity());
		verifica.setCancelable(false);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
		params.setMargins(30, 40, 20, 10);// left,top,right,bottom
		layoutHorizontal.setLayoutParams(params);

		layoutHorizontal.addView(apagarTitulo);
		layoutHorizontal.addView(nomeAquario);

		layoutGeral.addView(layoutHorizontal);
		layoutGeral.addView(recomendacao);

		// Adiciona o layout geral ao builder

		verifica.setView(layoutGeral);

		verifica.setCancelable(false);

		// Botao cancelar

		verifica.setNeutralButton(
				Html.fromHtml("<b>" + getString(R.string.cancelar2) + "<b>"),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface di, int arg1) {

						di.cancel();

					}
				});

		// Botao Confirmar

		verifica.setPositiveButton(getString(R.string.confirmar2),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						final List<String> listaNomes = new ArrayList<String>();
						// The image paths are collected before the record is deleted, because the
						// paths come from that record.
						Collections.addAll(listaNomes,
								baseDados.SaberImagem(getIdDadosAquario()));

						alertDialog alertbox = new alertDialog();// call alerbox
																	// to
																	// activite
																	// the
																	// dialog

						// alerbox with progress bar

						AlertDialog.Builder verificaBuilder = new AlertDialog.Builder(
								getActivity());
						verificaBuilder.setCancelable(false);
						verificaBuilder.setView(alertbox.infoDados(
								getActivity(), "A apagar dados"));
						verificaBuilder.setCancelable(false);
						final AlertDialog alertDialog = verificaBuilder.create();
						alertDialog.show();

						alertDialog.setCancelable(false);

						Thread backgroundtask = new Thread(new Runnable() {

							@Override
							public void run() {

								for (int i = 0; i < listaNomes.size(); i++) {

									// apenas apaga imagens que pertence a app
									if (listaNomes.get(i).contains("AquaInfo")) {

										File file = new File(listaNomes.get(i));

										// Up to three tries: a plain delete, a delete through the
										// canonical path, then Context.deleteFile with the bare
										// file name.
										file.delete();// apaga normal

										if (file.exists()) {
											try {
												file.getCanonicalFile()
														.delete();// APAGA
																	// NOVAMENTE

												if (file.exists()) {// SE NÃO
																	// FUNCIONAR

													getActivity().deleteFile(
															file.getName());// apg
																			// novam

												}
											} catch (IOException e) {
											}
										}

										try {
											// Pauses 500 ms after each file that matched.
											Thread.sleep(500);
										} catch (Exception e) {

											e.printStackTrace();
										}

									}

								}

								// The progress dialog is closed before the database and navigation
								// work is posted.
								if (alertDialog.isShowing()) {

									alertDialog.cancel();

								}

								getActivity().runOnUiThread(new Runnable() {

									@Override
									public void run() {

										// The record is deleted on the UI thread, right before the
										// back stack is changed.
										baseDados
												.ApagarAquarioNovo(getIdDadosAquario());// APAGA
																						// TUDO
																						// O
																						// AQUARIO

										FragmentManager fm = getFragmentManager();

										int indice = 0;

										// popBackStack only queues the pops, so the count stays
										// the same during the loop. With 4 entries and a setting
										// other than 3, indice is 4-(4-1)=1, so 3 pops leave the
										// first entry. With setting 3, indice is 0 and all 4 are
										// popped. ListaAquarios is then added on the back stack.
										if (Integer.parseInt(definicoes[1]) != 3) {

											indice = fm.getBackStackEntryCount()
													- (fm.getBackStackEntryCount() - 1);

										}

										for (int i = indice; i < fm
												.getBackStackEntryCount(); i++) {
											fm.popBackStack();

										}

										Fragment Aquario = new ListaAquarios();
										FragmentTransaction transaction2 = getFragmentManager()
												.beginTransaction();
										transaction2.add(R.id.frame_container,
												Aquario, "Aquarios");
										transaction2.addToBackStack("Aquarios");
										transaction2.commit();

										Toast.makeText(getActivity(),
												R.string.Eliminado,
												Toast.LENGTH_SHORT).show();

									}
								});

							}

						});
						backgroundtask.start();// Iniciar thread

					}
				});

		Dialog dialogo = verifica.create();
		dialogo.show();

	}

	/**
	 * True only when there is an active network and it reports itself connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Removes the slides and stops cycling before the slider reference is dropped.
	 */
	@Override
	public void onDestroy() {

		slider.removeAllSliders();
		slider.stopAutoCycle();
		slider = null;

		System.gc();

		super.onDestroy();
	}

}
