package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;

/** Play Games stand-in: connect() signs in; sent keeps what Games sent through this client. */
public class GoogleApiClient {
	private boolean connected;
	public final List<String> sent = new ArrayList<>();

	public void connect() {
		// Connected at once here; Play services connects asynchronously.
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}
}
