/*
 * OK-button handler for the update dialog; it opens the owner's URL through the market lookup when
 * openInMarket is set, otherwise as a plain web link.
 */
package com.valberia.helper;

import android.content.DialogInterface;

class UpdateDialogListener implements DialogInterface.OnClickListener 
{ 
	final UpdateDialogRunnable owner;
	
	UpdateDialogListener(UpdateDialogRunnable updateDialogRunnable) {
		this.owner = updateDialogRunnable;
	}

	public void onClick(DialogInterface dialog, int which) 
	{
		if (owner.openInMarket) {
			EzAppUtils.invokeURLOnMarket(owner.url);
		} else {
			EzAppUtils.invokeURLOnWeb(owner.url);
		}
	}
}
