/*
 * Binds a multi-line text area to a field value, with no validation.
 */
package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextArea;

class CHCampo_TextArea extends CHCampo {
	JTextArea a;

	CHCampo_TextArea(String _name, JTextArea _a, CBRegisto _reg) {
		super(_name);
		a = _a;
		reg = _reg;
		a.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				// Only losing focus reports edits, and only when the text differs from the stored
				// value.
				if (!a.getText().equals(v)) changed();
			}
		});
	}

	void extract() {
		v = a.getText();
	}

	void show() {
		a.setText(v);
		// Moves the caret to the start so long text is shown from its top.
		a.setCaretPosition(0);
	}
}
