/*
 * Draws a vertical list of options and handles their selection. Each row is an array of one, two
 * or three labels: a one-label row is a plain entry, a two-label row flips between its labels and
 * toggles sound, and a three-label row cycles its labels and swaps the computer opponent in
 * GameScreen.players[1]. Up and Down keys move a wrapping selection, Fire acts on the selected
 * row, and taps hit-test the rows. Results go to the inherited listener, through onItemSelected
 * for keys and selectOption for taps.
 */
package com.garlevel.mancala;

import engine.TextFont;
import com.garlevel.util.GameUtils;
import com.garlevel.util.SoundManager;
import javax.microedition.lcdui.Graphics;

/**
 * OptionMenu represents a menu with options that can be selected and toggled.
 * It supports both two-state and three-state options.
 */
public class OptionMenu extends BaseMenu {

    private TextFont font;
    private int drawX, drawY;
    /**
     * Protected so OptionSelector can reapply the highlighted row.
     */
    protected int selectedIndex = 0;
    public String[][] options;
    /**
     * One entry per row; for two-label rows it holds 0 or 1 and picks the label drawn.
     */
    public int[] selections;
    /**
     * One entry per row; for three-label rows it holds 0–2, the label shown and the opponent
     * chosen.
     */
    private int[] cycleIndices;

    public OptionMenu(TextFont font, String[][] options, String leftLabel, String rightLabel) {
        super(font, leftLabel, rightLabel);
        this.options = options;
        selections = new int[options.length];
        cycleIndices = new int[options.length]; // Initialize the cycleIndices array
        this.font = font;
    }

    public final void toggleSelection() {
        if (options[selectedIndex].length == 2) { // two-state option
            // 1 − v flips 0 to 1 and 1 to 0; rows of any other length are left unchanged.
            selections[selectedIndex] = 1 - selections[selectedIndex];
        }
    }

    /**
     * Advances the row's index modulo 3 and installs the matching opponent: 0 Computer, 1 Smart, 2
     * Hard. At index 2 the increment gives 3, which wraps to 0 and installs ComputerPlayer.
     */
    private void cycleOption() {
        
            if (options[selectedIndex].length == 3) {
           cycleIndices[selectedIndex]++;
            if (cycleIndices[selectedIndex] >= 3) {
                cycleIndices[selectedIndex] = 0;
                
              }
            if (cycleIndices[selectedIndex] == 0) {
               GameScreen.players[1]= ComputerPlayer.getInstance();               
            }
            if (cycleIndices[selectedIndex] == 1) {
                GameScreen.players[1]= SmartPlayer.getInstance();               
            }
             if (cycleIndices[selectedIndex] == 2) {
                  GameScreen.players[1]= HardPlayer.getInstance();               
            }
                   
       }
    }

    protected final void drawOptions(Graphics g) {
        // The panel spans n line heights plus n−1 gaps, and one extra line is added above the
        // first baseline. With 3 rows, a line height of 12 and a spacing of 4, totalHeight is 44
        // and the box starts 12 px above drawY with height 56.
        int totalHeight = options.length * font.getLineHeight("abcdefghijklmnopqrstuvwxyz") + (options.length - 1) * GameResources.lineSpacing;
        drawY = GameResources.screenHeight / 3;
        g.setColor(11, 38, 55);
        g.fillRect(0, drawY - font.getLineHeight("abcdefghijklmnopqrstuvwxyz"), GameResources.screenWidth - 1, totalHeight + font.getLineHeight("abcdefghijklmnopqrstuvwxyz"));
        g.setColor(253, 82, 0);
        g.drawRect(0, drawY - font.getLineHeight("abcdefghijklmnopqrstuvwxyz"), GameResources.screenWidth - 1, totalHeight + font.getLineHeight("abcdefghijklmnopqrstuvwxyz"));
               

        for (int i = 0; i < options.length; i++) {
           // Palette 1 marks the selected row; every other row uses palette 0.
           if (i == selectedIndex) {
                font.setPalette(1);
            } else {
                font.setPalette(0);
            }
           if(options[i].length==1){
               font.drawString(g, options[i][0], GameResources.screenWidth >> 1, drawY, Graphics.HCENTER | Graphics.BASELINE);
           }
            if (options[i].length == 2) { // Render option with two states
                // Each option is drawn with its own stored value, which is assumed to be a valid
                // index into that option's array.
                font.drawString(g, options[i][selections[i]], GameResources.screenWidth >> 1, drawY, Graphics.HCENTER | Graphics.BASELINE);
            } else if (options[i].length == 3) { // Render option with three states using cycleIndices
                font.drawString(g, options[i][cycleIndices[i]], GameResources.screenWidth >> 1, drawY, Graphics.HCENTER | Graphics.BASELINE);
            }
          
            // Each row advances by the height of its first label plus lineSpacing.
            drawY += font.getLineHeight(options[i][0]) + GameResources.lineSpacing;
        }
    }

    protected final void handleKey(int keyCode) {
        if (GameUtils.isUpKey(keyCode)) {
            // Both moves wrap: Up on the first row selects the last, and Down on the last selects
            // the first.
            selectedIndex = selectedIndex > 0 ? selectedIndex - 1 : options.length - 1;
        }
        if (GameUtils.isDownKey(keyCode)) {
            selectedIndex = selectedIndex < options.length - 1 ? selectedIndex + 1 : 0;
        }
       
        // Fire does nothing without a listener. Sound is toggled only for two-label rows, and the
        // listener is told of the row index after its state has changed.
        if (GameUtils.isFireKey(keyCode) && listener != null) {
            if (options[selectedIndex].length == 2) { // Check for two-state options
                toggleSelection();
                SoundManager.getInstance().toggleSound();
            }
            if (options[selectedIndex].length == 3) { // Check for three-state options
                cycleOption();                
            }
            listener.onItemSelected(selectedIndex);
        }
    }

    public final void handlePointer(int x, int y) {
        drawX = GameResources.screenWidth / 3;
        // Hit rows are laid out here on their own: from a third of the width to the right edge,
        // starting half a text height above a third of the screen height, one first-label height
        // tall, and stepping by the height of 'A' plus lineSpacing. Only the first row hit is
        // acted on.
        drawY = GameResources.screenHeight / 3 - font.getTextHeight("lsk") / 2;
        for (int i = 0; i < options.length; i++) {
            if (GameUtils.isPointInRect(drawX, drawY, GameResources.screenWidth, font.getTextHeight(options[i][0]), x, y)) {
                selectedIndex = i;
                if (listener != null) {
                    if (options[selectedIndex].length == 2) { // Check for two-state options
                        toggleSelection();
                        SoundManager.getInstance().toggleSound();
                    }
                    if (options[selectedIndex].length == 3) { // Check for three-state options
                        cycleOption();
                        
                    }
                    listener.selectOption(selectedIndex);
                }
                break;
            }
            drawY += font.getCharHeight('A') + GameResources.lineSpacing;
        }
        font.setPalette(0);
    }
}
