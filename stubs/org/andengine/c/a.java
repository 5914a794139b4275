package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

import org.andengine.b.b.b.b;

/** Engine stand-in: an entity. j, k position; l scale; m alpha; n colour; o children. No rendering. */
public class a {
	public float j, k, l = 1, m = 1;
	public org.andengine.g.a.c.a_2 n;
	public final List<a> o = new ArrayList<>();
	private final List<b> handlers = new ArrayList<>();

	public a(float x, float y) {
		b(x, y);
	}

	public void b(float x, float y) {
		j = x;
		k = y;
	}

	public void g(float scale) {
		l = scale;
	}

	public void h(float alpha) {
		m = alpha;
	}

	public void a(org.andengine.g.a.c.a_2 colour) {
		n = colour;
	}

	public void c(a child) {
		o.add(child);
	}

	public void a(b handler) {
		handlers.add(handler);
	}

	/** Drops the update handlers. */
	public void Q() {
		handlers.clear();
	}

	/** One frame: this entity's update handlers, then its children's. */
	public void f(float seconds) {
		for (b handler : new ArrayList<>(handlers)) {
			handler.a(seconds);
		}
		for (a child : new ArrayList<>(o)) {
			child.f(seconds);
		}
	}
}
