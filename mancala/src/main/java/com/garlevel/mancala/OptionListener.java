package com.garlevel.mancala;

/**
 * Told of a menu's rows: onItemSelected when fire picks a row, selectOption when the pointer
 * does, onItemConfirmed for the soft keys (0 the left, 1 the right).
 */
public interface OptionListener {

    /**
     * In OptionSelector and OptionsMenu, this and onItemConfirmed(1) both end in selectOption.
     */
    void onItemSelected(int index);

    void onItemConfirmed(int index);

    void selectOption(int index);
}
