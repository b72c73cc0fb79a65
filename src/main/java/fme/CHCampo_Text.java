/*
 * Binds a text field to a field value that is checked with the validation rule vld through CFLib.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

class CHCampo_Text extends CHCampo {
	JTextField f;
	String vld;

	CHCampo_Text(String _name, JTextField _f, String _vld) {
		this(_name, _f, _vld, null);
	}

	CHCampo_Text(String _name, JTextField _f, String _vld, CBRegisto _reg) {
		super(_name);
		f = _f;
		vld = _vld;
		reg = _reg;
		// The text is checked both when focus leaves the field and when Enter is pressed.
		f.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) { verificar(); }
		});
		f.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { verificar(); }
		});
	}

	// valida o texto escrito; se inválido avisa e repõe o valor anterior
	void verificar() {
		// CFLib.valida gives the normalised text, or null; on null the field is reset to the last
		// accepted value.
		String s = CFLib.valida(vld, f.getText());
		if (s == null) {
			f.setText(v);
			JOptionPane.showMessageDialog(f, CFLib.erro(vld), "Valor inválido", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// Text that normalises to the current value raises no change event.
		if (s.equals(v)) return;
		// The normalised form is written back before changed, whose extract validates it again and
		// stores it.
		f.setText(s);
		changed();
	}

	void extract() {
		String s = CFLib.valida(vld, f.getText());
		if (s != null) v = s;
	}

	void show() {
		f.setText(v);
	}
}
