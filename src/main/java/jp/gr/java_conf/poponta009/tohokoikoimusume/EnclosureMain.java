/*
 * Android activity that starts the game at LoadingScreen and catches the back key to ask before
 * exiting.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import jp.gr.java_conf.poponta009.framework.Screen;
import jp.gr.java_conf.poponta009.framework.impl.AndroidGame;

public class EnclosureMain extends AndroidGame {

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the down action of BACK is caught; other keys and other actions go to the
		// superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setTitle("東方恋々少女");
				dialog.setMessage("終了しますか？");
				dialog.setPositiveButton("終了", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						finish();
					}
				});
				dialog.setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
					}
				});
				dialog.setCancelable(true);
				dialog.create().show();
				// Returning without calling super keeps this press from the default handling; only
				// the dialog's positive button finishes the activity.
				return false;
			default:
				break;
			}
		}

		return super.dispatchKeyEvent(event);
	}

	@Override
	public Screen getStartScreen() {
		return new LoadingScreen(this);
	}
}
