/* Stand-in for ui.ActionEvent of an outside UI library that no registry serves. */
package ui;

public class ActionEvent {

    private final int type;
    private final Component source;

    public ActionEvent(int type, Component source) {
        this.type = type;
        this.source = source;
    }

    /** 0: the source was pressed. */
    public int getType() {
        return type;
    }

    public Component getSource() {
        return source;
    }
}
