/*
 * Relays mouse clicks on its Frame_CurricIDT to that frame's jButton_ProjIDT2Copy_mouseClicked
 * handler; MouseAdapter's defaults ignore all other mouse events.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_CurricIDT_jButton_ProjIDT2Copy_mouseAdapter extends MouseAdapter {
   Frame_CurricIDT adaptee;
    Frame_CurricIDT_jButton_ProjIDT2Copy_mouseAdapter(Frame_CurricIDT adaptee) {
        this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
        adaptee.jButton_ProjIDT2Copy_mouseClicked(e);
    }
}
