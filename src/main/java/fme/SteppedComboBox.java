package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;

// Combo cuja lista pode ser mais larga do que a célula
class SteppedComboBox extends JComboBox {
	private static final long serialVersionUID = 1L;
	int popupWidth = 0;
	boolean layingOut = false;

	public void doLayout() {
		layingOut = true;
		try { super.doLayout(); } finally { layingOut = false; }
	}

	// a lista toma a largura da combo
	public Dimension getSize() {
		Dimension d = super.getSize();
		if (!layingOut) d.width = Math.max(d.width, popupWidth);
		return d;
	}
}
