package org.andengine.opengl.d;

/** Engine stand-in: the vertex buffer manager; nothing is drawn. */
public class e {
}
