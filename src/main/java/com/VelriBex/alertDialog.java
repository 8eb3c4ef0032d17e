/*
 * Builds the content views for the app's dialogs and shows one purchase prompt. Each builder
 * method inflates a layout with no parent, fills its text views and returns the LinearLayout with
 * id relativeLayout1, so the caller decides where it goes, as addAlertdialogDemo does by passing
 * it to AlertDialog.Builder.setView. contactarLoja also loads a square image into the layout
 * through Picasso, and CircleTransform crops each loaded bitmap to a centred square and draws it
 * with rounded corners.
 */
package com.VelriBex;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class alertDialog {
    @SuppressLint("InflateParams")
	public LinearLayout infoDados(Context c, String texto){
		LayoutInflater inflater = (LayoutInflater) c.getSystemService(c.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.activity_add_info_restaurar_dados,null, false);
		LinearLayout janela = (LinearLayout) layout.findViewById(R.id.relativeLayout1);
		TextView tx = (TextView) layout.findViewById(R.id.textView);
		tx.setText(texto);
    	return janela;
	}

	public LinearLayout alertDialog(Context c, String texto){
		LayoutInflater inflater = (LayoutInflater) c.getSystemService(c.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.activity_alert_dialog,null, false);
		LinearLayout janela = (LinearLayout) layout.findViewById(R.id.relativeLayout1);
		TextView tx = (TextView) layout.findViewById(R.id.textView);
		tx.setText(texto);
		return janela;
	}

	public LinearLayout infoDadosVersaoApp(Context c, String t, String texto){
		LayoutInflater inflater = (LayoutInflater) c.getSystemService(c.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.activity_nova_versao,null, false);
		LinearLayout janela = (LinearLayout) layout.findViewById(R.id.relativeLayout1);
		TextView tx = (TextView) layout.findViewById(R.id.textoVersao);
		TextView tx5 = (TextView) layout.findViewById(R.id.textoVersao5);
		TextView tx4 = (TextView) layout.findViewById(R.id.textoVersao4);

		// The heading always comes from the existing_new_version string resource, while t and
		// texto fill the two other text views.
		tx.setText(c.getString(R.string.existe_nova_versao));
		tx5.setText(t);
		tx4.setText(texto);
		return janela;
	}

	public LinearLayout infoSobre(Context c, String t){
		LayoutInflater inflater = (LayoutInflater) c.getSystemService(c.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.activity_sobre,null, false);
		LinearLayout janela = (LinearLayout) layout.findViewById(R.id.relativeLayout1);
		TextView tx5 = (TextView) layout.findViewById(R.id.textoVersao5);
		tx5.setText(t);
		return janela;
	}

	/**
	 * The image is sized to 22% of width, with the int cast cutting off the fraction: a width of
	 * 1080 gives 237.6, so a 237 by 237 image.
	 */
	public LinearLayout contactarLoja(Context c, int width, String imageMensage, String Nome, String ftp){
		LayoutInflater inflater = (LayoutInflater) c.getSystemService(c.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.activity_contactar_loja,null, false);
		LinearLayout janela = (LinearLayout) layout.findViewById(R.id.relativeLayout1);
		ImageView imagemLoja = (ImageView) layout.findViewById(R.id.imageView2);
		TextView tx = (TextView) layout.findViewById(R.id.textoVersao);

		tx.setText(c.getString(R.string.contactar_loja)+" "+Nome+"?");
		// Placeholder image, replaced by the store image when one is given
		int id = c.getResources().getIdentifier("nimage", "raw", c.getPackageName());
		Picasso.with(c)
				.load(id)
				.resize((int)(width*0.22), (int)(width*0.22))
				.centerCrop()
				.transform(new CircleTransform())
				.into(imagemLoja);

		// imageMensage must not be null, because equals is called on it. An empty string keeps the
		// placeholder. Otherwise the URL is ftp followed directly by imageMensage, and this second
		// request into the same ImageView replaces the placeholder request.
		if(!imageMensage.equals("")) {
			Picasso.with(c)
					.load(ftp+""+imageMensage)
					.resize((int) (width * 0.22), (int) (width * 0.22))
					.centerCrop()
					.transform(new CircleTransform())
					.into(imagemLoja);
		}
		return janela;
	}

	public class CircleTransform implements Transformation {
		@Override
		public Bitmap transform(Bitmap source) {
			// Takes the largest centred square: a 300 by 200 source gives size 200, x = 50 and y =
			// 0.
			int size = Math.min(source.getWidth(), source.getHeight());

			int x = (source.getWidth() - size) / 2;
			int y = (source.getHeight() - size) / 2;

			Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
			// createBitmap can hand back the source itself when the square covers it all.
			// Recycling only a different bitmap keeps the one still being drawn from alive, and
			// Picasso expects the source to be recycled when a new bitmap is returned.
			if (squaredBitmap != source) {
				source.recycle();
			}

			Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			paint.setShader(shader);
			paint.setAntiAlias(true);

			// The corner radius is one eighth of the side, so a 200 px square gets 25 px corners.
			float r = size/8f;
			canvas.drawRoundRect(new RectF(0, 0, size, size),r,r, paint);

			squaredBitmap.recycle();
			return bitmap;
		}

		@Override
		public String key() {
			return "circle";
		}
	}

	/**
	 * myContext must be a MainActivity, since both button handlers cast it to call Vibrar. The
	 * dialog is not cancelable, so only the two buttons close it.
	 */
	public void addAlertdialogDemo(final Context myContext, String texto){
		final alertDialog adb = new alertDialog();
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(myContext);
		// Add the buttons

		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setView(adb.alertDialog(myContext, texto));
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setNeutralButton(myContext.getString(R.string.cancelar2),new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				((MainActivity) myContext).Vibrar();
				dialog.cancel();
			}
		});
		// The label is parsed as HTML so it shows in bold. A click vibrates, opens the store page
		// through an ACTION_VIEW intent and then closes the dialog.
		alertDialogBuilder.setPositiveButton(Html.fromHtml("<b>"+myContext.getString(R.string.comprar)+"<b>"),new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				((MainActivity) myContext).Vibrar();
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.aquarismo&hl=pt_PT"));
				myContext.startActivity(browserIntent);
				dialog.cancel();
			}
		});
		// Create the AlertDialog
		AlertDialog alertDialog = alertDialogBuilder.create();
		// display dialog
		alertDialog.show();
		alertDialog.setCancelable(false);
	}
}
