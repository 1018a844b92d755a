/*
 * Checks both answers to the exit dialog that sg shows when the game asks to quit.
 */
package com.priravik.and;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class ExitTest extends GameTest {

	/**
	 * Shows the dialog with the given title and message, idling the main looper so any posted
	 * showing has run before the dialog is read.
	 */
	private AlertDialog askToExit() {
		sg.jexitGame(new String[] { "退出游戏", "确定要退出吗？" });
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
		assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void confirmingTheDialogEndsTheSdkAndTheProcess() {
		// Confirming must tell the SDK to exit, finish the activity and kill the process.
		askToExit().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logs("SFOnlineHelper").contains("exitSDK []"));
		assertTrue(game.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void cancellingTheDialogLeavesAllAsItWas() {
		// Cleared first so that a kill recorded earlier in the run cannot make the last check
		// fail.
		ShadowProcess.clearKilledProcesses();
		askToExit().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(logs("SFOnlineHelper").contains("exitSDK []"));
		assertFalse(game.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}
}
