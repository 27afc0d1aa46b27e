/* Stand-in for ui.ActionListener of an outside UI library that no registry serves. */
package ui;

public interface ActionListener {
    void onAction(ActionEvent event);
}
