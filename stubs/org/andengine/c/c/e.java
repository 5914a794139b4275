package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

/** Engine stand-in: a scene; r holds its registered touch areas. */
public class e extends org.andengine.c.a {
	public final List<d> r = new ArrayList<>();

	public e() {
		super(0, 0);
	}

	public void a(d area) {
		r.add(area);
	}
}
