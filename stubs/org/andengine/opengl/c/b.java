package org.andengine.opengl.c;

/** Engine stand-in: a texture region; there is no art. */
public class b {
}
