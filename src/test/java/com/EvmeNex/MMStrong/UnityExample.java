/*
 * Runs Agent through Init and two billings with the log streamed to standard output, so a run
 * prints what Unity would receive; it asserts nothing.
 */
package com.EvmeNex.MMStrong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Unity's part, printing the log; surefire's default includes skip it. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Agent agent = Robolectric.buildActivity(Agent.class).setup().get();
		agent.Init("app1", "key1", "Shop", "OnBilling");
		agent.Billing("pay1", 1);
		agent.Billing("pay2", 2);
	}
}
