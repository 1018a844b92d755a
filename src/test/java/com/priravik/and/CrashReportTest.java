/*
 * Checks that sg's crash-report hooks run, and that a Lua exception posted to Bugly makes the game
 * run Lua to report its state.
 */
package com.priravik.and;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

public class CrashReportTest extends GameTest {

	@Test
	public void crashReportsReachBuglyAndAskTheGameForItsState() throws InterruptedException {
		sg.startCrashReport();
		sg.testNativeCrash();
		sg.testluaprint();
		try {
			sg.testJavaCrash();
			fail("Bugly's test crash did not throw");
		} catch (RuntimeException expected) {
		}
		// Cleared so that only lines caused by the posted exception are counted.
		ShadowLog.clear();
		CrashReport.postException(CrashReport.CrashHandleCallback.CRASHTYPE_COCOS2DX_LUA, "LuaError",
				"attempt to index a nil value", "main.lua:12", null);
		// Bugly handles the report on its own thread.
		for (int waited = 0; waited < 100 && logs("cocos2dcpp").size() < 3; waited++)
			Thread.sleep(100);
		// The wait above gives up after 100 naps of 100 ms, about 10 s. By then the game must have
		// run traceback, the variable list, then traceback again.
		assertEquals(Arrays.asList("execLua id=1 param=traceback", "execLua id=1 param=getlistvars",
				"execLua id=1 param=traceback"), logs("cocos2dcpp"));
	}
}
