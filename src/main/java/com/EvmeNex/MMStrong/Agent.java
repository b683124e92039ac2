/*
 * Bridges a Unity game to the MM Purchase SDK from a single activity. onCreate keeps the activity
 * as context and fetches the shared Purchase instance. Init then stores the app credentials and
 * the Unity object and method that receive results, and starts the SDK. Billing places orders.
 * onBillingFinish sends each outcome back to Unity as a string. onCreate has to run before Init or
 * Billing, because both dereference purchase.
 */
package com.EvmeNex.MMStrong;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class Agent extends UnityPlayerActivity implements OnPurchaseListener {
	
	public static String appID;
	public static String appKey;
	/**
	 * gameObject and method name the Unity receiver used by onBillingFinish; they stay null until
	 * Init has run.
	 */
	public static String gameObject;
	public static String method;
	public static String TAG = "Agent";
	public static String payCode;
	private static int num;


	/**
	 * Static and shared by every call; it is assigned only in onCreate.
	 */
	public static Purchase purchase;
	
	private Context context;
	
	/**
	 * Orders on the UI thread with this call's own payCode and num.
	 */
	public void Billing(String payCode, int num)
	{
		
		this.payCode = payCode;
		this.num = num;
		Log.e(TAG, "Billing payCode:" + payCode);
		Log.e(TAG, "Billing num:" + num);
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				purchase.order(context, payCode, num, Agent.this);
			}
		});
	}
	
	/**
	 * Stores the arguments in static fields so the UI-thread runnable and later SDK callbacks can
	 * read them.
	 */
	public void Init(String appID, String appKey, String gameObject, String method)
	{
		this.appID = appID;
		this.appKey = appKey;
		this.gameObject = gameObject;
		this.method = method;
		Log.e(TAG, "Init appId:" + appID);
		Log.e(TAG, "Init gameObject:" + gameObject);
		Log.e(TAG, "Init method:" + method);
	
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						// setAppInfo is called before init. Any exception is only printed, and
						// onInitFinish is empty, so Unity receives no init result.
						purchase.setAppInfo(Agent.appID, Agent.appKey);
						purchase.init(context, Agent.this);
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		purchase = Purchase.getInstance();

	}
	
	/**
	 * The interface requires these callbacks, but they do nothing here.
	 */
	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(int code, HashMap orderInfo) {
		String paycode = "";
		Log.e("", "billing finish, status code = " + code);

		String result = "\u8ba2\u8d2d\u7ed3\u679c\uff1a\u8ba2\u8d2d\u6210\u529f";
		// Only codes 102, 104 and 1001 take the success branch.
		if(code == 102|| code ==104||code == 1001)
		{
			// Appends each non-blank field in a fixed order: LeftDay, OrderId, Paycode, TradeID,
			// OrderType. For example, a map holding only OrderId "A1" adds just ",OrderID" plus
			// "A1" to the prefix.
			if (orderInfo != null) {
				String leftDayStr = (String) orderInfo.get("LeftDay");
				if (leftDayStr != null && leftDayStr.trim().length() != 0) {
					result += ",\u5269\u4f59\u65f6\u95f4 \uff1a " + leftDayStr;
				}
				String orderID = (String) orderInfo.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0) {
					result += ",OrderID \uff1a " + orderID;
				}
				paycode = (String) orderInfo.get("Paycode");
				if ((paycode != null) && (paycode.trim().length() != 0)) {
					result += ",Paycode:" + paycode;
				}
				 String tradeID = (String)orderInfo.get("TradeID");
		            if ((tradeID != null) && (tradeID.trim().length() != 0)) {
		              result += ",tradeID:" + tradeID;
		            }
		            String ordertype = (String)orderInfo.get("OrderType");
		            if ((ordertype != null) && (ordertype.trim().length() != 0)) {
		              result += ",ORDERTYPE:" + ordertype;
		            }
			
			}
			if(result == null)result="";
			

			UnityPlayer.UnitySendMessage(gameObject, method, "SUCCESS"+ result);
		}
		else
		{
			// Every other code sends the SDK's reason text for that code, with "FAILED:" in front.
			result = "\u8ba2\u8d2d\u7ed3\u679c\uff1a" + Purchase.getReason(code);
			if (result == null) {
				result = "";
			}

			UnityPlayer.UnitySendMessage(gameObject, method, "FAILED:" + result);

		}
	}

	
	@Override
	public void onInitFinish(int code) {

	}

	@Override
	public void onQueryFinish(int code, HashMap orderInfo) {

	}

	@Override
	public void onUnsubscribeFinish(int code) {

	}
}
