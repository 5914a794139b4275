package org.andengine.opengl.a;

/** Engine stand-in: a font; nothing is drawn. */
public class a {
}
