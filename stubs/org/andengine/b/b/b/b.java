package org.andengine.b.b.b;

/** Engine stand-in: a timer run as an entity's update handler; once, or every interval when repeating. */
public class b {
	private final float interval;
	private final boolean repeating;
	private final a_2 callback;
	private float elapsed;
	private boolean done;

	public b(float seconds, a_2 callback) {
		this(seconds, false, callback);
	}

	public b(float seconds, boolean repeating, a_2 callback) {
		this.interval = seconds;
		this.repeating = repeating;
		this.callback = callback;
	}

	public void a(float seconds) {
		elapsed += seconds;
		if (!done && elapsed >= interval) {
			elapsed -= interval;
			done = !repeating;
			callback.a(this);
		}
	}
}
