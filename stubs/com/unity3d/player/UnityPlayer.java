// Stand-in for the Unity engine's player, which can't be had here: a message to a game object is
// logged under the tag "Unity", so a run shows what Unity would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + ": " + message);
	}
}
