package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

/** Play Games stand-in: scores and achievement steps are kept in the client's sent list. */
public final class Games {
	public static final class Leaderboards {
		/**
		 * Only appends to sent; Play Games sends these to its servers.
		 */
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			client.sent.add(leaderboardId + "=" + score);
		}
	}

	public static final class Achievements {
		public static void increment(GoogleApiClient client, String achievementId, int steps) {
			client.sent.add(achievementId + "+" + steps);
		}
	}
}
