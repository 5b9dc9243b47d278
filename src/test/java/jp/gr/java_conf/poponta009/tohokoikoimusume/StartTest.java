/*
 * Checks the start path of the game the harness has already launched: the save file exists on
 * external storage, the opening screen shows, the opening ignores taps in its first second, and
 * the back key's dialog finishes the activity only through its positive button. The dialog is read
 * from Robolectric's record of the latest alert dialog.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** The start, the opening and the exit dialog. */
public class StartTest extends GameHarness {

    @Test
    public void startLoadsWritesTheSaveAndShowsTheOpening() {
        // The save file exists straight after start, before any progress has been made.
        assertTrue(new File(Environment.getExternalStorageDirectory(), Setting.KOIKOISHOJO).exists());
        assertTrue(screen() instanceof OpeningScreen);
    }

    @Test
    public void openingTapOpensTheMainMenuOnlyAfterItsFirstSecond() {
        tap(240, 400);
        assertTrue(screen() instanceof OpeningScreen);
        wait(1f);
        tap(240, 400);
        assertTrue(screen() instanceof MainMenuScreen);
    }

    @Test
    public void backKeyDialogFinishesOnlyOnExit() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button closes the dialog and the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(game.isFinishing());
        // A second back press opens a new dialog, so the latest one is fetched again instead of
        // reusing the closed one.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.isFinishing());
    }
}
