// Stand-in for the Purchase SDK's listener, which can't be had here: the callbacks Agent overrides.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();
	void onAfterDownload();
	void onBeforeApply();
	void onBeforeDownload();
	void onBillingFinish(int code, HashMap orderInfo);
	void onInitFinish(int code);
	void onQueryFinish(int code, HashMap orderInfo);
	void onUnsubscribeFinish(int code);
}
