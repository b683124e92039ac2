/*
 * Checks what Agent sends Unity after billing, using stubs in which Purchase answers unpaid unless
 * setPaidCode sets a code and UnityPlayer logs each message under the tag Unity. Each test matches
 * the whole log against one pattern.
 */
package com.EvmeNex.MMStrong;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AgentTest {
	private Agent agent;

	@Before
	public void startAndInit() {
		agent = Robolectric.buildActivity(Agent.class).setup().get();
		agent.Init("app", "key", "Shop", "OnBilling");
	}

	@After
	public void unpaid() {
		// The paid code is static, so it goes back to 0 (unpaid) before the next test.
		Purchase.setPaidCode(0);
	}

	/** Matches the pattern against what Unity received, a line a message. */
	private static void assertUnity(String pattern) {
		String messages = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages += item.msg + "\n";
		}
		// matches must fit the whole log, so an extra message fails the test too.
		assertTrue(messages, messages.matches(pattern));
	}

	@Test
	public void unpaidBillingSendsFailedWithReason() {
		agent.Billing("P1", 1);
		assertUnity("Shop\\.OnBilling: FAILED:.*order not paid\n");
	}

	@Test
	public void paidBillingSendsSuccessWithOrder() {
		Purchase.setPaidCode(102);
		agent.Billing("P2", 1);
		assertUnity("Shop\\.OnBilling: SUCCESS.*,OrderID \uff1a app-\\d+,Paycode:P2\n");
	}

	@Test
	public void billingFinishLeavesOutBlankAndMissingFields() {
		// A blank OrderId and an empty TradeID should be left out, and a null map still gives a
		// bare SUCCESS.
		agent.onBillingFinish(1001, new HashMap<>(Map.of("OrderId", " ", "Paycode", "P3", "TradeID", "", "OrderType", "1")));
		agent.onBillingFinish(104, null);
		assertUnity("Shop\\.OnBilling: SUCCESS[^,\n]*,Paycode:P3,ORDERTYPE:1\nShop\\.OnBilling: SUCCESS[^,\n]*\n");
	}

	@Test
	public void twoQuickBillingsEachOrderTheirOwnPayCode() throws InterruptedException {
		Purchase.setPaidCode(1001);
		Thread unityThread = new Thread(() -> {
			agent.Billing("A", 1);
			agent.Billing("B", 2);
		});
		unityThread.start();
		unityThread.join();
		// Runs whatever the billing thread posted to the main looper before the log is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertUnity("Shop\\.OnBilling: SUCCESS.*,Paycode:A\nShop\\.OnBilling: SUCCESS.*,Paycode:B\n");
	}
}
