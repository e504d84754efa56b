/*
 * A GLSurfaceView with the two-argument constructor needed for layout inflation. It holds one
 * EditText handed in through setTextField, and that field stays null until then.
 */
package com.valberia.render;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The engine's GL view, inflated from the main layout. Text that the engine asks for is typed
 * into the kept text field.
 */
public class GameGLSurfaceView extends GLSurfaceView {
	private EditText textField = null;

	public GameGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextField(EditText textField) {
		this.textField = textField;
	}
}
