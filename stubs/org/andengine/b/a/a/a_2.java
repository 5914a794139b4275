package org.andengine.b.a.a;

/** Engine stand-in: the HUD, a scene fixed to the camera. */
public class a_2 extends org.andengine.c.c.e {
}
