/*
 * Builds and shows the update dialog when posted to the UI thread by EzAppUtils.showUpdateDialog.
 * It keeps the URL and market flag that its UpdateDialogListener reads when OK is pressed.
 */
package com.valberia.helper;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.valberia.render.GameActivity;

class UpdateDialogRunnable implements Runnable {
	final boolean openInMarket;
	final String url;
	
	UpdateDialogRunnable(boolean openInMarket, String url) {
		this.openInMarket = openInMarket;
		this.url = url;
	}
	 
	public void run() {
		new AlertDialog.Builder(GameActivity.instance)
		.setTitle("Game Update")
		.setMessage("A new version of this game is available, please update!")
		.setPositiveButton("OK", new UpdateDialogListener(this))
		.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
		{
			// Cancel does nothing more, because AlertDialog dismisses itself after any button
			// click.
			public void onClick(DialogInterface dialog, int whichButton) {}
		}).create().show();
	}
}
