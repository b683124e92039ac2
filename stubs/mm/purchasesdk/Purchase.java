// Stand-in for the Purchase SDK's billing service, which can't be had here. It answers unpaid:
// an order fails unless a test's own call has set a paid code.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	private static final int NOT_PAID = 401;
	private static final int NOT_INITIALISED = 402;
	private static final Purchase instance = new Purchase();
	private static int paidCode;

	private String appID;
	private boolean initialised;
	private int orders;

	public static Purchase getInstance() {
		return instance;
	}

	/** For tests only: the code each order then finishes with; 0 makes orders unpaid again. */
	public static void setPaidCode(int code) {
		paidCode = code;
	}

	public static String getReason(int code) {
		return code == NOT_PAID ? "order not paid" : code == NOT_INITIALISED ? "billing not initialised" : "code " + code;
	}

	public void setAppInfo(String appID, String appKey) {
		this.appID = appID;
	}

	public void init(Context context, OnPurchaseListener listener) {
		initialised = true;
		listener.onInitFinish(100);
	}

	public void order(Context context, String payCode, int num, OnPurchaseListener listener) {
		HashMap<String, String> orderInfo = new HashMap<>();
		orderInfo.put("Paycode", payCode);
		orderInfo.put("OrderId", appID + "-" + ++orders);
		listener.onBillingFinish(!initialised ? NOT_INITIALISED : paidCode != 0 ? paidCode : NOT_PAID, orderInfo);
	}
}
